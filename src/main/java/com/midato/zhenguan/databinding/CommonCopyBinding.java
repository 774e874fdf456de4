/*
 * Holds the common_copy screen's view tree: a RelativeLayout root with image views, a PaintView,
 * an HVScrollView, a toolbar and several app-specific views, plus two nested bindings for included
 * toolbar layouts. inflate creates the tree and passes it to bind. bind looks each id up in a
 * fixed order and either returns one binding holding all twelve children or throws for the first
 * id it cannot find. Callers then reach every view through final fields.
 */
package com.midato.zhenguan.databinding;

import android.king.signature.view.HVScrollView;
import android.king.signature.view.PaintView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoModifyView;
import com.github.piasy.biv.view.BigImageView;
import com.midato.zhenguan.R;
import com.midato.zhenguan.commoncopy.view.DragView;
import com.midato.zhenguan.commoncopy.view.LinMoView;
import com.midato.zhenguan.commoncopy.view.SettingView;
import com.midato.zhenguan.commoncopy.view.ToumingView;

public final class CommonCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backimg;

  /**
   * Not a view but a binding over the copyview child, built in bind from that view, so its own
   * fields give access to the views inside it.
   */
  @NonNull
  public final ToolbarContainCopyBinding copyview;

  @NonNull
  public final DragView dragview;

  @NonNull
  public final BigImageView ivBigPicture;

  @NonNull
  public final PhotoModifyView ivNormalPicture;

  @NonNull
  public final PaintView paintView;

  /**
   * Like copyview, a nested binding, here over the penview child.
   */
  @NonNull
  public final ToolbarContainPenBinding penview;

  @NonNull
  public final HVScrollView scrollView;

  @NonNull
  public final SettingView setting;

  @NonNull
  public final LinMoView tianziView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ToumingView zhezhaoView;

  /**
   * Private, so bind is the only way to build an instance and every field is non-null once it
   * exists.
   */
  private CommonCopyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backimg,
      @NonNull ToolbarContainCopyBinding copyview, @NonNull DragView dragview,
      @NonNull BigImageView ivBigPicture, @NonNull PhotoModifyView ivNormalPicture,
      @NonNull PaintView paintView, @NonNull ToolbarContainPenBinding penview,
      @NonNull HVScrollView scrollView, @NonNull SettingView setting,
      @NonNull LinMoView tianziView, @NonNull LinearLayout toolbar,
      @NonNull ToumingView zhezhaoView) {
    this.rootView = rootView;
    this.backimg = backimg;
    this.copyview = copyview;
    this.dragview = dragview;
    this.ivBigPicture = ivBigPicture;
    this.ivNormalPicture = ivNormalPicture;
    this.paintView = paintView;
    this.penview = penview;
    this.scrollView = scrollView;
    this.setting = setting;
    this.tianziView = tianziView;
    this.toolbar = toolbar;
    this.zhezhaoView = zhezhaoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when a parent is given it only supplies layout params,
    // and attaching is done below so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.common_copy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCopyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if, say, both dragview and toolbar are absent, the message
      // names dragview.
      id = R.id.backimg;
      ImageView backimg = ViewBindings.findChildViewById(rootView, id);
      if (backimg == null) {
        break missingId;
      }

      id = R.id.copyview;
      // Looked up as a plain View because only its binding is kept; the nested bind runs on it
      // right away, before the later ids are checked.
      View copyview = ViewBindings.findChildViewById(rootView, id);
      if (copyview == null) {
        break missingId;
      }
      ToolbarContainCopyBinding binding_copyview = ToolbarContainCopyBinding.bind(copyview);

      id = R.id.dragview;
      DragView dragview = ViewBindings.findChildViewById(rootView, id);
      if (dragview == null) {
        break missingId;
      }

      id = R.id.iv_big_picture;
      BigImageView ivBigPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPicture == null) {
        break missingId;
      }

      id = R.id.iv_normal_picture;
      PhotoModifyView ivNormalPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalPicture == null) {
        break missingId;
      }

      id = R.id.paint_view;
      PaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.penview;
      // Same pattern as copyview: the raw view is found first, then wrapped by its own binding
      // class.
      View penview = ViewBindings.findChildViewById(rootView, id);
      if (penview == null) {
        break missingId;
      }
      ToolbarContainPenBinding binding_penview = ToolbarContainPenBinding.bind(penview);

      id = R.id.scrollView;
      HVScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting;
      SettingView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tianzi_view;
      LinMoView tianziView = ViewBindings.findChildViewById(rootView, id);
      if (tianziView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zhezhaoView;
      ToumingView zhezhaoView = ViewBindings.findChildViewById(rootView, id);
      if (zhezhaoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is of another type throws
      // ClassCastException instead of the missing-view exception.
      return new CommonCopyBinding((RelativeLayout) rootView, backimg, binding_copyview, dragview,
          ivBigPicture, ivNormalPicture, paintView, binding_penview, scrollView, setting,
          tianziView, toolbar, zhezhaoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
