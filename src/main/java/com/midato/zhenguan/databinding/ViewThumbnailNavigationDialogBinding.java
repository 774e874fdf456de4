/*
 * Wraps view_thumbnail_navigation_dialog, a FrameLayout root holding a single RecyclerView,
 * thumbnailPager. inflate builds the tree and hands it to bind, which finds the RecyclerView and
 * either returns the holder or throws naming the missing ID.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ViewThumbnailNavigationDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child the binding resolves. Any other views in the layout are reachable only through
   * getRoot.
   */
  @NonNull
  public final RecyclerView thumbnailPager;

  private ViewThumbnailNavigationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView thumbnailPager) {
    this.rootView = rootView;
    this.thumbnailPager = thumbnailPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThumbnailNavigationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThumbnailNavigationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Otherwise parent just shapes the
    // layout params.
    View root = inflater.inflate(R.layout.view_thumbnail_navigation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThumbnailNavigationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnailPager;
      RecyclerView thumbnailPager = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPager == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a FrameLayout root is required only once
      // thumbnailPager is found.
      return new ViewThumbnailNavigationDialogBinding((FrameLayout) rootView, thumbnailPager);
    }
    // With a single lookup, id can only be thumbnailPager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
