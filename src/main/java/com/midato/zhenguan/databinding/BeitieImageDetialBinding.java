/*
 * Wraps the beitie_image_detial layout: inflate builds the view tree and hands it to bind, which
 * looks up the one required PhotoModifyView under the LinearLayout root. Both views are kept in
 * final fields, so callers reach the picture view without searching the tree themselves.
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

import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.R;

public final class BeitieImageDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoModifyView ivPhotoModPicture;

  private BeitieImageDetialBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoModifyView ivPhotoModPicture) {
    this.rootView = rootView;
    this.ivPhotoModPicture = ivPhotoModPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeitieImageDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeitieImageDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done separately below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.beitie_image_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeitieImageDetialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_photo_mod_picture;
      PhotoModifyView ivPhotoModPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoModPicture == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new BeitieImageDetialBinding((LinearLayout) rootView, ivPhotoModPicture);
    }
    // The exception names the id as a full resource name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
