/*
 * Binds the edit panel layout: an EditText, a RelativeLayout bottom bar and four TextViews, all
 * held in typed fields. Both inflate overloads end in bind. bind resolves each child by id in a
 * fixed order and builds the holder only once all six are found. Every field is final and set
 * once, so a holder stays tied to the views it was bound with. Binding a new tree needs a new call
 * to bind.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ViewJiziEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etJizi;

  @NonNull
  public final RelativeLayout llJiziBottom;

  @NonNull
  public final TextView tvJiziClear;

  @NonNull
  public final TextView tvJiziCount;

  @NonNull
  public final TextView tvJiziMax;

  @NonNull
  public final TextView tvJiziSubmit;

  private ViewJiziEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etJizi,
      @NonNull RelativeLayout llJiziBottom, @NonNull TextView tvJiziClear,
      @NonNull TextView tvJiziCount, @NonNull TextView tvJiziMax, @NonNull TextView tvJiziSubmit) {
    this.rootView = rootView;
    this.etJizi = etJizi;
    this.llJiziBottom = llJiziBottom;
    this.tvJiziClear = tvJiziClear;
    this.tvJiziCount = tvJiziCount;
    this.tvJiziMax = tvJiziMax;
    this.tvJiziSubmit = tvJiziSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJiziEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJiziEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below decides attachment, while the parent still
    // supplies layout params. A null parent with attachToParent true ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_jizi_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJiziEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the code leaves the labeled
    // block with this id still set, so the thrown message names the first missing child. For
    // example, if tv_jizi_count is absent, et_jizi, ll_jizi_bottom and tv_jizi_clear pass and the
    // error reports tv_jizi_count.
    int id;
    missingId: {
      id = R.id.et_jizi;
      EditText etJizi = ViewBindings.findChildViewById(rootView, id);
      if (etJizi == null) {
        break missingId;
      }

      id = R.id.ll_jizi_bottom;
      RelativeLayout llJiziBottom = ViewBindings.findChildViewById(rootView, id);
      if (llJiziBottom == null) {
        break missingId;
      }

      id = R.id.tv_jizi_clear;
      TextView tvJiziClear = ViewBindings.findChildViewById(rootView, id);
      if (tvJiziClear == null) {
        break missingId;
      }

      id = R.id.tv_jizi_count;
      TextView tvJiziCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJiziCount == null) {
        break missingId;
      }

      id = R.id.tv_jizi_max;
      TextView tvJiziMax = ViewBindings.findChildViewById(rootView, id);
      if (tvJiziMax == null) {
        break missingId;
      }

      id = R.id.tv_jizi_submit;
      TextView tvJiziSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvJiziSubmit == null) {
        break missingId;
      }

      return new ViewJiziEditBinding((ConstraintLayout) rootView, etJizi, llJiziBottom, tvJiziClear,
          tvJiziCount, tvJiziMax, tvJiziSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
