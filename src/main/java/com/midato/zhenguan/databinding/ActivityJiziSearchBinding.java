/*
 * Binds the activity_jizi_search layout: an included title bar, a search field with a clear icon,
 * a list and a grid, and several LinearLayout sections for search, history, results and an empty
 * state with its message. bind, reached directly or via inflate, looks up every required view
 * under the LinearLayout root in a fixed order. It returns a binding only when all ten are found;
 * otherwise it throws, naming the first missing one. The binding only holds references and decides
 * nothing about which section is shown.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ActivityJiziSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final GridView gvSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ListView lvSearch;

  @NonNull
  public final LinearLayout rlSearch;

  /**
   * The empty, history and result sections are separate containers, all present in the tree at
   * once. Nothing in this class hides or shows any of them.
   */
  @NonNull
  public final LinearLayout rlSearchEmpty;

  @NonNull
  public final LinearLayout rlSearchHistory;

  @NonNull
  public final LinearLayout rlSearchResult;

  @NonNull
  public final TextView tvSearchEmpty;

  /**
   * Takes every resolved view in lookup order. Only bind calls it, after all null checks have
   * passed.
   */
  private ActivityJiziSearchBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull EditText etSearch,
      @NonNull GridView gvSearch, @NonNull ImageView ivClear, @NonNull ListView lvSearch,
      @NonNull LinearLayout rlSearch, @NonNull LinearLayout rlSearchEmpty,
      @NonNull LinearLayout rlSearchHistory, @NonNull LinearLayout rlSearchResult,
      @NonNull TextView tvSearchEmpty) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.etSearch = etSearch;
    this.gvSearch = gvSearch;
    this.ivClear = ivClear;
    this.lvSearch = lvSearch;
    this.rlSearch = rlSearch;
    this.rlSearchEmpty = rlSearchEmpty;
    this.rlSearchHistory = rlSearchHistory;
    this.rlSearchResult = rlSearchResult;
    this.tvSearchEmpty = tvSearchEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiziSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiziSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually below, so a parent must be supplied
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jizi_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiziSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break exits here with id set to the view just looked up, so the error names the first
    // missing one. With both the grid and the list absent, it reports gv_search, which is checked
    // first.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gv_search;
      GridView gvSearch = ViewBindings.findChildViewById(rootView, id);
      if (gvSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lv_search;
      ListView lvSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_empty;
      LinearLayout rlSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchEmpty == null) {
        break missingId;
      }

      id = R.id.rl_search_history;
      LinearLayout rlSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHistory == null) {
        break missingId;
      }

      id = R.id.rl_search_result;
      LinearLayout rlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_search_empty;
      TextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, which is why every argument can be marked
      // non-null.
      return new ActivityJiziSearchBinding((LinearLayout) rootView, binding_baseTitle, etSearch,
          gvSearch, ivClear, lvSearch, rlSearch, rlSearchEmpty, rlSearchHistory, rlSearchResult,
          tvSearchEmpty);
    }
    // The name comes from the root's Resources. For example, when only the empty-state text is
    // missing, it ends in id/tv_search_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
