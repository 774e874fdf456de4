/*
 * Binds the dialog_radical_picker layout, whose root must be a FrameLayout, to its two
 * LinearLayout containers. The inflate overloads create the tree and defer to bind. bind finds
 * both containers under the root and throws with the missing id's resource name if either is
 * absent. Otherwise it casts the root and builds the binding.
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

public final class DialogRadicalPickerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot needs no cast at call sites; bind casts the given view, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout radicalContainer;

  @NonNull
  public final LinearLayout strokeContainer;

  private DialogRadicalPickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout radicalContainer, @NonNull LinearLayout strokeContainer) {
    this.rootView = rootView;
    this.radicalContainer = radicalContainer;
    this.strokeContainer = strokeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadicalPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadicalPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; the single attach happens through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_radical_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadicalPickerBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in order: if both containers are missing, the error names radicalContainer,
      // because its break happens first.
      id = R.id.radicalContainer;
      LinearLayout radicalContainer = ViewBindings.findChildViewById(rootView, id);
      if (radicalContainer == null) {
        break missingId;
      }

      id = R.id.strokeContainer;
      LinearLayout strokeContainer = ViewBindings.findChildViewById(rootView, id);
      if (strokeContainer == null) {
        break missingId;
      }

      return new DialogRadicalPickerBinding((FrameLayout) rootView, radicalContainer,
          strokeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
