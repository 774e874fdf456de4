/*
 * Binds the share panel layout: a LinearLayout root with two LinearLayout rows, llPyq and llWx,
 * and a close TextView. inflate produces the tree, and bind checks for the three children in
 * order. bind throws for the first absent child, so a returned holder has every field set.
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

public final class ViewShareWeixinBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPyq;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvClose;

  private ViewShareWeixinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPyq,
      @NonNull LinearLayout llWx, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llPyq = llPyq;
    this.llWx = llWx;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below through addView, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.view_share_weixin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareWeixinBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so the error after the labeled block reports
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_pyq;
      LinearLayout llPyq = ViewBindings.findChildViewById(rootView, id);
      if (llPyq == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ViewShareWeixinBinding((LinearLayout) rootView, llPyq, llWx, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
