/*
 * Wraps the inflated sign_activity_grid_paint tree and holds typed references to its views, so
 * callers use final fields instead of repeated lookups. Both inflate methods build the tree from
 * the layout resource and pass its root to bind. bind resolves each child by id in a fixed order,
 * builds a nested SignActionbarBinding over the actionbar view, and only then calls the private
 * constructor. A binding is either complete, with every field non-null, or never created, because
 * bind throws at the first id it cannot find.
 */
package com.midato.zhenguan.databinding;

import android.king.signature.view.CircleImageView;
import android.king.signature.view.CircleView;
import android.king.signature.view.GridPaintView;
import android.king.signature.view.HVScrollView;
import android.king.signature.view.HandWriteEditView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class SignActivityGridPaintBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot; bind casts it to LinearLayout,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built over the view with id actionbar rather than a view, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final SignActionbarBinding actionbar;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout circleContainer;

  @NonNull
  public final CircleImageView clear;

  @NonNull
  public final CircleImageView delete;

  @NonNull
  public final CircleImageView enter;

  @NonNull
  public final HandWriteEditView etView;

  @NonNull
  public final GridPaintView paintView;

  @NonNull
  public final CircleView penColor;

  @NonNull
  public final CircleImageView space;

  @NonNull
  public final HVScrollView svContainer;

  private SignActivityGridPaintBinding(@NonNull LinearLayout rootView,
      @NonNull SignActionbarBinding actionbar, @NonNull LinearLayout bottom,
      @NonNull RelativeLayout circleContainer, @NonNull CircleImageView clear,
      @NonNull CircleImageView delete, @NonNull CircleImageView enter,
      @NonNull HandWriteEditView etView, @NonNull GridPaintView paintView,
      @NonNull CircleView penColor, @NonNull CircleImageView space,
      @NonNull HVScrollView svContainer) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bottom = bottom;
    this.circleContainer = circleContainer;
    this.clear = clear;
    this.delete = delete;
    this.enter = enter;
    this.etView = etView;
    this.paintView = paintView;
    this.penColor = penColor;
    this.space = space;
    this.svContainer = svContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignActivityGridPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignActivityGridPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the new root rather than the parent; the
    // parent is still passed so layout parameters can be made for the root. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sign_activity_grid_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignActivityGridPaintBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so leaving the labeled block early lets the throw below
    // name the view that was missing.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      // If actionbar is absent the whole block is skipped and control falls through to the throw
      // with id still R.id.actionbar.
      if (actionbar != null) {
        SignActionbarBinding binding_actionbar = SignActionbarBinding.bind(actionbar);
        // Each step sets id before its lookup and breaks out on null, so the order of these steps
        // decides which id is reported when several views are missing.
        id = R.id.bottom;
        LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
        if (bottom == null) {
          break missingId;
        }

        id = R.id.circle_container;
        RelativeLayout circleContainer = ViewBindings.findChildViewById(rootView, id);
        if (circleContainer == null) {
          break missingId;
        }

        id = R.id.clear;
        CircleImageView clear = ViewBindings.findChildViewById(rootView, id);
        if (clear == null) {
          break missingId;
        }

        id = R.id.delete;
        CircleImageView delete = ViewBindings.findChildViewById(rootView, id);
        if (delete == null) {
          break missingId;
        }

        id = R.id.enter;
        CircleImageView enter = ViewBindings.findChildViewById(rootView, id);
        if (enter == null) {
          break missingId;
        }

        id = R.id.et_view;
        HandWriteEditView etView = ViewBindings.findChildViewById(rootView, id);
        if (etView == null) {
          break missingId;
        }

        id = R.id.paint_view;
        GridPaintView paintView = ViewBindings.findChildViewById(rootView, id);
        if (paintView == null) {
          break missingId;
        }

        id = R.id.pen_color;
        CircleView penColor = ViewBindings.findChildViewById(rootView, id);
        if (penColor == null) {
          break missingId;
        }

        id = R.id.space;
        CircleImageView space = ViewBindings.findChildViewById(rootView, id);
        if (space == null) {
          break missingId;
        }

        id = R.id.sv_container;
        HVScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
        if (svContainer == null) {
          break missingId;
        }

        // Reached only after all eleven lookups have returned non-null views.
        return new SignActivityGridPaintBinding((LinearLayout) rootView, binding_actionbar, bottom,
            circleContainer, clear, delete, enter, etView, paintView, penColor, space, svContainer);
      }
    }
    // Example: if paint_view is absent, the lookups through et_view succeed, id equals
    // R.id.paint_view at the break, and the message ends with that resource's full name in the
    // package:id/paint_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
