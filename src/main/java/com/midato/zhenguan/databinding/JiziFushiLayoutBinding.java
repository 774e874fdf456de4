/*
 * Wraps the jizi_fushi_layout view tree in one object with typed, final references to its root and
 * four child views. Callers either inflate the layout here, optionally adding it to a parent, or
 * pass an existing root to bind. Both paths end in bind, which checks every required child and
 * throws if any is absent.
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

import com.midato.zhenguan.R;

public final class JiziFushiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fscontainer;

  @NonNull
  public final TextView fushiclose;

  @NonNull
  public final RelativeLayout fushily;

  @NonNull
  public final LinearLayout yulanly;

  /**
   * Private, so the only way to get an instance is through bind, which makes sure every argument
   * is non-null.
   */
  private JiziFushiLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fscontainer, @NonNull TextView fushiclose,
      @NonNull RelativeLayout fushily, @NonNull LinearLayout yulanly) {
    this.rootView = rootView;
    this.fscontainer = fscontainer;
    this.fushiclose = fushiclose;
    this.fushily = fushily;
    this.yulanly = yulanly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziFushiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziFushiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jizi_fushi_layout, parent, false);
    // addView appends the root after parent's existing children, using the layout params the
    // inflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziFushiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before it searches, so when a lookup fails and breaks out of this
    // block, id names the view that was missing. The checks run in order and stop at the first
    // failure.
    missingId: {
      id = R.id.fscontainer;
      LinearLayout fscontainer = ViewBindings.findChildViewById(rootView, id);
      if (fscontainer == null) {
        break missingId;
      }

      id = R.id.fushiclose;
      TextView fushiclose = ViewBindings.findChildViewById(rootView, id);
      if (fushiclose == null) {
        break missingId;
      }

      id = R.id.fushily;
      RelativeLayout fushily = ViewBindings.findChildViewById(rootView, id);
      if (fushily == null) {
        break missingId;
      }

      id = R.id.yulanly;
      LinearLayout yulanly = ViewBindings.findChildViewById(rootView, id);
      if (yulanly == null) {
        break missingId;
      }

      return new JiziFushiLayoutBinding((RelativeLayout) rootView, fscontainer, fushiclose, fushily,
          yulanly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
