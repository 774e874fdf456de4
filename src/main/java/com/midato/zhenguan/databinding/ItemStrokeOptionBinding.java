/*
 * Wraps the item_stroke_option layout, whose root is a TextView serving both as the root and as
 * strokeOptionText. bind does no id lookup: it rejects null and casts.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midato.zhenguan.R;

public final class ItemStrokeOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView strokeOptionText;

  private ItemStrokeOptionBinding(@NonNull TextView rootView,
      @NonNull TextView strokeOptionText) {
    this.rootView = rootView;
    this.strokeOptionText = strokeOptionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrokeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrokeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stroke_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrokeOptionBinding bind(@NonNull View rootView) {
    // With no lookup on the root, this is the only guard against null; the exception message is
    // just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; otherwise both fields refer to one
    // view.
    TextView strokeOptionText = (TextView) rootView;

    return new ItemStrokeOptionBinding((TextView) rootView, strokeOptionText);
  }
}
