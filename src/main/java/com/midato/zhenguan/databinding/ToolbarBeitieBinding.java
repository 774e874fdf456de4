/*
 * Binds the toolbar_beitie layout into typed view references: inflate creates the view tree and
 * hands it to bind, or a caller passes an existing tree straight to bind. bind looks up six
 * LinearLayout children by ID in a fixed order and throws at the first one absent. Otherwise it
 * builds a holder whose root also serves as the toolbarBeitie field. Every field is final and set
 * once in the private constructor, so bind is the only way to get an instance.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ToolbarBeitieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout beitieJianjieItem;

  @NonNull
  public final LinearLayout beitiecopyItem;

  @NonNull
  public final LinearLayout beitiedownloadItem;

  @NonNull
  public final LinearLayout beitiesinglecharacterItem;

  @NonNull
  public final LinearLayout beitietranslationItem;

  @NonNull
  public final LinearLayout category;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, because the ID
   * lookup only walks the root's descendants.
   */
  @NonNull
  public final LinearLayout toolbarBeitie;

  private ToolbarBeitieBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beitieJianjieItem, @NonNull LinearLayout beitiecopyItem,
      @NonNull LinearLayout beitiedownloadItem, @NonNull LinearLayout beitiesinglecharacterItem,
      @NonNull LinearLayout beitietranslationItem, @NonNull LinearLayout category,
      @NonNull LinearLayout toolbarBeitie) {
    this.rootView = rootView;
    this.beitieJianjieItem = beitieJianjieItem;
    this.beitiecopyItem = beitiecopyItem;
    this.beitiedownloadItem = beitiedownloadItem;
    this.beitiesinglecharacterItem = beitiesinglecharacterItem;
    this.beitietranslationItem = beitietranslationItem;
    this.category = category;
    this.toolbarBeitie = toolbarBeitie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBeitieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBeitieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Adding happens below only when asked, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.toolbar_beitie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBeitieBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last tried, so after a break it names the first missing view. When
    // all six are present the block returns and the throw below is never reached.
    missingId: {
      id = R.id.beitieJianjieItem;
      LinearLayout beitieJianjieItem = ViewBindings.findChildViewById(rootView, id);
      if (beitieJianjieItem == null) {
        break missingId;
      }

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

      id = R.id.category;
      LinearLayout category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      LinearLayout toolbarBeitie = (LinearLayout) rootView;

      return new ToolbarBeitieBinding((LinearLayout) rootView, beitieJianjieItem, beitiecopyItem,
          beitiedownloadItem, beitiesinglecharacterItem, beitietranslationItem, category,
          toolbarBeitie);
    }
    // Turns the numeric ID into its resource name for the message. For example, a layout lacking
    // beitiecopyItem fails right after beitieJianjieItem is found, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
