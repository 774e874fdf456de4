/*
 * Binds the jizi_zuopin_rightview_item layout: a root LinearLayout holding item LinearLayouts,
 * ImageViews, TextViews and plain Views numbered 1 to 3. The views numbered 1 and 2 are required
 * and those numbered 3 are optional. inflate builds the tree and hands it to bind. bind checks the
 * required views in a fixed order and throws a NullPointerException naming the first one missing;
 * otherwise it stores each optional view, or null when that view is absent.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class JiziZuopinRightviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageitem1;

  @NonNull
  public final ImageView imageitem2;

  /**
   * imageitem3, item3, line3 and work3 are the only nullable fields, and each may be null after a
   * successful bind, so callers must check them.
   */
  @Nullable
  public final ImageView imageitem3;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @Nullable
  public final LinearLayout item3;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @Nullable
  public final View line3;

  @NonNull
  public final TextView work1;

  @NonNull
  public final TextView work2;

  @Nullable
  public final TextView work3;

  private JiziZuopinRightviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageitem1, @NonNull ImageView imageitem2, @Nullable ImageView imageitem3,
      @NonNull LinearLayout item1, @NonNull LinearLayout item2, @Nullable LinearLayout item3,
      @NonNull View line1, @NonNull View line2, @Nullable View line3, @NonNull TextView work1,
      @NonNull TextView work2, @Nullable TextView work3) {
    this.rootView = rootView;
    this.imageitem1 = imageitem1;
    this.imageitem2 = imageitem2;
    this.imageitem3 = imageitem3;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.work1 = work1;
    this.work2 = work2;
    this.work3 = work3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziZuopinRightviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater is told not to attach, so addView
   * is the only place the view joins parent.
   */
  @NonNull
  public static JiziZuopinRightviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jizi_zuopin_rightview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziZuopinRightviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, keeping its ID for the error.
    int id;
    missingId: {
      // Required lookups run in the order imageitem1, imageitem2, item1, item2, line1, line2,
      // work1, work2. If imageitem2 and work1 are both missing, the error names imageitem2.
      id = R.id.imageitem1;
      ImageView imageitem1 = ViewBindings.findChildViewById(rootView, id);
      if (imageitem1 == null) {
        break missingId;
      }

      id = R.id.imageitem2;
      ImageView imageitem2 = ViewBindings.findChildViewById(rootView, id);
      if (imageitem2 == null) {
        break missingId;
      }

      // Optional lookup: id is not reassigned, so a missing imageitem3 neither fails nor alters
      // which ID an error would report. item3, line3 and work3 below follow the same pattern.
      ImageView imageitem3 = ViewBindings.findChildViewById(rootView, R.id.imageitem3);
      id = R.id.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      LinearLayout item3 = ViewBindings.findChildViewById(rootView, R.id.item3);
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
      id = R.id.work1;
      TextView work1 = ViewBindings.findChildViewById(rootView, id);
      if (work1 == null) {
        break missingId;
      }

      id = R.id.work2;
      TextView work2 = ViewBindings.findChildViewById(rootView, id);
      if (work2 == null) {
        break missingId;
      }

      TextView work3 = ViewBindings.findChildViewById(rootView, R.id.work3);
      // All eight required references are non-null here, while the four numbered 3 may still be
      // null. The root must be a LinearLayout or this cast throws.
      return new JiziZuopinRightviewItemBinding((LinearLayout) rootView, imageitem1, imageitem2,
          imageitem3, item1, item2, item3, line1, line2, line3, work1, work2, work3);
    }
    // id still holds the last required ID that was tried, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
