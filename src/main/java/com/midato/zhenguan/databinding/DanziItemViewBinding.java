/*
 * Binds the danzi_item_view layout: a RelativeLayout root holding one auctortext TextView, one
 * danziimage ImageView and one tiptext TextView. These are the same three kinds of view that
 * danzi_item_adapter_view repeats under numbered ids, but here each appears once. bind finds them
 * in that order, and the first missing id ends the search with a NullPointerException naming it.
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

public final class DanziItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView auctortext;

  @NonNull
  public final ImageView danziimage;

  @NonNull
  public final TextView tiptext;

  private DanziItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView auctortext,
      @NonNull ImageView danziimage, @NonNull TextView tiptext) {
    this.rootView = rootView;
    this.auctortext = auctortext;
    this.danziimage = danziimage;
    this.tiptext = tiptext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanziItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanziItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attaching happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.danzi_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanziItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.auctortext;
      // Checked first, so if several views are missing, auctortext is the one named.
      TextView auctortext = ViewBindings.findChildViewById(rootView, id);
      if (auctortext == null) {
        break missingId;
      }

      id = R.id.danziimage;
      // A view with this id that is not an ImageView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      ImageView danziimage = ViewBindings.findChildViewById(rootView, id);
      if (danziimage == null) {
        break missingId;
      }

      id = R.id.tiptext;
      TextView tiptext = ViewBindings.findChildViewById(rootView, id);
      if (tiptext == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws even though all
      // three children were found.
      return new DanziItemViewBinding((RelativeLayout) rootView, auctortext, danziimage, tiptext);
    }
    // For example, if only tiptext is absent, id equals R.id.tiptext here, and the message ends
    // with package:id/tiptext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
