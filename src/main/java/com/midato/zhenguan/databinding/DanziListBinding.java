/*
 * Wraps the inflated danzi_list layout in an object whose public fields hold its views, so callers
 * reach the loading frame, title, list and search widgets without doing their own lookups. A
 * binding is made through inflate, which builds the view tree and passes it to bind, or through
 * bind directly on a tree built elsewhere. bind finds each required view by id and returns a
 * binding with every field set. If a view is missing, it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class DanziListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseLoading;

  /**
   * Holds the nested binding built from the title view, not the view itself, so the title's own
   * children are reached through this object.
   */
  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final ListView scrollitems;

  @NonNull
  public final EditText searchet;

  @NonNull
  public final ImageView searchicon;

  @NonNull
  public final LinearLayout searchly;

  private DanziListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout baseLoading,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull ListView scrollitems,
      @NonNull EditText searchet, @NonNull ImageView searchicon, @NonNull LinearLayout searchly) {
    this.rootView = rootView;
    this.baseLoading = baseLoading;
    this.baseTitle = baseTitle;
    this.scrollitems = scrollitems;
    this.searchet = searchet;
    this.searchicon = searchicon;
    this.searchly = searchly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanziListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanziListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root, and
    // attachment is done by hand below. A true attachToParent therefore needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.danzi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanziListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.base_loading;
      FrameLayout baseLoading = ViewBindings.findChildViewById(rootView, id);
      if (baseLoading == null) {
        break missingId;
      }

      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The found view is turned into its own binding before the list and search lookups run.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.scrollitems;
      ListView scrollitems = ViewBindings.findChildViewById(rootView, id);
      if (scrollitems == null) {
        break missingId;
      }

      id = R.id.searchet;
      EditText searchet = ViewBindings.findChildViewById(rootView, id);
      if (searchet == null) {
        break missingId;
      }

      id = R.id.searchicon;
      ImageView searchicon = ViewBindings.findChildViewById(rootView, id);
      if (searchicon == null) {
        break missingId;
      }

      id = R.id.searchly;
      LinearLayout searchly = ViewBindings.findChildViewById(rootView, id);
      if (searchly == null) {
        break missingId;
      }

      // Reached once all six lookups have succeeded. The cast requires the layout's root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new DanziListBinding((RelativeLayout) rootView, baseLoading, binding_baseTitle,
          scrollitems, searchet, searchicon, searchly);
    }
    // id still holds the lookup that failed, and later ids were never tried. If both searchet and
    // searchicon were absent, only searchet would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
