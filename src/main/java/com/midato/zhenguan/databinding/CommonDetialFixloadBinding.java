/*
 * Binds the views of the common_detial_fixload layout, whose root is a RelativeLayout, to typed
 * final fields that callers read directly. Both inflate methods inflate that layout and hand the
 * root to bind; a caller holding an inflated root can call bind itself. bind looks up each
 * required id in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first id that was not found. The
 * resulting object holds no state beyond these references.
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
import com.github.piasy.biv.view.BigImageView;
import com.midato.zhenguan.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls after
 * checking each value, so a built instance never holds a null view.
 */
public final class CommonDetialFixloadBinding implements ViewBinding {
  /**
   * The root stays private and is returned by getRoot typed as RelativeLayout, as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseLoading;

  /**
   * A nested binding for the base_title include rather than a view; the include's children are
   * reached through its fields.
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
  public final BigImageView ivBigPicture;

  @NonNull
  public final PhotoModifyView ivPhotoModPicture;

  @NonNull
  public final LinearLayout popmenuly;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View sekuai;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView translationText;

  private CommonDetialFixloadBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseLoading, @NonNull BaseTitleLayoutBinding baseTitle,
      @NonNull ImageView beitieTranslationClose, @NonNull TextView beitieTranslationContent,
      @NonNull LinearLayout beitieTranslationDetialLy, @NonNull LinearLayout bottomitems,
      @NonNull ImageView huihuaTranslationClose, @NonNull WebView huihuaTranslationContent,
      @NonNull LinearLayout huihuaTranslationDetialLy, @NonNull BigImageView ivBigPicture,
      @NonNull PhotoModifyView ivPhotoModPicture, @NonNull LinearLayout popmenuly,
      @NonNull RecyclerView recyclerView, @NonNull View sekuai, @NonNull LinearLayout toolbar,
      @NonNull TextView translationText) {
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
    this.ivBigPicture = ivBigPicture;
    this.ivPhotoModPicture = ivPhotoModPicture;
    this.popmenuly = popmenuly;
    this.recyclerView = recyclerView;
    this.sekuai = sekuai;
    this.toolbar = toolbar;
    this.translationText = translationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout params written on the layout's root are not applied and the
   * returned root is left detached.
   */
  @NonNull
  public static CommonDetialFixloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is then called on
   * it. When attachToParent is false, parent still lets the inflater create fitting layout params.
   */
  @NonNull
  public static CommonDetialFixloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the layout's own RelativeLayout, not
    // parent. Otherwise bind would look up ids under and cast the parent instead.
    View root = inflater.inflate(R.layout.common_detial_fixload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a common_detial_fixload root and a RelativeLayout. A wrong root type
   * ends in ClassCastException at the constructor call, and a wrong layout usually ends in the
   * missing-view exception.
   */
  @NonNull
  public static CommonDetialFixloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, and a null result breaks out of the block. The code
    // after the block therefore always reports the id whose lookup failed, the first missing one
    // in this order.
    missingId: {
      id = R.id.base_loading;
      // findChildViewById looks among rootView's descendants and returns null when the id is
      // absent. A found view of another class makes this assignment throw ClassCastException.
      FrameLayout baseLoading = ViewBindings.findChildViewById(rootView, id);
      if (baseLoading == null) {
        break missingId;
      }

      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Binding the include happens only after the null check above, so the nested bind always
      // gets a real view.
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

      id = R.id.iv_big_picture;
      BigImageView ivBigPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPicture == null) {
        break missingId;
      }

      id = R.id.iv_photo_mod_picture;
      PhotoModifyView ivPhotoModPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoModPicture == null) {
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

      // Only reachable after every lookup returned a view, so no constructor argument is null.
      return new CommonDetialFixloadBinding((RelativeLayout) rootView, baseLoading,
          binding_baseTitle, beitieTranslationClose, beitieTranslationContent,
          beitieTranslationDetialLy, bottomitems, huihuaTranslationClose, huihuaTranslationContent,
          huihuaTranslationDetialLy, ivBigPicture, ivPhotoModPicture, popmenuly, recyclerView,
          sekuai, toolbar, translationText);
    }
    // getResourceName yields the package:type/entry form of the id. For example, a missing
    // translation_text view leaves id at R.id.translation_text, and the message ends with
    // id/translation_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
