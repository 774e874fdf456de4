/*
 * Binds the views of the common_detial_item layout, a LinearLayout root holding an image, a text
 * and a selection bar, to typed fields. The inflate methods inflate the layout detached,
 * optionally add it to a parent, and pass the root to bind. bind uses the root itself as the item
 * view, then looks up the three child ids in order. It throws a NullPointerException naming the
 * first child id that is absent.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * All fields are final and set by the private constructor that only bind calls.
 */
public final class CommonDetialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * item and getRoot return the same LinearLayout object, because bind uses the root for both.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView itemimage;

  @NonNull
  public final TextView itemtxt;

  @NonNull
  public final ImageView selectedBar;

  private CommonDetialItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView itemimage, @NonNull TextView itemtxt, @NonNull ImageView selectedBar) {
    this.rootView = rootView;
    this.item = item;
    this.itemimage = itemimage;
    this.itemtxt = itemtxt;
    this.selectedBar = selectedBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDetialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDetialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the item's own LinearLayout. bind casts that view, which
    // would otherwise be the parent.
    View root = inflater.inflate(R.layout.common_detial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDetialItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, so item can never trigger the missing-view
      // exception. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.itemimage;
      ImageView itemimage = ViewBindings.findChildViewById(rootView, id);
      if (itemimage == null) {
        break missingId;
      }

      id = R.id.itemtxt;
      TextView itemtxt = ViewBindings.findChildViewById(rootView, id);
      if (itemtxt == null) {
        break missingId;
      }

      id = R.id.selected_bar;
      ImageView selectedBar = ViewBindings.findChildViewById(rootView, id);
      if (selectedBar == null) {
        break missingId;
      }

      return new CommonDetialItemBinding((LinearLayout) rootView, item, itemimage, itemtxt,
          selectedBar);
    }
    // For example, a missing selected_bar leaves id at R.id.selected_bar, so the message ends with
    // id/selected_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
