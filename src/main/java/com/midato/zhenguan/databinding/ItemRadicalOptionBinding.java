/*
 * Wraps the item_radical_option layout, whose root is itself a TextView. The binding holds that
 * one view twice, as the root and as radicalOptionText. bind does no id lookup: it rejects a null
 * root and casts the given view.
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

public final class ItemRadicalOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView radicalOptionText;

  private ItemRadicalOptionBinding(@NonNull TextView rootView,
      @NonNull TextView radicalOptionText) {
    this.rootView = rootView;
    this.radicalOptionText = radicalOptionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadicalOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadicalOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radical_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadicalOptionBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs that would fail on null; a null root throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root that is not a TextView throws ClassCastException here.
    TextView radicalOptionText = (TextView) rootView;

    return new ItemRadicalOptionBinding((TextView) rootView, radicalOptionText);
  }
}
