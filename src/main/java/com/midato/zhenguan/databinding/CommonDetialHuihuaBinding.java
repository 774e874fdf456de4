/*
 * Binds the views of the common_detial_huihua layout, whose root is a RelativeLayout and which
 * includes a ViewPager, to typed final fields. Each inflate method inflates the layout without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind looks up every
 * required id in a fixed order and returns a binding only when all are found. If any is absent, it
 * throws a NullPointerException naming the first missing id. Afterwards the object only hands out
 * the captured references.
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

/**
 * Instances exist only through bind, and every field is final, so each reference is fixed and
 * non-null for the binding's lifetime.
 */
public final class CommonDetialHuihuaBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseLoading;

  /**
   * Wraps the base_title include in its own binding; reach the include's views through that
   * object's fields.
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
   * A plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View sekuai;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final ViewPager viewPager;

  private CommonDetialHuihuaBinding(@NonNull RelativeLayout rootView,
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
   * Without a parent no layout params are generated for the root, and the result is not attached
   * anywhere.
   */
  @NonNull
  public static CommonDetialHuihuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; with true, parent.addView runs on
   * it. A non-null parent lets the inflater build layout params even when nothing is attached.
   */
  @NonNull
  public static CommonDetialHuihuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root. bind relies on this,
    // because it searches under and casts the view it is given.
    View root = inflater.inflate(R.layout.common_detial_huihua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout inflated from common_detial_huihua. A root of another type
   * fails the cast at the constructor call with ClassCastException.
   */
  @NonNull
  public static CommonDetialHuihuaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    // With several missing views, only the earliest in this order, which ends with viewPager, is
    // reported.
    missingId: {
      id = R.id.base_loading;
      // findChildViewById returns null when no descendant of rootView carries the id. A match of a
      // different class throws ClassCastException on this assignment.
      FrameLayout baseLoading = ViewBindings.findChildViewById(rootView, id);
      if (baseLoading == null) {
        break missingId;
      }

      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The include is bound only once its view is known to exist, so the nested bind never
      // receives null from here.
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

      // Reached only when all sixteen lookups succeeded.
      return new CommonDetialHuihuaBinding((RelativeLayout) rootView, baseLoading, binding_baseTitle,
          beitieTranslationClose, beitieTranslationContent, beitieTranslationDetialLy, bottomitems,
          huihuaTranslationClose, huihuaTranslationContent, huihuaTranslationDetialLy, popmenuly,
          recyclerView, sekuai, toolbar, translationText, viewPager);
    }
    // getResourceName gives the id in package:type/entry form. For example, a missing viewPager
    // leaves id at R.id.viewPager, and the message ends with id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
