/*
 * Wraps an inflated common_detial_menu layout so callers reach its RelativeLayout root, the
 * ScrollView items and the LinearLayout menuitems through fields instead of repeated view lookups.
 * A caller either inflates the layout through inflate, which hands the new root to bind, or passes
 * an already inflated root straight to bind. bind resolves both children once and builds the
 * binding only when each is found.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class CommonDetialMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView items;

  @NonNull
  public final LinearLayout menuitems;

  private CommonDetialMenuBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView items,
      @NonNull LinearLayout menuitems) {
    this.rootView = rootView;
    this.items = items;
    this.menuitems = menuitems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDetialMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDetialMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. Attaching is done by the explicit addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_detial_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDetialMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.items;
      ScrollView items = ViewBindings.findChildViewById(rootView, id);
      // items is checked first, so if both children are absent only items is named in the error.
      if (items == null) {
        break missingId;
      }

      id = R.id.menuitems;
      LinearLayout menuitems = ViewBindings.findChildViewById(rootView, id);
      if (menuitems == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, otherwise this cast throws ClassCastException
      // even though both children were found.
      return new CommonDetialMenuBinding((RelativeLayout) rootView, items, menuitems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
