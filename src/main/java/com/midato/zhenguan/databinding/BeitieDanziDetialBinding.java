/*
 * Binds the beitie_danzi_detial layout. It holds two included sub-layouts (the title bar and
 * copyview), a PhotoModifyView image, the custom SettingView and LinMoView, and a LinearLayout
 * under the id toolbar. inflate builds the tree and calls bind. bind resolves the six required
 * views in a fixed order, turns the includes into nested bindings, and throws naming the first
 * missing id.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.R;
import com.midato.zhenguan.linmo.view.LinMoView;
import com.midato.zhenguan.linmo.view.SettingView;

public final class BeitieDanziDetialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DanziTitleBarBinding baseTitle;

  /**
   * Nested binding for the include under the id copyview, typed as ToolbarContainDanziBinding.
   */
  @NonNull
  public final ToolbarContainDanziBinding copyview;

  /**
   * Here imageView is a PhotoModifyView, while ActivityDanziDetailBinding binds the same id name
   * as a plain ImageView; the type comes from each layout.
   */
  @NonNull
  public final PhotoModifyView imageView;

  @NonNull
  public final SettingView settingView;

  @NonNull
  public final LinMoView tianziView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Only stores views that bind has already found, so every field is non-null after construction.
   */
  private BeitieDanziDetialBinding(@NonNull RelativeLayout rootView,
      @NonNull DanziTitleBarBinding baseTitle, @NonNull ToolbarContainDanziBinding copyview,
      @NonNull PhotoModifyView imageView, @NonNull SettingView settingView,
      @NonNull LinMoView tianziView, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.copyview = copyview;
    this.imageView = imageView;
    this.settingView = settingView;
    this.tianziView = tianziView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeitieDanziDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeitieDanziDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching follows via addView
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.beitie_danzi_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeitieDanziDetialBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      DanziTitleBarBinding binding_baseTitle = DanziTitleBarBinding.bind(baseTitle);

      id = R.id.copyview;
      View copyview = ViewBindings.findChildViewById(rootView, id);
      if (copyview == null) {
        break missingId;
      }
      // Checks on copyview's inner views happen in ToolbarContainDanziBinding.bind, before
      // imageView is looked up.
      ToolbarContainDanziBinding binding_copyview = ToolbarContainDanziBinding.bind(copyview);

      id = R.id.imageView;
      // The local's declared type is the cast, so this id must name a PhotoModifyView or
      // ClassCastException is thrown.
      PhotoModifyView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.settingView;
      SettingView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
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

      // Reached only after all six lookups succeed. The root must be a RelativeLayout, or the cast
      // throws.
      return new BeitieDanziDetialBinding((RelativeLayout) rootView, binding_baseTitle,
          binding_copyview, imageView, settingView, tianziView, toolbar);
    }
    // id still holds the failed lookup. For example, if settingView is absent, base_title,
    // copyview and imageView passed, and the message carries settingView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
