/*
 * Binds the menu layout. Its RelativeLayout root holds a RelativeLayout named auctor, a close
 * ImageView, a plain View named line, LinearLayouts named menuitems and menuview, and a
 * ScrollView. inflate produces the tree, and bind resolves the six children in a fixed order. bind
 * throws on the first missing child, then builds the holder.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ZhuankeMenuBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout auctor;

  @NonNull
  public final ImageView close;

  /**
   * Typed as plain View, so only base View methods apply without a further cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuitems;

  @NonNull
  public final LinearLayout menuview;

  /**
   * A ScrollView whose scroll position this holder never reads or changes; callers manage it
   * through this reference.
   */
  @NonNull
  public final ScrollView scrollitems;

  private ZhuankeMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout auctor,
      @NonNull ImageView close, @NonNull View line, @NonNull LinearLayout menuitems,
      @NonNull LinearLayout menuview, @NonNull ScrollView scrollitems) {
    this.rootView = rootView;
    this.auctor = auctor;
    this.close = close;
    this.line = line;
    this.menuitems = menuitems;
    this.menuview = menuview;
    this.scrollitems = scrollitems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuankeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuankeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent true requires a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.zhuanke_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuankeMenuBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block, so the message names the
    // first missing view. For example, with auctor and close present but line absent, the error
    // reports line.
    int id;
    missingId: {
      id = R.id.auctor;
      RelativeLayout auctor = ViewBindings.findChildViewById(rootView, id);
      if (auctor == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menuitems;
      LinearLayout menuitems = ViewBindings.findChildViewById(rootView, id);
      if (menuitems == null) {
        break missingId;
      }

      id = R.id.menuview;
      LinearLayout menuview = ViewBindings.findChildViewById(rootView, id);
      if (menuview == null) {
        break missingId;
      }

      id = R.id.scrollitems;
      ScrollView scrollitems = ViewBindings.findChildViewById(rootView, id);
      if (scrollitems == null) {
        break missingId;
      }

      return new ZhuankeMenuBinding((RelativeLayout) rootView, auctor, close, line, menuitems,
          menuview, scrollitems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
