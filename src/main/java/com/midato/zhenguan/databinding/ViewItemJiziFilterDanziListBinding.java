/*
 * Binds the view_item_jizi_filter_danzi_list layout, whose ConstraintLayout root holds iv_line and
 * tv_content. inflate passes the root to bind, which finds the two children in that order and
 * returns a holder, or throws naming the first missing id.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * getRoot below returns ConstraintLayout, so callers can use its methods on the root without a
 * cast.
 */
public final class ViewItemJiziFilterDanziListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a RelativeLayout. The view under iv_line must be of that class, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivLine;

  @NonNull
  public final TextView tvContent;

  private ViewItemJiziFilterDanziListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout ivLine, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemJiziFilterDanziListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemJiziFilterDanziListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the parent must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.view_item_jizi_filter_danzi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemJiziFilterDanziListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // iv_line is looked up first. If both children are absent, the error names iv_line rather
      // than tv_content.
      id = R.id.iv_line;
      RelativeLayout ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other top element throws ClassCastException here.
      return new ViewItemJiziFilterDanziListBinding((ConstraintLayout) rootView, ivLine, tvContent);
    }
    // id holds whichever of the two lookups returned null, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
