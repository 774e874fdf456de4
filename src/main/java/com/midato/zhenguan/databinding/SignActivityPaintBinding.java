/*
 * Wraps the inflated sign_activity_paint tree and holds typed references to its views, reached
 * through final fields. Both inflate methods build the tree from the layout resource and pass its
 * root to bind. bind resolves each child by id in a fixed order, binds the actionbar view through
 * SignActionbarBinding, takes rlContainer from the root itself, and then calls the private
 * constructor. Any missing id makes bind throw, so a created binding has no null fields.
 */
package com.midato.zhenguan.databinding;

import android.king.signature.view.CircleView;
import android.king.signature.view.HVScrollView;
import android.king.signature.view.PaintView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class SignActivityPaintBinding implements ViewBinding {
  /**
   * Top-level view, cast to RelativeLayout in bind; a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the view with id actionbar, through which that view's children are
   * reached.
   */
  @NonNull
  public final SignActionbarBinding actionbar;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnHand;

  @NonNull
  public final ImageView btnPen;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final CircleView btnSetting;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final View divider;

  @NonNull
  public final PaintView paintView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final HVScrollView scrollView;

  @NonNull
  public final LinearLayout setting;

  private SignActivityPaintBinding(@NonNull RelativeLayout rootView,
      @NonNull SignActionbarBinding actionbar, @NonNull ImageView btnClear,
      @NonNull ImageView btnHand, @NonNull ImageView btnPen, @NonNull ImageView btnRedo,
      @NonNull CircleView btnSetting, @NonNull ImageView btnUndo, @NonNull View divider,
      @NonNull PaintView paintView, @NonNull RelativeLayout rlContainer,
      @NonNull HVScrollView scrollView, @NonNull LinearLayout setting) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.btnClear = btnClear;
    this.btnHand = btnHand;
    this.btnPen = btnPen;
    this.btnRedo = btnRedo;
    this.btnSetting = btnSetting;
    this.btnUndo = btnUndo;
    this.divider = divider;
    this.paintView = paintView;
    this.rlContainer = rlContainer;
    this.scrollView = scrollView;
    this.setting = setting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignActivityPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters can be derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignActivityPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_activity_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignActivityPaintBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw at the end names the first view that could
    // not be found.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      // A missing actionbar skips everything up to the return and reaches the throw with id
      // R.id.actionbar.
      if (actionbar != null) {
        SignActionbarBinding binding_actionbar = SignActionbarBinding.bind(actionbar);
        // Each later lookup sets id first and breaks on null; moving a step changes which id is
        // reported when more than one view is missing.
        id = R.id.btn_clear;
        ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
        if (btnClear == null) {
          break missingId;
        }

        id = R.id.btn_hand;
        ImageView btnHand = ViewBindings.findChildViewById(rootView, id);
        if (btnHand == null) {
          break missingId;
        }

        id = R.id.btn_pen;
        ImageView btnPen = ViewBindings.findChildViewById(rootView, id);
        if (btnPen == null) {
          break missingId;
        }

        id = R.id.btn_redo;
        ImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
        if (btnRedo == null) {
          break missingId;
        }

        id = R.id.btn_setting;
        CircleView btnSetting = ViewBindings.findChildViewById(rootView, id);
        if (btnSetting == null) {
          break missingId;
        }

        id = R.id.btn_undo;
        ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
        if (btnUndo == null) {
          break missingId;
        }

        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = R.id.paint_view;
        PaintView paintView = ViewBindings.findChildViewById(rootView, id);
        if (paintView == null) {
          break missingId;
        }

        // The root is used directly with no lookup and no null check, and id is left at
        // R.id.paint_view, which had already been found.
        RelativeLayout rlContainer = (RelativeLayout) rootView;

        id = R.id.scrollView;
        HVScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.setting;
        LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
        if (setting == null) {
          break missingId;
        }

        // Reached only when every lookup succeeded; rootView is passed twice, once as the root and
        // once as rlContainer.
        return new SignActivityPaintBinding((RelativeLayout) rootView, binding_actionbar, btnClear,
            btnHand, btnPen, btnRedo, btnSetting, btnUndo, divider, paintView, rlContainer,
            scrollView, setting);
      }
    }
    // Example: with btn_undo absent, the steps through btn_setting succeed and the message ends
    // with the full resource name in the package:id/btn_undo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
