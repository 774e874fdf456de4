/*
 * Binds the location_picker layout: a root LinearLayout with btnCancel and btnConfirm TextViews
 * and three NumberPicker views from the com.shawnlin.numberpicker library, named provincePicker,
 * cityPicker and districtPicker. inflate builds the tree and hands it to bind. bind checks all
 * five IDs and either returns an instance holding them or throws a NullPointerException naming the
 * first missing ID.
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

public final class LocationPickerBinding implements ViewBinding {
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

  /**
   * Parameters are positional and several share a type: the two buttons are TextViews and the
   * three pickers are NumberPickers. Swapping arguments would therefore compile yet bind views to
   * the wrong fields.
   */
  private LocationPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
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
  public static LocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false lets parent supply layout parameters. A true attachToParent
   * then needs a non-null parent for addView.
   */
  @NonNull
  public static LocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, keeping its ID for the error.
    int id;
    missingId: {
      // The checked order is btnCancel, btnConfirm, city_picker, district_picker, province_picker.
      // With province_picker and btnConfirm both missing, the error names btnConfirm.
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
      // The generic lookup is cast to NumberPicker at this assignment, so a view of another class
      // under this ID fails here with ClassCastException rather than returning null.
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

      return new LocationPickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, cityPicker,
          districtPicker, provincePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
