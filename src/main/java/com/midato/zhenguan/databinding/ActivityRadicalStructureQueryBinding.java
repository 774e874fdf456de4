/*
 * Binds the activity_radical_structure_query layout. It holds an included title, a character
 * RecyclerView with an emptyText view beside it, and a filterLayout containing radical and
 * structure items that each have an icon and a text view. inflate builds the tree and hands it to
 * bind. bind resolves ten required views in order, wraps the title include in its own binding, and
 * throws naming the first id it cannot find. The fields are final and fixed once the private
 * constructor has run.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ActivityRadicalStructureQueryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included title layout, built from the view under the baseTitle id.
   */
  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final RecyclerView charRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView radicalIconView;

  @NonNull
  public final LinearLayout radicalItem;

  @NonNull
  public final TextView radicalText;

  @NonNull
  public final ImageView structureIconView;

  @NonNull
  public final LinearLayout structureItem;

  @NonNull
  public final TextView structureText;

  /**
   * Argument order matches the lookup order in bind. Nothing is checked here, because bind has
   * already found each view.
   */
  private ActivityRadicalStructureQueryBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull RecyclerView charRecyclerView,
      @NonNull TextView emptyText, @NonNull LinearLayout filterLayout,
      @NonNull ImageView radicalIconView, @NonNull LinearLayout radicalItem,
      @NonNull TextView radicalText, @NonNull ImageView structureIconView,
      @NonNull LinearLayout structureItem, @NonNull TextView structureText) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.charRecyclerView = charRecyclerView;
    this.emptyText = emptyText;
    this.filterLayout = filterLayout;
    this.radicalIconView = radicalIconView;
    this.radicalItem = radicalItem;
    this.radicalText = radicalText;
    this.structureIconView = structureIconView;
    this.structureItem = structureItem;
    this.structureText = structureText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadicalStructureQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadicalStructureQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the return value. addView
    // attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_radical_structure_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadicalStructureQueryBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Any checks on the title's inner views run inside BaseTitleLayoutBinding.bind, before
      // charRecyclerView is looked up.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.charRecyclerView;
      // The lookup is generic, so the local's type is the cast. A view of another class under this
      // id throws ClassCastException rather than taking the missing-view path.
      RecyclerView charRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (charRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.radicalIconView;
      ImageView radicalIconView = ViewBindings.findChildViewById(rootView, id);
      if (radicalIconView == null) {
        break missingId;
      }

      id = R.id.radicalItem;
      LinearLayout radicalItem = ViewBindings.findChildViewById(rootView, id);
      if (radicalItem == null) {
        break missingId;
      }

      id = R.id.radicalText;
      TextView radicalText = ViewBindings.findChildViewById(rootView, id);
      if (radicalText == null) {
        break missingId;
      }

      id = R.id.structureIconView;
      ImageView structureIconView = ViewBindings.findChildViewById(rootView, id);
      if (structureIconView == null) {
        break missingId;
      }

      id = R.id.structureItem;
      LinearLayout structureItem = ViewBindings.findChildViewById(rootView, id);
      if (structureItem == null) {
        break missingId;
      }

      id = R.id.structureText;
      TextView structureText = ViewBindings.findChildViewById(rootView, id);
      if (structureText == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root must be a RelativeLayout, or the cast
      // throws.
      return new ActivityRadicalStructureQueryBinding((RelativeLayout) rootView, binding_baseTitle,
          charRecyclerView, emptyText, filterLayout, radicalIconView, radicalItem, radicalText,
          structureIconView, structureItem, structureText);
    }
    // id holds the lookup that failed. For example, if radicalText is missing, the six lookups
    // before it passed and the message names radicalText's resource rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
