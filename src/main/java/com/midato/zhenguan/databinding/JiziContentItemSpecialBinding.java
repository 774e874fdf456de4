/*
 * Binds the jizi_content_item_special layout to the same four IDs and field types that
 * JiziContentItemBinding uses; only the inflated layout resource differs. Either inflate overload
 * hands the new tree to bind. bind checks each child and throws a NullPointerException naming the
 * first absent one.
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

public final class JiziContentItemSpecialBinding implements ViewBinding {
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
   * Private; bind supplies only non-null references found under one root.
   */
  private JiziContentItemSpecialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView jiziimage, @NonNull RelativeLayout jiziitem, @NonNull TextView jiziitext,
      @NonNull TextView tiptext) {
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
  public static JiziContentItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so no LayoutParams come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziContentItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams only; a true attachToParent then adds the root here, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.jizi_content_item_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziContentItemSpecialBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // bind checks only these four ID names and the root type, so it succeeds on either item
      // layout's tree as long as the root is a RelativeLayout.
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

      // The cast runs only after every lookup has passed; a non-RelativeLayout root throws
      // ClassCastException.
      return new JiziContentItemSpecialBinding((RelativeLayout) rootView, jiziimage, jiziitem,
          jiziitext, tiptext);
    }
    // id still names the failed lookup; for example, it names jiziitem when the image was found
    // but the inner RelativeLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
