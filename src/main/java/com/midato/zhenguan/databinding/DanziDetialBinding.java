/*
 * Binds the danzi_detial layout under a RelativeLayout root, combining plain views with two nested
 * bindings. bind resolves six children in order: base_title and copyview are found as plain Views
 * and immediately wrapped by BaseTitleLayoutBinding.bind and ToolbarContainDanziBinding.bind.
 * After them come imageView, settingView, tianzi_view and toolbar, each found with its concrete
 * type. The first missing id ends the search and is named in a NullPointerException, while
 * failures inside the nested bind calls are thrown from those calls instead.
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
import com.midato.zhenguan.commoncopy.view.LinMoView;
import com.midato.zhenguan.commoncopy.view.SettingView;

public final class DanziDetialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the base_title child, not the child View itself.
   */
  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final ToolbarContainDanziBinding copyview;

  @NonNull
  public final PhotoModifyView imageView;

  @NonNull
  public final SettingView settingView;

  @NonNull
  public final LinMoView tianziView;

  @NonNull
  public final LinearLayout toolbar;

  private DanziDetialBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull ToolbarContainDanziBinding copyview,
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
  public static DanziDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanziDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params can come from parent; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.danzi_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanziDetialBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an error inside the base_title content
      // surfaces first, even if a later child such as toolbar is also missing.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.copyview;
      View copyview = ViewBindings.findChildViewById(rootView, id);
      if (copyview == null) {
        break missingId;
      }
      // Same pattern as base_title: the plain View is found first, and only then is it handed to
      // the nested binding.
      ToolbarContainDanziBinding binding_copyview = ToolbarContainDanziBinding.bind(copyview);

      id = R.id.imageView;
      // findChildViewById returns whatever type the caller declares, so a view with this id that
      // is not a PhotoModifyView fails with ClassCastException at this assignment rather than
      // returning null.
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

      return new DanziDetialBinding((RelativeLayout) rootView, binding_baseTitle, binding_copyview,
          imageView, settingView, tianziView, toolbar);
    }
    // For example, if tianzi_view is absent, id still equals R.id.tianzi_view, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
