/*
 * Binds the line_number_edit_text layout: a root LinearLayout holding an EditText etJizi and a
 * TextView tvLineNumber. inflate builds the tree and passes it to bind. bind returns an instance
 * with both views or throws a NullPointerException naming the first one it could not find.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class LineNumberEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etJizi;

  @NonNull
  public final TextView tvLineNumber;

  private LineNumberEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText etJizi,
      @NonNull TextView tvLineNumber) {
    this.rootView = rootView;
    this.etJizi = etJizi;
    this.tvLineNumber = tvLineNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineNumberEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater never attaches, so the view is
   * added to parent at most once, by addView.
   */
  @NonNull
  public static LineNumberEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_number_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineNumberEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, keeping its ID for the error.
    int id;
    missingId: {
      // etJizi is checked before tvLineNumber, so when both are missing the error names et_jizi.
      id = R.id.et_jizi;
      EditText etJizi = ViewBindings.findChildViewById(rootView, id);
      if (etJizi == null) {
        break missingId;
      }

      id = R.id.tv_line_number;
      TextView tvLineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLineNumber == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException
      // even after both children were found.
      return new LineNumberEditTextBinding((LinearLayout) rootView, etJizi, tvLineNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
