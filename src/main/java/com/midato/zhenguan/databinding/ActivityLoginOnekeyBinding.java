/*
 * Binds the activity_login_onekey layout, a RelativeLayout holding a Button and an EditText, to
 * two typed fields. inflate creates the tree and passes it to bind, which checks both ids in order
 * and throws a NullPointerException naming the first absent one.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ActivityLoginOnekeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText tvResult;

  private ActivityLoginOnekeyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText tvResult) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOnekeyBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOnekeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned even when attaching is requested, because attaching happens
    // afterwards, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_login_onekey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOnekeyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the error path names the view that failed.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tv_result;
      EditText tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityLoginOnekeyBinding((RelativeLayout) rootView, btnLogin, tvResult);
    }
    // For example, a missing tv_result gives a message ending in package:id/tv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
