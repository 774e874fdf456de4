/*
 * Gives typed access to the four child views of the item_thumbnail_page layout and its
 * LinearLayout root. inflate builds the view tree from that layout and passes the root to bind.
 * bind looks up each child by ID and only returns a holder when all four are found. Callers can
 * either inflate a fresh tree or bind a root that was inflated elsewhere. In both cases a missing
 * child ends in an exception instead of a null field.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * 缩略图页项布局
 */
public final class ItemThumbnailPageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView pageLabel;
    public final CardView thumbFrame;
    public final ImageView thumbImage;
    public final ImageView thumbImageDef;

    private ItemThumbnailPageBinding(LinearLayout rootView, TextView pageLabel, CardView thumbFrame, ImageView thumbImage, ImageView thumbImageDef) {
        this.rootView = rootView;
        this.pageLabel = pageLabel;
        this.thumbFrame = thumbFrame;
        this.thumbImage = thumbImage;
        this.thumbImageDef = thumbImageDef;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemThumbnailPageBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root's own layout params from the XML are not applied to
        // any parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater only to resolve layout params, with attach set to false,
     * and the view is then added by hand. If attachToParent is true and parent is null, addView
     * throws a NullPointerException.
     */
    public static ItemThumbnailPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_thumbnail_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemThumbnailPageBinding bind(View rootView) {
        // id always holds the ID being looked up, so the exception at the end names exactly the
        // view that was missing. For example, a layout without thumbFrame leaves id at
        // R.id.thumbFrame.
        int id = R.id.pageLabel;
        TextView pageLabel = ViewBindings.findChildViewById(rootView, R.id.pageLabel);
        if (pageLabel != null) {
            id = R.id.thumbFrame;
            CardView thumbFrame = ViewBindings.findChildViewById(rootView, R.id.thumbFrame);
            if (thumbFrame != null) {
                id = R.id.thumbImage;
                ImageView thumbImage = ViewBindings.findChildViewById(rootView, R.id.thumbImage);
                if (thumbImage != null) {
                    id = R.id.thumbImageDef;
                    ImageView thumbImageDef = ViewBindings.findChildViewById(rootView, R.id.thumbImageDef);
                    if (thumbImageDef != null) {
                        // Reached only when all four lookups succeeded. The cast requires the
                        // layout's root to be a LinearLayout and throws ClassCastException
                        // otherwise.
                        return new ItemThumbnailPageBinding((LinearLayout) rootView, pageLabel, thumbFrame, thumbImage, thumbImageDef);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
