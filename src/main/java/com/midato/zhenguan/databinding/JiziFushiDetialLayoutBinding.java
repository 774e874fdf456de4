/*
 * Binds the jizi_fushi_detial_layout views, rooted at a RelativeLayout, to final fields, among
 * them an included title binding, a PhotoModifyView, an ImageView and two RelativeLayout
 * containers. inflate builds the tree and passes its root to bind. bind finds each required ID in
 * order, wraps base_title in its own binding and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.R;

public final class JiziFushiDetialLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding built from the view with ID base_title rather than that view itself.
   */
  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  /**
   * The view under bgimageview must be a PhotoModifyView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PhotoModifyView bgimageview;

  @NonNull
  public final ImageView bgpic;

  @NonNull
  public final LinearLayout container;

  /**
   * fushipic and subpic are separate RelativeLayouts found by ID; bind does not check how they
   * nest within each other or within container.
   */
  @NonNull
  public final RelativeLayout fushipic;

  @NonNull
  public final RelativeLayout subpic;

  private JiziFushiDetialLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull PhotoModifyView bgimageview,
      @NonNull ImageView bgpic, @NonNull LinearLayout container, @NonNull RelativeLayout fushipic,
      @NonNull RelativeLayout subpic) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.bgimageview = bgimageview;
    this.bgpic = bgpic;
    this.container = container;
    this.fushipic = fushipic;
    this.subpic = subpic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziFushiDetialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params while attachToRoot false keeps the layout root as the returned
   * view; a null parent with attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static JiziFushiDetialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jizi_fushi_detial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziFushiDetialLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Left by break at the first view not found, with id still naming that view for the message
    // below.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Runs only after the null check; any exception from the nested bind stops the remaining
      // lookups.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.bgimageview;
      PhotoModifyView bgimageview = ViewBindings.findChildViewById(rootView, id);
      if (bgimageview == null) {
        break missingId;
      }

      id = R.id.bgpic;
      ImageView bgpic = ViewBindings.findChildViewById(rootView, id);
      if (bgpic == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fushipic;
      RelativeLayout fushipic = ViewBindings.findChildViewById(rootView, id);
      if (fushipic == null) {
        break missingId;
      }

      id = R.id.subpic;
      RelativeLayout subpic = ViewBindings.findChildViewById(rootView, id);
      if (subpic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and runs only after all six
      // lookups succeeded.
      return new JiziFushiDetialLayoutBinding((RelativeLayout) rootView, binding_baseTitle,
          bgimageview, bgpic, container, fushipic, subpic);
    }
    // Builds a message such as "com.midato.zhenguan:id/bgpic" for the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
