/*
 * Holds the jizi_menu_layout view tree: a RelativeLayout root with a plain View bgmenu and a
 * LinearLayout menu beneath it. Construction goes through inflate or bind. bind looks up both
 * children by id and throws NullPointerException naming the missing one, so a returned binding
 * always has both fields set.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class JiziMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so a view of any type with this id satisfies bind; only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View bgmenu;

  @NonNull
  public final LinearLayout menu;

  private JiziMenuLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View bgmenu,
      @NonNull LinearLayout menu) {
    this.rootView = rootView;
    this.bgmenu = bgmenu;
    this.menu = menu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jizi_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root even when it was attached, because the inflater was called
    // with false and returned the root, not parent.
    return bind(root);
  }

  @NonNull
  public static JiziMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bgmenu;
      View bgmenu = ViewBindings.findChildViewById(rootView, id);
      if (bgmenu == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      return new JiziMenuLayoutBinding((RelativeLayout) rootView, bgmenu, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
