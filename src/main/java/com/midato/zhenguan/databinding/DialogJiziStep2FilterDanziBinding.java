/*
 * Binds the views of the dialog_jizi_step2_filter_danzi layout to typed fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child id
 * in a fixed order and either returns a binding holding all of them or throws, naming an id it
 * could not find. Once built, the binding only holds references: the root and 17 child views, each
 * assigned once in the private constructor and never changed.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * Implementing ViewBinding lets shared code reach the layout root through getRoot without knowing
 * any of the child fields below.
 */
public final class DialogJiziStep2FilterDanziBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The six btn fields are declared as TextView, not Button, so any click behavior is attached
     * by the caller through the ordinary View listener methods.
     */
    @NonNull
    public final TextView btnAll;
    @NonNull
    public final TextView btnCao;
    @NonNull
    public final TextView btnKai;
    @NonNull
    public final TextView btnLi;
    @NonNull
    public final TextView btnXing;
    @NonNull
    public final TextView btnZuan;
    @NonNull
    public final GridView gvAuthorWork;
    @NonNull
    public final ImageView ivSelectedDelete;
    @NonNull
    public final ImageView ivVerticalLine;
    @NonNull
    public final ListView lvLeftAuthorWork;
    @NonNull
    public final RelativeLayout rlAuthor;
    /**
     * rlSearch and rlSelected are typed LinearLayout while rlAuthor and rlWork are RelativeLayout.
     * The field type is what bind casts to, so changing that widget in the layout without changing
     * this type makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout rlSearch;
    @NonNull
    public final LinearLayout rlSelected;
    @NonNull
    public final RelativeLayout rlWork;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvSelected;
    @NonNull
    public final TextView tvWork;

    /**
     * Private, so instances come only from bind. It stores each reference without checks, because
     * bind has already stopped at any null lookup.
     */
    private DialogJiziStep2FilterDanziBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnAll, @NonNull TextView btnCao, @NonNull TextView btnKai,
            @NonNull TextView btnLi, @NonNull TextView btnXing, @NonNull TextView btnZuan,
            @NonNull GridView gvAuthorWork, @NonNull ImageView ivSelectedDelete,
            @NonNull ImageView ivVerticalLine, @NonNull ListView lvLeftAuthorWork,
            @NonNull RelativeLayout rlAuthor, @NonNull LinearLayout rlSearch,
            @NonNull LinearLayout rlSelected, @NonNull RelativeLayout rlWork,
            @NonNull TextView tvAuthor, @NonNull TextView tvSelected, @NonNull TextView tvWork) {
        this.rootView = rootView;
        this.btnAll = btnAll;
        this.btnCao = btnCao;
        this.btnKai = btnKai;
        this.btnLi = btnLi;
        this.btnXing = btnXing;
        this.btnZuan = btnZuan;
        this.gvAuthorWork = gvAuthorWork;
        this.ivSelectedDelete = ivSelectedDelete;
        this.ivVerticalLine = ivVerticalLine;
        this.lvLeftAuthorWork = lvLeftAuthorWork;
        this.rlAuthor = rlAuthor;
        this.rlSearch = rlSearch;
        this.rlSelected = rlSelected;
        this.rlWork = rlWork;
        this.tvAuthor = tvAuthor;
        this.tvSelected = tvSelected;
        this.tvWork = tvWork;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view passed to bind. After the one-argument inflate this view has no
        // parent until the caller places it somewhere.
        return rootView;
    }

    @NonNull
    public static DialogJiziStep2FilterDanziBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not turned
        // into LayoutParams at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJiziStep2FilterDanziBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater returns the layout root rather than
        // the parent. A non-null parent still supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.dialog_jizi_step2_filter_danzi, parent, false);
        // attachToParent set to true needs a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJiziStep2FilterDanziBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.btn_all;
            // The assignment casts the match to the field's type. A view with this id but another
            // widget class throws ClassCastException instead of breaking out.
            TextView btnAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAll == null) {
                break missingId;
            }

            id = R.id.btn_cao;
            TextView btnCao = ViewBindings.findChildViewById(rootView, id);
            if (btnCao == null) {
                break missingId;
            }

            id = R.id.btn_kai;
            TextView btnKai = ViewBindings.findChildViewById(rootView, id);
            if (btnKai == null) {
                break missingId;
            }

            id = R.id.btn_li;
            TextView btnLi = ViewBindings.findChildViewById(rootView, id);
            if (btnLi == null) {
                break missingId;
            }

            id = R.id.btn_xing;
            TextView btnXing = ViewBindings.findChildViewById(rootView, id);
            if (btnXing == null) {
                break missingId;
            }

            id = R.id.btn_zuan;
            TextView btnZuan = ViewBindings.findChildViewById(rootView, id);
            if (btnZuan == null) {
                break missingId;
            }

            id = R.id.gv_author_work;
            GridView gvAuthorWork = ViewBindings.findChildViewById(rootView, id);
            if (gvAuthorWork == null) {
                break missingId;
            }

            id = R.id.iv_selected_delete;
            ImageView ivSelectedDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedDelete == null) {
                break missingId;
            }

            id = R.id.iv_vertical_line;
            ImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (ivVerticalLine == null) {
                break missingId;
            }

            id = R.id.lv_left_author_work;
            ListView lvLeftAuthorWork = ViewBindings.findChildViewById(rootView, id);
            if (lvLeftAuthorWork == null) {
                break missingId;
            }

            id = R.id.rl_author;
            RelativeLayout rlAuthor = ViewBindings.findChildViewById(rootView, id);
            if (rlAuthor == null) {
                break missingId;
            }

            id = R.id.rl_search;
            LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rl_selected;
            LinearLayout rlSelected = ViewBindings.findChildViewById(rootView, id);
            if (rlSelected == null) {
                break missingId;
            }

            id = R.id.rl_work;
            RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
            if (rlWork == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_selected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            id = R.id.tv_work;
            TextView tvWork = ViewBindings.findChildViewById(rootView, id);
            if (tvWork == null) {
                break missingId;
            }

            // Reached only when all 17 lookups succeeded. The cast of rootView runs last, so a
            // root that is not a RelativeLayout fails only after every child was found.
            return new DialogJiziStep2FilterDanziBinding((RelativeLayout) rootView, btnAll, btnCao,
                    btnKai, btnLi, btnXing, btnZuan, gvAuthorWork, ivSelectedDelete, ivVerticalLine,
                    lvLeftAuthorWork, rlAuthor, rlSearch, rlSelected, rlWork, tvAuthor, tvSelected,
                    tvWork);
        }
        // id still holds the value set before the failed lookup. For example, if btn_all, btn_cao
        // and btn_kai are found but btn_li is not, id is R.id.btn_li and the name has the form
        // package:id/btn_li. Lookups run in alphabetical order of the id names, so only the
        // alphabetically first missing id is reported even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
