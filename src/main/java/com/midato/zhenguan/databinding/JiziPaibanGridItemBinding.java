/*
 * Binds the jizi_paiban_grid_item layout, a RelativeLayout root holding an ImageView and an
 * AppCompatTextView. Both inflate overloads end in bind, which resolves the two children by id in
 * order, image first. It returns the binding, or throws on the first id with no matching
 * descendant.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class JiziPaibanGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ids match those in JiziGridItemBinding, but this binding requires only these two views, so
   * it accepts a root that lacks ll_name, tv_author and tv_name.
   */
  @NonNull
  public final ImageView ivCharacter;

  @NonNull
  public final AppCompatTextView tvCharacter;

  private JiziPaibanGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCharacter, @NonNull AppCompatTextView tvCharacter) {
    this.rootView = rootView;
    this.ivCharacter = ivCharacter;
    this.tvCharacter = tvCharacter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziPaibanGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziPaibanGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jizi_paiban_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziPaibanGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_character;
      ImageView ivCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivCharacter == null) {
        break missingId;
      }

      id = R.id.tv_character;
      AppCompatTextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of the wrong type that has all
      // children present fails here with ClassCastException.
      return new JiziPaibanGridItemBinding((RelativeLayout) rootView, ivCharacter, tvCharacter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
