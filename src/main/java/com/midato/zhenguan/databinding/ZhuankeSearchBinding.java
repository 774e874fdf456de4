/*
 * Gives direct references to the views of the zhuanke_search layout: a RelativeLayout root, a
 * nested title binding, a search EditText, an icon ImageView and a LinearLayout. Both inflate
 * overloads lead into bind, which looks up each child by ID in a fixed order and builds the
 * binding only when every lookup succeeds. Callers read the public fields once inflate or bind has
 * returned.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ZhuankeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  @NonNull
  public final EditText searchet;

  @NonNull
  public final ImageView searchicon;

  @NonNull
  public final LinearLayout searchly;

  private ZhuankeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleLayoutBinding baseTitle, @NonNull EditText searchet,
      @NonNull ImageView searchicon, @NonNull LinearLayout searchly) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.searchet = searchet;
    this.searchicon = searchicon;
    this.searchly = searchly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuankeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuankeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so bind receives the
    // inflated root and not the parent; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.zhuanke_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuankeSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the exception below names the first missing view in lookup order.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title child is wrapped in its own binding, which runs its own lookups and can throw
      // for its own missing views.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.searchet;
      EditText searchet = ViewBindings.findChildViewById(rootView, id);
      if (searchet == null) {
        break missingId;
      }

      id = R.id.searchicon;
      ImageView searchicon = ViewBindings.findChildViewById(rootView, id);
      if (searchicon == null) {
        break missingId;
      }

      id = R.id.searchly;
      LinearLayout searchly = ViewBindings.findChildViewById(rootView, id);
      if (searchly == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ZhuankeSearchBinding((RelativeLayout) rootView, binding_baseTitle, searchet,
          searchicon, searchly);
    }
    // Converts the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
