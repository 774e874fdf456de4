/*
 * Binds a menu row layout that holds three TextViews and three LinearLayouts numbered 1 to 3. bind
 * looks up all six children in a fixed order and returns a holder only when each is found.
 * Otherwise it throws, naming the first missing id. Both inflate overloads finish through bind.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ZhuankeMenuItemBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three TextViews are separate final fields, not an array, so code that handles them by
   * index must pick the field itself.
   */
  @NonNull
  public final TextView auctor1;

  @NonNull
  public final TextView auctor2;

  @NonNull
  public final TextView auctor3;

  @NonNull
  public final LinearLayout auctoritem1;

  @NonNull
  public final LinearLayout auctoritem2;

  @NonNull
  public final LinearLayout auctoritem3;

  private ZhuankeMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView auctor1,
      @NonNull TextView auctor2, @NonNull TextView auctor3, @NonNull LinearLayout auctoritem1,
      @NonNull LinearLayout auctoritem2, @NonNull LinearLayout auctoritem3) {
    this.rootView = rootView;
    this.auctor1 = auctor1;
    this.auctor2 = auctor2;
    this.auctor3 = auctor3;
    this.auctoritem1 = auctoritem1;
    this.auctoritem2 = auctoritem2;
    this.auctoritem3 = auctoritem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuankeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root stays detached, and the root's layout_ attributes from
    // the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuankeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.zhuanke_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuankeMenuItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the first absent child. For
    // example, with auctoritem2 missing, the first four lookups pass and the message reports
    // auctoritem2.
    int id;
    missingId: {
      id = R.id.auctor1;
      TextView auctor1 = ViewBindings.findChildViewById(rootView, id);
      if (auctor1 == null) {
        break missingId;
      }

      id = R.id.auctor2;
      TextView auctor2 = ViewBindings.findChildViewById(rootView, id);
      if (auctor2 == null) {
        break missingId;
      }

      id = R.id.auctor3;
      TextView auctor3 = ViewBindings.findChildViewById(rootView, id);
      if (auctor3 == null) {
        break missingId;
      }

      id = R.id.auctoritem1;
      LinearLayout auctoritem1 = ViewBindings.findChildViewById(rootView, id);
      if (auctoritem1 == null) {
        break missingId;
      }

      id = R.id.auctoritem2;
      LinearLayout auctoritem2 = ViewBindings.findChildViewById(rootView, id);
      if (auctoritem2 == null) {
        break missingId;
      }

      id = R.id.auctoritem3;
      LinearLayout auctoritem3 = ViewBindings.findChildViewById(rootView, id);
      if (auctoritem3 == null) {
        break missingId;
      }

      return new ZhuankeMenuItemBinding((LinearLayout) rootView, auctor1, auctor2, auctor3,
          auctoritem1, auctoritem2, auctoritem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
