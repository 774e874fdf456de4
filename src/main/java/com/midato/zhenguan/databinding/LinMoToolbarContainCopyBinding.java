/*
 * Wraps the view tree of the lin_mo_toolbar_contain_copy layout: a root LinearLayout, four
 * LinearLayout items, an ImageView and a TextView. The inflate overloads produce the tree and
 * delegate to bind, which also accepts a tree that is already inflated. bind resolves each child
 * by id in field order. It returns the holder only if all six are found, and otherwise throws
 * naming the first one missing.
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
 * Holds the copy-mode items of lin_mo_toolbar_contain_copy, included in lin_mo as copyview.
 */
public final class LinMoToolbarContainCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up from the root like every other field, so it is reachable directly without going
   * through lockItem.
   */
  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final LinearLayout lockItem;

  @NonNull
  public final TextView lockTextView;

  @NonNull
  public final LinearLayout tableItem;

  @NonNull
  public final LinearLayout writeItem;

  @NonNull
  public final LinearLayout zhedangItem;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private LinMoToolbarContainCopyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lockImageView, @NonNull LinearLayout lockItem,
      @NonNull TextView lockTextView, @NonNull LinearLayout tableItem,
      @NonNull LinearLayout writeItem, @NonNull LinearLayout zhedangItem) {
    this.rootView = rootView;
    this.lockImageView = lockImageView;
    this.lockItem = lockItem;
    this.lockTextView = lockTextView;
    this.tableItem = tableItem;
    this.writeItem = writeItem;
    this.zhedangItem = zhedangItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinMoToolbarContainCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinMoToolbarContainCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here. When attachToParent is true the root is
    // added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lin_mo_toolbar_contain_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If lockItem is absent, only lockImageView has been found, id holds R.id.lockItem, and the
   * exception names it. lockTextView and the later ids are never searched.
   */
  @NonNull
  public static LinMoToolbarContainCopyBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.lockImageView;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.lockItem;
      LinearLayout lockItem = ViewBindings.findChildViewById(rootView, id);
      if (lockItem == null) {
        break missingId;
      }

      id = R.id.lockTextView;
      TextView lockTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockTextView == null) {
        break missingId;
      }

      id = R.id.tableItem;
      LinearLayout tableItem = ViewBindings.findChildViewById(rootView, id);
      if (tableItem == null) {
        break missingId;
      }

      id = R.id.writeItem;
      LinearLayout writeItem = ViewBindings.findChildViewById(rootView, id);
      if (writeItem == null) {
        break missingId;
      }

      id = R.id.zhedangItem;
      LinearLayout zhedangItem = ViewBindings.findChildViewById(rootView, id);
      if (zhedangItem == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point. The four LinearLayout arguments must stay in
      // constructor order, since swapping two of them would still compile.
      return new LinMoToolbarContainCopyBinding((LinearLayout) rootView, lockImageView, lockItem,
          lockTextView, tableItem, writeItem, zhedangItem);
    }
    // Builds the message from the resource name of the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
