/*
 * Wraps view_danzi_info_row, whose root LinearLayout doubles as infoRow and contains three
 * required TextViews. inflate builds the tree and hands it to bind, which resolves the TextViews
 * and either returns the holder or throws naming the first absent ID.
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

public final class ViewDanziInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fantiText;

  /**
   * Same object as rootView. It is never looked up by ID.
   */
  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView pinyinText;

  @NonNull
  public final TextView yitiText;

  private ViewDanziInfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView fantiText,
      @NonNull LinearLayout infoRow, @NonNull TextView pinyinText, @NonNull TextView yitiText) {
    this.rootView = rootView;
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
  public static ViewDanziInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDanziInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_danzi_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDanziInfoRowBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup jumps past the return to the throw below.
    missingId: {
      id = R.id.fantiText;
      TextView fantiText = ViewBindings.findChildViewById(rootView, id);
      if (fantiText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once fantiText is found. A missing fantiText is reported first.
      LinearLayout infoRow = (LinearLayout) rootView;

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

      return new ViewDanziInfoRowBinding((LinearLayout) rootView, fantiText, infoRow, pinyinText,
          yitiText);
    }
    // id here is fantiText, pinyinText or yitiText, whichever check broke out of the block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
