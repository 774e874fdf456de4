/*
 * Binds the view_base_bottomup_dialog layout, whose RelativeLayout root must hold one child,
 * rl_content. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * rl_content and returns a holder, or throws if it is absent.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ViewBaseBottomupDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Private, so only bind constructs this, after rlContent has been found.
   */
  private ViewBaseBottomupDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseBottomupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseBottomupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below. A given parent still shapes the root's layout params,
    // and a parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_base_bottomup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseBottomupDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // rl_content is the only lookup, so a failure message can only name this id.
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of any other type fails with ClassCastException
      // instead of the missing-view error.
      return new ViewBaseBottomupDialogBinding((RelativeLayout) rootView, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
