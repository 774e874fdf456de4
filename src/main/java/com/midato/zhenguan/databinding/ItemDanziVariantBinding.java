/*
 * Binds the item_danzi_variant layout: a LinearLayout root with a FrameLayout image container, an
 * image view and a name text, all required. The inflate overloads create the tree and defer to
 * bind, which resolves the three ids under the root in order. The first one not found stops the
 * lookups and produces an exception carrying its resource name. Otherwise the root is cast to
 * LinearLayout.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ItemDanziVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout variantImageContainer;

  @NonNull
  public final ImageView variantImageView;

  @NonNull
  public final TextView variantNameText;

  private ItemDanziVariantBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout variantImageContainer, @NonNull ImageView variantImageView,
      @NonNull TextView variantNameText) {
    this.rootView = rootView;
    this.variantImageContainer = variantImageContainer;
    this.variantImageView = variantImageView;
    this.variantNameText = variantNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanziVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanziVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams without attaching. Attaching happens once, through
    // addView, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_danzi_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanziVariantBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.variantImageContainer;
      FrameLayout variantImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (variantImageContainer == null) {
        break missingId;
      }

      // If both the container and this image view are missing, only the container is reported,
      // since its check breaks out first.
      id = R.id.variantImageView;
      ImageView variantImageView = ViewBindings.findChildViewById(rootView, id);
      if (variantImageView == null) {
        break missingId;
      }

      id = R.id.variantNameText;
      TextView variantNameText = ViewBindings.findChildViewById(rootView, id);
      if (variantNameText == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported by name even when the root is not a
      // LinearLayout.
      return new ItemDanziVariantBinding((LinearLayout) rootView, variantImageContainer,
          variantImageView, variantNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
