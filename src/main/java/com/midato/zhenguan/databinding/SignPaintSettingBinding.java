/*
 * Wraps the inflated sign_paint_setting tree and holds typed references to a color container, five
 * CircleView entries, a size container and the root itself. The inflate methods build the tree and
 * call bind, which looks up seven ids in a fixed order, takes settingContainer as the root, and
 * calls the private constructor only when all lookups succeed. On the first missing id bind
 * throws, naming that id.
 */
package com.midato.zhenguan.databinding;

import android.king.signature.view.CircleView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class SignPaintSettingBinding implements ViewBinding {
  /**
   * Top-level view, also exposed as settingContainer; bind casts it to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colorContainer;

  @NonNull
  public final CircleView cvBlack;

  @NonNull
  public final CircleView cvBlue;

  @NonNull
  public final CircleView cvGreen;

  @NonNull
  public final CircleView cvRed;

  @NonNull
  public final CircleView cvYellow;

  /**
   * Same object as the root, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final LinearLayout sizeContainer;

  private SignPaintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colorContainer, @NonNull CircleView cvBlack, @NonNull CircleView cvBlue,
      @NonNull CircleView cvGreen, @NonNull CircleView cvRed, @NonNull CircleView cvYellow,
      @NonNull LinearLayout settingContainer, @NonNull LinearLayout sizeContainer) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
    this.cvBlack = cvBlack;
    this.cvBlue = cvBlue;
    this.cvGreen = cvGreen;
    this.cvRed = cvRed;
    this.cvYellow = cvYellow;
    this.settingContainer = settingContainer;
    this.sizeContainer = sizeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignPaintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignPaintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the root is added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.sign_paint_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignPaintSettingBinding bind(@NonNull View rootView) {
    // Last id attempted, kept so the exception below can name the missing view.
    int id;
    // The block ends only through a break on a missing view or through the return, so falling out
    // of it always means a lookup failed.
    missingId: {
      id = R.id.color_container;
      LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.cv_black;
      CircleView cvBlack = ViewBindings.findChildViewById(rootView, id);
      if (cvBlack == null) {
        break missingId;
      }

      id = R.id.cv_blue;
      CircleView cvBlue = ViewBindings.findChildViewById(rootView, id);
      if (cvBlue == null) {
        break missingId;
      }

      id = R.id.cv_green;
      CircleView cvGreen = ViewBindings.findChildViewById(rootView, id);
      if (cvGreen == null) {
        break missingId;
      }

      id = R.id.cv_red;
      CircleView cvRed = ViewBindings.findChildViewById(rootView, id);
      if (cvRed == null) {
        break missingId;
      }

      id = R.id.cv_yellow;
      CircleView cvYellow = ViewBindings.findChildViewById(rootView, id);
      if (cvYellow == null) {
        break missingId;
      }

      // Taken from the root by cast instead of found by id, so it can't break out, and id still
      // holds R.id.cv_yellow at this point.
      LinearLayout settingContainer = (LinearLayout) rootView;

      id = R.id.size_container;
      LinearLayout sizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeContainer == null) {
        break missingId;
      }

      return new SignPaintSettingBinding((LinearLayout) rootView, colorContainer, cvBlack, cvBlue,
          cvGreen, cvRed, cvYellow, settingContainer, sizeContainer);
    }
    // Example: if cv_green is absent, color_container, cv_black and cv_blue are found, id is
    // R.id.cv_green at the break, and the message ends with its full name in the
    // package:id/cv_green form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
