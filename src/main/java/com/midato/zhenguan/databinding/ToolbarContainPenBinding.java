/*
 * Wraps the toolbar_contain_pen layout in a typed holder, so callers reach its seven items
 * (delete, download, exit, move, pen, revoke and touming) without repeated lookups. Callers enter
 * through either inflate overload, which inflates the layout and hands the new root to bind. They
 * can also call bind directly on a view already inflated from that layout. bind resolves each
 * child in a fixed order and either builds an instance with every reference filled or throws on
 * the first absent id. The instance holds no other state, and its fields never change after
 * construction.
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
 * Every public field is non-null once bind returns, so callers can use them without checks. The
 * references are fixed at bind time and do not follow later changes to the view tree.
 */
public final class ToolbarContainPenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as toolbarPen, because bind
   * passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the seven items contributes three fields: an ImageView, a LinearLayout container and a
   * TextView. They are ordered alphabetically by field name, not by position on screen.
   */
  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final LinearLayout deleteItem;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final LinearLayout downloadItem;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView exitImageView;

  @NonNull
  public final LinearLayout exitItem;

  @NonNull
  public final TextView exitTextView;

  @NonNull
  public final ImageView moveImageView;

  @NonNull
  public final LinearLayout moveItem;

  @NonNull
  public final TextView moveTextView;

  @NonNull
  public final ImageView penImageView;

  @NonNull
  public final LinearLayout penItem;

  @NonNull
  public final TextView penTextView;

  @NonNull
  public final ImageView revokeImageView;

  @NonNull
  public final LinearLayout revokeItem;

  @NonNull
  public final TextView revokeText;

  /**
   * Not a child view. bind fills this with the root itself, so it always refers to the same
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout toolbarPen;

  @NonNull
  public final ImageView toumingImageView;

  @NonNull
  public final LinearLayout toumingItem;

  @NonNull
  public final TextView toumingText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The arguments follow the order of the fields.
   */
  private ToolbarContainPenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull LinearLayout deleteItem,
      @NonNull TextView deleteTextView, @NonNull ImageView downloadImageView,
      @NonNull LinearLayout downloadItem, @NonNull TextView downloadText,
      @NonNull ImageView exitImageView, @NonNull LinearLayout exitItem,
      @NonNull TextView exitTextView, @NonNull ImageView moveImageView,
      @NonNull LinearLayout moveItem, @NonNull TextView moveTextView,
      @NonNull ImageView penImageView, @NonNull LinearLayout penItem,
      @NonNull TextView penTextView, @NonNull ImageView revokeImageView,
      @NonNull LinearLayout revokeItem, @NonNull TextView revokeText,
      @NonNull LinearLayout toolbarPen, @NonNull ImageView toumingImageView,
      @NonNull LinearLayout toumingItem, @NonNull TextView toumingText) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.deleteItem = deleteItem;
    this.deleteTextView = deleteTextView;
    this.downloadImageView = downloadImageView;
    this.downloadItem = downloadItem;
    this.downloadText = downloadText;
    this.exitImageView = exitImageView;
    this.exitItem = exitItem;
    this.exitTextView = exitTextView;
    this.moveImageView = moveImageView;
    this.moveItem = moveItem;
    this.moveTextView = moveTextView;
    this.penImageView = penImageView;
    this.penItem = penItem;
    this.penTextView = penTextView;
    this.revokeImageView = revokeImageView;
    this.revokeItem = revokeItem;
    this.revokeText = revokeText;
    this.toolbarPen = toolbarPen;
    this.toumingImageView = toumingImageView;
    this.toumingItem = toumingItem;
    this.toumingText = toumingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainPenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no parent-specific layout params for the root. The
    // caller must add the view somewhere before it can appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContainPenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. Passing
    // parent still lets the inflater build layout params that suit that parent's type.
    View root = inflater.inflate(R.layout.toolbar_contain_pen, parent, false);
    // When this is true, the caller must also pass a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached. If a child is missing, the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ToolbarContainPenBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one. After a break, id
      // therefore names the first child not found. For example, if deleteImageView and deleteItem
      // are present but deleteTextView is absent, the block exits with id equal to
      // R.id.deleteTextView, and the later lookups never run.
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.deleteItem;
      LinearLayout deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.downloadItem;
      LinearLayout downloadItem = ViewBindings.findChildViewById(rootView, id);
      if (downloadItem == null) {
        break missingId;
      }

      id = R.id.downloadText;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.exitImageView;
      ImageView exitImageView = ViewBindings.findChildViewById(rootView, id);
      if (exitImageView == null) {
        break missingId;
      }

      id = R.id.exitItem;
      LinearLayout exitItem = ViewBindings.findChildViewById(rootView, id);
      if (exitItem == null) {
        break missingId;
      }

      id = R.id.exitTextView;
      TextView exitTextView = ViewBindings.findChildViewById(rootView, id);
      if (exitTextView == null) {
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

      id = R.id.penImageView;
      ImageView penImageView = ViewBindings.findChildViewById(rootView, id);
      if (penImageView == null) {
        break missingId;
      }

      id = R.id.penItem;
      LinearLayout penItem = ViewBindings.findChildViewById(rootView, id);
      if (penItem == null) {
        break missingId;
      }

      id = R.id.penTextView;
      TextView penTextView = ViewBindings.findChildViewById(rootView, id);
      if (penTextView == null) {
        break missingId;
      }

      id = R.id.revokeImageView;
      ImageView revokeImageView = ViewBindings.findChildViewById(rootView, id);
      if (revokeImageView == null) {
        break missingId;
      }

      id = R.id.revokeItem;
      LinearLayout revokeItem = ViewBindings.findChildViewById(rootView, id);
      if (revokeItem == null) {
        break missingId;
      }

      id = R.id.revokeText;
      TextView revokeText = ViewBindings.findChildViewById(rootView, id);
      if (revokeText == null) {
        break missingId;
      }

      // The root itself fills toolbarPen, so it is cast here instead of looked up. A root that is
      // not a LinearLayout fails with ClassCastException rather than the missing-view error.
      LinearLayout toolbarPen = (LinearLayout) rootView;

      id = R.id.toumingImageView;
      ImageView toumingImageView = ViewBindings.findChildViewById(rootView, id);
      if (toumingImageView == null) {
        break missingId;
      }

      id = R.id.toumingItem;
      LinearLayout toumingItem = ViewBindings.findChildViewById(rootView, id);
      if (toumingItem == null) {
        break missingId;
      }

      id = R.id.toumingText;
      TextView toumingText = ViewBindings.findChildViewById(rootView, id);
      if (toumingText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. rootView is cast again for the root
      // field, giving the same object passed as toolbarPen.
      return new ToolbarContainPenBinding((LinearLayout) rootView, deleteImageView, deleteItem,
          deleteTextView, downloadImageView, downloadItem, downloadText, exitImageView, exitItem,
          exitTextView, moveImageView, moveItem, moveTextView, penImageView, penItem, penTextView,
          revokeImageView, revokeItem, revokeText, toolbarPen, toumingImageView, toumingItem,
          toumingText);
    }
    // getResourceName gives the full package:type/entry name, so the message shows exactly which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled holder. A layout without one of
    // these ids cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
