/*
 * Binds the views of activity_user_info to typed final fields. inflate inflates the layout and
 * passes its root to bind. bind looks up each of the thirteen child views by id in turn and builds
 * the binding only when every one is found. The first view that is missing stops the lookup and
 * raises a NullPointerException that names its resource.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * Holds the back and save buttons, the avatar, the completion bar and the four editable rows of activity_user_info.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind casts it to LinearLayout, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final ProgressBar pbCompletion;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backBtn,
      @NonNull TextView btnSave, @NonNull ImageView ivAvatar, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llNickName,
      @NonNull LinearLayout llSex, @NonNull ProgressBar pbCompletion, @NonNull TextView tvBirthday,
      @NonNull TextView tvCompletion, @NonNull TextView tvLocation, @NonNull TextView tvNickName,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnSave = btnSave;
    this.ivAvatar = ivAvatar;
    this.llBirthday = llBirthday;
    this.llLocation = llLocation;
    this.llNickName = llNickName;
    this.llSex = llSex;
    this.pbCompletion = pbCompletion;
    this.tvBirthday = tvBirthday;
    this.tvCompletion = tvCompletion;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root itself and not
    // the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.back_btn;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches.
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.pb_completion;
      ProgressBar pbCompletion = ViewBindings.findChildViewById(rootView, id);
      if (pbCompletion == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_completion;
      TextView tvCompletion = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletion == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityUserInfoBinding((LinearLayout) rootView, backBtn, btnSave, ivAvatar,
          llBirthday, llLocation, llNickName, llSex, pbCompletion, tvBirthday, tvCompletion,
          tvLocation, tvNickName, tvSex);
    }
    // getResourceName gives the full package:type/name string, which makes the missing view easy
    // to identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
