/*
 * Binds the toolbar_contain_huihua layout. Its children are uneven: the info, download and fullpic
 * groups each have an ImageView, a LinearLayout item and a TextView, favorite has only an
 * ImageView and an item, and huihuaTextView stands alone. The inflate overloads create the view
 * tree and pass it to bind. bind finds twelve children by id, then casts the root last and builds
 * the binding through the private constructor. A missing child ends binding with a
 * NullPointerException naming its resource, so a returned binding never has a null field.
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

public final class ToolbarContainHuihuaBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind also stores the same object as toolbarHuihua.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView huihuaInfoImageView;

  @NonNull
  public final LinearLayout huihuaInfoItem;

  @NonNull
  public final TextView huihuaInfoTextView;

  /**
   * Unlike the grouped text views, this one has no matching ImageView or item container in the
   * binding.
   */
  @NonNull
  public final TextView huihuaTextView;

  @NonNull
  public final ImageView huihuadownloadImageView;

  @NonNull
  public final LinearLayout huihuadownloadItem;

  @NonNull
  public final TextView huihuadownloadTextView;

  @NonNull
  public final ImageView huihuafavoriteImageView;

  /**
   * The favorite group binds no TextView, so code that sets labels cannot treat it like the other
   * groups.
   */
  @NonNull
  public final LinearLayout huihuafavoriteItem;

  @NonNull
  public final ImageView huihuafullpicImageView;

  @NonNull
  public final LinearLayout huihuafullpicItem;

  @NonNull
  public final TextView huihuafullpicTextView;

  /**
   * Always the root itself, cast rather than looked up.
   */
  @NonNull
  public final LinearLayout toolbarHuihua;

  private ToolbarContainHuihuaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView huihuaInfoImageView, @NonNull LinearLayout huihuaInfoItem,
      @NonNull TextView huihuaInfoTextView, @NonNull TextView huihuaTextView,
      @NonNull ImageView huihuadownloadImageView, @NonNull LinearLayout huihuadownloadItem,
      @NonNull TextView huihuadownloadTextView, @NonNull ImageView huihuafavoriteImageView,
      @NonNull LinearLayout huihuafavoriteItem, @NonNull ImageView huihuafullpicImageView,
      @NonNull LinearLayout huihuafullpicItem, @NonNull TextView huihuafullpicTextView,
      @NonNull LinearLayout toolbarHuihua) {
    this.rootView = rootView;
    this.huihuaInfoImageView = huihuaInfoImageView;
    this.huihuaInfoItem = huihuaInfoItem;
    this.huihuaInfoTextView = huihuaInfoTextView;
    this.huihuaTextView = huihuaTextView;
    this.huihuadownloadImageView = huihuadownloadImageView;
    this.huihuadownloadItem = huihuadownloadItem;
    this.huihuadownloadTextView = huihuadownloadTextView;
    this.huihuafavoriteImageView = huihuafavoriteImageView;
    this.huihuafavoriteItem = huihuafavoriteItem;
    this.huihuafullpicImageView = huihuafullpicImageView;
    this.huihuafullpicItem = huihuafullpicItem;
    this.huihuafullpicTextView = huihuafullpicTextView;
    this.toolbarHuihua = toolbarHuihua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainHuihuaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContainHuihuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, while a non-null parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.toolbar_contain_huihua, parent, false);
    // A null parent combined with a true flag fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContainHuihuaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.huihuaInfoImageView;
      // findChildViewById returns null when no descendant has the id. The first null breaks out
      // with id set to that view's id, so lookup order decides which missing view the error names.
      ImageView huihuaInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (huihuaInfoImageView == null) {
        break missingId;
      }

      id = R.id.huihuaInfoItem;
      LinearLayout huihuaInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (huihuaInfoItem == null) {
        break missingId;
      }

      id = R.id.huihuaInfoTextView;
      TextView huihuaInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (huihuaInfoTextView == null) {
        break missingId;
      }

      id = R.id.huihuaTextView;
      TextView huihuaTextView = ViewBindings.findChildViewById(rootView, id);
      if (huihuaTextView == null) {
        break missingId;
      }

      id = R.id.huihuadownloadImageView;
      ImageView huihuadownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (huihuadownloadImageView == null) {
        break missingId;
      }

      id = R.id.huihuadownloadItem;
      LinearLayout huihuadownloadItem = ViewBindings.findChildViewById(rootView, id);
      if (huihuadownloadItem == null) {
        break missingId;
      }

      id = R.id.huihuadownloadTextView;
      TextView huihuadownloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (huihuadownloadTextView == null) {
        break missingId;
      }

      id = R.id.huihuafavoriteImageView;
      ImageView huihuafavoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (huihuafavoriteImageView == null) {
        break missingId;
      }

      id = R.id.huihuafavoriteItem;
      LinearLayout huihuafavoriteItem = ViewBindings.findChildViewById(rootView, id);
      if (huihuafavoriteItem == null) {
        break missingId;
      }

      id = R.id.huihuafullpicImageView;
      ImageView huihuafullpicImageView = ViewBindings.findChildViewById(rootView, id);
      if (huihuafullpicImageView == null) {
        break missingId;
      }

      id = R.id.huihuafullpicItem;
      LinearLayout huihuafullpicItem = ViewBindings.findChildViewById(rootView, id);
      if (huihuafullpicItem == null) {
        break missingId;
      }

      id = R.id.huihuafullpicTextView;
      TextView huihuafullpicTextView = ViewBindings.findChildViewById(rootView, id);
      if (huihuafullpicTextView == null) {
        break missingId;
      }

      // Unlike the copy and danzi bindings, the root is cast only after all twelve lookups. A
      // wrong root type therefore surfaces as ClassCastException only when every child exists, and
      // any missing child is reported first.
      LinearLayout toolbarHuihua = (LinearLayout) rootView;

      // Every argument is non-null here, since each lookup above would have left the block on
      // null.
      return new ToolbarContainHuihuaBinding((LinearLayout) rootView, huihuaInfoImageView,
          huihuaInfoItem, huihuaInfoTextView, huihuaTextView, huihuadownloadImageView,
          huihuadownloadItem, huihuadownloadTextView, huihuafavoriteImageView,
          huihuafavoriteItem, huihuafullpicImageView, huihuafullpicItem, huihuafullpicTextView,
          toolbarHuihua);
    }
    // getResourceName maps the int id to its package:type/entry name, so the error names the
    // layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException stops binding rather than returning an object with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
