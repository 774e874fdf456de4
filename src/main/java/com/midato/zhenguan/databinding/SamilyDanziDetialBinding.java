/*
 * Binds the samily_danzi_detial layout: a root RelativeLayout with a FrameLayout baseLoading, a
 * LinearLayout items, a ScrollView scrollitems and a title section under base_title. The title
 * section is not stored as a view; it is wrapped in its own BaseTitleLayoutBinding, so its
 * children are reached through baseTitle. inflate builds the tree and hands it to bind. bind
 * returns an instance or throws a NullPointerException naming the first required ID it could not
 * find.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class SamilyDanziDetialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseLoading;

  /**
   * A nested binding rather than a View, built from the view found under base_title.
   */
  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final ScrollView scrollitems;

  private SamilyDanziDetialBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseLoading, @NonNull BaseTitleLayoutBinding baseTitle,
      @NonNull LinearLayout items, @NonNull ScrollView scrollitems) {
    this.rootView = rootView;
    this.baseLoading = baseLoading;
    this.baseTitle = baseTitle;
    this.items = items;
    this.scrollitems = scrollitems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamilyDanziDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamilyDanziDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.samily_danzi_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamilyDanziDetialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.base_loading;
      FrameLayout baseLoading = ViewBindings.findChildViewById(rootView, id);
      if (baseLoading == null) {
        break missingId;
      }

      id = R.id.base_title;
      // Found as a plain View because it is passed on to BaseTitleLayoutBinding.bind rather than
      // stored directly.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // This nested bind runs before items and scrollitems are looked up, so any failure it raises
      // surfaces ahead of a missing items or scrollitems.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.items;
      LinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.scrollitems;
      ScrollView scrollitems = ViewBindings.findChildViewById(rootView, id);
      if (scrollitems == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; note that the nested binding, not the raw base_title
      // view, is what gets stored.
      return new SamilyDanziDetialBinding((RelativeLayout) rootView, baseLoading, binding_baseTitle,
          items, scrollitems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
