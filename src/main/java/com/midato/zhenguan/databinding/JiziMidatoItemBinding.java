/*
 * Binds the views of one inflated layout resource to typed final fields, so callers reach them
 * without doing their own lookups. Both inflate overloads inflate the resource and hand its root
 * to bind. bind looks up seven children by id in a fixed order and builds the instance only when
 * every lookup succeeds. A missing child ends the lookups at once with a NullPointerException
 * naming that id, so an instance never holds a null field. The root must be a RelativeLayout,
 * because bind casts it.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.midato.zhenguan.R;

/**
 * A view binding wrapping the jizi_midato_item.xml resource layout.
 */
public final class JiziMidatoItemBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind; the constructor stores it without a second
     * lookup.
     */
    private final RelativeLayout rootView;

    /**
     * A reference to the top-level {@link RelativeLayout}, from which all other views can be retrieved.
     */
    public final RelativeLayout getRoot() {
        return rootView;
    }

    private JiziMidatoItemBinding(@NonNull RelativeLayout rootView, @NonNull View bg, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull RelativeLayout selectitem, @NonNull LinearLayout selectshutiitem,
            @NonNull TextView selectshutitv, @NonNull WheelView midatoWeelView) {
        this.rootView = rootView;
        this.bg = bg;
        this.cancel = cancel;
        this.confirm = confirm;
        this.selectitem = selectitem;
        this.selectshutiitem = selectshutiitem;
        this.selectshutitv = selectshutitv;
        this.midatoWeelView = midatoWeelView;
    }

    // #id/bg
    public final View bg;
    // #id/cancel
    public final TextView cancel;
    // #id/confirm
    public final TextView confirm;
    // #id/selectitem
    public final RelativeLayout selectitem;
    // #id/selectshutiitem
    public final LinearLayout selectshutiitem;
    // #id/selectshutitv
    public final TextView selectshutitv;
    // #id/midatoWeelView
    public final WheelView midatoWeelView;

    @NonNull
    public static JiziMidatoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's own layout parameters from the resource are not
        // resolved against any parent, and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JiziMidatoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, even when attaching is asked for, so root
        // stays the layout's own root rather than becoming parent. Passing parent still lets it
        // generate layout parameters for that root.
        View root = inflater.inflate(R.layout.jizi_midato_item, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JiziMidatoItemBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when a lookup fails and the block is left, id still
        // holds the id that was not found.
        int id;
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.selectitem;
            RelativeLayout selectitem = ViewBindings.findChildViewById(rootView, id);
            if (selectitem == null) {
                break missingId;
            }

            id = R.id.selectshutiitem;
            LinearLayout selectshutiitem = ViewBindings.findChildViewById(rootView, id);
            if (selectshutiitem == null) {
                break missingId;
            }

            id = R.id.selectshutitv;
            TextView selectshutitv = ViewBindings.findChildViewById(rootView, id);
            if (selectshutitv == null) {
                break missingId;
            }

            id = R.id.midatoWeelView;
            WheelView midatoWeelView = ViewBindings.findChildViewById(rootView, id);
            if (midatoWeelView == null) {
                break missingId;
            }

            return new JiziMidatoItemBinding((RelativeLayout) rootView, bg, cancel, confirm, selectitem,
                    selectshutiitem, selectshutitv, midatoWeelView);
        }
        // Reached only through a break. A result such as "com.midato.zhenguan:id/confirm" names the
        // missing element in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
