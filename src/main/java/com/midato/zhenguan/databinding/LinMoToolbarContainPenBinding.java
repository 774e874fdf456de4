/*
 * Wraps the view tree of the lin_mo_toolbar_contain_pen layout: a root LinearLayout, seven
 * LinearLayout items, an ImageView and a TextView. Both inflate overloads inflate the layout and
 * finish in bind, which can also wrap an existing tree. bind resolves the nine children by id in
 * field order. It returns the holder only when every child is present, and otherwise throws naming
 * the first id that is missing.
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
 * Holds the handwriting-mode items of lin_mo_toolbar_contain_pen, included in lin_mo as penview.
 */
public final class LinMoToolbarContainPenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteItem;

  @NonNull
  public final LinearLayout downloadItem;

  @NonNull
  public final LinearLayout exitItem;

  /**
   * A field of its own, separate from moveItem, so the icon and the moveTextView label can be
   * changed without searching the tree again.
   */
  @NonNull
  public final ImageView moveImageView;

  @NonNull
  public final LinearLayout moveItem;

  @NonNull
  public final TextView moveTextView;

  @NonNull
  public final LinearLayout penItem;

  @NonNull
  public final LinearLayout revokeItem;

  @NonNull
  public final LinearLayout toumingItem;

  /**
   * Private, so a holder is only created by bind, after all nine views have been checked for null.
   */
  private LinMoToolbarContainPenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteItem, @NonNull LinearLayout downloadItem,
      @NonNull LinearLayout exitItem, @NonNull ImageView moveImageView,
      @NonNull LinearLayout moveItem, @NonNull TextView moveTextView, @NonNull LinearLayout penItem,
      @NonNull LinearLayout revokeItem, @NonNull LinearLayout toumingItem) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.downloadItem = downloadItem;
    this.exitItem = exitItem;
    this.moveImageView = moveImageView;
    this.moveItem = moveItem;
    this.moveTextView = moveTextView;
    this.penItem = penItem;
    this.revokeItem = revokeItem;
    this.toumingItem = toumingItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinMoToolbarContainPenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinMoToolbarContainPenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. With attachToParent true the root is
    // added by hand afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.lin_mo_toolbar_contain_pen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child. For example, if moveItem is absent, deleteItem through
   * moveImageView have been found, id holds R.id.moveItem, and the exception names it.
   * moveTextView, penItem, revokeItem and toumingItem are never searched.
   */
  @NonNull
  public static LinMoToolbarContainPenBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    // id is reassigned just before each lookup, so after a break it always refers to the view that
    // was not found.
    missingId: {
      id = R.id.deleteItem;
      LinearLayout deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.downloadItem;
      LinearLayout downloadItem = ViewBindings.findChildViewById(rootView, id);
      if (downloadItem == null) {
        break missingId;
      }

      id = R.id.exitItem;
      LinearLayout exitItem = ViewBindings.findChildViewById(rootView, id);
      if (exitItem == null) {
        break missingId;
      }

      id = R.id.moveImageView;
      ImageView moveImageView = ViewBindings.findChildViewById(rootView, id);
      if (moveImageView == null) {
        break missingId;
      }

      id = R.id.moveItem;
      LinearLayout moveItem = ViewBindings.findChildViewById(rootView, id);
      if (moveItem == null) {
        break missingId;
      }

      id = R.id.moveTextView;
      TextView moveTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveTextView == null) {
        break missingId;
      }

      id = R.id.penItem;
      LinearLayout penItem = ViewBindings.findChildViewById(rootView, id);
      if (penItem == null) {
        break missingId;
      }

      id = R.id.revokeItem;
      LinearLayout revokeItem = ViewBindings.findChildViewById(rootView, id);
      if (revokeItem == null) {
        break missingId;
      }

      id = R.id.toumingItem;
      LinearLayout toumingItem = ViewBindings.findChildViewById(rootView, id);
      if (toumingItem == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. Seven of the arguments are LinearLayouts, so
      // their order must match the constructor exactly: a swap would compile and bind the wrong
      // items.
      return new LinMoToolbarContainPenBinding((LinearLayout) rootView, deleteItem, downloadItem,
          exitItem, moveImageView, moveItem, moveTextView, penItem, revokeItem, toumingItem);
    }
    // getResourceName gives the id's package:type/name form, so the message shows which layout id
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
