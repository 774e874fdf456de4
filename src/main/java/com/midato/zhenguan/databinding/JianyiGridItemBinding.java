/*
 * Holds typed references to the children of the jianyi_grid_item layout, whose root is a CardView.
 * Both inflate overloads build the view tree and hand it to bind. bind finds each child by ID and
 * throws a NullPointerException if one is absent; otherwise it builds the holder through the
 * private constructor. Callers then reach the views through the final fields and getRoot.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class JianyiGridItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final RelativeLayout rlItemAdd;

  @NonNull
  public final RelativeLayout rlItemImg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private JianyiGridItemBinding(@NonNull CardView rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivItemImg, @NonNull RelativeLayout rlItemAdd,
      @NonNull RelativeLayout rlItemImg) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivItemImg = ivItemImg;
    this.rlItemAdd = rlItemAdd;
    this.rlItemImg = rlItemImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JianyiGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams from a parent, so the
    // root's sizing is left to whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JianyiGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.jianyi_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JianyiGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.rl_item_add;
      RelativeLayout rlItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlItemAdd == null) {
        break missingId;
      }

      id = R.id.rl_item_img;
      RelativeLayout rlItemImg = ViewBindings.findChildViewById(rootView, id);
      if (rlItemImg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast assumes the layout root is a
      // CardView, and any other root type throws ClassCastException here instead of the missing-ID
      // error.
      return new JianyiGridItemBinding((CardView) rootView, ivDelete, ivItemImg, rlItemAdd,
          rlItemImg);
    }
    // id still holds the ID whose lookup failed; for example, if rl_item_add is absent, the
    // message ends with a resource name of the form package:id/rl_item_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
