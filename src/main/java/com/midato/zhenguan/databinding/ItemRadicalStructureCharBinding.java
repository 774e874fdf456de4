/*
 * Binds the item_radical_structure_char layout: a LinearLayout root holding a character text and a
 * character image. The inflate overloads build the tree and defer to bind. bind looks up both
 * views under the root and throws with the missing id's resource name if either is absent.
 * Otherwise it casts the root and returns the binding.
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

public final class ItemRadicalStructureCharBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout so callers of getRoot need no cast; the cast in bind means binding a
   * root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charContentText;

  @NonNull
  public final ImageView charImage;

  private ItemRadicalStructureCharBinding(@NonNull LinearLayout rootView,
      @NonNull TextView charContentText, @NonNull ImageView charImage) {
    this.rootView = rootView;
    this.charContentText = charContentText;
    this.charImage = charImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadicalStructureCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadicalStructureCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its LayoutParams type. addView then
    // attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_radical_structure_char, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadicalStructureCharBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.charContentText;
      TextView charContentText = ViewBindings.findChildViewById(rootView, id);
      if (charContentText == null) {
        break missingId;
      }

      // Reached only when the text was found, so a failure here always names charImage.
      id = R.id.charImage;
      ImageView charImage = ViewBindings.findChildViewById(rootView, id);
      if (charImage == null) {
        break missingId;
      }

      return new ItemRadicalStructureCharBinding((LinearLayout) rootView, charContentText,
          charImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
