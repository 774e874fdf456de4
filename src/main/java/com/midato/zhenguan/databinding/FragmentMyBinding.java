/*
 * Wraps the view tree of the fragment_my layout, holding its root LinearLayout and fourteen
 * children: one ImageView, one TextView and twelve LinearLayouts. The inflate overloads produce
 * the tree and hand it to bind, which can also be called on an existing tree. bind looks the
 * children up one by one in field order and builds the holder only if every one is found. Callers
 * then reach each child through its public final field, which cannot be reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * Holds the login header, the user header and the menu rows of fragment_my.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLoginRegister;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llLoginRegister;

  @NonNull
  public final LinearLayout llUserEdit;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Found through the id ll_wenda1, which is a different id from the wenda1 behind the last field,
   * so the two fields hold two distinct views.
   */
  @NonNull
  public final LinearLayout llWenda1;

  @NonNull
  public final LinearLayout myFenxiang;

  @NonNull
  public final LinearLayout myLianxikefu;

  @NonNull
  public final LinearLayout myShezhi;

  @NonNull
  public final LinearLayout myWodejizi;

  @NonNull
  public final LinearLayout myWodeshoucang;

  @NonNull
  public final LinearLayout myYijianfankui;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout wenda1;

  /**
   * Private, so a holder can only come from bind, and bind has already checked every argument for
   * null before calling it.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLoginRegister,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llLoginRegister,
      @NonNull LinearLayout llUserEdit, @NonNull LinearLayout llUserInfo,
      @NonNull LinearLayout llWenda1, @NonNull LinearLayout myFenxiang,
      @NonNull LinearLayout myLianxikefu, @NonNull LinearLayout myShezhi,
      @NonNull LinearLayout myWodejizi, @NonNull LinearLayout myWodeshoucang,
      @NonNull LinearLayout myYijianfankui, @NonNull TextView tvUserName,
      @NonNull LinearLayout wenda1) {
    this.rootView = rootView;
    this.btnLoginRegister = btnLoginRegister;
    this.ivAvatar = ivAvatar;
    this.llLoginRegister = llLoginRegister;
    this.llUserEdit = llUserEdit;
    this.llUserInfo = llUserInfo;
    this.llWenda1 = llWenda1;
    this.myFenxiang = myFenxiang;
    this.myLianxikefu = myLianxikefu;
    this.myShezhi = myShezhi;
    this.myWodejizi = myWodejizi;
    this.myWodeshoucang = myWodeshoucang;
    this.myYijianfankui = myYijianfankui;
    this.tvUserName = tvUserName;
    this.wenda1 = wenda1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and asks for no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. When attachToParent is true the root is
    // added by the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child rather than collecting them all. For example, if iv_avatar is
   * absent, btn_login_register has already been found, id still holds R.id.iv_avatar, and the
   * exception names it. ll_login_register and every later id are never looked up.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    // Each lookup searches the views below rootView, so a child may sit at any depth under the
    // root.
    missingId: {
      id = R.id.btn_login_register;
      LinearLayout btnLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_login_register;
      LinearLayout llLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (llLoginRegister == null) {
        break missingId;
      }

      id = R.id.ll_user_edit;
      LinearLayout llUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (llUserEdit == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_wenda1;
      LinearLayout llWenda1 = ViewBindings.findChildViewById(rootView, id);
      if (llWenda1 == null) {
        break missingId;
      }

      id = R.id.my_fenxiang;
      LinearLayout myFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (myFenxiang == null) {
        break missingId;
      }

      id = R.id.my_lianxikefu;
      LinearLayout myLianxikefu = ViewBindings.findChildViewById(rootView, id);
      if (myLianxikefu == null) {
        break missingId;
      }

      id = R.id.my_shezhi;
      LinearLayout myShezhi = ViewBindings.findChildViewById(rootView, id);
      if (myShezhi == null) {
        break missingId;
      }

      id = R.id.my_wodejizi;
      LinearLayout myWodejizi = ViewBindings.findChildViewById(rootView, id);
      if (myWodejizi == null) {
        break missingId;
      }

      id = R.id.my_wodeshoucang;
      LinearLayout myWodeshoucang = ViewBindings.findChildViewById(rootView, id);
      if (myWodeshoucang == null) {
        break missingId;
      }

      id = R.id.my_yijianfankui;
      LinearLayout myYijianfankui = ViewBindings.findChildViewById(rootView, id);
      if (myYijianfankui == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.wenda1;
      LinearLayout wenda1 = ViewBindings.findChildViewById(rootView, id);
      if (wenda1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The arguments must follow the
      // constructor's parameter order: most of them share the LinearLayout type, so swapping two
      // would still compile and bind the wrong views.
      return new FragmentMyBinding((LinearLayout) rootView, btnLoginRegister, ivAvatar,
          llLoginRegister, llUserEdit, llUserInfo, llWenda1, myFenxiang, myLianxikefu, myShezhi,
          myWodejizi, myWodeshoucang, myYijianfankui, tvUserName, wenda1);
    }
    // getResourceName turns the remembered id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
