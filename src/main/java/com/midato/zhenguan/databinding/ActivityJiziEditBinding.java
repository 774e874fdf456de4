/*
 * Binds the activity_jizi_edit layout, a LinearLayout root with an included title bar and a
 * LinearLayout content area, and returns both as typed fields once bind has found them.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ActivityJiziEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A content area found by its own ID among the root's descendants, separate from the root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout baseContent;

  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  private ActivityJiziEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseContent, @NonNull BaseTitleLayoutBinding baseTitle) {
    this.rootView = rootView;
    this.baseContent = baseContent;
    this.baseTitle = baseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiziEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiziEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jizi_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiziEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The content area is checked before the title here, so if both are missing the error names
      // base_content.
      id = R.id.base_content;
      LinearLayout baseContent = ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Only the included root view is found here; resolving its children is left to the title
      // binding.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      return new ActivityJiziEditBinding((LinearLayout) rootView, baseContent, binding_baseTitle);
    }
    // With only the title removed from the layout, the message reads "Missing required view with
    // ID:" followed by a resource name ending in id/base_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
