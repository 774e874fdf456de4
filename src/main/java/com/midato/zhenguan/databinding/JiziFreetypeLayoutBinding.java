/*
 * Binds the jizi_freetype_layout views, rooted at a RelativeLayout, to final fields: an included
 * title binding, a content LinearLayout, an AbsoluteLayout and five groups each made of a
 * LinearLayout, an ImageView and a TextView. inflate creates the tree and hands the root to bind.
 * bind checks each required ID in order and builds the nested title binding from its subtree. It
 * fails with a NullPointerException naming the first absent ID, so a returned binding has every
 * field set.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * The three fields of each group, such as fangda, fangdaimg and fangdatv, are found separately by
 * their own IDs under the root; the binding does not check that the image and text sit inside the
 * matching LinearLayout.
 */
public final class JiziFreetypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding built by BaseTitleLayoutBinding.bind on the view with ID base_title, so the title's
   * inner views are reached through it.
   */
  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout fangda;

  @NonNull
  public final ImageView fangdaimg;

  @NonNull
  public final TextView fangdatv;

  /**
   * An AbsoluteLayout, whose children are placed at explicit x and y positions through its layout
   * params.
   */
  @NonNull
  public final AbsoluteLayout huabulayout;

  @NonNull
  public final LinearLayout suoding;

  @NonNull
  public final ImageView suodingimg;

  @NonNull
  public final TextView suodingtv;

  @NonNull
  public final LinearLayout suoxiao;

  @NonNull
  public final ImageView suoxiaoimg;

  @NonNull
  public final TextView suoxiaotv;

  @NonNull
  public final LinearLayout xiangyou;

  @NonNull
  public final ImageView xiangyouimg;

  @NonNull
  public final TextView xiangyoutv;

  @NonNull
  public final LinearLayout xiangzuo;

  @NonNull
  public final ImageView xiangzuoimg;

  @NonNull
  public final TextView xiangzuotv;

  /**
   * Only stores its arguments; bind, its only caller, has already rejected any null view.
   */
  private JiziFreetypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull LinearLayout container,
      @NonNull LinearLayout fangda, @NonNull ImageView fangdaimg, @NonNull TextView fangdatv,
      @NonNull AbsoluteLayout huabulayout, @NonNull LinearLayout suoding,
      @NonNull ImageView suodingimg, @NonNull TextView suodingtv, @NonNull LinearLayout suoxiao,
      @NonNull ImageView suoxiaoimg, @NonNull TextView suoxiaotv, @NonNull LinearLayout xiangyou,
      @NonNull ImageView xiangyouimg, @NonNull TextView xiangyoutv, @NonNull LinearLayout xiangzuo,
      @NonNull ImageView xiangzuoimg, @NonNull TextView xiangzuotv) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.container = container;
    this.fangda = fangda;
    this.fangdaimg = fangdaimg;
    this.fangdatv = fangdatv;
    this.huabulayout = huabulayout;
    this.suoding = suoding;
    this.suodingimg = suodingimg;
    this.suodingtv = suodingtv;
    this.suoxiao = suoxiao;
    this.suoxiaoimg = suoxiaoimg;
    this.suoxiaotv = suoxiaotv;
    this.xiangyou = xiangyou;
    this.xiangyouimg = xiangyouimg;
    this.xiangyoutv = xiangyoutv;
    this.xiangzuo = xiangzuo;
    this.xiangzuoimg = xiangzuoimg;
    this.xiangzuotv = xiangzuotv;
  }

  /**
   * Returns the outer RelativeLayout, not container or huabulayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is left detached and its layout_* attributes are not
   * applied against any parent.
   */
  @NonNull
  public static JiziFreetypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static JiziFreetypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.jizi_freetype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziFreetypeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a break leaves this block it holds the ID that was not
    // found. With both suoding and xiangzuo absent the message would name suoding, as it is
    // checked first.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Called only after the null check; an exception from the nested bind leaves this method
      // before the remaining IDs are looked up.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fangda;
      LinearLayout fangda = ViewBindings.findChildViewById(rootView, id);
      if (fangda == null) {
        break missingId;
      }

      id = R.id.fangdaimg;
      ImageView fangdaimg = ViewBindings.findChildViewById(rootView, id);
      if (fangdaimg == null) {
        break missingId;
      }

      id = R.id.fangdatv;
      TextView fangdatv = ViewBindings.findChildViewById(rootView, id);
      if (fangdatv == null) {
        break missingId;
      }

      id = R.id.huabulayout;
      // The assignment throws ClassCastException if the view under huabulayout is not an
      // AbsoluteLayout or a subclass.
      AbsoluteLayout huabulayout = ViewBindings.findChildViewById(rootView, id);
      if (huabulayout == null) {
        break missingId;
      }

      id = R.id.suoding;
      LinearLayout suoding = ViewBindings.findChildViewById(rootView, id);
      if (suoding == null) {
        break missingId;
      }

      id = R.id.suodingimg;
      ImageView suodingimg = ViewBindings.findChildViewById(rootView, id);
      if (suodingimg == null) {
        break missingId;
      }

      id = R.id.suodingtv;
      TextView suodingtv = ViewBindings.findChildViewById(rootView, id);
      if (suodingtv == null) {
        break missingId;
      }

      id = R.id.suoxiao;
      LinearLayout suoxiao = ViewBindings.findChildViewById(rootView, id);
      if (suoxiao == null) {
        break missingId;
      }

      id = R.id.suoxiaoimg;
      ImageView suoxiaoimg = ViewBindings.findChildViewById(rootView, id);
      if (suoxiaoimg == null) {
        break missingId;
      }

      id = R.id.suoxiaotv;
      TextView suoxiaotv = ViewBindings.findChildViewById(rootView, id);
      if (suoxiaotv == null) {
        break missingId;
      }

      id = R.id.xiangyou;
      LinearLayout xiangyou = ViewBindings.findChildViewById(rootView, id);
      if (xiangyou == null) {
        break missingId;
      }

      id = R.id.xiangyouimg;
      ImageView xiangyouimg = ViewBindings.findChildViewById(rootView, id);
      if (xiangyouimg == null) {
        break missingId;
      }

      id = R.id.xiangyoutv;
      TextView xiangyoutv = ViewBindings.findChildViewById(rootView, id);
      if (xiangyoutv == null) {
        break missingId;
      }

      id = R.id.xiangzuo;
      LinearLayout xiangzuo = ViewBindings.findChildViewById(rootView, id);
      if (xiangzuo == null) {
        break missingId;
      }

      id = R.id.xiangzuoimg;
      ImageView xiangzuoimg = ViewBindings.findChildViewById(rootView, id);
      if (xiangzuoimg == null) {
        break missingId;
      }

      id = R.id.xiangzuotv;
      TextView xiangzuotv = ViewBindings.findChildViewById(rootView, id);
      if (xiangzuotv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and runs only after every lookup
      // succeeded.
      return new JiziFreetypeLayoutBinding((RelativeLayout) rootView, binding_baseTitle, container,
          fangda, fangdaimg, fangdatv, huabulayout, suoding, suodingimg, suodingtv, suoxiao,
          suoxiaoimg, suoxiaotv, xiangyou, xiangyouimg, xiangyoutv, xiangzuo, xiangzuoimg,
          xiangzuotv);
    }
    // The message carries the full resource name, for example "com.midato.zhenguan:id/suoding".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a layout without a required view fails as soon as it
    // is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
