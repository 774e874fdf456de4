/*
 * Binds the jizi_zuopin_leftview_item layout, whose root LinearLayout also serves as menuitem,
 * together with a required menuitemtv TextView and an optional line view. inflate builds the tree
 * and passes it to bind. bind throws a NullPointerException only when menuitemtv cannot be found.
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

public final class JiziZuopinLeftviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the tree has no view with ID line; bind still succeeds in that case, so callers must
   * check before use.
   */
  @Nullable
  public final View line;

  @NonNull
  public final LinearLayout menuitem;

  @NonNull
  public final TextView menuitemtv;

  private JiziZuopinLeftviewItemBinding(@NonNull LinearLayout rootView, @Nullable View line,
      @NonNull LinearLayout menuitem, @NonNull TextView menuitemtv) {
    this.rootView = rootView;
    this.line = line;
    this.menuitem = menuitem;
    this.menuitemtv = menuitemtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziZuopinLeftviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the inflater is told not to attach and
   * addView does it instead.
   */
  @NonNull
  public static JiziZuopinLeftviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jizi_zuopin_leftview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziZuopinLeftviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, keeping its ID for the error.
    int id;
    missingId: {
      // Looked up without setting id and without a null check, so its absence neither stops the
      // bind nor changes the ID a later failure reports.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);

      // Not a search result: menuitem is the root itself, so menuitem and getRoot return the same
      // object.
      LinearLayout menuitem = (LinearLayout) rootView;

      id = R.id.menuitemtv;
      TextView menuitemtv = ViewBindings.findChildViewById(rootView, id);
      if (menuitemtv == null) {
        break missingId;
      }

      return new JiziZuopinLeftviewItemBinding((LinearLayout) rootView, line, menuitem, menuitemtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
