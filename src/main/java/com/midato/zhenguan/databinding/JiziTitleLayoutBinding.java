/*
 * Binds the children of an inflated layout resource to typed final fields: 21 are found by id,
 * plus one field that is the root itself. The inflate overloads produce the root and pass it to
 * bind. bind looks up each child in a fixed order and builds the instance only when all are found;
 * the first missing one ends the sequence with a NullPointerException naming it. Another binding's
 * bind can also build this one from a view it has located, as JiziZuopinDetialLayoutBinding does,
 * so these exceptions can surface from there too.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * A view binding wrapping the jizi_title_layout.xml resource layout.
 */
public final class JiziTitleLayoutBinding implements ViewBinding {
    /**
     * This is the same object as baseTitleLayout; both come from the one view passed to bind.
     */
    private final RelativeLayout rootView;

    /**
     * A reference to the top-level {@link RelativeLayout}, from which all other views can be retrieved.
     */
    public final RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * rootView and baseTitleLayout receive the same reference from bind. Many parameters of one
     * type sit side by side, so the order must match the call in bind exactly.
     */
    private JiziTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull RelativeLayout baseTitleLayout, @NonNull LinearLayout bianji, @NonNull ImageView bianjiimg,
            @NonNull LinearLayout createzuopin, @NonNull ImageView createzuopinimg, @NonNull LinearLayout fushi,
            @NonNull ImageView fushiimg, @NonNull LinearLayout leftAndRighttitle, @NonNull TextView lefttitle,
            @NonNull TextView righttitle, @NonNull TextView save, @NonNull LinearLayout setting,
            @NonNull ImageView settingimg, @NonNull LinearLayout showfushi, @NonNull ImageView showpopmenu,
            @NonNull ImageView showsearch, @NonNull ImageView showshoucang, @NonNull TextView singletitle,
            @NonNull TextView subTitle, @NonNull TextView title, @NonNull LinearLayout zuopin) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.baseTitleLayout = baseTitleLayout;
        this.bianji = bianji;
        this.bianjiimg = bianjiimg;
        this.createzuopin = createzuopin;
        this.createzuopinimg = createzuopinimg;
        this.fushi = fushi;
        this.fushiimg = fushiimg;
        this.leftAndRighttitle = leftAndRighttitle;
        this.lefttitle = lefttitle;
        this.righttitle = righttitle;
        this.save = save;
        this.setting = setting;
        this.settingimg = settingimg;
        this.showfushi = showfushi;
        this.showpopmenu = showpopmenu;
        this.showsearch = showsearch;
        this.showshoucang = showshoucang;
        this.singletitle = singletitle;
        this.subTitle = subTitle;
        this.title = title;
        this.zuopin = zuopin;
    }

    // #id/back_btn
    public final ImageView backBtn;
    // The root view itself
    public final RelativeLayout baseTitleLayout;
    // #id/bianji
    public final LinearLayout bianji;
    // #id/bianjiimg
    public final ImageView bianjiimg;
    // #id/createzuopin
    public final LinearLayout createzuopin;
    // #id/createzuopinimg
    public final ImageView createzuopinimg;
    // #id/fushi
    public final LinearLayout fushi;
    // #id/fushiimg
    public final ImageView fushiimg;
    // #id/left_and_righttitle
    public final LinearLayout leftAndRighttitle;
    // #id/lefttitle
    public final TextView lefttitle;
    // #id/righttitle
    public final TextView righttitle;
    // #id/save
    public final TextView save;
    // #id/setting
    public final LinearLayout setting;
    // #id/settingimg
    public final ImageView settingimg;
    // #id/showfushi
    public final LinearLayout showfushi;
    // #id/showpopmenu
    public final ImageView showpopmenu;
    // #id/showsearch
    public final ImageView showsearch;
    // #id/showshoucang
    public final ImageView showshoucang;
    // #id/singletitle
    public final TextView singletitle;
    // #id/sub_title
    public final TextView subTitle;
    // #id/title
    public final TextView title;
    // #id/zuopin
    public final LinearLayout zuopin;

    @NonNull
    public static JiziTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed: the root is returned detached, and its layout parameters from the
        // resource are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JiziTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the call returns the layout's root rather than parent.
        // Passing parent still lets it build layout parameters for that root.
        View root = inflater.inflate(R.layout.jizi_title_layout, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so when a child is missing, the root has already been added to
        // parent by the time the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static JiziTitleLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup. After a break, it is the id that was not found, which the
        // message below the block uses.
        int id;
        missingId: {
            // findChildViewById searches the views under the root, and the generic result is cast
            // to ImageView on assignment. A view with this id but of another class therefore
            // throws ClassCastException rather than taking the break.
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            // Not looked up: the root itself fills this field. The cast sits after the back_btn
            // lookup, so a missing back_btn is still reported first. A root that is not a
            // RelativeLayout fails here with ClassCastException once back_btn is found, before any
            // later lookup runs.
            RelativeLayout baseTitleLayout = (RelativeLayout) rootView;

            id = R.id.bianji;
            LinearLayout bianji = ViewBindings.findChildViewById(rootView, id);
            if (bianji == null) {
                break missingId;
            }

            id = R.id.bianjiimg;
            ImageView bianjiimg = ViewBindings.findChildViewById(rootView, id);
            if (bianjiimg == null) {
                break missingId;
            }

            id = R.id.createzuopin;
            LinearLayout createzuopin = ViewBindings.findChildViewById(rootView, id);
            if (createzuopin == null) {
                break missingId;
            }

            id = R.id.createzuopinimg;
            ImageView createzuopinimg = ViewBindings.findChildViewById(rootView, id);
            if (createzuopinimg == null) {
                break missingId;
            }

            id = R.id.fushi;
            LinearLayout fushi = ViewBindings.findChildViewById(rootView, id);
            if (fushi == null) {
                break missingId;
            }

            id = R.id.fushiimg;
            ImageView fushiimg = ViewBindings.findChildViewById(rootView, id);
            if (fushiimg == null) {
                break missingId;
            }

            // The resource id left_and_righttitle feeds the field leftAndRighttitle. On failure,
            // the message shows the resource spelling, not the field name.
            id = R.id.left_and_righttitle;
            LinearLayout leftAndRighttitle = ViewBindings.findChildViewById(rootView, id);
            if (leftAndRighttitle == null) {
                break missingId;
            }

            id = R.id.lefttitle;
            TextView lefttitle = ViewBindings.findChildViewById(rootView, id);
            if (lefttitle == null) {
                break missingId;
            }

            id = R.id.righttitle;
            TextView righttitle = ViewBindings.findChildViewById(rootView, id);
            if (righttitle == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.setting;
            LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.settingimg;
            ImageView settingimg = ViewBindings.findChildViewById(rootView, id);
            if (settingimg == null) {
                break missingId;
            }

            id = R.id.showfushi;
            LinearLayout showfushi = ViewBindings.findChildViewById(rootView, id);
            if (showfushi == null) {
                break missingId;
            }

            id = R.id.showpopmenu;
            ImageView showpopmenu = ViewBindings.findChildViewById(rootView, id);
            if (showpopmenu == null) {
                break missingId;
            }

            id = R.id.showsearch;
            ImageView showsearch = ViewBindings.findChildViewById(rootView, id);
            if (showsearch == null) {
                break missingId;
            }

            id = R.id.showshoucang;
            ImageView showshoucang = ViewBindings.findChildViewById(rootView, id);
            if (showshoucang == null) {
                break missingId;
            }

            id = R.id.singletitle;
            TextView singletitle = ViewBindings.findChildViewById(rootView, id);
            if (singletitle == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This is the last required lookup; all 21 children must be present before the
            // constructor runs.
            id = R.id.zuopin;
            LinearLayout zuopin = ViewBindings.findChildViewById(rootView, id);
            if (zuopin == null) {
                break missingId;
            }

            // rootView is cast again here. The cast succeeds because the same cast already
            // succeeded for baseTitleLayout, so the constructor gets one object twice.
            return new JiziTitleLayoutBinding((RelativeLayout) rootView, backBtn, baseTitleLayout, bianji, bianjiimg,
                    createzuopin, createzuopinimg, fushi, fushiimg, leftAndRighttitle, lefttitle, righttitle, save,
                    setting, settingimg, showfushi, showpopmenu, showsearch, showshoucang, singletitle, subTitle,
                    title, zuopin);
        }
        // Reached only through a break. Turns the int id into its full resource name, e.g.
        // "com.midato.zhenguan:id/back_btn", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so no caller, including another binding's bind, ever
        // gets an instance with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
