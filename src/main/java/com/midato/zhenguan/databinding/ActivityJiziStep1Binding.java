/*
 * Binds the activity_jizi_step1 layout, whose LinearLayout root holds a back button area, an
 * image, a title area, a text view, a container and a DWebView from the dsbridge library. bind,
 * reached directly or via inflate, requires every view except the card, which may be absent, and
 * throws naming the first missing required ID. Code using the binding must check cardView for null
 * before touching it, while every other field is guaranteed non-null.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.midato.zhenguan.R;

import wendu.dsbridge.DWebView;

public final class ActivityJiziStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBtn;

  /**
   * Null when the inflated tree has no view with this ID, since bind stores the lookup result
   * without checking it.
   */
  @Nullable
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivGotoaijizi;

  @NonNull
  public final RelativeLayout rlJiziContainer;

  @NonNull
  public final LinearLayout tvJiziTitle;

  @NonNull
  public final TextView tvJiziWork;

  /**
   * A DWebView from the dsbridge library, a WebView subclass that adds a JavaScript bridge.
   */
  @NonNull
  public final DWebView wvJizi;

  private ActivityJiziStep1Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backBtn, @Nullable MaterialCardView cardView,
      @NonNull ImageView ivGotoaijizi, @NonNull RelativeLayout rlJiziContainer,
      @NonNull LinearLayout tvJiziTitle, @NonNull TextView tvJiziWork,
      @NonNull DWebView wvJizi) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardView = cardView;
    this.ivGotoaijizi = ivGotoaijizi;
    this.rlJiziContainer = rlJiziContainer;
    this.tvJiziTitle = tvJiziTitle;
    this.tvJiziWork = tvJiziWork;
    this.wvJizi = wvJizi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiziStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiziStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jizi_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiziStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back_btn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // cardView is optional in this layout and may be null
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);

      // The card lookup above bypasses id, so id still held back_btn and a missing card never
      // reached the error path. This line moves id on to the next required view.
      id = R.id.iv_gotoaijizi;
      ImageView ivGotoaijizi = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoaijizi == null) {
        break missingId;
      }

      id = R.id.rl_jizi_container;
      RelativeLayout rlJiziContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlJiziContainer == null) {
        break missingId;
      }

      id = R.id.tv_jizi_title;
      LinearLayout tvJiziTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJiziTitle == null) {
        break missingId;
      }

      id = R.id.tv_jizi_work;
      TextView tvJiziWork = ViewBindings.findChildViewById(rootView, id);
      if (tvJiziWork == null) {
        break missingId;
      }

      id = R.id.wv_jizi;
      DWebView wvJizi = ViewBindings.findChildViewById(rootView, id);
      if (wvJizi == null) {
        break missingId;
      }

      // cardView is the only argument that may be null when the constructor is reached.
      return new ActivityJiziStep1Binding((LinearLayout) rootView, backBtn, cardView, ivGotoaijizi,
          rlJiziContainer, tvJiziTitle, tvJiziWork, wvJizi);
    }
    // Because the optional lookup never sets id, the reported name always belongs to a required
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
