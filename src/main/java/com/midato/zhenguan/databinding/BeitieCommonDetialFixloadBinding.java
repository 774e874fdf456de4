/*
 * Mirrors BeitieCommonDetialBinding field for field and id for id, but inflates
 * R.layout.beitie_common_detial_fixload. That layout must contain every one of those ids with
 * matching view classes, or bind fails. inflate builds the tree and passes it to bind. bind
 * resolves the ids in order, hands the base_title subtree to BaseTitleLayoutBinding.bind, and
 * builds the object only when nothing is missing. All fields are final and set once, so an
 * instance describes exactly one inflated tree.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.midato.zhenguan.R;

public final class BeitieCommonDetialFixloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseLoading;

  /**
   * A nested binding rather than a view. Reach the included title's root through
   * baseTitle.getRoot() and its children through its fields.
   */
  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final ImageView beitieTranslationClose;

  @NonNull
  public final TextView beitieTranslationContent;

  @NonNull
  public final LinearLayout beitieTranslationDetialLy;

  @NonNull
  public final LinearLayout bottomitems;

  @NonNull
  public final ImageView huihuaTranslationClose;

  @NonNull
  public final WebView huihuaTranslationContent;

  @NonNull
  public final LinearLayout huihuaTranslationDetialLy;

  @NonNull
  public final LinearLayout popmenuly;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as View, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View sekuai;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, once each argument is known non-null. Its parameter order is tied to the
   * call at the end of bind.
   */
  private BeitieCommonDetialFixloadBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseLoading, @NonNull BaseTitleLayoutBinding baseTitle,
      @NonNull ImageView beitieTranslationClose, @NonNull TextView beitieTranslationContent,
      @NonNull LinearLayout beitieTranslationDetialLy, @NonNull LinearLayout bottomitems,
      @NonNull ImageView huihuaTranslationClose, @NonNull WebView huihuaTranslationContent,
      @NonNull LinearLayout huihuaTranslationDetialLy, @NonNull LinearLayout popmenuly,
      @NonNull RecyclerView recyclerView, @NonNull View sekuai, @NonNull LinearLayout toolbar,
      @NonNull TextView translationText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.baseLoading = baseLoading;
    this.baseTitle = baseTitle;
    this.beitieTranslationClose = beitieTranslationClose;
    this.beitieTranslationContent = beitieTranslationContent;
    this.beitieTranslationDetialLy = beitieTranslationDetialLy;
    this.bottomitems = bottomitems;
    this.huihuaTranslationClose = huihuaTranslationClose;
    this.huihuaTranslationContent = huihuaTranslationContent;
    this.huihuaTranslationDetialLy = huihuaTranslationDetialLy;
    this.popmenuly = popmenuly;
    this.recyclerView = recyclerView;
    this.sekuai = sekuai;
    this.toolbar = toolbar;
    this.translationText = translationText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and has no LayoutParams from its XML
   * attributes until the caller adds it.
   */
  @NonNull
  public static BeitieCommonDetialFixloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to derive LayoutParams and is told not to attach. With
   * attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static BeitieCommonDetialFixloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beitie_common_detial_fixload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the fixload layout surfaces here as the NullPointerException from bind.
    return bind(root);
  }

  /**
   * Ids are checked in the order below, and id keeps the last one tried. When both toolbar and
   * viewPager are missing, for example, the message names toolbar because it is reached first.
   */
  @NonNull
  public static BeitieCommonDetialFixloadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.base_loading;
      FrameLayout baseLoading = ViewBindings.findChildViewById(rootView, id);
      if (baseLoading == null) {
        break missingId;
      }

      id = R.id.base_title;
      // Taken as plain View. The nested bind performs the RelativeLayout cast and its own child
      // checks.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Title bar checks run now. A missing inner view throws from inside this call with that
      // inner id, and the remaining lookups below never run.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.beitie_translation_close;
      ImageView beitieTranslationClose = ViewBindings.findChildViewById(rootView, id);
      if (beitieTranslationClose == null) {
        break missingId;
      }

      id = R.id.beitie_translation_content;
      TextView beitieTranslationContent = ViewBindings.findChildViewById(rootView, id);
      if (beitieTranslationContent == null) {
        break missingId;
      }

      id = R.id.beitie_translation_detial_ly;
      LinearLayout beitieTranslationDetialLy = ViewBindings.findChildViewById(rootView, id);
      if (beitieTranslationDetialLy == null) {
        break missingId;
      }

      id = R.id.bottomitems;
      LinearLayout bottomitems = ViewBindings.findChildViewById(rootView, id);
      if (bottomitems == null) {
        break missingId;
      }

      id = R.id.huihua_translation_close;
      ImageView huihuaTranslationClose = ViewBindings.findChildViewById(rootView, id);
      if (huihuaTranslationClose == null) {
        break missingId;
      }

      id = R.id.huihua_translation_content;
      WebView huihuaTranslationContent = ViewBindings.findChildViewById(rootView, id);
      if (huihuaTranslationContent == null) {
        break missingId;
      }

      id = R.id.huihua_translation_detial_ly;
      LinearLayout huihuaTranslationDetialLy = ViewBindings.findChildViewById(rootView, id);
      if (huihuaTranslationDetialLy == null) {
        break missingId;
      }

      id = R.id.popmenuly;
      LinearLayout popmenuly = ViewBindings.findChildViewById(rootView, id);
      if (popmenuly == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sekuai;
      View sekuai = ViewBindings.findChildViewById(rootView, id);
      if (sekuai == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translation_text;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another class survives all
      // lookups and then throws ClassCastException.
      return new BeitieCommonDetialFixloadBinding((RelativeLayout) rootView, baseLoading,
          binding_baseTitle, beitieTranslationClose, beitieTranslationContent,
          beitieTranslationDetialLy, bottomitems, huihuaTranslationClose, huihuaTranslationContent,
          huihuaTranslationDetialLy, popmenuly, recyclerView, sekuai, toolbar, translationText,
          viewPager);
    }
    // Gives package:type/entry, e.g. com.midato.zhenguan:id/viewPager for a missing pager.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the same exception type the nested title binding throws; the id in the message is
    // what distinguishes them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
