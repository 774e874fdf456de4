/*
 * Binds the activity_shezhi layout to sixteen typed fields: a nested BaseTitleLayoutBinding, two
 * LinearLayouts, five ConstraintLayouts, four ImageViews and four TextViews. inflate creates the
 * tree and passes its root to bind. bind looks up base_title first and wraps it in its own
 * binding, then checks the fifteen other ids one by one. Construction happens only after all
 * sixteen are found. The first id found absent stops the checks and is reported in a
 * NullPointerException.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * The root is a LinearLayout, while several children are ConstraintLayouts; each field's class
 * must match the view that carries its id in the layout.
 */
public final class ActivityShezhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout btnLoginRegister;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final ConstraintLayout clShezhiAbout;

  @NonNull
  public final ConstraintLayout clShezhiGengxin;

  @NonNull
  public final ConstraintLayout clShezhiPrivacy;

  @NonNull
  public final ConstraintLayout clShezhiYonghuxieyi;

  @NonNull
  public final ConstraintLayout clShezhiZhanghaoshezhi;

  @NonNull
  public final ImageView ivShezhi2More;

  @NonNull
  public final ImageView ivShezhi3Dot;

  @NonNull
  public final ImageView ivShezhi3More;

  @NonNull
  public final ImageView ivShezhiAboutMore;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvShezhi2Cache;

  @NonNull
  public final TextView tvShezhi3Title;

  @NonNull
  public final TextView tvShezhi3Version;

  /**
   * Parameter order must match the call at the end of bind exactly; several parameters share a
   * class, so a swapped argument would still compile but bind the wrong view.
   */
  private ActivityShezhiBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull LinearLayout btnLoginRegister,
      @NonNull LinearLayout btnLogout, @NonNull ConstraintLayout clShezhiAbout,
      @NonNull ConstraintLayout clShezhiGengxin, @NonNull ConstraintLayout clShezhiPrivacy,
      @NonNull ConstraintLayout clShezhiYonghuxieyi,
      @NonNull ConstraintLayout clShezhiZhanghaoshezhi, @NonNull ImageView ivShezhi2More,
      @NonNull ImageView ivShezhi3Dot, @NonNull ImageView ivShezhi3More,
      @NonNull ImageView ivShezhiAboutMore, @NonNull TextView tvLoginRegister,
      @NonNull TextView tvShezhi2Cache, @NonNull TextView tvShezhi3Title,
      @NonNull TextView tvShezhi3Version) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.btnLoginRegister = btnLoginRegister;
    this.btnLogout = btnLogout;
    this.clShezhiAbout = clShezhiAbout;
    this.clShezhiGengxin = clShezhiGengxin;
    this.clShezhiPrivacy = clShezhiPrivacy;
    this.clShezhiYonghuxieyi = clShezhiYonghuxieyi;
    this.clShezhiZhanghaoshezhi = clShezhiZhanghaoshezhi;
    this.ivShezhi2More = ivShezhi2More;
    this.ivShezhi3Dot = ivShezhi3Dot;
    this.ivShezhi3More = ivShezhi3More;
    this.ivShezhiAboutMore = ivShezhiAboutMore;
    this.tvLoginRegister = tvLoginRegister;
    this.tvShezhi2Cache = tvShezhi2Cache;
    this.tvShezhi3Title = tvShezhi3Title;
    this.tvShezhi3Version = tvShezhi3Version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShezhiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached tree that the caller attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so the returned view is the layout root and never the
    // parent; attaching follows separately.
    View root = inflater.inflate(R.layout.activity_shezhi, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShezhiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // base_title is checked first, so it is the id reported when it is absent, whatever else is
      // missing.
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested bind runs immediately, before any later lookup; an exception from it propagates
      // and skips all remaining checks.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.btn_login_register;
      // The lookup is generic and the result is cast to the declared class, so a view of another
      // class with this id throws ClassCastException instead of being reported missing.
      LinearLayout btnLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // The five ConstraintLayout lookups run in a fixed order; when several are absent, only the
      // first is named.
      id = R.id.cl_shezhi_about;
      ConstraintLayout clShezhiAbout = ViewBindings.findChildViewById(rootView, id);
      if (clShezhiAbout == null) {
        break missingId;
      }

      id = R.id.cl_shezhi_gengxin;
      ConstraintLayout clShezhiGengxin = ViewBindings.findChildViewById(rootView, id);
      if (clShezhiGengxin == null) {
        break missingId;
      }

      id = R.id.cl_shezhi_privacy;
      ConstraintLayout clShezhiPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clShezhiPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_shezhi_yonghuxieyi;
      ConstraintLayout clShezhiYonghuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (clShezhiYonghuxieyi == null) {
        break missingId;
      }

      id = R.id.cl_shezhi_zhanghaoshezhi;
      ConstraintLayout clShezhiZhanghaoshezhi = ViewBindings.findChildViewById(rootView, id);
      if (clShezhiZhanghaoshezhi == null) {
        break missingId;
      }

      // The ImageView lookups follow the ConstraintLayouts, so an absent image is reported only
      // once every earlier view has been found.
      id = R.id.iv_shezhi_2_more;
      ImageView ivShezhi2More = ViewBindings.findChildViewById(rootView, id);
      if (ivShezhi2More == null) {
        break missingId;
      }

      id = R.id.iv_shezhi_3_dot;
      ImageView ivShezhi3Dot = ViewBindings.findChildViewById(rootView, id);
      if (ivShezhi3Dot == null) {
        break missingId;
      }

      id = R.id.iv_shezhi_3_more;
      ImageView ivShezhi3More = ViewBindings.findChildViewById(rootView, id);
      if (ivShezhi3More == null) {
        break missingId;
      }

      id = R.id.iv_shezhi_about_more;
      ImageView ivShezhiAboutMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShezhiAboutMore == null) {
        break missingId;
      }

      // The TextView lookups come last; none of them runs unless all ten earlier views were found.
      id = R.id.tv_login_register;
      TextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_shezhi_2_cache;
      TextView tvShezhi2Cache = ViewBindings.findChildViewById(rootView, id);
      if (tvShezhi2Cache == null) {
        break missingId;
      }

      id = R.id.tv_shezhi_3_title;
      TextView tvShezhi3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvShezhi3Title == null) {
        break missingId;
      }

      id = R.id.tv_shezhi_3_version;
      TextView tvShezhi3Version = ViewBindings.findChildViewById(rootView, id);
      if (tvShezhi3Version == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root class throws ClassCastException
      // before construction.
      return new ActivityShezhiBinding((LinearLayout) rootView, binding_baseTitle,
          btnLoginRegister, btnLogout, clShezhiAbout, clShezhiGengxin, clShezhiPrivacy,
          clShezhiYonghuxieyi, clShezhiZhanghaoshezhi, ivShezhi2More, ivShezhi3Dot, ivShezhi3More,
          ivShezhiAboutMore, tvLoginRegister, tvShezhi2Cache, tvShezhi3Title, tvShezhi3Version);
    }
    // Example: if every view through iv_shezhi_3_more is found but iv_shezhi_about_more is not, id
    // still holds R.id.iv_shezhi_about_more, so the message ends with
    // package:id/iv_shezhi_about_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
