/*
 * Binds the jizi_content layout, rooted in a RelativeLayout, to fifteen typed fields, one of which
 * is itself a binding for an included title layout. Both inflate overloads end in bind, which
 * looks up each child in a fixed order and throws a NullPointerException naming the first absent
 * ID. The base_title child is found as a plain View and then passed to
 * BaseTitleLayoutBinding.bind, so this holder exposes that nested binding rather than the view.
 * The heibai, nongdan and yuancai image, container and label trios are looked up by the same
 * pattern and stored side by side.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class JiziContentBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseLoading;

  /**
   * Holds a nested binding rather than a view; it is built from the view found under base_title.
   */
  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView heibaiimg;

  @NonNull
  public final LinearLayout heibaily;

  @NonNull
  public final TextView heibaitv;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final LinearLayout jizibottom;

  @NonNull
  public final ImageView nongdanimg;

  @NonNull
  public final LinearLayout nongdanly;

  @NonNull
  public final TextView nongdantv;

  @NonNull
  public final ScrollView scrollitems;

  @NonNull
  public final ImageView yuancaiimg;

  @NonNull
  public final LinearLayout yuancaily;

  @NonNull
  public final TextView yuancaitv;

  /**
   * Only bind calls this, after every view has been found and the title binding built.
   */
  private JiziContentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout baseLoading,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull LinearLayout container,
      @NonNull ImageView heibaiimg, @NonNull LinearLayout heibaily, @NonNull TextView heibaitv,
      @NonNull LinearLayout items, @NonNull LinearLayout jizibottom,
      @NonNull ImageView nongdanimg, @NonNull LinearLayout nongdanly, @NonNull TextView nongdantv,
      @NonNull ScrollView scrollitems, @NonNull ImageView yuancaiimg,
      @NonNull LinearLayout yuancaily, @NonNull TextView yuancaitv) {
    this.rootView = rootView;
    this.baseLoading = baseLoading;
    this.baseTitle = baseTitle;
    this.container = container;
    this.heibaiimg = heibaiimg;
    this.heibaily = heibaily;
    this.heibaitv = heibaitv;
    this.items = items;
    this.jizibottom = jizibottom;
    this.nongdanimg = nongdanimg;
    this.nongdanly = nongdanly;
    this.nongdantv = nongdantv;
    this.scrollitems = scrollitems;
    this.yuancaiimg = yuancaiimg;
    this.yuancaily = yuancaily;
    this.yuancaitv = yuancaitv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout_
    // attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiziContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever the caller asked; when attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jizi_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.base_loading;
      FrameLayout baseLoading = ViewBindings.findChildViewById(rootView, id);
      if (baseLoading == null) {
        break missingId;
      }

      id = R.id.base_title;
      // Typed as View because only the included layout's root is needed here; its own children are
      // resolved by the nested bind call below.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Built as soon as the title root is found, before container and the rest are checked; the
      // next assignment to id moves error reporting on to container.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.heibaiimg;
      ImageView heibaiimg = ViewBindings.findChildViewById(rootView, id);
      if (heibaiimg == null) {
        break missingId;
      }

      id = R.id.heibaily;
      LinearLayout heibaily = ViewBindings.findChildViewById(rootView, id);
      if (heibaily == null) {
        break missingId;
      }

      id = R.id.heibaitv;
      TextView heibaitv = ViewBindings.findChildViewById(rootView, id);
      if (heibaitv == null) {
        break missingId;
      }

      id = R.id.items;
      LinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.jizibottom;
      LinearLayout jizibottom = ViewBindings.findChildViewById(rootView, id);
      if (jizibottom == null) {
        break missingId;
      }

      id = R.id.nongdanimg;
      ImageView nongdanimg = ViewBindings.findChildViewById(rootView, id);
      if (nongdanimg == null) {
        break missingId;
      }

      id = R.id.nongdanly;
      LinearLayout nongdanly = ViewBindings.findChildViewById(rootView, id);
      if (nongdanly == null) {
        break missingId;
      }

      id = R.id.nongdantv;
      TextView nongdantv = ViewBindings.findChildViewById(rootView, id);
      if (nongdantv == null) {
        break missingId;
      }

      id = R.id.scrollitems;
      // scrollitems and items are found independently by ID; bind does not check how they are
      // nested in each other.
      ScrollView scrollitems = ViewBindings.findChildViewById(rootView, id);
      if (scrollitems == null) {
        break missingId;
      }

      id = R.id.yuancaiimg;
      ImageView yuancaiimg = ViewBindings.findChildViewById(rootView, id);
      if (yuancaiimg == null) {
        break missingId;
      }

      id = R.id.yuancaily;
      LinearLayout yuancaily = ViewBindings.findChildViewById(rootView, id);
      if (yuancaily == null) {
        break missingId;
      }

      id = R.id.yuancaitv;
      TextView yuancaitv = ViewBindings.findChildViewById(rootView, id);
      if (yuancaitv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fifteen lookups succeed; another root
      // type throws ClassCastException here.
      return new JiziContentBinding((RelativeLayout) rootView, baseLoading, binding_baseTitle,
          container, heibaiimg, heibaily, heibaitv, items, jizibottom, nongdanimg, nongdanly,
          nongdantv, scrollitems, yuancaiimg, yuancaily, yuancaitv);
    }
    // id keeps the last ID tried; for example, if only yuancaitv were absent, fourteen lookups
    // pass, id is R.id.yuancaitv, and the message ends with a resource name of the form
    // package:id/yuancaitv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
