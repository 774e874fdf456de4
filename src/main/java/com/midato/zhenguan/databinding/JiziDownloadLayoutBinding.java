/*
 * Holds typed references to the named views of the jizi_download_layout layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind, and bind finds each
 * required ID in turn, stopping with a NullPointerException that names the first one absent.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class JiziDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView downloadimg;

  @NonNull
  public final TextView downloadtip;

  /**
   * A RelativeLayout found among the root's descendants, so it is a different view from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final RelativeLayout jizidialog;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tipmsg;

  private JiziDownloadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView downloadimg, @NonNull TextView downloadtip,
      @NonNull RelativeLayout jizidialog, @NonNull ImageView logo, @NonNull TextView tipmsg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.downloadimg = downloadimg;
    this.downloadtip = downloadtip;
    this.jizidialog = jizidialog;
    this.logo = logo;
    this.tipmsg = tipmsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiziDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but adds the root itself only when attachToParent is
   * true; a null parent together with true throws a NullPointerException at addView.
   */
  @NonNull
  public static JiziDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jizi_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziDownloadLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is left by break at the first view not found; id then holds that view's ID
    // for the message built below.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.downloadimg;
      ImageView downloadimg = ViewBindings.findChildViewById(rootView, id);
      if (downloadimg == null) {
        break missingId;
      }

      id = R.id.downloadtip;
      TextView downloadtip = ViewBindings.findChildViewById(rootView, id);
      if (downloadtip == null) {
        break missingId;
      }

      id = R.id.jizidialog;
      RelativeLayout jizidialog = ViewBindings.findChildViewById(rootView, id);
      if (jizidialog == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tipmsg;
      TextView tipmsg = ViewBindings.findChildViewById(rootView, id);
      if (tipmsg == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new JiziDownloadLayoutBinding((RelativeLayout) rootView, cancel, downloadimg,
          downloadtip, jizidialog, logo, tipmsg);
    }
    // Reports the full resource name, for example "com.midato.zhenguan:id/logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
