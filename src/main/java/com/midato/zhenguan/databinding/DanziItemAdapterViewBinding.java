/*
 * Binds the danzi_item_adapter_view layout: a LinearLayout root holding seven numbered sets of
 * views. Each index from 1 to 7 has an auctortext TextView, a danziimage ImageView and a tiptext
 * TextView, and indices 5 to 7 also have a danzirl RelativeLayout. bind looks up all 24 children
 * once, grouped by kind rather than by index, and returns a binding only when all of them exist.
 * The views belonging to one index are separate fields, so code that fills index n works with the
 * fields ending in n.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class DanziItemAdapterViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the LinearLayout passed to bind, not a looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * auctortext1 to auctortext7 share one index scheme with danziimage1 to 7 and tiptext1 to 7, so
   * the same number names views of the same set.
   */
  @NonNull
  public final TextView auctortext1;

  @NonNull
  public final TextView auctortext2;

  @NonNull
  public final TextView auctortext3;

  @NonNull
  public final TextView auctortext4;

  @NonNull
  public final TextView auctortext5;

  @NonNull
  public final TextView auctortext6;

  @NonNull
  public final TextView auctortext7;

  /**
   * Seven ImageViews, one per index; all are required by bind, so the layout must declare every
   * one of them even if some index stays unused.
   */
  @NonNull
  public final ImageView danziimage1;

  @NonNull
  public final ImageView danziimage2;

  @NonNull
  public final ImageView danziimage3;

  @NonNull
  public final ImageView danziimage4;

  @NonNull
  public final ImageView danziimage5;

  @NonNull
  public final ImageView danziimage6;

  @NonNull
  public final ImageView danziimage7;

  /**
   * Only indices 5, 6 and 7 have a danzirl field, while indices 1 to 4 have none, so code treating
   * all seven indices alike cannot reach a danzirl for the first four.
   */
  @NonNull
  public final RelativeLayout danzirl5;

  @NonNull
  public final RelativeLayout danzirl6;

  @NonNull
  public final RelativeLayout danzirl7;

  /**
   * tiptext1 to tiptext7 complete each index's set alongside the auctortext and danziimage fields
   * with the same number.
   */
  @NonNull
  public final TextView tiptext1;

  @NonNull
  public final TextView tiptext2;

  @NonNull
  public final TextView tiptext3;

  @NonNull
  public final TextView tiptext4;

  @NonNull
  public final TextView tiptext5;

  @NonNull
  public final TextView tiptext6;

  @NonNull
  public final TextView tiptext7;

  /**
   * The parameters follow the root in the same order that bind finds the views: auctortext 1 to 7,
   * danziimage 1 to 7, danzirl 5 to 7, then tiptext 1 to 7. With this many positional arguments,
   * swapping two of the same type still compiles, so the order in the call below must keep
   * matching this list.
   */
  private DanziItemAdapterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auctortext1, @NonNull TextView auctortext2, @NonNull TextView auctortext3,
      @NonNull TextView auctortext4, @NonNull TextView auctortext5, @NonNull TextView auctortext6,
      @NonNull TextView auctortext7, @NonNull ImageView danziimage1,
      @NonNull ImageView danziimage2, @NonNull ImageView danziimage3,
      @NonNull ImageView danziimage4, @NonNull ImageView danziimage5,
      @NonNull ImageView danziimage6, @NonNull ImageView danziimage7,
      @NonNull RelativeLayout danzirl5, @NonNull RelativeLayout danzirl6,
      @NonNull RelativeLayout danzirl7, @NonNull TextView tiptext1, @NonNull TextView tiptext2,
      @NonNull TextView tiptext3, @NonNull TextView tiptext4, @NonNull TextView tiptext5,
      @NonNull TextView tiptext6, @NonNull TextView tiptext7) {
    this.rootView = rootView;
    this.auctortext1 = auctortext1;
    this.auctortext2 = auctortext2;
    this.auctortext3 = auctortext3;
    this.auctortext4 = auctortext4;
    this.auctortext5 = auctortext5;
    this.auctortext6 = auctortext6;
    this.auctortext7 = auctortext7;
    this.danziimage1 = danziimage1;
    this.danziimage2 = danziimage2;
    this.danziimage3 = danziimage3;
    this.danziimage4 = danziimage4;
    this.danziimage5 = danziimage5;
    this.danziimage6 = danziimage6;
    this.danziimage7 = danziimage7;
    this.danzirl5 = danzirl5;
    this.danzirl6 = danzirl6;
    this.danzirl7 = danzirl7;
    this.tiptext1 = tiptext1;
    this.tiptext2 = tiptext2;
    this.tiptext3 = tiptext3;
    this.tiptext4 = tiptext4;
    this.tiptext5 = tiptext5;
    this.tiptext6 = tiptext6;
    this.tiptext7 = tiptext7;
  }

  /**
   * The declared return type narrows ViewBinding's View to LinearLayout, so callers can use layout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanziItemAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanziItemAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params can still come from parent; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.danzi_item_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanziItemAdapterViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run group by group, and only the first failure is reported. For example, if both
      // danziimage3 and tiptext1 were missing, the search stops at danziimage3, because the image
      // group is checked before the tiptext group, so tiptext1 is never examined.
      id = R.id.auctortext1;
      TextView auctortext1 = ViewBindings.findChildViewById(rootView, id);
      if (auctortext1 == null) {
        break missingId;
      }

      id = R.id.auctortext2;
      TextView auctortext2 = ViewBindings.findChildViewById(rootView, id);
      if (auctortext2 == null) {
        break missingId;
      }

      id = R.id.auctortext3;
      TextView auctortext3 = ViewBindings.findChildViewById(rootView, id);
      if (auctortext3 == null) {
        break missingId;
      }

      id = R.id.auctortext4;
      TextView auctortext4 = ViewBindings.findChildViewById(rootView, id);
      if (auctortext4 == null) {
        break missingId;
      }

      id = R.id.auctortext5;
      TextView auctortext5 = ViewBindings.findChildViewById(rootView, id);
      if (auctortext5 == null) {
        break missingId;
      }

      id = R.id.auctortext6;
      TextView auctortext6 = ViewBindings.findChildViewById(rootView, id);
      if (auctortext6 == null) {
        break missingId;
      }

      id = R.id.auctortext7;
      TextView auctortext7 = ViewBindings.findChildViewById(rootView, id);
      if (auctortext7 == null) {
        break missingId;
      }

      // The image group starts only after all seven auctortext views were found.
      id = R.id.danziimage1;
      ImageView danziimage1 = ViewBindings.findChildViewById(rootView, id);
      if (danziimage1 == null) {
        break missingId;
      }

      id = R.id.danziimage2;
      ImageView danziimage2 = ViewBindings.findChildViewById(rootView, id);
      if (danziimage2 == null) {
        break missingId;
      }

      id = R.id.danziimage3;
      ImageView danziimage3 = ViewBindings.findChildViewById(rootView, id);
      if (danziimage3 == null) {
        break missingId;
      }

      id = R.id.danziimage4;
      ImageView danziimage4 = ViewBindings.findChildViewById(rootView, id);
      if (danziimage4 == null) {
        break missingId;
      }

      id = R.id.danziimage5;
      ImageView danziimage5 = ViewBindings.findChildViewById(rootView, id);
      if (danziimage5 == null) {
        break missingId;
      }

      id = R.id.danziimage6;
      ImageView danziimage6 = ViewBindings.findChildViewById(rootView, id);
      if (danziimage6 == null) {
        break missingId;
      }

      id = R.id.danziimage7;
      ImageView danziimage7 = ViewBindings.findChildViewById(rootView, id);
      if (danziimage7 == null) {
        break missingId;
      }

      // Only three container lookups exist, matching the danzirl5 to danzirl7 fields.
      id = R.id.danzirl5;
      RelativeLayout danzirl5 = ViewBindings.findChildViewById(rootView, id);
      if (danzirl5 == null) {
        break missingId;
      }

      id = R.id.danzirl6;
      RelativeLayout danzirl6 = ViewBindings.findChildViewById(rootView, id);
      if (danzirl6 == null) {
        break missingId;
      }

      id = R.id.danzirl7;
      RelativeLayout danzirl7 = ViewBindings.findChildViewById(rootView, id);
      if (danzirl7 == null) {
        break missingId;
      }

      // The tiptext group comes last, so a missing tiptext view is reported only when every
      // earlier view was found.
      id = R.id.tiptext1;
      TextView tiptext1 = ViewBindings.findChildViewById(rootView, id);
      if (tiptext1 == null) {
        break missingId;
      }

      id = R.id.tiptext2;
      TextView tiptext2 = ViewBindings.findChildViewById(rootView, id);
      if (tiptext2 == null) {
        break missingId;
      }

      id = R.id.tiptext3;
      TextView tiptext3 = ViewBindings.findChildViewById(rootView, id);
      if (tiptext3 == null) {
        break missingId;
      }

      id = R.id.tiptext4;
      TextView tiptext4 = ViewBindings.findChildViewById(rootView, id);
      if (tiptext4 == null) {
        break missingId;
      }

      id = R.id.tiptext5;
      TextView tiptext5 = ViewBindings.findChildViewById(rootView, id);
      if (tiptext5 == null) {
        break missingId;
      }

      id = R.id.tiptext6;
      TextView tiptext6 = ViewBindings.findChildViewById(rootView, id);
      if (tiptext6 == null) {
        break missingId;
      }

      id = R.id.tiptext7;
      TextView tiptext7 = ViewBindings.findChildViewById(rootView, id);
      if (tiptext7 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all 24
      // lookups have succeeded.
      return new DanziItemAdapterViewBinding((LinearLayout) rootView, auctortext1, auctortext2,
          auctortext3, auctortext4, auctortext5, auctortext6, auctortext7, danziimage1, danziimage2,
          danziimage3, danziimage4, danziimage5, danziimage6, danziimage7, danzirl5, danzirl6,
          danzirl7, tiptext1, tiptext2, tiptext3, tiptext4, tiptext5, tiptext6, tiptext7);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view, for example package:id/danzirl6 if that container is the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
