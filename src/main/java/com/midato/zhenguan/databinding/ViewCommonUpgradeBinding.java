/*
 * Binds the view_common_upgrade layout, a LinearLayout root holding a ScrollView and four
 * TextViews for title, second content, cancel and ok. It has the same ids as
 * ViewCommonDialogBinding except tv_content, so code that reads tvContent cannot use this holder.
 * inflate passes the new root to bind, which resolves the five children in order and throws on the
 * first one absent.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ViewCommonUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentS;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Instances come only from bind, after all five children have been found.
   */
  private ViewCommonUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ScrollView svContent,
      @NonNull TextView tvCancel, @NonNull TextView tvContentS, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.svContent = svContent;
    this.tvCancel = tvCancel;
    this.tvContentS = tvContentS;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, never by the inflater. A non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_common_upgrade, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonUpgradeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The order is sv_content, tv_cancel, tv_content_s, tv_ok, tv_title. For example, if only
      // tv_ok is absent, three lookups succeed and id equals R.id.tv_ok when the block exits.
      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_s;
      TextView tvContentS = ViewBindings.findChildViewById(rootView, id);
      if (tvContentS == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new ViewCommonUpgradeBinding((LinearLayout) rootView, svContent, tvCancel, tvContentS,
          tvOk, tvTitle);
    }
    // The full resource name in the message tells which of the five ids the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
