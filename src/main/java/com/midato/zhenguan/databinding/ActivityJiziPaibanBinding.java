/*
 * Binds the activity_jizi_paiban layout, whose LinearLayout root holds a back button area, a
 * zoomable container, four LinearLayout action areas and a LinearLayout title area. bind, reached
 * directly or through inflate, resolves each child under the root and returns a binding only when
 * all are present. Otherwise it throws, naming the first missing ID. The root view is exposed
 * twice, once through getRoot and once as the container field.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;
import com.midato.zhenguan.R;

public final class ActivityJiziPaibanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBtn;

  /**
   * The same object as rootView, not a separate child, so adding or removing children through
   * container changes the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llPaiban;

  @NonNull
  public final LinearLayout llSave;

  /**
   * A ZoomLayout from the com.otaliastudios.zoom library, so content placed in it can be panned
   * and zoomed by touch.
   */
  @NonNull
  public final ZoomLayout rlContainer;

  @NonNull
  public final LinearLayout tvJiziTitle;

  private ActivityJiziPaibanBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backBtn, @NonNull LinearLayout container,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llPaiban, @NonNull LinearLayout llSave,
      @NonNull ZoomLayout rlContainer, @NonNull LinearLayout tvJiziTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.llDownload = llDownload;
    this.llEdit = llEdit;
    this.llPaiban = llPaiban;
    this.llSave = llSave;
    this.rlContainer = rlContainer;
    this.tvJiziTitle = tvJiziTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiziPaibanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiziPaibanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters. When attachToParent is true the root is added
    // afterwards, so passing a null parent with true throws.
    View root = inflater.inflate(R.layout.activity_jizi_paiban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiziPaibanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back_btn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The root is taken as the container directly rather than searched for. The child lookup
      // only searches below the root and would not match the root's own ID, so no null check is
      // needed here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_paiban;
      LinearLayout llPaiban = ViewBindings.findChildViewById(rootView, id);
      if (llPaiban == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ZoomLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_jizi_title;
      // The title area is a LinearLayout here, so the cast fails if the layout's view with this ID
      // is of another class.
      LinearLayout tvJiziTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJiziTitle == null) {
        break missingId;
      }

      return new ActivityJiziPaibanBinding((LinearLayout) rootView, backBtn, container, llDownload,
          llEdit, llPaiban, llSave, rlContainer, tvJiziTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
