/*
 * Binds one item_danzi_related_word view tree: a RelativeLayout root holding a text view, an image
 * view and a nested RelativeLayout, all required. inflate builds the tree, optionally adds it to a
 * parent and hands it to bind. bind finds each view under the root in a fixed order and throws
 * naming the first one missing. Only after all three are found does it cast the root to
 * RelativeLayout.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ItemDanziRelatedWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView relatedWordContentText;

  @NonNull
  public final ImageView relatedWordImage;

  /**
   * The view with id rl_relatedWordImage, a RelativeLayout held apart from the root.
   */
  @NonNull
  public final RelativeLayout rlRelatedWordImage;

  private ItemDanziRelatedWordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView relatedWordContentText, @NonNull ImageView relatedWordImage,
      @NonNull RelativeLayout rlRelatedWordImage) {
    this.rootView = rootView;
    this.relatedWordContentText = relatedWordContentText;
    this.relatedWordImage = relatedWordImage;
    this.rlRelatedWordImage = rlRelatedWordImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanziRelatedWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams; whoever adds
    // it to a container must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanziRelatedWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the LayoutParams type without attaching; attachToParent true then adds
    // the root once via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_danzi_related_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanziRelatedWordBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.relatedWordContentText;
      TextView relatedWordContentText = ViewBindings.findChildViewById(rootView, id);
      if (relatedWordContentText == null) {
        break missingId;
      }

      id = R.id.relatedWordImage;
      ImageView relatedWordImage = ViewBindings.findChildViewById(rootView, id);
      if (relatedWordImage == null) {
        break missingId;
      }

      // Last required lookup: reaching the constructor means all three were found, so every
      // NonNull field holds a real view.
      id = R.id.rl_relatedWordImage;
      RelativeLayout rlRelatedWordImage = ViewBindings.findChildViewById(rootView, id);
      if (rlRelatedWordImage == null) {
        break missingId;
      }

      return new ItemDanziRelatedWordBinding((RelativeLayout) rootView, relatedWordContentText,
          relatedWordImage, rlRelatedWordImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
