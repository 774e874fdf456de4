/*
 * Binds the jizi_select_item layout, a LinearLayout root holding two numbered sets of views with
 * the suffixes 1 and 2; each set has an item container, an image, two text views and a line view.
 * inflate builds the tree and calls bind, which looks up all ten children by id in a fixed order
 * and returns them in one object with final fields. The first missing id stops the search and is
 * reported through a NullPointerException, so callers never receive a partly bound row.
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

public final class JiziSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auctor1;

  @NonNull
  public final TextView auctor2;

  @NonNull
  public final ImageView imageitem1;

  @NonNull
  public final ImageView imageitem2;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  /**
   * line1 and line2 are typed as plain View, so a view of any class with those ids passes bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView work1;

  @NonNull
  public final TextView work2;

  /**
   * Takes the ten children in the same alphabetical order in which bind looks them up. Arguments
   * of the same type, such as auctor1 and auctor2, would be swapped silently if that order
   * changed.
   */
  private JiziSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView auctor1,
      @NonNull TextView auctor2, @NonNull ImageView imageitem1, @NonNull ImageView imageitem2,
      @NonNull LinearLayout item1, @NonNull LinearLayout item2, @NonNull View line1,
      @NonNull View line2, @NonNull TextView work1, @NonNull TextView work2) {
    this.rootView = rootView;
    this.auctor1 = auctor1;
    this.auctor2 = auctor2;
    this.imageitem1 = imageitem1;
    this.imageitem2 = imageitem2;
    this.item1 = item1;
    this.item2 = item2;
    this.line1 = line1;
    this.line2 = line2;
    this.work1 = work1;
    this.work2 = work2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params the inflater creates for the root come from parent's type, so a null
    // parent leaves them unset.
    View root = inflater.inflate(R.layout.jizi_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziSelectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With ten sequential checks, a root missing several ids reports only the earliest in this
      // order; for example, if both item2 and work1 are missing, the message names item2.
      id = R.id.auctor1;
      TextView auctor1 = ViewBindings.findChildViewById(rootView, id);
      if (auctor1 == null) {
        break missingId;
      }

      id = R.id.auctor2;
      TextView auctor2 = ViewBindings.findChildViewById(rootView, id);
      if (auctor2 == null) {
        break missingId;
      }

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

      return new JiziSelectItemBinding((LinearLayout) rootView, auctor1, auctor2, imageitem1,
          imageitem2, item1, item2, line1, line2, work1, work2);
    }
    // Converts the numeric id to its resource name, so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
