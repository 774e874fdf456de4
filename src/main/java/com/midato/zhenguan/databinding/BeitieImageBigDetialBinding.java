/*
 * Wraps a layout whose root is a LinearLayout holding one BigImageView from the
 * com.github.piasy.biv library, found by id iv_big_picture. inflate builds
 * R.layout.beitie_image_big_detial and passes it to bind. bind returns the binding or throws when
 * that single view is absent.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.midato.zhenguan.R;

public final class BeitieImageBigDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigImageView ivBigPicture;

  private BeitieImageBigDetialBinding(@NonNull LinearLayout rootView,
      @NonNull BigImageView ivBigPicture) {
    this.rootView = rootView;
    this.ivBigPicture = ivBigPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeitieImageBigDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, without LayoutParams from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeitieImageBigDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beitie_image_big_detial, parent, false);
    // Attaching is done here, not by the inflater, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeitieImageBigDetialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_big_picture;
      BigImageView ivBigPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPicture == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here.
      return new BeitieImageBigDetialBinding((LinearLayout) rootView, ivBigPicture);
    }
    // Only one id is checked, so this always resolves to com.midato.zhenguan:id/iv_big_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
