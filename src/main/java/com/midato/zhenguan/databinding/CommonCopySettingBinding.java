/*
 * Binds the common_copy_setting layout, whose RelativeLayout root holds forty required children:
 * ten numbered ImageViews, three SeekBars, nine TextViews, six LinearLayouts and twelve plain
 * Views in black, blue and red pairs with _bg partners. inflate builds the tree and hands it to
 * bind. bind finds each child by id in text order of the ids and either returns one binding that
 * holds all of them or throws for the first id it does not find. After that, callers read the
 * views from final fields instead of searching the tree themselves.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * All forty-one references are final and set once in the private constructor, so a binding stays
 * tied to the one view tree it was bound to; a newly inflated layout needs a new binding.
 */
public final class CommonCopySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bishuaview, gexianview, styleitem and toumingduItem are LinearLayouts, so callers get
   * LinearLayout methods such as orientation and child access without casting.
   */
  @NonNull
  public final LinearLayout bishuaview;

  @NonNull
  public final LinearLayout gexianview;

  @NonNull
  public final TextView heibaitv;

  /**
   * imageStyle1 through imageStyle10 are all ImageViews; their fields sit in the same id order
   * that bind uses, where image_style_10 sorts between 1 and 2.
   */
  @NonNull
  public final ImageView imageStyle1;

  @NonNull
  public final ImageView imageStyle10;

  @NonNull
  public final ImageView imageStyle2;

  @NonNull
  public final ImageView imageStyle3;

  @NonNull
  public final ImageView imageStyle4;

  @NonNull
  public final ImageView imageStyle5;

  @NonNull
  public final ImageView imageStyle6;

  @NonNull
  public final ImageView imageStyle7;

  @NonNull
  public final ImageView imageStyle8;

  @NonNull
  public final ImageView imageStyle9;

  @NonNull
  public final TextView nongdan;

  @NonNull
  public final TextView penTextColor;

  /**
   * Plain View fields: any View subclass the layout places under this id fits, and callers get
   * only View methods without a cast. Each colour name has a matching Bg field.
   */
  @NonNull
  public final View penViewBlack;

  @NonNull
  public final View penViewBlackBg;

  @NonNull
  public final View penViewBlue;

  @NonNull
  public final View penViewBlueBg;

  @NonNull
  public final View penViewRed;

  @NonNull
  public final View penViewRedBg;

  /**
   * One of three SeekBars in this binding, alongside seekStrokeWidth and toumingduseek; nothing
   * here sets their range or listener.
   */
  @NonNull
  public final SeekBar seekOpacity;

  @NonNull
  public final SeekBar seekStrokeWidth;

  @NonNull
  public final LinearLayout styleitem;

  @NonNull
  public final TextView textColor;

  @NonNull
  public final TextView textOpacity;

  @NonNull
  public final TextView textStrokeWidth;

  @NonNull
  public final TextView textStyle;

  @NonNull
  public final LinearLayout toumingduItem;

  /**
   * toumingduItem, toumingduseek and toumingdutext share a stem but are three types: a
   * LinearLayout, a SeekBar and a TextView.
   */
  @NonNull
  public final SeekBar toumingduseek;

  @NonNull
  public final TextView toumingdutext;

  /**
   * A second set of black, blue and red Views with Bg partners, separate from the pen_view_ ids
   * above; each of the twelve is looked up by its own id.
   */
  @NonNull
  public final View viewBlack;

  @NonNull
  public final View viewBlackBg;

  @NonNull
  public final View viewBlue;

  @NonNull
  public final View viewBlueBg;

  @NonNull
  public final View viewRed;

  @NonNull
  public final View viewRedBg;

  /**
   * viewselect and viewselectBg are both LinearLayouts, distinct ids despite the shared stem.
   */
  @NonNull
  public final LinearLayout viewselect;

  @NonNull
  public final LinearLayout viewselectBg;

  @NonNull
  public final TextView yuanhuatv;

  /**
   * Many parameters share a type, such as the ten ImageViews and twelve Views, so the compiler
   * cannot catch two arguments swapped in bind's call; the argument list there must follow this
   * parameter order exactly.
   */
  private CommonCopySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bishuaview, @NonNull LinearLayout gexianview,
      @NonNull TextView heibaitv, @NonNull ImageView imageStyle1, @NonNull ImageView imageStyle10,
      @NonNull ImageView imageStyle2, @NonNull ImageView imageStyle3,
      @NonNull ImageView imageStyle4, @NonNull ImageView imageStyle5,
      @NonNull ImageView imageStyle6, @NonNull ImageView imageStyle7,
      @NonNull ImageView imageStyle8, @NonNull ImageView imageStyle9, @NonNull TextView nongdan,
      @NonNull TextView penTextColor, @NonNull View penViewBlack, @NonNull View penViewBlackBg,
      @NonNull View penViewBlue, @NonNull View penViewBlueBg, @NonNull View penViewRed,
      @NonNull View penViewRedBg, @NonNull SeekBar seekOpacity, @NonNull SeekBar seekStrokeWidth,
      @NonNull LinearLayout styleitem, @NonNull TextView textColor, @NonNull TextView textOpacity,
      @NonNull TextView textStrokeWidth, @NonNull TextView textStyle,
      @NonNull LinearLayout toumingduItem, @NonNull SeekBar toumingduseek,
      @NonNull TextView toumingdutext, @NonNull View viewBlack, @NonNull View viewBlackBg,
      @NonNull View viewBlue, @NonNull View viewBlueBg, @NonNull View viewRed,
      @NonNull View viewRedBg, @NonNull LinearLayout viewselect,
      @NonNull LinearLayout viewselectBg, @NonNull TextView yuanhuatv) {
    // Plain field copies; no view is touched or configured here.
    this.rootView = rootView;
    this.bishuaview = bishuaview;
    this.gexianview = gexianview;
    this.heibaitv = heibaitv;
    this.imageStyle1 = imageStyle1;
    this.imageStyle10 = imageStyle10;
    this.imageStyle2 = imageStyle2;
    this.imageStyle3 = imageStyle3;
    this.imageStyle4 = imageStyle4;
    this.imageStyle5 = imageStyle5;
    this.imageStyle6 = imageStyle6;
    this.imageStyle7 = imageStyle7;
    this.imageStyle8 = imageStyle8;
    this.imageStyle9 = imageStyle9;
    this.nongdan = nongdan;
    this.penTextColor = penTextColor;
    this.penViewBlack = penViewBlack;
    this.penViewBlackBg = penViewBlackBg;
    this.penViewBlue = penViewBlue;
    this.penViewBlueBg = penViewBlueBg;
    this.penViewRed = penViewRed;
    this.penViewRedBg = penViewRedBg;
    this.seekOpacity = seekOpacity;
    this.seekStrokeWidth = seekStrokeWidth;
    this.styleitem = styleitem;
    this.textColor = textColor;
    this.textOpacity = textOpacity;
    this.textStrokeWidth = textStrokeWidth;
    this.textStyle = textStyle;
    this.toumingduItem = toumingduItem;
    this.toumingduseek = toumingduseek;
    this.toumingdutext = toumingdutext;
    this.viewBlack = viewBlack;
    this.viewBlackBg = viewBlackBg;
    this.viewBlue = viewBlue;
    this.viewBlueBg = viewBlueBg;
    this.viewRed = viewRed;
    this.viewRedBg = viewRedBg;
    this.viewselect = viewselect;
    this.viewselectBg = viewselectBg;
    this.yuanhuatv = yuanhuatv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root each time; it is the view passed to bind, cast there.
    return rootView;
  }

  @NonNull
  public static CommonCopySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); without a parent, the root's layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCopySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the returned root is the layout's
    // own RelativeLayout and not the parent; the parent then only supplies layout params.
    View root = inflater.inflate(R.layout.common_copy_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as all forty ids exist under rootView and
   * the root is a RelativeLayout.
   */
  @NonNull
  public static CommonCopySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in id order, so the first missing one wins: if both image_style_2 and yuanhuatv
      // are absent, the exception names image_style_2 and the later lookups never run.
      id = R.id.bishuaview;
      LinearLayout bishuaview = ViewBindings.findChildViewById(rootView, id);
      if (bishuaview == null) {
        break missingId;
      }

      id = R.id.gexianview;
      LinearLayout gexianview = ViewBindings.findChildViewById(rootView, id);
      if (gexianview == null) {
        break missingId;
      }

      id = R.id.heibaitv;
      TextView heibaitv = ViewBindings.findChildViewById(rootView, id);
      if (heibaitv == null) {
        break missingId;
      }

      id = R.id.image_style_1;
      ImageView imageStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStyle1 == null) {
        break missingId;
      }

      // image_style_10 comes before image_style_2 because the ids are ordered as text; with both
      // 10 and 2 missing, 10 is the one reported.
      id = R.id.image_style_10;
      ImageView imageStyle10 = ViewBindings.findChildViewById(rootView, id);
      if (imageStyle10 == null) {
        break missingId;
      }

      id = R.id.image_style_2;
      ImageView imageStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStyle2 == null) {
        break missingId;
      }

      id = R.id.image_style_3;
      ImageView imageStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (imageStyle3 == null) {
        break missingId;
      }

      id = R.id.image_style_4;
      ImageView imageStyle4 = ViewBindings.findChildViewById(rootView, id);
      if (imageStyle4 == null) {
        break missingId;
      }

      id = R.id.image_style_5;
      ImageView imageStyle5 = ViewBindings.findChildViewById(rootView, id);
      if (imageStyle5 == null) {
        break missingId;
      }

      id = R.id.image_style_6;
      ImageView imageStyle6 = ViewBindings.findChildViewById(rootView, id);
      if (imageStyle6 == null) {
        break missingId;
      }

      id = R.id.image_style_7;
      ImageView imageStyle7 = ViewBindings.findChildViewById(rootView, id);
      if (imageStyle7 == null) {
        break missingId;
      }

      id = R.id.image_style_8;
      ImageView imageStyle8 = ViewBindings.findChildViewById(rootView, id);
      if (imageStyle8 == null) {
        break missingId;
      }

      id = R.id.image_style_9;
      ImageView imageStyle9 = ViewBindings.findChildViewById(rootView, id);
      if (imageStyle9 == null) {
        break missingId;
      }

      id = R.id.nongdan;
      TextView nongdan = ViewBindings.findChildViewById(rootView, id);
      if (nongdan == null) {
        break missingId;
      }

      // pen_text_color is a TextView, while the pen_view_ ids after it are plain Views.
      id = R.id.pen_text_color;
      TextView penTextColor = ViewBindings.findChildViewById(rootView, id);
      if (penTextColor == null) {
        break missingId;
      }

      // Assigned to plain View, so whatever type the layout has under this id is accepted without
      // a cast failing here.
      id = R.id.pen_view_black;
      View penViewBlack = ViewBindings.findChildViewById(rootView, id);
      if (penViewBlack == null) {
        break missingId;
      }

      id = R.id.pen_view_black_bg;
      View penViewBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (penViewBlackBg == null) {
        break missingId;
      }

      id = R.id.pen_view_blue;
      View penViewBlue = ViewBindings.findChildViewById(rootView, id);
      if (penViewBlue == null) {
        break missingId;
      }

      id = R.id.pen_view_blue_bg;
      View penViewBlueBg = ViewBindings.findChildViewById(rootView, id);
      if (penViewBlueBg == null) {
        break missingId;
      }

      id = R.id.pen_view_red;
      View penViewRed = ViewBindings.findChildViewById(rootView, id);
      if (penViewRed == null) {
        break missingId;
      }

      id = R.id.pen_view_red_bg;
      View penViewRedBg = ViewBindings.findChildViewById(rootView, id);
      if (penViewRedBg == null) {
        break missingId;
      }

      id = R.id.seek_opacity;
      // A view under this id that is not a SeekBar fails with ClassCastException at this
      // assignment rather than with the missing-view exception.
      SeekBar seekOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekOpacity == null) {
        break missingId;
      }

      id = R.id.seek_stroke_width;
      SeekBar seekStrokeWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekStrokeWidth == null) {
        break missingId;
      }

      id = R.id.styleitem;
      LinearLayout styleitem = ViewBindings.findChildViewById(rootView, id);
      if (styleitem == null) {
        break missingId;
      }

      id = R.id.text_color;
      TextView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.text_opacity;
      TextView textOpacity = ViewBindings.findChildViewById(rootView, id);
      if (textOpacity == null) {
        break missingId;
      }

      id = R.id.text_stroke_width;
      TextView textStrokeWidth = ViewBindings.findChildViewById(rootView, id);
      if (textStrokeWidth == null) {
        break missingId;
      }

      id = R.id.text_style;
      TextView textStyle = ViewBindings.findChildViewById(rootView, id);
      if (textStyle == null) {
        break missingId;
      }

      id = R.id.toumingduItem;
      LinearLayout toumingduItem = ViewBindings.findChildViewById(rootView, id);
      if (toumingduItem == null) {
        break missingId;
      }

      id = R.id.toumingduseek;
      SeekBar toumingduseek = ViewBindings.findChildViewById(rootView, id);
      if (toumingduseek == null) {
        break missingId;
      }

      id = R.id.toumingdutext;
      TextView toumingdutext = ViewBindings.findChildViewById(rootView, id);
      if (toumingdutext == null) {
        break missingId;
      }

      id = R.id.view_black;
      View viewBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewBlack == null) {
        break missingId;
      }

      id = R.id.view_black_bg;
      View viewBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackBg == null) {
        break missingId;
      }

      id = R.id.view_blue;
      View viewBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewBlue == null) {
        break missingId;
      }

      id = R.id.view_blue_bg;
      View viewBlueBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueBg == null) {
        break missingId;
      }

      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      id = R.id.view_red_bg;
      View viewRedBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRedBg == null) {
        break missingId;
      }

      id = R.id.viewselect;
      LinearLayout viewselect = ViewBindings.findChildViewById(rootView, id);
      if (viewselect == null) {
        break missingId;
      }

      id = R.id.viewselect_bg;
      LinearLayout viewselectBg = ViewBindings.findChildViewById(rootView, id);
      if (viewselectBg == null) {
        break missingId;
      }

      id = R.id.yuanhuatv;
      TextView yuanhuatv = ViewBindings.findChildViewById(rootView, id);
      if (yuanhuatv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException even when all ids are present.
      return new CommonCopySettingBinding((RelativeLayout) rootView, bishuaview, gexianview,
          heibaitv, imageStyle1, imageStyle10, imageStyle2, imageStyle3, imageStyle4, imageStyle5,
          imageStyle6, imageStyle7, imageStyle8, imageStyle9, nongdan, penTextColor, penViewBlack,
          penViewBlackBg, penViewBlue, penViewBlueBg, penViewRed, penViewRedBg, seekOpacity,
          seekStrokeWidth, styleitem, textColor, textOpacity, textStrokeWidth, textStyle,
          toumingduItem, toumingduseek, toumingdutext, viewBlack, viewBlackBg, viewBlue,
          viewBlueBg, viewRed, viewRedBg, viewselect, viewselectBg, yuanhuatv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
