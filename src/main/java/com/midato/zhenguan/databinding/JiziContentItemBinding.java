/*
 * Binds the jizi_content_item layout, rooted in a RelativeLayout, to an image, an inner
 * RelativeLayout and two text views. Either inflate overload builds the tree and passes it to
 * bind. bind checks the four children in order and either returns the holder or throws a
 * NullPointerException naming the first missing ID.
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

public final class JiziContentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView jiziimage;

  @NonNull
  public final RelativeLayout jiziitem;

  @NonNull
  public final TextView jiziitext;

  @NonNull
  public final TextView tiptext;

  /**
   * Private; the only caller is bind, once each of the four children is known to be non-null.
   */
  private JiziContentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView jiziimage,
      @NonNull RelativeLayout jiziitem, @NonNull TextView jiziitext, @NonNull TextView tiptext) {
    this.rootView = rootView;
    this.jiziimage = jiziimage;
    this.jiziitem = jiziitem;
    this.jiziitext = jiziitext;
    this.tiptext = tiptext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; the three-argument
    // form takes a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.jizi_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziContentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.jiziimage;
      ImageView jiziimage = ViewBindings.findChildViewById(rootView, id);
      if (jiziimage == null) {
        break missingId;
      }

      id = R.id.jiziitem;
      RelativeLayout jiziitem = ViewBindings.findChildViewById(rootView, id);
      if (jiziitem == null) {
        break missingId;
      }

      id = R.id.jiziitext;
      TextView jiziitext = ViewBindings.findChildViewById(rootView, id);
      if (jiziitext == null) {
        break missingId;
      }

      id = R.id.tiptext;
      TextView tiptext = ViewBindings.findChildViewById(rootView, id);
      if (tiptext == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after all four lookups pass; another root type fails
      // with ClassCastException.
      return new JiziContentItemBinding((RelativeLayout) rootView, jiziimage, jiziitem, jiziitext,
          tiptext);
    }
    // Example: if tiptext is the only missing child, the first three lookups pass, id ends at
    // R.id.tiptext, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
