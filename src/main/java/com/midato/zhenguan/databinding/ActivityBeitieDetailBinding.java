/*
 * Holds typed references to the views of the activity_beitie_detail layout so callers skip
 * repeated id lookups. An instance comes from inflate, which builds the view tree and passes it to
 * bind, or from calling bind on a tree that is already inflated. bind resolves every required
 * child in a fixed order and wraps the two included sub-layouts in their own bindings. It fails
 * with the resource name of the first id it cannot find. All fields are final and are set once by
 * the private constructor.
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

import com.midato.zhenguan.PanoramaTileView;
import com.midato.zhenguan.R;

public final class ActivityBeitieDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface uses to hand out the
   * layout's outermost view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomitems;

  /**
   * Nested binding for the included toolbar layout; views inside that include are reached through
   * this object, not as fields here.
   */
  @NonNull
  public final ToolbarBeitieBinding includeToolbar;

  @NonNull
  public final PanoramaTileView panoramaTileView;

  @NonNull
  public final LinearLayout popmenuly;

  @NonNull
  public final RelativeLayout tileContainer;

  /**
   * Nested binding for the included title bar, built the same way as includeToolbar.
   */
  @NonNull
  public final BeitieDetailTitleBarBinding titleBar;

  /**
   * Only stores what bind has already checked, so every argument is a view that was found.
   */
  private ActivityBeitieDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomitems, @NonNull ToolbarBeitieBinding includeToolbar,
      @NonNull PanoramaTileView panoramaTileView, @NonNull LinearLayout popmenuly,
      @NonNull RelativeLayout tileContainer, @NonNull BeitieDetailTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.bottomitems = bottomitems;
    this.includeToolbar = includeToolbar;
    this.panoramaTileView = panoramaTileView;
    this.popmenuly = popmenuly;
    this.tileContainer = tileContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeitieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters and
   * the returned root stays the layout's own root. Attaching is done afterwards with addView, so
   * attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ActivityBeitieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beitie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeitieDetailBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bottomitems;
      LinearLayout bottomitems = ViewBindings.findChildViewById(rootView, id);
      if (bottomitems == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Any checks on the toolbar's inner views happen inside ToolbarBeitieBinding.bind, and they
      // run before the panorama view is looked up.
      ToolbarBeitieBinding binding_includeToolbar = ToolbarBeitieBinding.bind(includeToolbar);

      id = R.id.panorama_tile_view;
      PanoramaTileView panoramaTileView = ViewBindings.findChildViewById(rootView, id);
      if (panoramaTileView == null) {
        break missingId;
      }

      id = R.id.popmenuly;
      LinearLayout popmenuly = ViewBindings.findChildViewById(rootView, id);
      if (popmenuly == null) {
        break missingId;
      }

      id = R.id.tileContainer;
      RelativeLayout tileContainer = ViewBindings.findChildViewById(rootView, id);
      if (tileContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      BeitieDetailTitleBarBinding binding_titleBar = BeitieDetailTitleBarBinding.bind(titleBar);

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when every child was found.
      return new ActivityBeitieDetailBinding((RelativeLayout) rootView, bottomitems,
          binding_includeToolbar, panoramaTileView, popmenuly, tileContainer, binding_titleBar);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns that integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
