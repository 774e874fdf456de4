/*
 * Binds the jizi_zuopin_layout layout's root RelativeLayout and eight of its descendant views to
 * final fields, so callers reach them without repeated lookups. Callers either use inflate, which
 * builds the view tree and hands it to bind, or call bind on a tree they already hold. bind looks
 * up each required ID in a fixed order. It then either returns a fully populated instance or
 * throws a NullPointerException naming the first ID it could not find. An instance holds only
 * these view references and keeps no other state.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class JiziZuopinLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout baseTitle;

  @NonNull
  public final ScrollView leftscroll;

  @NonNull
  public final ScrollView rightscroll;

  @NonNull
  public final LinearLayout scrollleftly;

  @NonNull
  public final LinearLayout scrollrightly;

  @NonNull
  public final LinearLayout tvJiziTitle;

  @NonNull
  public final RelativeLayout tvJiziZuopin;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private JiziZuopinLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backBtn,
      @NonNull RelativeLayout baseTitle, @NonNull ScrollView leftscroll,
      @NonNull ScrollView rightscroll, @NonNull LinearLayout scrollleftly,
      @NonNull LinearLayout scrollrightly, @NonNull LinearLayout tvJiziTitle,
      @NonNull RelativeLayout tvJiziZuopin) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.baseTitle = baseTitle;
    this.leftscroll = leftscroll;
    this.rightscroll = rightscroll;
    this.scrollleftly = scrollleftly;
    this.scrollrightly = scrollrightly;
    this.tvJiziTitle = tvJiziTitle;
    this.tvJiziZuopin = tvJiziZuopin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziZuopinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attach set to false, so parent only supplies layout
   * parameters. Attaching, when asked, is done afterwards by addView, which makes a true
   * attachToParent require a non-null parent.
   */
  @NonNull
  public static JiziZuopinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jizi_zuopin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziZuopinLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, keeping its ID for the error.
    int id;
    // If both leftscroll and rightscroll are absent, the leftscroll lookup fails first, so the
    // error names leftscroll and rightscroll is never searched.
    missingId: {
      id = R.id.back_btn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.base_title;
      RelativeLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.leftscroll;
      ScrollView leftscroll = ViewBindings.findChildViewById(rootView, id);
      if (leftscroll == null) {
        break missingId;
      }

      id = R.id.rightscroll;
      ScrollView rightscroll = ViewBindings.findChildViewById(rootView, id);
      if (rightscroll == null) {
        break missingId;
      }

      id = R.id.scrollleftly;
      LinearLayout scrollleftly = ViewBindings.findChildViewById(rootView, id);
      if (scrollleftly == null) {
        break missingId;
      }

      id = R.id.scrollrightly;
      LinearLayout scrollrightly = ViewBindings.findChildViewById(rootView, id);
      if (scrollrightly == null) {
        break missingId;
      }

      id = R.id.tv_jizi_title;
      LinearLayout tvJiziTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJiziTitle == null) {
        break missingId;
      }

      id = R.id.tv_jizi_zuopin;
      RelativeLayout tvJiziZuopin = ViewBindings.findChildViewById(rootView, id);
      if (tvJiziZuopin == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all eight children were found.
      return new JiziZuopinLayoutBinding((RelativeLayout) rootView, backBtn, baseTitle, leftscroll,
          rightscroll, scrollleftly, scrollrightly, tvJiziTitle, tvJiziZuopin);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // id/back_btn, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
