/*
 * Binds the activity_jizi_step2 layout to typed fields so callers reach its seven required child
 * views, including a JiziScrollLayout and a ZoomLayout, without repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves each child by id and
 * creates the binding only when all seven are present; otherwise it throws. The root is kept
 * privately and returned by getRoot.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;
import com.midato.zhenguan.R;
import com.midato.zhenguan.jizi.paiban.JiziScrollLayout;

/**
 * Every reference is final and set once by the private constructor, so instances come only from
 * bind and always hold all seven views.
 */
public final class ActivityJiziStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final LinearLayout filterBtn;

  @NonNull
  public final JiziScrollLayout gridview;

  @NonNull
  public final ZoomLayout jiziviewZ;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout nextBtn;

  private ActivityJiziStep2Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backBtn,
      @NonNull LinearLayout filterBtn, @NonNull JiziScrollLayout gridview,
      @NonNull ZoomLayout jiziviewZ, @NonNull LinearLayout llEdit, @NonNull LinearLayout llReset,
      @NonNull LinearLayout nextBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.filterBtn = filterBtn;
    this.gridview = gridview;
    this.jiziviewZ = jiziviewZ;
    this.llEdit = llEdit;
    this.llReset = llReset;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiziStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates a detached tree; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiziStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when the caller asked for it, so the call returns the
    // layout's own root instead of the parent, which bind needs to cast. The parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_jizi_step2, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiziStep2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so it always names the view being checked, and the exception
      // after the block reports that view.
      id = R.id.back_btn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      LinearLayout filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.gridview;
      // The lookup is generic, so a view with this id but of another class fails with
      // ClassCastException here rather than being reported as missing.
      JiziScrollLayout gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.jiziview_z;
      ZoomLayout jiziviewZ = ViewBindings.findChildViewById(rootView, id);
      if (jiziviewZ == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.next_btn;
      LinearLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException.
      return new ActivityJiziStep2Binding((LinearLayout) rootView, backBtn, filterBtn, gridview,
          jiziviewZ, llEdit, llReset, nextBtn);
    }
    // Example: if back_btn is found but filter_btn is not, id still holds R.id.filter_btn, and the
    // message ends with its full resource name, in the form package:id/filter_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
