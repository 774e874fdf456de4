/*
 * Wraps the view_danzi_char_card layout, whose root LinearLayout serves as charCard and holds a
 * TextView and a LinearLayout item. inflate builds the tree and defers to bind, which resolves the
 * two children and either returns the holder or throws naming the first absent ID.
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

public final class ViewDanziCharCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changing charCard's properties changes the root.
   */
  @NonNull
  public final LinearLayout charCard;

  @NonNull
  public final TextView charNameText;

  @NonNull
  public final LinearLayout checkDictionaryItem;

  private ViewDanziCharCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout charCard, @NonNull TextView charNameText,
      @NonNull LinearLayout checkDictionaryItem) {
    this.rootView = rootView;
    this.charCard = charCard;
    this.charNameText = charNameText;
    this.checkDictionaryItem = checkDictionaryItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDanziCharCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDanziCharCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_danzi_char_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDanziCharCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not looked up. It is cast directly, which throws ClassCastException if it is
      // not a LinearLayout, before any child is checked.
      LinearLayout charCard = (LinearLayout) rootView;

      id = R.id.charNameText;
      TextView charNameText = ViewBindings.findChildViewById(rootView, id);
      if (charNameText == null) {
        break missingId;
      }

      id = R.id.checkDictionaryItem;
      LinearLayout checkDictionaryItem = ViewBindings.findChildViewById(rootView, id);
      if (checkDictionaryItem == null) {
        break missingId;
      }

      return new ViewDanziCharCardBinding((LinearLayout) rootView, charCard, charNameText,
          checkDictionaryItem);
    }
    // Reached only through break, with id set to charNameText or checkDictionaryItem, whichever
    // was checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
