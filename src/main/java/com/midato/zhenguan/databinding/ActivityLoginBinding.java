/*
 * Binds the activity_login layout to typed fields: a nested BaseTitleLayoutBinding plus the login
 * views, among them two EditTexts, a CheckBox, an ImageView and three TextViews. inflate builds
 * the tree and hands it to bind. bind resolves base_title first and wraps it in its own binding,
 * then checks the remaining seven ids in turn. Only when all eight are found does it construct the
 * instance; the first absent one ends in a NullPointerException carrying that view's resource
 * name.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * baseTitle is held as a binding rather than a View, so callers reach the title's own children
 * through it.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivWeixinLogin;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvGetCode;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull TextView btnLogin,
      @NonNull CheckBox cbAgree, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivWeixinLogin, @NonNull TextView tvAgree, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivWeixinLogin = ivWeixinLogin;
    this.tvAgree = tvAgree;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the result is detached and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // base_title is checked first, so a layout lacking it reports that id even if other views
      // are also absent.
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested bind runs at once on the found view, before the later checks; any exception it
      // throws propagates from here and the remaining ids are never checked.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.btn_login;
      // The lookup is generic, so an id that points at a view of another class throws
      // ClassCastException rather than being reported missing.
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_weixin_login;
      ImageView ivWeixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinLogin == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, binding_baseTitle, btnLogin,
          cbAgree, etCode, etPhone, ivWeixinLogin, tvAgree, tvGetCode);
    }
    // Example: if every view up to et_code is found and et_phone is not, id holds R.id.et_phone
    // and the message names it as package:id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
