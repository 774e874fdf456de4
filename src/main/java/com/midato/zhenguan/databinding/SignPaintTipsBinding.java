/*
 * Wraps the inflated sign_paint_tips tree, keeping only its root LinearLayout and holding no child
 * views. bind checks for null and casts, and the inflate methods feed it the root they inflate.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midato.zhenguan.R;

public final class SignPaintTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SignPaintTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignPaintTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignPaintTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_paint_tips, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignPaintTipsBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with message rootView when given null, despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than LinearLayout fails here with ClassCastException.
    return new SignPaintTipsBinding((LinearLayout) rootView);
  }
}
