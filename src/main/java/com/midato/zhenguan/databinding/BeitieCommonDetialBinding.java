/*
 * Binds the detail screen layout R.layout.beitie_common_detial to 15 typed fields, one of which is
 * itself a BaseTitleLayoutBinding for the included title bar. The inflate overloads build the tree
 * and hand it to bind. bind finds each id under the root, delegates the title subtree to
 * BaseTitleLayoutBinding.bind, and constructs the object only if every lookup succeeds. Fields are
 * final and set once in the private constructor, so one instance corresponds to one inflated tree.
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

public final class BeitieCommonDetialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseLoading;

  /**
   * Holds the nested binding, not a view. Its getRoot() is the view with id base_title, and its
   * own fields reach the title bar's children.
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
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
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
   * Called only from bind, with every view already checked. The parameter order must match that
   * call.
   */
  private BeitieCommonDetialBinding(@NonNull RelativeLayout rootView,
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
   * With a null parent, the returned root is unattached and its XML layout_ attributes get no
   * LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static BeitieCommonDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. The
   * inflater itself never attaches.
   */
  @NonNull
  public static BeitieCommonDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beitie_common_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, but that cast happens in the return statement only after
   * every lookup succeeds. Lookups run in a fixed order, and the first miss decides the message.
   */
  @NonNull
  public static BeitieCommonDetialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.base_loading;
      FrameLayout baseLoading = ViewBindings.findChildViewById(rootView, id);
      if (baseLoading == null) {
        break missingId;
      }

      id = R.id.base_title;
      // Fetched as plain View so the nested binding checks its type: BaseTitleLayoutBinding.bind
      // casts it to RelativeLayout.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Runs the title bar's own checks at once. If a view inside the title is missing, its
      // NullPointerException propagates from here and names that inner id, e.g.
      // com.midato.zhenguan:id/save. No later view in this layout is checked in that case.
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

      // Because the root is cast only here, a root of another class passes every lookup and fails
      // at this point with ClassCastException.
      return new BeitieCommonDetialBinding((RelativeLayout) rootView, baseLoading, binding_baseTitle,
          beitieTranslationClose, beitieTranslationContent, beitieTranslationDetialLy, bottomitems,
          huihuaTranslationClose, huihuaTranslationContent, huihuaTranslationDetialLy, popmenuly,
          recyclerView, sekuai, toolbar, translationText, viewPager);
    }
    // Yields package:type/entry, e.g. com.midato.zhenguan:id/toolbar when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The nested title binding throws the same exception type, so only the id in the message tells
    // which layout lacked the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
