/*
 * Wraps the view tree of the activity_zhanghaoshezhi layout, holding the root LinearLayout, a
 * LinearLayout row and a TextView. Both inflate overloads inflate the layout and end in bind,
 * which may also be called directly on an existing tree. bind finds each child by id in a fixed
 * order and returns the holder only when both are present.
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

import com.midato.zhenguan.R;

/**
 * Holds ll_shezhi_logout and tv_shezhi_phone of activity_zhanghaoshezhi.
 */
public final class ActivityZhanghaoshezhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShezhiLogout;

  @NonNull
  public final TextView tvShezhiPhone;

  private ActivityZhanghaoshezhiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShezhiLogout, @NonNull TextView tvShezhiPhone) {
    this.rootView = rootView;
    this.llShezhiLogout = llShezhiLogout;
    this.tvShezhiPhone = tvShezhiPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhanghaoshezhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhanghaoshezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies the root's layout params. The root is added to parent afterwards
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zhanghaoshezhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhanghaoshezhiBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ll_shezhi_logout;
      LinearLayout llShezhiLogout = ViewBindings.findChildViewById(rootView, id);
      if (llShezhiLogout == null) {
        break missingId;
      }

      // id is overwritten before every lookup, so on a break it still names the view that was not
      // found. If the row is missing, the TextView is never searched for.
      id = R.id.tv_shezhi_phone;
      TextView tvShezhiPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvShezhiPhone == null) {
        break missingId;
      }

      return new ActivityZhanghaoshezhiBinding((LinearLayout) rootView, llShezhiLogout,
          tvShezhiPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
