/*
 * Binds the crash screen's layout, a LinearLayout root holding a single text view for crash
 * details. It offers the same inflate-then-bind path as the other screen bindings: inflate creates
 * the views, and bind checks that the details view exists before constructing the binding.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCrashDetails;

  private ActivityCrashBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCrashDetails) {
    this.rootView = rootView;
    this.tvCrashDetails = tvCrashDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is done separately, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the details view is absent, the break skips the constructor, and id still names that view
    // for the error below.
    missingId: {
      id = R.id.tv_crash_details;
      TextView tvCrashDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCrashDetails == null) {
        break missingId;
      }

      return new ActivityCrashBinding((LinearLayout) rootView, tvCrashDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
