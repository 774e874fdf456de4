/*
 * Binds the jizi_chaodai_item layout, rooted in a RelativeLayout, to typed fields: a background
 * view, cancel and confirm text views, two WheelView pickers, a label and two containers. Either
 * inflate overload leads into bind, which checks the eight children in declared order and returns
 * a holder only when all are present. A missing child ends in a NullPointerException naming it.
 * The fields are final and set once, so a holder keeps pointing at the same views for its whole
 * life.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.midato.zhenguan.R;

public final class JiziChaodaiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView cdCancel;

  @NonNull
  public final TextView cdConfirm;

  /**
   * cdWeelView and zzWeelView are both wheel pickers from the com.contrarywind library; bind looks
   * up cdWeelView first, so if both are missing only cdWeelView is reported.
   */
  @NonNull
  public final WheelView cdWeelView;

  @NonNull
  public final TextView cdzztv;

  @NonNull
  public final LinearLayout selectcditem;

  @NonNull
  public final RelativeLayout selectitem;

  @NonNull
  public final WheelView zzWeelView;

  /**
   * Reached only from bind, after all nine references have been found non-null.
   */
  private JiziChaodaiItemBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull TextView cdCancel, @NonNull TextView cdConfirm, @NonNull WheelView cdWeelView,
      @NonNull TextView cdzztv, @NonNull LinearLayout selectcditem,
      @NonNull RelativeLayout selectitem, @NonNull WheelView zzWeelView) {
    this.rootView = rootView;
    this.bg = bg;
    this.cdCancel = cdCancel;
    this.cdConfirm = cdConfirm;
    this.cdWeelView = cdWeelView;
    this.cdzztv = cdzztv;
    this.selectcditem = selectcditem;
    this.selectitem = selectitem;
    this.zzWeelView = zzWeelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziChaodaiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziChaodaiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which always gets false; the view is added
    // below instead, and that addView call requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.jizi_chaodai_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziChaodaiItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bg;
      // bg is typed as a plain View, so any widget carrying this ID satisfies the check.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cd_cancel;
      TextView cdCancel = ViewBindings.findChildViewById(rootView, id);
      if (cdCancel == null) {
        break missingId;
      }

      id = R.id.cd_confirm;
      TextView cdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cdConfirm == null) {
        break missingId;
      }

      id = R.id.cdWeelView;
      WheelView cdWeelView = ViewBindings.findChildViewById(rootView, id);
      if (cdWeelView == null) {
        break missingId;
      }

      id = R.id.cdzztv;
      TextView cdzztv = ViewBindings.findChildViewById(rootView, id);
      if (cdzztv == null) {
        break missingId;
      }

      id = R.id.selectcditem;
      LinearLayout selectcditem = ViewBindings.findChildViewById(rootView, id);
      if (selectcditem == null) {
        break missingId;
      }

      id = R.id.selectitem;
      RelativeLayout selectitem = ViewBindings.findChildViewById(rootView, id);
      if (selectitem == null) {
        break missingId;
      }

      id = R.id.zzWeelView;
      WheelView zzWeelView = ViewBindings.findChildViewById(rootView, id);
      if (zzWeelView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found; a layout whose root is
      // another type fails here with ClassCastException.
      return new JiziChaodaiItemBinding((RelativeLayout) rootView, bg, cdCancel, cdConfirm,
          cdWeelView, cdzztv, selectcditem, selectitem, zzWeelView);
    }
    // Reached only through a break, with id left at the failed lookup; if cd_confirm were absent,
    // bg and cd_cancel have already been found and the message names cd_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
