/*
 * Binds the view_home_pupop_dialog layout: a LinearLayout root holding a RelativeLayout close_me,
 * a LinearLayout dotsLayout and a ViewPager2. inflate passes the root to bind. bind finds the
 * three children in that order and builds the holder, or throws naming the first absent id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.midato.zhenguan.R;

public final class ViewHomePupopDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closeMe;

  @NonNull
  public final LinearLayout dotsLayout;

  /**
   * findChildViewById casts without checking the type. A view of another class under this id fails
   * with ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind with all three children found.
   */
  private ViewHomePupopDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeMe, @NonNull LinearLayout dotsLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeMe = closeMe;
    this.dotsLayout = dotsLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePupopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePupopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_home_pupop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePupopDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // close_me is looked up before dotsLayout and viewPager. If close_me and viewPager are both
      // absent, the error names close_me.
      id = R.id.close_me;
      RelativeLayout closeMe = ViewBindings.findChildViewById(rootView, id);
      if (closeMe == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws ClassCastException if
      // the top element is not a LinearLayout.
      return new ViewHomePupopDialogBinding((LinearLayout) rootView, closeMe, dotsLayout,
          viewPager);
    }
    // id here is the id of the lookup that returned null, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
