/*
 * Binds the jizi_danzi_item layout, rooted in a LinearLayout, to an image, a nested LinearLayout
 * and three text views. The inflate overloads create the tree and pass it to bind. bind checks the
 * five children in order and returns a holder when all exist; otherwise it throws a
 * NullPointerException with the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class JiziDanziItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCharacter;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvAuthor;

  /**
   * Declared as AppCompatTextView, so the view under tv_character must be one or a subclass; the
   * generic lookup result is cast to this type on assignment, and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView tvCharacter;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind, once each of the five children is known to be non-null.
   */
  private JiziDanziItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCharacter,
      @NonNull LinearLayout llName, @NonNull TextView tvAuthor,
      @NonNull AppCompatTextView tvCharacter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCharacter = ivCharacter;
    this.llName = llName;
    this.tvAuthor = tvAuthor;
    this.tvCharacter = tvCharacter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziDanziItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziDanziItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attachToParent true adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jizi_danzi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziDanziItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_character;
      ImageView ivCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivCharacter == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_character;
      AppCompatTextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; another root type
      // throws ClassCastException.
      return new JiziDanziItemBinding((LinearLayout) rootView, ivCharacter, llName, tvAuthor,
          tvCharacter, tvName);
    }
    // For example, if ll_name is absent, iv_character has already passed, id holds R.id.ll_name,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
