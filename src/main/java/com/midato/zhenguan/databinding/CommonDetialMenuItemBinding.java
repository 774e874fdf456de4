/*
 * Binds the common_detial_menu_item layout, exposing its RelativeLayout root, the View line and
 * the TextViews menuTitle and subTitle. bind looks up line, menu_title and sub_title in that
 * order, reuses the root for menuitem, and returns a binding only when all three lookups succeed.
 * Both inflate overloads end in bind, so a layout missing any of these ids fails at inflation time
 * rather than later.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class CommonDetialMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView menuTitle;

  /**
   * Refers to the same object as rootView, so changes made through menuitem also affect what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout menuitem;

  @NonNull
  public final TextView subTitle;

  private CommonDetialMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView menuTitle, @NonNull RelativeLayout menuitem, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.line = line;
    this.menuTitle = menuTitle;
    this.menuitem = menuitem;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDetialMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDetialMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so its layout params still come from parent; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_detial_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDetialMenuItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // No lookup is made for menuitem, because ViewBindings.findChildViewById searches only
      // beneath rootView and never matches the root itself, so the root is cast and used directly.
      RelativeLayout menuitem = (RelativeLayout) rootView;

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new CommonDetialMenuItemBinding((RelativeLayout) rootView, line, menuTitle, menuitem,
          subTitle);
    }
    // When sub_title is the missing view, id still holds its value here, so the message ends with
    // that resource's name, in the form package:id/sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
