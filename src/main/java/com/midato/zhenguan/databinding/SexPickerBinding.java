/*
 * Binds the sex_picker layout: a root LinearLayout with btnCancel and btnConfirm TextViews and a
 * NumberPicker from the com.shawnlin.numberpicker library. inflate builds the tree and passes it
 * to bind. bind checks the three IDs in order and returns an instance, or throws a
 * NullPointerException naming the first missing one.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.midato.zhenguan.R;

public final class SexPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final NumberPicker sexPicker;

  /**
   * Parameters are positional and the two TextViews share a type, so swapping btnCancel and
   * btnConfirm would compile yet wire the buttons backwards.
   */
  private SexPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull NumberPicker sexPicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.sexPicker = sexPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because attaching happens through addView
   * after an unattached inflate.
   */
  @NonNull
  public static SexPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sex_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexPickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, keeping its ID for the error.
    int id;
    missingId: {
      // LocationPickerBinding looks up these same R.id.btnCancel and R.id.btnConfirm IDs. Checking
      // them first here means a missing btnCancel is reported even when sexPicker is also missing.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.sexPicker;
      NumberPicker sexPicker = ViewBindings.findChildViewById(rootView, id);
      if (sexPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SexPickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, sexPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
