/*
 * Holds typed references to the views of the jizi_fushi_item layout: inflate builds the view tree
 * from that layout and hands it to bind, which looks up the four child views by id and wraps them,
 * with the root, in one object whose fields are all final. A missing child view makes bind throw
 * rather than return a partial binding.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class JiziFushiItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fushiimg;

  @NonNull
  public final RelativeLayout fushiitem;

  @NonNull
  public final ImageView fushiselect;

  @NonNull
  public final TextView itemtitle;

  private JiziFushiItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fushiimg,
      @NonNull RelativeLayout fushiitem, @NonNull ImageView fushiselect,
      @NonNull TextView itemtitle) {
    this.rootView = rootView;
    this.fushiimg = fushiimg;
    this.fushiitem = fushiitem;
    this.fushiselect = fushiselect;
    this.itemtitle = itemtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziFushiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziFushiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it from
    // attaching. Attaching through the inflater would make it return parent instead of the root
    // that bind needs.
    View root = inflater.inflate(R.layout.jizi_fushi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziFushiItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fushiimg;
      ImageView fushiimg = ViewBindings.findChildViewById(rootView, id);
      if (fushiimg == null) {
        break missingId;
      }

      id = R.id.fushiitem;
      RelativeLayout fushiitem = ViewBindings.findChildViewById(rootView, id);
      if (fushiitem == null) {
        break missingId;
      }

      id = R.id.fushiselect;
      ImageView fushiselect = ViewBindings.findChildViewById(rootView, id);
      if (fushiselect == null) {
        break missingId;
      }

      id = R.id.itemtitle;
      TextView itemtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemtitle == null) {
        break missingId;
      }

      return new JiziFushiItemBinding((RelativeLayout) rootView, fushiimg, fushiitem, fushiselect,
          itemtitle);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null;
    // getResourceName turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
