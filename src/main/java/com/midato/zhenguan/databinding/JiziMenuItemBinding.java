/*
 * Binds the jizi_menu_item layout, a LinearLayout root with one text child. inflate builds the
 * tree and calls bind, which takes the root itself as the menuitem field, looks up only
 * menuitemtv, and throws if that view is absent.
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

public final class JiziMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot() and menuitem are interchangeable.
   */
  @NonNull
  public final LinearLayout menuitem;

  @NonNull
  public final TextView menuitemtv;

  private JiziMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuitem,
      @NonNull TextView menuitemtv) {
    this.rootView = rootView;
    this.menuitem = menuitem;
    this.menuitemtv = menuitemtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jizi_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly because findChildViewById skips the view it starts from, so a
      // lookup for the root's own id would return null.
      LinearLayout menuitem = (LinearLayout) rootView;

      id = R.id.menuitemtv;
      TextView menuitemtv = ViewBindings.findChildViewById(rootView, id);
      if (menuitemtv == null) {
        break missingId;
      }

      return new JiziMenuItemBinding((LinearLayout) rootView, menuitem, menuitemtv);
    }
    // Reached only when menuitemtv was not found, so id here is always the menuitemtv id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
