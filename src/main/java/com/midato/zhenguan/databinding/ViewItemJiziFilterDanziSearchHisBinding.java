/*
 * Binds a one-row layout that holds a single TextView. Both inflate overloads build the view tree
 * from the layout resource and pass it to bind. bind finds the child with id tv_content and wraps
 * it, with the root, in a holder whose fields never change afterwards. Callers read tvContent
 * directly and use getRoot to place the row.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ViewItemJiziFilterDanziSearchHisBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ViewItemJiziFilterDanziSearchHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemJiziFilterDanziSearchHisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemJiziFilterDanziSearchHisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but the inflater
    // never attaches it. Attachment happens through addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_jizi_filter_danzi_search_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemJiziFilterDanziSearchHisBinding bind(@NonNull View rootView) {
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    // A missing child stops binding with a NullPointerException that names the resource id, so a
    // holder with a null field is never returned.
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewItemJiziFilterDanziSearchHisBinding((ConstraintLayout) rootView, tvContent);
  }
}
