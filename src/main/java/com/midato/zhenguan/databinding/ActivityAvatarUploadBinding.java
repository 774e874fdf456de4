/*
 * Wraps the avatar upload screen's view tree, whose root must be a LinearLayout, and exposes its
 * child views as typed, final fields. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated root to bind. Both paths end in bind, which resolves every
 * view once and then either returns a fully populated binding or throws. The fields never change
 * after construction, so the binding can be kept for the life of the screen.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;
import com.midato.zhenguan.view.CropOverlayView;

public final class ActivityAvatarUploadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to this
   * type, so a layout whose root is another view class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title layout rather than a raw view, so the title's own
   * children are reached through it.
   */
  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CropOverlayView cropOverlay;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances only come from bind, which runs every null check before calling it.
   */
  private ActivityAvatarUploadBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull Button btnSelect,
      @NonNull Button btnUpload, @NonNull CropOverlayView cropOverlay, @NonNull ImageView ivAvatar,
      @NonNull FrameLayout previewContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.btnSelect = btnSelect;
    this.btnUpload = btnUpload;
    this.cropOverlay = cropOverlay;
    this.ivAvatar = ivAvatar;
    this.previewContainer = previewContainer;
    this.progressBar = progressBar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the layout file are not
    // turned into layout parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, when given, only supplies matching layout
    // parameters, and the root is added by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_avatar_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID currently being looked up, so breaking out of this block leaves it
    // naming the first required view that was not found, in the order checked below.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding right away, before the remaining
      // lookups run.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cropOverlay;
      CropOverlayView cropOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cropOverlay == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityAvatarUploadBinding((LinearLayout) rootView, binding_baseTitle, btnSelect,
          btnUpload, cropOverlay, ivAvatar, previewContainer, progressBar, tvStatus);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry. For example, when
    // only the status text is absent, the message ends in id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
