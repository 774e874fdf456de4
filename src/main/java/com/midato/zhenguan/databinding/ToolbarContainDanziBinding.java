/*
 * Binds the toolbar_contain_danzi layout: each of its guantie, style, table and xiangsi groups has
 * an ImageView, a LinearLayout item and a TextView, and the root doubles as toolbarCopy. The
 * inflate overloads create the view tree and delegate to bind. bind resolves the twelve children
 * by id in a fixed order and casts the root. Either every reference is filled and final, or a
 * NullPointerException names the first id that could not be found.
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

public final class ToolbarContainDanziBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object stored in toolbarCopy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guantieImageView;

  @NonNull
  public final LinearLayout guantieItem;

  @NonNull
  public final TextView guantieTextView;

  @NonNull
  public final ImageView styleImageView;

  @NonNull
  public final LinearLayout styleItem;

  @NonNull
  public final TextView styleTextView;

  @NonNull
  public final ImageView tableImageView;

  @NonNull
  public final LinearLayout tableItem;

  @NonNull
  public final TextView tableTextView;

  /**
   * Holds the root cast to LinearLayout rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout toolbarCopy;

  @NonNull
  public final ImageView xiangsiImageView;

  @NonNull
  public final LinearLayout xiangsiItem;

  @NonNull
  public final TextView xiangsiTextView;

  private ToolbarContainDanziBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guantieImageView, @NonNull LinearLayout guantieItem,
      @NonNull TextView guantieTextView, @NonNull ImageView styleImageView,
      @NonNull LinearLayout styleItem, @NonNull TextView styleTextView,
      @NonNull ImageView tableImageView, @NonNull LinearLayout tableItem,
      @NonNull TextView tableTextView, @NonNull LinearLayout toolbarCopy,
      @NonNull ImageView xiangsiImageView, @NonNull LinearLayout xiangsiItem,
      @NonNull TextView xiangsiTextView) {
    this.rootView = rootView;
    this.guantieImageView = guantieImageView;
    this.guantieItem = guantieItem;
    this.guantieTextView = guantieTextView;
    this.styleImageView = styleImageView;
    this.styleItem = styleItem;
    this.styleTextView = styleTextView;
    this.tableImageView = tableImageView;
    this.tableItem = tableItem;
    this.tableTextView = tableTextView;
    this.toolbarCopy = toolbarCopy;
    this.xiangsiImageView = xiangsiImageView;
    this.xiangsiItem = xiangsiItem;
    this.xiangsiTextView = xiangsiTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainDanziBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContainDanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root. A non-null parent
    // is still used to create fitting layout params.
    View root = inflater.inflate(R.layout.toolbar_contain_danzi, parent, false);
    // parent.addView is called directly, so a true flag with a null parent fails on that call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContainDanziBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guantieImageView;
      // Each lookup walks the root's descendants. A null result stops the block with id still
      // holding the value just assigned, and that value is what the error reports.
      ImageView guantieImageView = ViewBindings.findChildViewById(rootView, id);
      if (guantieImageView == null) {
        break missingId;
      }

      id = R.id.guantieItem;
      LinearLayout guantieItem = ViewBindings.findChildViewById(rootView, id);
      if (guantieItem == null) {
        break missingId;
      }

      id = R.id.guantieTextView;
      TextView guantieTextView = ViewBindings.findChildViewById(rootView, id);
      if (guantieTextView == null) {
        break missingId;
      }

      id = R.id.styleImageView;
      ImageView styleImageView = ViewBindings.findChildViewById(rootView, id);
      if (styleImageView == null) {
        break missingId;
      }

      id = R.id.styleItem;
      LinearLayout styleItem = ViewBindings.findChildViewById(rootView, id);
      if (styleItem == null) {
        break missingId;
      }

      id = R.id.styleTextView;
      TextView styleTextView = ViewBindings.findChildViewById(rootView, id);
      if (styleTextView == null) {
        break missingId;
      }

      // Nothing enforces uniqueness of these ids across groups: if two descendants shared
      // R.id.tableImageView, the first one findChildViewById returns is bound.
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

      // Cast happens after the nine guantie, style and table lookups. If the root is not a
      // LinearLayout and those views exist, a ClassCastException is raised here before the xiangsi
      // views are checked.
      LinearLayout toolbarCopy = (LinearLayout) rootView;

      id = R.id.xiangsiImageView;
      ImageView xiangsiImageView = ViewBindings.findChildViewById(rootView, id);
      if (xiangsiImageView == null) {
        break missingId;
      }

      id = R.id.xiangsiItem;
      LinearLayout xiangsiItem = ViewBindings.findChildViewById(rootView, id);
      if (xiangsiItem == null) {
        break missingId;
      }

      id = R.id.xiangsiTextView;
      TextView xiangsiTextView = ViewBindings.findChildViewById(rootView, id);
      if (xiangsiTextView == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block, so every value passed is non-null.
      return new ToolbarContainDanziBinding((LinearLayout) rootView, guantieImageView, guantieItem,
          guantieTextView, styleImageView, styleItem, styleTextView, tableImageView, tableItem,
          tableTextView, toolbarCopy, xiangsiImageView, xiangsiItem, xiangsiTextView);
    }
    // Converts the failing int id into its resource name, so the message identifies the view, for
    // example one ending in id/xiangsiItem.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
