/*
 * Wraps the inflated date_picker layout, a LinearLayout root holding cancel and confirm text views
 * and three NumberPicker widgets, so callers get typed references to them. inflate creates the
 * tree and hands it to bind. bind checks the five ids in a fixed order and returns a binding only
 * when every one is present; otherwise it throws a NullPointerException that names the missing id.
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

public final class DatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final NumberPicker cityPicker;

  @NonNull
  public final NumberPicker districtPicker;

  @NonNull
  public final NumberPicker provincePicker;

  private DatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull NumberPicker cityPicker,
      @NonNull NumberPicker districtPicker, @NonNull NumberPicker provincePicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cityPicker = cityPicker;
    this.districtPicker = districtPicker;
    this.provincePicker = provincePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters for the
    // root without attaching it. Attaching happens separately, so attachToParent set to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.city_picker;
      // Each picker is fetched as the imported NumberPicker type, so the view at this id must be
      // that widget for the assignment to hold.
      NumberPicker cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.district_picker;
      NumberPicker districtPicker = ViewBindings.findChildViewById(rootView, id);
      if (districtPicker == null) {
        break missingId;
      }

      id = R.id.province_picker;
      NumberPicker provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      // All five views were found by this point; the cast assumes the layout's root is a
      // LinearLayout.
      return new DatePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, cityPicker,
          districtPicker, provincePicker);
    }
    // id is left at the lookup that broke out of the block. If district_picker were absent,
    // btnCancel, btnConfirm and city_picker would pass, and the message would carry the
    // district_picker name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
