/*
 * Binds the 22 child views of one inflated layout resource to typed final fields, giving callers
 * direct access without repeated lookups. Both inflate overloads route through bind. bind resolves
 * each child by id in the order written, and only after the last lookup succeeds does it cast the
 * root to RelativeLayout and call the private constructor. The first child not found stops the
 * sequence and leads to a NullPointerException naming its resource, so a returned binding has
 * every field set and none null. The fields are final and assigned once, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * A view binding wrapping the jizi_show_select.xml resource layout.
 */
public final class JiziShowSelectBinding implements ViewBinding {
    /**
     * Held for getRoot. It is the view passed to bind, cast to RelativeLayout, not a child found
     * by id.
     */
    private final RelativeLayout rootView;

    /**
     * A reference to the top-level {@link RelativeLayout}, from which all other views can be retrieved.
     */
    public final RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which supplies a non-null view for each
     * parameter. The argument order here must match the call in bind, because several parameters
     * share a type and a swap would still compile.
     */
    private JiziShowSelectBinding(@NonNull RelativeLayout rootView, @NonNull View cancelview,
            @NonNull RelativeLayout caoshuitem, @NonNull View caoshuselect, @NonNull TextView caoshutxt,
            @NonNull LinearLayout container, @NonNull LinearLayout jizitype, @NonNull RelativeLayout kaishuitem,
            @NonNull View kaishuselect, @NonNull TextView kaishutxt, @NonNull LinearLayout leftcontainer,
            @NonNull View line, @NonNull RelativeLayout lishuitem, @NonNull View lishuselect,
            @NonNull TextView lishutxt, @NonNull LinearLayout rightcontainer, @NonNull ScrollView rightscroll,
            @NonNull RelativeLayout xingshuitem, @NonNull View xingshuselect, @NonNull TextView xingshutxt,
            @NonNull RelativeLayout zhuankeitem, @NonNull View zhuankeselect, @NonNull TextView zhuanketxt) {
        this.rootView = rootView;
        this.cancelview = cancelview;
        this.caoshuitem = caoshuitem;
        this.caoshuselect = caoshuselect;
        this.caoshutxt = caoshutxt;
        this.container = container;
        this.jizitype = jizitype;
        this.kaishuitem = kaishuitem;
        this.kaishuselect = kaishuselect;
        this.kaishutxt = kaishutxt;
        this.leftcontainer = leftcontainer;
        this.line = line;
        this.lishuitem = lishuitem;
        this.lishuselect = lishuselect;
        this.lishutxt = lishutxt;
        this.rightcontainer = rightcontainer;
        this.rightscroll = rightscroll;
        this.xingshuitem = xingshuitem;
        this.xingshuselect = xingshuselect;
        this.xingshutxt = xingshutxt;
        this.zhuankeitem = zhuankeitem;
        this.zhuankeselect = zhuankeselect;
        this.zhuanketxt = zhuanketxt;
    }

    // #id/cancelview
    public final View cancelview;
    // #id/caoshuitem
    public final RelativeLayout caoshuitem;
    // #id/caoshuselect
    public final View caoshuselect;
    // #id/caoshutxt
    public final TextView caoshutxt;
    // #id/container
    public final LinearLayout container;
    // #id/jizitype
    public final LinearLayout jizitype;
    // #id/kaishuitem
    public final RelativeLayout kaishuitem;
    // #id/kaishuselect
    public final View kaishuselect;
    // #id/kaishutxt
    public final TextView kaishutxt;
    // #id/leftcontainer
    public final LinearLayout leftcontainer;
    // #id/line
    public final View line;
    // #id/lishuitem
    public final RelativeLayout lishuitem;
    // #id/lishuselect
    public final View lishuselect;
    // #id/lishutxt
    public final TextView lishutxt;
    // #id/rightcontainer
    public final LinearLayout rightcontainer;
    // #id/rightscroll
    public final ScrollView rightscroll;
    // #id/xingshuitem
    public final RelativeLayout xingshuitem;
    // #id/xingshuselect
    public final View xingshuselect;
    // #id/xingshutxt
    public final TextView xingshutxt;
    // #id/zhuankeitem
    public final RelativeLayout zhuankeitem;
    // #id/zhuankeselect
    public final View zhuankeselect;
    // #id/zhuanketxt
    public final TextView zhuanketxt;

    @NonNull
    public static JiziShowSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root's layout parameters from the resource are not
        // applied and the view is not attached anywhere, so the caller adds getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JiziShowSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout's own root, not
        // parent, which bind needs. A non-null parent still supplies layout parameters for the
        // root.
        View root = inflater.inflate(R.layout.jizi_show_select, parent, false);
        // Attaching is done here by hand instead. parent must be non-null when attachToParent is
        // true, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is added, so if a child is missing, the exception is thrown
        // with the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static JiziShowSelectBinding bind(@NonNull View rootView) {
        // Carries the id of the lookup in progress. The labeled block below exits through break at
        // the first null, leaving id set to the missing one for the message after the block.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent only the first in this
            // sequence is reported; for example, cancelview is reported before container.
            id = R.id.cancelview;
            // findChildViewById searches the views under rootView for the id, and a null result
            // takes the break.
            View cancelview = ViewBindings.findChildViewById(rootView, id);
            if (cancelview == null) {
                break missingId;
            }

            id = R.id.caoshuitem;
            RelativeLayout caoshuitem = ViewBindings.findChildViewById(rootView, id);
            if (caoshuitem == null) {
                break missingId;
            }

            id = R.id.caoshuselect;
            View caoshuselect = ViewBindings.findChildViewById(rootView, id);
            if (caoshuselect == null) {
                break missingId;
            }

            id = R.id.caoshutxt;
            TextView caoshutxt = ViewBindings.findChildViewById(rootView, id);
            if (caoshutxt == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.jizitype;
            LinearLayout jizitype = ViewBindings.findChildViewById(rootView, id);
            if (jizitype == null) {
                break missingId;
            }

            id = R.id.kaishuitem;
            RelativeLayout kaishuitem = ViewBindings.findChildViewById(rootView, id);
            if (kaishuitem == null) {
                break missingId;
            }

            id = R.id.kaishuselect;
            View kaishuselect = ViewBindings.findChildViewById(rootView, id);
            if (kaishuselect == null) {
                break missingId;
            }

            id = R.id.kaishutxt;
            TextView kaishutxt = ViewBindings.findChildViewById(rootView, id);
            if (kaishutxt == null) {
                break missingId;
            }

            id = R.id.leftcontainer;
            LinearLayout leftcontainer = ViewBindings.findChildViewById(rootView, id);
            if (leftcontainer == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lishuitem;
            RelativeLayout lishuitem = ViewBindings.findChildViewById(rootView, id);
            if (lishuitem == null) {
                break missingId;
            }

            id = R.id.lishuselect;
            View lishuselect = ViewBindings.findChildViewById(rootView, id);
            if (lishuselect == null) {
                break missingId;
            }

            id = R.id.lishutxt;
            TextView lishutxt = ViewBindings.findChildViewById(rootView, id);
            if (lishutxt == null) {
                break missingId;
            }

            id = R.id.rightcontainer;
            LinearLayout rightcontainer = ViewBindings.findChildViewById(rootView, id);
            if (rightcontainer == null) {
                break missingId;
            }

            id = R.id.rightscroll;
            // The generic result is cast to ScrollView on assignment, so a view with this id but
            // of another class fails here with ClassCastException rather than with the
            // missing-view message.
            ScrollView rightscroll = ViewBindings.findChildViewById(rootView, id);
            if (rightscroll == null) {
                break missingId;
            }

            id = R.id.xingshuitem;
            RelativeLayout xingshuitem = ViewBindings.findChildViewById(rootView, id);
            if (xingshuitem == null) {
                break missingId;
            }

            id = R.id.xingshuselect;
            View xingshuselect = ViewBindings.findChildViewById(rootView, id);
            if (xingshuselect == null) {
                break missingId;
            }

            id = R.id.xingshutxt;
            TextView xingshutxt = ViewBindings.findChildViewById(rootView, id);
            if (xingshutxt == null) {
                break missingId;
            }

            id = R.id.zhuankeitem;
            RelativeLayout zhuankeitem = ViewBindings.findChildViewById(rootView, id);
            if (zhuankeitem == null) {
                break missingId;
            }

            id = R.id.zhuankeselect;
            View zhuankeselect = ViewBindings.findChildViewById(rootView, id);
            if (zhuankeselect == null) {
                break missingId;
            }

            id = R.id.zhuanketxt;
            TextView zhuanketxt = ViewBindings.findChildViewById(rootView, id);
            if (zhuanketxt == null) {
                break missingId;
            }

            // The cast runs only after all 22 lookups succeed. A root that is not a RelativeLayout
            // throws ClassCastException here instead of the missing-view exception.
            return new JiziShowSelectBinding((RelativeLayout) rootView, cancelview, caoshuitem, caoshuselect,
                    caoshutxt, container, jizitype, kaishuitem, kaishuselect, kaishutxt, leftcontainer, line,
                    lishuitem, lishuselect, lishutxt, rightcontainer, rightscroll, xingshuitem, xingshuselect,
                    xingshutxt, zhuankeitem, zhuankeselect, zhuanketxt);
        }
        // Reached only through a break. The int id is turned into its full resource name, such as
        // "com.midato.zhenguan:id/cancelview", so the message points at the exact element.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException rather than returning null, so callers never receive a
        // partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
