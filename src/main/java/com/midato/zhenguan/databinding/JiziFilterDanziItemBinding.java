/*
 * Binds the views of one jizi_filter_danzi_item layout, whose root is a LinearLayout, to final
 * fields. inflate creates the tree and hands its root to bind, which checks each required ID in
 * order. bind throws a NullPointerException naming the first missing ID, so a returned binding has
 * no null fields.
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

public final class JiziFilterDanziItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 字图片
   */
  @NonNull
  public final ImageView ivCharacter;

  /**
   * A LinearLayout found by ID among the root's descendants; bind does not check that tvName or
   * tvAuthor lie inside it.
   */
  @NonNull
  public final LinearLayout llName;

  /**
   * 作者名字
   */
  @NonNull
  public final TextView tvAuthor;

  /**
   * 单个字
   */
  @NonNull
  public final AppCompatTextView tvCharacter;

  /**
   * 字帖名字
   */
  @NonNull
  public final TextView tvName;

  private JiziFilterDanziItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCharacter,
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
  public static JiziFilterDanziItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziFilterDanziItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root, which bind needs; the root is
    // added to parent afterwards only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.jizi_filter_danzi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziFilterDanziItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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
      // findChildViewById returns its result as the declared type, so a view under tv_character
      // that is not an AppCompatTextView or a subclass makes this assignment throw
      // ClassCastException.
      AppCompatTextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayout.
      return new JiziFilterDanziItemBinding((LinearLayout) rootView, ivCharacter, llName, tvAuthor,
          tvCharacter, tvName);
    }
    // Reached only after a break; getResourceName turns the numeric id left by the failed lookup
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
