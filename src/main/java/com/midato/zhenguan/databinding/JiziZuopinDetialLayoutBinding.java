/*
 * Binds an inflated layout made of a FrameLayout, a PhotoModifyView and an included view whose
 * children are bound through JiziTitleLayoutBinding, giving them a nested binding. inflate hands
 * the root to bind, which finds each child by id in order. A missing child, whether here or inside
 * the included view, ends binding with a NullPointerException naming it.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.R;

/**
 * A view binding wrapping the jizi_zuopin_detial_layout.xml resource layout.
 */
public final class JiziZuopinDetialLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * A reference to the top-level {@link RelativeLayout}, from which all other views can be retrieved.
     */
    public final RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * baseTitle holds a whole binding, not a View; its views are reached through its fields, such
     * as baseTitle.title.
     */
    private JiziZuopinDetialLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout baseLoading,
            @NonNull JiziTitleLayoutBinding baseTitle, @NonNull PhotoModifyView imageView) {
        this.rootView = rootView;
        this.baseLoading = baseLoading;
        this.baseTitle = baseTitle;
        this.imageView = imageView;
    }

    // #id/base_loading
    public final FrameLayout baseLoading;
    // #id/base_title
    public final JiziTitleLayoutBinding baseTitle;
    // #id/imageView
    public final PhotoModifyView imageView;

    @NonNull
    public static JiziZuopinDetialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JiziZuopinDetialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // An unattached inflate keeps the returned view as the layout's own root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.jizi_zuopin_detial_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JiziZuopinDetialLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.base_loading;
            FrameLayout baseLoading = ViewBindings.findChildViewById(rootView, id);
            if (baseLoading == null) {
                break missingId;
            }

            id = R.id.base_title;
            View baseTitle = ViewBindings.findChildViewById(rootView, id);
            if (baseTitle == null) {
                break missingId;
            }
            // The nested bind runs before imageView is looked up, and its own exception, naming
            // the inner id, propagates out unchanged. A missing child of the included view is
            // therefore reported ahead of a missing imageView.
            JiziTitleLayoutBinding binding_baseTitle = JiziTitleLayoutBinding.bind(baseTitle);

            id = R.id.imageView;
            PhotoModifyView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new JiziZuopinDetialLayoutBinding((RelativeLayout) rootView, baseLoading, binding_baseTitle,
                    imageView);
        }
        // Reached only by a break at this level, so id is base_loading, base_title or imageView.
        // Failures inside the included view never get here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
