/*
 * Binds the two children of a small inflated layout, a plain View and a TextView, to final fields
 * through the same inflate-then-bind path the other bindings use. inflate returns the resource's
 * root, and bind looks up each child by id, throwing a NullPointerException that names the first
 * one missing.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * A view binding wrapping the jizi_showselect_left.xml resource layout.
 */
public final class JiziShowselectLeftBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * A reference to the top-level {@link RelativeLayout}, from which all other views can be retrieved.
     */
    public final RelativeLayout getRoot() {
        return rootView;
    }

    private JiziShowselectLeftBinding(@NonNull RelativeLayout rootView, @NonNull View redview,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.redview = redview;
        this.title = title;
    }

    // #id/redview
    public final View redview;
    // #id/title
    public final TextView title;

    @NonNull
    public static JiziShowselectLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JiziShowselectLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned root is the layout's own. parent, if given, only
        // supplies layout parameters until addView below attaches it, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.jizi_showselect_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JiziShowselectLeftBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.redview;
            View redview = ViewBindings.findChildViewById(rootView, id);
            if (redview == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // redview is checked first, so if both views are missing the message names redview.
            return new JiziShowselectLeftBinding((RelativeLayout) rootView, redview, title);
        }
        // Reached only by a break. getResourceName turns the failed id into its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
