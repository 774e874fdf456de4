/*
 * Binds the jizi_grid_item layout, whose root is a LinearLayout, to five typed child-view fields.
 * The inflate overloads build the view tree and delegate to bind. bind finds each child by id
 * beneath the root and either returns the filled binding or throws, naming the first id it could
 * not find. The fields are final, so an instance's references never change after construction.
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

public final class JiziGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCharacter;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvAuthor;

  /**
   * Typed as AppCompatTextView, so the view with id tv_character must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCharacter;

  @NonNull
  public final TextView tvName;

  private JiziGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCharacter,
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
  public static JiziGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater sets no layout params on the root, so the container the
    // caller later adds it to must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jizi_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_character;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when no view has the id.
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

      return new JiziGridItemBinding((LinearLayout) rootView, ivCharacter, llName, tvAuthor,
          tvCharacter, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
