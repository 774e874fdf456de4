/*
 * Wraps view_danzi_char_info, a LinearLayout root that must contain seven children with IDs.
 * inflate creates the tree and passes it to bind, which checks the children in declaration order
 * and fails fast on the first one absent. Unlike ViewDanziCharCardBinding and
 * ViewDanziInfoRowBinding, here the card and the info row are plain descendants of the root, so
 * both are found by lookup rather than by casting the root.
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

public final class ViewDanziCharInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a caller that needs LinearLayout methods on it must cast it.
   */
  @NonNull
  public final View charCard;

  @NonNull
  public final TextView charNameText;

  @NonNull
  public final LinearLayout checkDictionaryItem;

  @NonNull
  public final TextView fantiText;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView pinyinText;

  @NonNull
  public final TextView yitiText;

  private ViewDanziCharInfoBinding(@NonNull LinearLayout rootView, @NonNull View charCard,
      @NonNull TextView charNameText, @NonNull LinearLayout checkDictionaryItem,
      @NonNull TextView fantiText, @NonNull LinearLayout infoRow, @NonNull TextView pinyinText,
      @NonNull TextView yitiText) {
    this.rootView = rootView;
    this.charCard = charCard;
    this.charNameText = charNameText;
    this.checkDictionaryItem = checkDictionaryItem;
    this.fantiText = fantiText;
    this.infoRow = infoRow;
    this.pinyinText = pinyinText;
    this.yitiText = yitiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDanziCharInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDanziCharInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Passing parent to inflate only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.view_danzi_char_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDanziCharInfoBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order, and id is reassigned before each one, so after a break
    // it identifies exactly the missing child. For example, a layout lacking pinyinText reports
    // that name after fantiText and infoRow were found.
    missingId: {
      id = R.id.charCard;
      View charCard = ViewBindings.findChildViewById(rootView, id);
      if (charCard == null) {
        break missingId;
      }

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

      id = R.id.fantiText;
      TextView fantiText = ViewBindings.findChildViewById(rootView, id);
      if (fantiText == null) {
        break missingId;
      }

      id = R.id.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.pinyinText;
      TextView pinyinText = ViewBindings.findChildViewById(rootView, id);
      if (pinyinText == null) {
        break missingId;
      }

      id = R.id.yitiText;
      TextView yitiText = ViewBindings.findChildViewById(rootView, id);
      if (yitiText == null) {
        break missingId;
      }

      // This cast is the only type check on the root itself. A root that is not a LinearLayout
      // throws ClassCastException here, after all children were found.
      return new ViewDanziCharInfoBinding((LinearLayout) rootView, charCard, charNameText,
          checkDictionaryItem, fantiText, infoRow, pinyinText, yitiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
