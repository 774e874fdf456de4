/*
 * Binds the views of the fragment_main layout, whose root is a NestedScrollView, to 40 typed
 * public fields. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves every required id in alphabetical order of the id names, stops at the first one it
 * cannot find and throws. Otherwise it hands all references to the private constructor. The result
 * is a plain holder with final fields: nothing is looked up again, so a view swapped into the
 * hierarchy after binding is not reflected here.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.midato.zhenguan.R;

/**
 * Implementing ViewBinding lets shared code obtain the root through getRoot alone, without
 * depending on any of the 40 child fields.
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    /**
     * Each field's type is exactly what bind casts the found view to. Replacing a widget in the
     * layout with another class without changing the type here makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout aitiba;
    @NonNull
    public final LinearLayout beitie;
    /**
     * The cast in bind requires this id to be a MaterialCardView in the layout; a plain CardView
     * would not pass it.
     */
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout dotsLayout;
    /**
     * The seven Guideline fields are ConstraintLayout helpers that draw nothing. bind still treats
     * each as required, so removing one from the layout makes binding fail.
     */
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineMid;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final LinearLayout guozhan;
    @NonNull
    public final LinearLayout huihua;
    @NonNull
    public final ImageView ivGaunggao;
    /**
     * ivLine, ivLineRemenbeitie and ivLineRemenhuihua are RelativeLayout containers, not
     * ImageViews, so only ViewGroup methods apply to them.
     */
    @NonNull
    public final RelativeLayout ivLine;
    @NonNull
    public final RelativeLayout ivLineRemenbeitie;
    @NonNull
    public final RelativeLayout ivLineRemenhuihua;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout jizi;
    @NonNull
    public final ImageView jiziImg;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llSearchDown;
    @NonNull
    public final LinearLayout llSearchUp;
    /**
     * more, moreRemenbeitie and moreRemenhuihua are ImageViews, while remenbeitieMore,
     * remenhuihuaMore and zhanxunMore are TextViews. Code using them must keep those types apart.
     */
    @NonNull
    public final ImageView more;
    @NonNull
    public final ImageView moreRemenbeitie;
    @NonNull
    public final ImageView moreRemenhuihua;
    @NonNull
    public final TextView remenbeitieMore;
    @NonNull
    public final TextView remenhuihuaMore;
    /**
     * This class sets no adapter or layout manager on the three RecyclerViews. Whatever the layout
     * file does not set must come from the caller after bind.
     */
    @NonNull
    public final RecyclerView rvWaterfall;
    @NonNull
    public final RecyclerView rvWaterfallRemenbeitie;
    @NonNull
    public final RecyclerView rvWaterfallRemenhuihua;
    @NonNull
    public final LinearLayout tingshu;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvSearch;
    /**
     * As with the RecyclerViews, this binding assigns the ViewPager2 no adapter.
     */
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final LinearLayout zhanxun;
    @NonNull
    public final TextView zhanxunMore;
    @NonNull
    public final LinearLayout zhenggao;
    @NonNull
    public final LinearLayout zhuanhuan;
    @NonNull
    public final LinearLayout zhuanke;

    /**
     * Private and unchecked: parameters follow the field order, and bind is its only caller and
     * has already rejected nulls. Many parameters share a type, so two swapped arguments would
     * still compile.
     */
    private FragmentMainBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout aitiba,
            @NonNull LinearLayout beitie, @NonNull MaterialCardView cardView,
            @NonNull LinearLayout dotsLayout, @NonNull Guideline guideline1,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3,
            @NonNull Guideline guideline4, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineMid, @NonNull Guideline guidelineStart,
            @NonNull LinearLayout guozhan, @NonNull LinearLayout huihua,
            @NonNull ImageView ivGaunggao, @NonNull RelativeLayout ivLine,
            @NonNull RelativeLayout ivLineRemenbeitie, @NonNull RelativeLayout ivLineRemenhuihua,
            @NonNull ImageView ivSearch, @NonNull LinearLayout jizi, @NonNull ImageView jiziImg,
            @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchDown,
            @NonNull LinearLayout llSearchUp, @NonNull ImageView more,
            @NonNull ImageView moreRemenbeitie, @NonNull ImageView moreRemenhuihua,
            @NonNull TextView remenbeitieMore, @NonNull TextView remenhuihuaMore,
            @NonNull RecyclerView rvWaterfall, @NonNull RecyclerView rvWaterfallRemenbeitie,
            @NonNull RecyclerView rvWaterfallRemenhuihua, @NonNull LinearLayout tingshu,
            @NonNull TextView tvDate, @NonNull TextView tvSearch, @NonNull ViewPager2 viewPager,
            @NonNull LinearLayout zhanxun, @NonNull TextView zhanxunMore,
            @NonNull LinearLayout zhenggao, @NonNull LinearLayout zhuanhuan,
            @NonNull LinearLayout zhuanke) {
        this.rootView = rootView;
        this.aitiba = aitiba;
        this.beitie = beitie;
        this.cardView = cardView;
        this.dotsLayout = dotsLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guidelineEnd = guidelineEnd;
        this.guidelineMid = guidelineMid;
        this.guidelineStart = guidelineStart;
        this.guozhan = guozhan;
        this.huihua = huihua;
        this.ivGaunggao = ivGaunggao;
        this.ivLine = ivLine;
        this.ivLineRemenbeitie = ivLineRemenbeitie;
        this.ivLineRemenhuihua = ivLineRemenhuihua;
        this.ivSearch = ivSearch;
        this.jizi = jizi;
        this.jiziImg = jiziImg;
        this.llSearch = llSearch;
        this.llSearchDown = llSearchDown;
        this.llSearchUp = llSearchUp;
        this.more = more;
        this.moreRemenbeitie = moreRemenbeitie;
        this.moreRemenhuihua = moreRemenhuihua;
        this.remenbeitieMore = remenbeitieMore;
        this.remenhuihuaMore = remenhuihuaMore;
        this.rvWaterfall = rvWaterfall;
        this.rvWaterfallRemenbeitie = rvWaterfallRemenbeitie;
        this.rvWaterfallRemenhuihua = rvWaterfallRemenhuihua;
        this.tingshu = tingshu;
        this.tvDate = tvDate;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
        this.zhanxun = zhanxun;
        this.zhanxunMore = zhanxunMore;
        this.zhenggao = zhenggao;
        this.zhuanhuan = zhuanhuan;
        this.zhuanke = zhuanke;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the view bind received. After the one-argument inflate it has no parent until
        // the caller attaches it.
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's XML layout_ attributes are dropped at inflation. The
        // three-argument form with a container keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so inflate returns the layout root instead of the
        // parent. A non-null parent still supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        // attachToParent set to true needs a non-null parent, because addView is called on it
        // directly. The root is appended as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.aitiba;
            // findChildViewById searches the descendants of rootView, not rootView itself, and the
            // assignment casts the match to LinearLayout.
            LinearLayout aitiba = ViewBindings.findChildViewById(rootView, id);
            if (aitiba == null) {
                break missingId;
            }

            id = R.id.beitie;
            LinearLayout beitie = ViewBindings.findChildViewById(rootView, id);
            if (beitie == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.dotsLayout;
            LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
            if (dotsLayout == null) {
                break missingId;
            }

            id = R.id.guideline_1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline_2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline_3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline_4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_mid;
            Guideline guidelineMid = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMid == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guozhan;
            LinearLayout guozhan = ViewBindings.findChildViewById(rootView, id);
            if (guozhan == null) {
                break missingId;
            }

            id = R.id.huihua;
            LinearLayout huihua = ViewBindings.findChildViewById(rootView, id);
            if (huihua == null) {
                break missingId;
            }

            id = R.id.iv_gaunggao;
            ImageView ivGaunggao = ViewBindings.findChildViewById(rootView, id);
            if (ivGaunggao == null) {
                break missingId;
            }

            id = R.id.iv_line;
            // Casts to RelativeLayout. If iv_line were an ImageView in the layout, this assignment
            // would throw ClassCastException, and the missing-id message would not appear.
            RelativeLayout ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.iv_line_remenbeitie;
            RelativeLayout ivLineRemenbeitie = ViewBindings.findChildViewById(rootView, id);
            if (ivLineRemenbeitie == null) {
                break missingId;
            }

            id = R.id.iv_line_remenhuihua;
            RelativeLayout ivLineRemenhuihua = ViewBindings.findChildViewById(rootView, id);
            if (ivLineRemenhuihua == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.jizi;
            LinearLayout jizi = ViewBindings.findChildViewById(rootView, id);
            if (jizi == null) {
                break missingId;
            }

            id = R.id.jizi_img;
            ImageView jiziImg = ViewBindings.findChildViewById(rootView, id);
            if (jiziImg == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_search_down;
            LinearLayout llSearchDown = ViewBindings.findChildViewById(rootView, id);
            if (llSearchDown == null) {
                break missingId;
            }

            id = R.id.ll_search_up;
            LinearLayout llSearchUp = ViewBindings.findChildViewById(rootView, id);
            if (llSearchUp == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.more_remenbeitie;
            ImageView moreRemenbeitie = ViewBindings.findChildViewById(rootView, id);
            if (moreRemenbeitie == null) {
                break missingId;
            }

            id = R.id.more_remenhuihua;
            ImageView moreRemenhuihua = ViewBindings.findChildViewById(rootView, id);
            if (moreRemenhuihua == null) {
                break missingId;
            }

            id = R.id.remenbeitie_more;
            TextView remenbeitieMore = ViewBindings.findChildViewById(rootView, id);
            if (remenbeitieMore == null) {
                break missingId;
            }

            id = R.id.remenhuihua_more;
            TextView remenhuihuaMore = ViewBindings.findChildViewById(rootView, id);
            if (remenhuihuaMore == null) {
                break missingId;
            }

            id = R.id.rv_waterfall;
            RecyclerView rvWaterfall = ViewBindings.findChildViewById(rootView, id);
            if (rvWaterfall == null) {
                break missingId;
            }

            id = R.id.rv_waterfall_remenbeitie;
            RecyclerView rvWaterfallRemenbeitie = ViewBindings.findChildViewById(rootView, id);
            if (rvWaterfallRemenbeitie == null) {
                break missingId;
            }

            id = R.id.rv_waterfall_remenhuihua;
            RecyclerView rvWaterfallRemenhuihua = ViewBindings.findChildViewById(rootView, id);
            if (rvWaterfallRemenhuihua == null) {
                break missingId;
            }

            id = R.id.tingshu;
            LinearLayout tingshu = ViewBindings.findChildViewById(rootView, id);
            if (tingshu == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.zhanxun;
            LinearLayout zhanxun = ViewBindings.findChildViewById(rootView, id);
            if (zhanxun == null) {
                break missingId;
            }

            id = R.id.zhanxun_more;
            TextView zhanxunMore = ViewBindings.findChildViewById(rootView, id);
            if (zhanxunMore == null) {
                break missingId;
            }

            id = R.id.zhenggao;
            LinearLayout zhenggao = ViewBindings.findChildViewById(rootView, id);
            if (zhenggao == null) {
                break missingId;
            }

            id = R.id.zhuanhuan;
            LinearLayout zhuanhuan = ViewBindings.findChildViewById(rootView, id);
            if (zhuanhuan == null) {
                break missingId;
            }

            id = R.id.zhuanke;
            LinearLayout zhuanke = ViewBindings.findChildViewById(rootView, id);
            if (zhuanke == null) {
                break missingId;
            }

            // Reached only after all 40 lookups succeeded. The cast of rootView runs last, so a
            // root of another class throws ClassCastException only after every child was found.
            return new FragmentMainBinding((NestedScrollView) rootView, aitiba, beitie, cardView,
                    dotsLayout, guideline1, guideline2, guideline3, guideline4, guidelineEnd,
                    guidelineMid, guidelineStart, guozhan, huihua, ivGaunggao, ivLine,
                    ivLineRemenbeitie, ivLineRemenhuihua, ivSearch, jizi, jiziImg, llSearch,
                    llSearchDown, llSearchUp, more, moreRemenbeitie, moreRemenhuihua,
                    remenbeitieMore, remenhuihuaMore, rvWaterfall, rvWaterfallRemenbeitie,
                    rvWaterfallRemenhuihua, tingshu, tvDate, tvSearch, viewPager, zhanxun,
                    zhanxunMore, zhenggao, zhuanhuan, zhuanke);
        }
        // id holds the last value assigned before the break. For example, with aitiba and beitie
        // present but cardView absent, id is R.id.cardView and the name has the form
        // package:id/cardView. Ids are checked in alphabetical order, so guideline_3 is reported
        // before zhuanke when both are missing, and each failure names just one id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as NullPointerException, so code that catches a missing-view failure
        // has to catch that type. Its message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
