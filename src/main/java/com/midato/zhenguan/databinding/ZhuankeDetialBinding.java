/*
 * Binds the detail screen layout, whose RelativeLayout root holds a FrameLayout, the view with id
 * base_title, a PhotoModifyView, a RecyclerView and several LinearLayout rows. It also holds two
 * panels, each with a close ImageView: one holds a TextView and the other a WebView. inflate
 * builds the tree and calls bind. bind resolves eighteen children by id in a fixed order and wraps
 * base_title in its own BaseTitleLayoutBinding. Any lookup that returns null aborts the whole bind
 * with a NullPointerException naming that id, so a returned holder has all nineteen fields set and
 * callers need no null checks.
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

import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.R;

public final class ZhuankeDetialBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout only at its final step, so a root of another type
   * fails with ClassCastException after all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseLoading;

  /**
   * Not a view but a nested binding built from the view with id base_title, so the inner views of
   * that view are reached through this object.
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
  public final LinearLayout chakanbiankuan;

  @NonNull
  public final LinearLayout chakanyintui;

  @NonNull
  public final ImageView huihuaTranslationClose;

  @NonNull
  public final WebView huihuaTranslationContent;

  @NonNull
  public final LinearLayout huihuaTranslationDetialLy;

  @NonNull
  public final PhotoModifyView imageView;

  @NonNull
  public final LinearLayout jingxiangfanzhuan;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View sekuai;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final ImageView yintype;

  /**
   * Private: instances come only from bind, which makes sure every argument is non-null.
   */
  private ZhuankeDetialBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseLoading, @NonNull BaseTitleLayoutBinding baseTitle,
      @NonNull ImageView beitieTranslationClose, @NonNull TextView beitieTranslationContent,
      @NonNull LinearLayout beitieTranslationDetialLy, @NonNull LinearLayout bottomitems,
      @NonNull LinearLayout chakanbiankuan, @NonNull LinearLayout chakanyintui,
      @NonNull ImageView huihuaTranslationClose, @NonNull WebView huihuaTranslationContent,
      @NonNull LinearLayout huihuaTranslationDetialLy, @NonNull PhotoModifyView imageView,
      @NonNull LinearLayout jingxiangfanzhuan, @NonNull RecyclerView recyclerView,
      @NonNull View sekuai, @NonNull LinearLayout toolbar, @NonNull TextView translationText,
      @NonNull ImageView yintype) {
    this.rootView = rootView;
    this.baseLoading = baseLoading;
    this.baseTitle = baseTitle;
    this.beitieTranslationClose = beitieTranslationClose;
    this.beitieTranslationContent = beitieTranslationContent;
    this.beitieTranslationDetialLy = beitieTranslationDetialLy;
    this.bottomitems = bottomitems;
    this.chakanbiankuan = chakanbiankuan;
    this.chakanyintui = chakanyintui;
    this.huihuaTranslationClose = huihuaTranslationClose;
    this.huihuaTranslationContent = huihuaTranslationContent;
    this.huihuaTranslationDetialLy = huihuaTranslationDetialLy;
    this.imageView = imageView;
    this.jingxiangfanzhuan = jingxiangfanzhuan;
    this.recyclerView = recyclerView;
    this.sekuai = sekuai;
    this.toolbar = toolbar;
    this.translationText = translationText;
    this.yintype = yintype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuankeDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuankeDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added with addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.zhuanke_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuankeDetialBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break out of the labeled block, it names the first
    // child found missing, and the message reports that child.
    int id;
    missingId: {
      id = R.id.base_loading;
      FrameLayout baseLoading = ViewBindings.findChildViewById(rootView, id);
      if (baseLoading == null) {
        break missingId;
      }

      id = R.id.base_title;
      // Found as a plain View because the holder stores the nested binding, not the raw view.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Built as soon as base_title is found, before the later lookups run. A failure further down
      // throws away this nested binding along with everything else.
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

      id = R.id.chakanbiankuan;
      LinearLayout chakanbiankuan = ViewBindings.findChildViewById(rootView, id);
      if (chakanbiankuan == null) {
        break missingId;
      }

      id = R.id.chakanyintui;
      LinearLayout chakanyintui = ViewBindings.findChildViewById(rootView, id);
      if (chakanyintui == null) {
        break missingId;
      }

      id = R.id.huihua_translation_close;
      ImageView huihuaTranslationClose = ViewBindings.findChildViewById(rootView, id);
      if (huihuaTranslationClose == null) {
        break missingId;
      }

      id = R.id.huihua_translation_content;
      // The WebView is looked up like any other child; the holder only stores the reference and
      // does nothing to configure it.
      WebView huihuaTranslationContent = ViewBindings.findChildViewById(rootView, id);
      if (huihuaTranslationContent == null) {
        break missingId;
      }

      id = R.id.huihua_translation_detial_ly;
      LinearLayout huihuaTranslationDetialLy = ViewBindings.findChildViewById(rootView, id);
      if (huihuaTranslationDetialLy == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The assignment casts the found view to PhotoModifyView from the com.bm.library package, so
      // the view with id imageView in the layout must be of that type.
      PhotoModifyView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jingxiangfanzhuan;
      LinearLayout jingxiangfanzhuan = ViewBindings.findChildViewById(rootView, id);
      if (jingxiangfanzhuan == null) {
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

      id = R.id.yintype;
      ImageView yintype = ViewBindings.findChildViewById(rootView, id);
      if (yintype == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the RelativeLayout cast here is the last
      // check.
      return new ZhuankeDetialBinding((RelativeLayout) rootView, baseLoading,
          binding_baseTitle, beitieTranslationClose, beitieTranslationContent,
          beitieTranslationDetialLy, bottomitems, chakanbiankuan, chakanyintui,
          huihuaTranslationClose, huihuaTranslationContent, huihuaTranslationDetialLy,
          imageView, jingxiangfanzhuan, recyclerView, sekuai, toolbar, translationText,
          yintype);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing yintype is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
