/*
 * Binds the dialog_structure_picker layout, with a FrameLayout root, to its single required
 * LinearLayout, structureSectionContainer. With only one lookup, bind tests it directly instead of
 * using a labeled block. It throws with the id's resource name when the container is absent.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class DialogStructurePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout structureSectionContainer;

  private DialogStructurePickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout structureSectionContainer) {
    this.rootView = rootView;
    this.structureSectionContainer = structureSectionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStructurePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStructurePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. The root is added by addView when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_structure_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStructurePickerBinding bind(@NonNull View rootView) {
    int id = R.id.structureSectionContainer;
    LinearLayout structureSectionContainer = ViewBindings.findChildViewById(rootView, id);
    if (structureSectionContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing container is reported before a wrong root type
    // could throw ClassCastException.
    return new DialogStructurePickerBinding((FrameLayout) rootView, structureSectionContainer);
  }
}
