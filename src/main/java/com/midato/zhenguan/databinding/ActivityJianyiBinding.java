/*
 * Holds typed references to the views of the activity_jianyi layout: an included title bar, a text
 * input, a grid, two text views and a LinearLayout used under the name btnUpload. Construction
 * goes only through bind, reached directly or via inflate. bind looks up each view under the root
 * in a fixed order and stops at the first one that is missing. Fields are final and non-null, so
 * code holding the binding can use them without checks.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ActivityJianyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  /**
   * Typed as a LinearLayout, not a Button. bind fails with a ClassCastException if the view with
   * this ID in the layout is of a different class.
   */
  @NonNull
  public final LinearLayout btnUpload;

  @NonNull
  public final EditText etJianyi;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final TextView tvJianyiNum;

  @NonNull
  public final TextView tvJianyiNum2;

  private ActivityJianyiBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull LinearLayout btnUpload,
      @NonNull EditText etJianyi, @NonNull GridView gridview, @NonNull TextView tvJianyiNum,
      @NonNull TextView tvJianyiNum2) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.btnUpload = btnUpload;
    this.etJianyi = etJianyi;
    this.gridview = gridview;
    this.tvJianyiNum = tvJianyiNum;
    this.tvJianyiNum2 = tvJianyiNum2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJianyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJianyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the root is added afterwards only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_jianyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJianyiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id is updated before each one, so after a break it names the
    // first missing required view.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.btn_upload;
      LinearLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.et_jianyi;
      EditText etJianyi = ViewBindings.findChildViewById(rootView, id);
      if (etJianyi == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.tv_jianyi_num;
      TextView tvJianyiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJianyiNum == null) {
        break missingId;
      }

      id = R.id.tv_jianyi_num2;
      TextView tvJianyiNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJianyiNum2 == null) {
        break missingId;
      }

      return new ActivityJianyiBinding((LinearLayout) rootView, binding_baseTitle, btnUpload,
          etJianyi, gridview, tvJianyiNum, tvJianyiNum2);
    }
    // The message carries the resource name. For example, when only the second count view is
    // missing, it ends in id/tv_jianyi_num2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
