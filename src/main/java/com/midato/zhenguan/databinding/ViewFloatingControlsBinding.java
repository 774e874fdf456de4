/*
 * Wraps view_floating_controls, a LinearLayout root with four ImageButtons, a FrameLayout
 * container and a TextView label, all required. inflate creates the tree and passes it to bind,
 * which resolves the six children in a fixed order and throws on the first one absent. On success
 * every field is non-null and stays fixed for the holder's life.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ViewFloatingControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageButton btnMode;

  /**
   * Looked up as a child in its own right, separate from btnMode and btnModeLabel. The binding
   * does not check whether those two sit inside it.
   */
  @NonNull
  public final FrameLayout btnModeContainer;

  @NonNull
  public final TextView btnModeLabel;

  @NonNull
  public final ImageButton btnRotate;

  private ViewFloatingControlsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnExit, @NonNull ImageButton btnLock, @NonNull ImageButton btnMode,
      @NonNull FrameLayout btnModeContainer, @NonNull TextView btnModeLabel,
      @NonNull ImageButton btnRotate) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLock = btnLock;
    this.btnMode = btnMode;
    this.btnModeContainer = btnModeContainer;
    this.btnModeLabel = btnModeLabel;
    this.btnRotate = btnRotate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_floating_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingControlsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: btnExit is checked first and btnRotate last, and id always
    // holds the current check's ID. So a layout missing both btnLock and btnRotate reports
    // btnLock.
    missingId: {
      id = R.id.btnExit;
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnLock;
      ImageButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnMode;
      ImageButton btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.btnModeContainer;
      FrameLayout btnModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnModeContainer == null) {
        break missingId;
      }

      id = R.id.btnModeLabel;
      TextView btnModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnModeLabel == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      ImageButton btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, and a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewFloatingControlsBinding((LinearLayout) rootView, btnExit, btnLock, btnMode,
          btnModeContainer, btnModeLabel, btnRotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
