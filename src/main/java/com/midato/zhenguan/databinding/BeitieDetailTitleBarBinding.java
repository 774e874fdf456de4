/*
 * Holds direct references to the views of the beitie_detail_title_bar layout, so callers read
 * fields instead of repeating id lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind can also take a tree inflated elsewhere; it resolves every id under the root
 * once and stores the results in final fields. Nine views are required, and bind throws if any is
 * absent. The two Guideline fields and titleTextActions are stored as found and may be null.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class BeitieDetailTitleBarBinding implements ViewBinding {
  /**
   * The view passed to bind, returned as is by getRoot; it stays typed as View because bind never
   * casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final ImageView beitiefavoriteIcon;

  @NonNull
  public final LinearLayout beitiefavoriteItem;

  @NonNull
  public final TextView beitiefavoriteLabel;

  /**
   * Null when the layout has no guide_title_max view, because bind never tests this lookup; guard
   * every use.
   */
  @Nullable
  public final Guideline guideTitleMax;

  @Nullable
  public final Guideline guideTwoThirds;

  @NonNull
  public final TextView titleText;

  /**
   * May be null for the same reason as the guidelines: its lookup in bind is stored without a
   * check.
   */
  @Nullable
  public final LinearLayout titleTextActions;

  @NonNull
  public final TextView titleTextAuthor;

  @NonNull
  public final TextView titleTextPage;

  @NonNull
  public final LinearLayout titleTextQuanping;

  @NonNull
  public final LinearLayout titleTextZhangjie;

  /**
   * Private so instances come only from bind, which has already confirmed that every NonNull
   * argument was found.
   */
  private BeitieDetailTitleBarBinding(@NonNull View rootView, @NonNull RelativeLayout backBtn,
      @NonNull ImageView beitiefavoriteIcon, @NonNull LinearLayout beitiefavoriteItem,
      @NonNull TextView beitiefavoriteLabel, @Nullable Guideline guideTitleMax,
      @Nullable Guideline guideTwoThirds, @NonNull TextView titleText,
      @Nullable LinearLayout titleTextActions, @NonNull TextView titleTextAuthor,
      @NonNull TextView titleTextPage, @NonNull LinearLayout titleTextQuanping,
      @NonNull LinearLayout titleTextZhangjie) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.beitiefavoriteIcon = beitiefavoriteIcon;
    this.beitiefavoriteItem = beitiefavoriteItem;
    this.beitiefavoriteLabel = beitiefavoriteLabel;
    this.guideTitleMax = guideTitleMax;
    this.guideTwoThirds = guideTwoThirds;
    this.titleText = titleText;
    this.titleTextActions = titleTextActions;
    this.titleTextAuthor = titleTextAuthor;
    this.titleTextPage = titleTextPage;
    this.titleTextQuanping = titleTextQuanping;
    this.titleTextZhangjie = titleTextZhangjie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BeitieDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams and whoever
    // adds it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeitieDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build LayoutParams of the parent's
    // type; attaching is done separately by addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.beitie_detail_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeitieDetailTitleBarBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed required lookup breaks out of this labeled block with id still holding that
    // lookup's id, skipping the constructor and landing on the throw below; normal completion
    // returns from inside the block.
    missingId: {
      id = R.id.back_btn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.beitiefavoriteIcon;
      ImageView beitiefavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (beitiefavoriteIcon == null) {
        break missingId;
      }

      id = R.id.beitiefavoriteItem;
      LinearLayout beitiefavoriteItem = ViewBindings.findChildViewById(rootView, id);
      if (beitiefavoriteItem == null) {
        break missingId;
      }

      id = R.id.beitiefavoriteLabel;
      TextView beitiefavoriteLabel = ViewBindings.findChildViewById(rootView, id);
      if (beitiefavoriteLabel == null) {
        break missingId;
      }

      // The guideline and action lookups overwrite id but never break, and the next required
      // lookup resets it. Example: if title_text is absent, id is R.id.title_text when the block
      // is left, even though two optional lookups ran before it.
      id = R.id.guide_title_max;
      Guideline guideTitleMax = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guide_two_thirds;
      Guideline guideTwoThirds = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text_actions;
      LinearLayout titleTextActions = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title_text_author;
      TextView titleTextAuthor = ViewBindings.findChildViewById(rootView, id);
      if (titleTextAuthor == null) {
        break missingId;
      }

      id = R.id.title_text_page;
      TextView titleTextPage = ViewBindings.findChildViewById(rootView, id);
      if (titleTextPage == null) {
        break missingId;
      }

      id = R.id.title_text_quanping;
      LinearLayout titleTextQuanping = ViewBindings.findChildViewById(rootView, id);
      if (titleTextQuanping == null) {
        break missingId;
      }

      id = R.id.title_text_zhangjie;
      LinearLayout titleTextZhangjie = ViewBindings.findChildViewById(rootView, id);
      if (titleTextZhangjie == null) {
        break missingId;
      }

      return new BeitieDetailTitleBarBinding(rootView, backBtn, beitiefavoriteIcon,
          beitiefavoriteItem, beitiefavoriteLabel, guideTitleMax, guideTwoThirds, titleText,
          titleTextActions, titleTextAuthor, titleTextPage, titleTextQuanping, titleTextZhangjie);
    }
    // getResourceName gives the package:type/entry form, so a missing back button yields a message
    // ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
