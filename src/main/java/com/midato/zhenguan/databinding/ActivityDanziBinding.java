/*
 * Binds the activity_danzi layout, whose root LinearLayout is also exposed as the
 * activityDanziRoot field, and which has one required FrameLayout for content. inflate builds the
 * tree and passes it to bind. bind checks that single child and throws with the id's resource name
 * if it is absent.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ActivityDanziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityDanziRoot;

  @NonNull
  public final FrameLayout danziContentContainer;

  private ActivityDanziBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDanziRoot, @NonNull FrameLayout danziContentContainer) {
    this.rootView = rootView;
    this.activityDanziRoot = activityDanziRoot;
    this.danziContentContainer = danziContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the value handed to bind. addView attaches it
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_danzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanziBinding bind(@NonNull View rootView) {
    // The root view itself is the activityDanziRoot layout.
    LinearLayout activityDanziRoot = (LinearLayout) rootView;

    // The child lookup skips the view it is given and searches only below it, which is why the
    // root is taken by a cast instead of by id.
    int id = R.id.danzi_content_container;
    FrameLayout danziContentContainer = ViewBindings.findChildViewById(rootView, id);
    if (danziContentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and activityDanziRoot are the same object, passed twice so that getRoot and the
    // named field both reach it.
    return new ActivityDanziBinding((LinearLayout) rootView, activityDanziRoot,
        danziContentContainer);
  }
}
