/*
 * Holds typed references to the views of the toolbar_contain_copy layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id, casts the root and hands every reference to the
 * private constructor. Code that already holds an inflated tree can call bind directly. Each
 * reference is final and set once, and bind throws rather than return a partly filled object when
 * a child is missing.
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

public final class ToolbarContainCopyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the lock, table, write and zhedang groups binds an ImageView, a LinearLayout item and
   * a TextView, all found under the root by their own ids.
   */
  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final LinearLayout lockItem;

  @NonNull
  public final TextView lockTextView;

  @NonNull
  public final ImageView tableImageView;

  @NonNull
  public final LinearLayout tableItem;

  @NonNull
  public final TextView tableTextView;

  /**
   * Not found by id: bind casts the root itself, so this is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout toolbarCopy;

  @NonNull
  public final ImageView writeImageView;

  @NonNull
  public final LinearLayout writeItem;

  @NonNull
  public final TextView writeTextView;

  @NonNull
  public final ImageView zhedangImageView;

  @NonNull
  public final LinearLayout zhedangItem;

  @NonNull
  public final TextView zhedangTextView;

  private ToolbarContainCopyBinding(@NonNull LinearLayout rootView, @NonNull ImageView lockImageView,
      @NonNull LinearLayout lockItem, @NonNull TextView lockTextView,
      @NonNull ImageView tableImageView, @NonNull LinearLayout tableItem,
      @NonNull TextView tableTextView, @NonNull LinearLayout toolbarCopy,
      @NonNull ImageView writeImageView, @NonNull LinearLayout writeItem,
      @NonNull TextView writeTextView, @NonNull ImageView zhedangImageView,
      @NonNull LinearLayout zhedangItem, @NonNull TextView zhedangTextView) {
    this.rootView = rootView;
    this.lockImageView = lockImageView;
    this.lockItem = lockItem;
    this.lockTextView = lockTextView;
    this.tableImageView = tableImageView;
    this.tableItem = tableItem;
    this.tableTextView = tableTextView;
    this.toolbarCopy = toolbarCopy;
    this.writeImageView = writeImageView;
    this.writeItem = writeItem;
    this.writeTextView = writeTextView;
    this.zhedangImageView = zhedangImageView;
    this.zhedangItem = zhedangItem;
    this.zhedangTextView = zhedangTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContainCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params that match it. Attaching
    // by hand below keeps the returned view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.toolbar_contain_copy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContainCopyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lockImageView;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches. Lookups run in a fixed order, so if both lockItem and writeItem are absent, the
      // error names lockItem.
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

      id = R.id.tableImageView;
      ImageView tableImageView = ViewBindings.findChildViewById(rootView, id);
      if (tableImageView == null) {
        break missingId;
      }

      id = R.id.tableItem;
      LinearLayout tableItem = ViewBindings.findChildViewById(rootView, id);
      if (tableItem == null) {
        break missingId;
      }

      id = R.id.tableTextView;
      TextView tableTextView = ViewBindings.findChildViewById(rootView, id);
      if (tableTextView == null) {
        break missingId;
      }

      // This cast runs after the six lock and table lookups. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, unless one of those earlier views is missing
      // and is reported by id first.
      LinearLayout toolbarCopy = (LinearLayout) rootView;

      id = R.id.writeImageView;
      ImageView writeImageView = ViewBindings.findChildViewById(rootView, id);
      if (writeImageView == null) {
        break missingId;
      }

      id = R.id.writeItem;
      LinearLayout writeItem = ViewBindings.findChildViewById(rootView, id);
      if (writeItem == null) {
        break missingId;
      }

      id = R.id.writeTextView;
      TextView writeTextView = ViewBindings.findChildViewById(rootView, id);
      if (writeTextView == null) {
        break missingId;
      }

      id = R.id.zhedangImageView;
      ImageView zhedangImageView = ViewBindings.findChildViewById(rootView, id);
      if (zhedangImageView == null) {
        break missingId;
      }

      id = R.id.zhedangItem;
      LinearLayout zhedangItem = ViewBindings.findChildViewById(rootView, id);
      if (zhedangItem == null) {
        break missingId;
      }

      id = R.id.zhedangTextView;
      TextView zhedangTextView = ViewBindings.findChildViewById(rootView, id);
      if (zhedangTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every argument is non-null as the
      // constructor's annotations require.
      return new ToolbarContainCopyBinding((LinearLayout) rootView, lockImageView, lockItem,
          lockTextView, tableImageView, tableItem, tableTextView, toolbarCopy, writeImageView,
          writeItem, writeTextView, zhedangImageView, zhedangItem, zhedangTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
