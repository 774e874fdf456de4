/*
 * Wraps the inflated toolbar_contain_beitie tree and holds typed references to its views: five
 * LinearLayout items, an ImageView and a TextView for each of them, and the root itself as
 * toolbarBeitie. The inflate methods build the tree from the layout resource and pass its root to
 * bind. bind looks up fifteen ids in a fixed order, breaking out of a labeled block at the first
 * null, and calls the private constructor only when all of them were found. So a created binding
 * has every field set, and a failed one reports exactly one missing id.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ToolbarContainBeitieBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot and also stored as toolbarBeitie; bind casts it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five item fields are LinearLayout lookups that precede all the image and text views in
   * bind's order.
   */
  @NonNull
  public final LinearLayout beitiecopyItem;

  @NonNull
  public final LinearLayout beitiedownloadItem;

  @NonNull
  public final LinearLayout beitiefavoriteItem;

  @NonNull
  public final LinearLayout beitiesinglecharacterItem;

  @NonNull
  public final LinearLayout beitietranslationItem;

  /**
   * Image and text fields come in pairs per item, looked up image first and then text.
   */
  @NonNull
  public final ImageView copyImageView;

  @NonNull
  public final TextView copyTextView;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final TextView favoriteTextView;

  @NonNull
  public final ImageView singlecharacterImageView;

  @NonNull
  public final TextView singlecharacterTextView;

  /**
   * Same object as rootView, since bind assigns it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout toolbarBeitie;

  @NonNull
  public final ImageView translationImageView;

  /**
   * Named translationText rather than following the TextView suffix of the other text fields, so
   * code using it must use this exact name.
   */
  @NonNull
  public final TextView translationText;

  private ToolbarContainBeitieBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beitiecopyItem, @NonNull LinearLayout beitiedownloadItem,
      @NonNull LinearLayout beitiefavoriteItem, @NonNull LinearLayout beitiesinglecharacterItem,
      @NonNull LinearLayout beitietranslationItem, @NonNull ImageView copyImageView,
      @NonNull TextView copyTextView, @NonNull ImageView downloadImageView,
      @NonNull TextView downloadTextView, @NonNull ImageView favoriteImageView,
      @NonNull TextView favoriteTextView, @NonNull ImageView singlecharacterImageView,
      @NonNull TextView singlecharacterTextView, @NonNull LinearLayout toolbarBeitie,
      @NonNull ImageView translationImageView, @NonNull TextView translationText) {
    this.rootView = rootView;
    this.beitiecopyItem = beitiecopyItem;
    this.beitiedownloadItem = beitiedownloadItem;
    this.beitiefavoriteItem = beitiefavoriteItem;
    this.beitiesinglecharacterItem = beitiesinglecharacterItem;
    this.beitietranslationItem = beitietranslationItem;
    this.copyImageView = copyImageView;
    this.copyTextView = copyTextView;
    this.downloadImageView = downloadImageView;
    this.downloadTextView = downloadTextView;
    this.favoriteImageView = favoriteImageView;
    this.favoriteTextView = favoriteTextView;
    this.singlecharacterImageView = singlecharacterImageView;
    this.singlecharacterTextView = singlecharacterTextView;
    this.toolbarBeitie = toolbarBeitie;
    this.translationImageView = translationImageView;
    this.translationText = translationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainBeitieBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters can't be derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContainBeitieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root itself; the parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.toolbar_contain_beitie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContainBeitieBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up before the lookup, so after a break it names the view
    // that was missing.
    int id;
    // Leaving the block by falling off its end is impossible, since it ends in a return; only a
    // break reaches the throw.
    missingId: {
      // Lookup order is items first, then image and text views; reordering changes which id is
      // reported when several are missing.
      id = R.id.beitiecopyItem;
      LinearLayout beitiecopyItem = ViewBindings.findChildViewById(rootView, id);
      if (beitiecopyItem == null) {
        break missingId;
      }

      id = R.id.beitiedownloadItem;
      LinearLayout beitiedownloadItem = ViewBindings.findChildViewById(rootView, id);
      if (beitiedownloadItem == null) {
        break missingId;
      }

      id = R.id.beitiefavoriteItem;
      LinearLayout beitiefavoriteItem = ViewBindings.findChildViewById(rootView, id);
      if (beitiefavoriteItem == null) {
        break missingId;
      }

      id = R.id.beitiesinglecharacterItem;
      LinearLayout beitiesinglecharacterItem = ViewBindings.findChildViewById(rootView, id);
      if (beitiesinglecharacterItem == null) {
        break missingId;
      }

      id = R.id.beitietranslationItem;
      LinearLayout beitietranslationItem = ViewBindings.findChildViewById(rootView, id);
      if (beitietranslationItem == null) {
        break missingId;
      }

      id = R.id.copyImageView;
      ImageView copyImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyImageView == null) {
        break missingId;
      }

      id = R.id.copyTextView;
      TextView copyTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyTextView == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.downloadTextView;
      TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.favoriteImageView;
      ImageView favoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.favoriteTextView;
      TextView favoriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTextView == null) {
        break missingId;
      }

      id = R.id.singlecharacterImageView;
      ImageView singlecharacterImageView = ViewBindings.findChildViewById(rootView, id);
      if (singlecharacterImageView == null) {
        break missingId;
      }

      id = R.id.singlecharacterTextView;
      TextView singlecharacterTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlecharacterTextView == null) {
        break missingId;
      }

      // Uses the root directly, with no lookup or null check, and leaves id at
      // R.id.singlecharacterTextView; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout toolbarBeitie = (LinearLayout) rootView;

      id = R.id.translationImageView;
      ImageView translationImageView = ViewBindings.findChildViewById(rootView, id);
      if (translationImageView == null) {
        break missingId;
      }

      id = R.id.translationText;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null views; rootView is passed both as
      // the root and as toolbarBeitie.
      return new ToolbarContainBeitieBinding((LinearLayout) rootView, beitiecopyItem,
          beitiedownloadItem, beitiefavoriteItem, beitiesinglecharacterItem, beitietranslationItem,
          copyImageView, copyTextView, downloadImageView, downloadTextView, favoriteImageView,
          favoriteTextView, singlecharacterImageView, singlecharacterTextView, toolbarBeitie,
          translationImageView, translationText);
    }
    // Example: if downloadTextView is absent, the five items plus copyImageView, copyTextView and
    // downloadImageView are found, id is R.id.downloadTextView at the break, and the message ends
    // with that resource's full name in the package:id/downloadTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
