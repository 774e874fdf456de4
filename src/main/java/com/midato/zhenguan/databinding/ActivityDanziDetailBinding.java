/*
 * Gives typed access to the views of the activity_danzi_detail layout. These are two included
 * sub-layouts for the title and character info, several LinearLayout items, image and text views,
 * a ScrollView, a RecyclerView, and the custom SettingView and LinMoView. Callers get an instance
 * from inflate, which builds the tree and passes it to bind, or from bind on an existing tree.
 * bind looks up all sixteen required views in a fixed order, turns the two includes into nested
 * bindings, and stops at the first one that is absent. Every field is final and assigned once, so
 * the binding never changes after creation.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;
import com.midato.zhenguan.linmo.view.LinMoView;
import com.midato.zhenguan.linmo.view.SettingView;

public final class ActivityDanziDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included title bar; the views inside that include are reached through
   * this object.
   */
  @NonNull
  public final DanziTitleBarBinding baseTitle;

  /**
   * Nested binding for the included character-info layout, built from the view found under the
   * charInfo id.
   */
  @NonNull
  public final ViewDanziCharInfoBinding charInfo;

  @NonNull
  public final LinearLayout downloadItem;

  @NonNull
  public final LinearLayout gexianItem;

  @NonNull
  public final LinearLayout guantieItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SettingView settingView;

  /**
   * The field is named after the tianzi_view id, while its type is LinMoView.
   */
  @NonNull
  public final LinMoView tianziView;

  @NonNull
  public final LinearLayout tongbushouItem;

  @NonNull
  public final LinearLayout tongjiegouItem;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final RecyclerView variantRecyclerView;

  @NonNull
  public final ImageView yuancaiImageView;

  @NonNull
  public final LinearLayout yuancaiItem;

  @NonNull
  public final TextView yuancaiTextView;

  /**
   * Parameters follow the same order as the lookups in bind. The constructor only stores them, so
   * the non-null checks live in bind.
   */
  private ActivityDanziDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DanziTitleBarBinding baseTitle, @NonNull ViewDanziCharInfoBinding charInfo,
      @NonNull LinearLayout downloadItem, @NonNull LinearLayout gexianItem,
      @NonNull LinearLayout guantieItem, @NonNull ImageView imageView,
      @NonNull ScrollView scrollView, @NonNull SettingView settingView,
      @NonNull LinMoView tianziView, @NonNull LinearLayout tongbushouItem,
      @NonNull LinearLayout tongjiegouItem, @NonNull LinearLayout toolbar,
      @NonNull RecyclerView variantRecyclerView, @NonNull ImageView yuancaiImageView,
      @NonNull LinearLayout yuancaiItem, @NonNull TextView yuancaiTextView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.charInfo = charInfo;
    this.downloadItem = downloadItem;
    this.gexianItem = gexianItem;
    this.guantieItem = guantieItem;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.settingView = settingView;
    this.tianziView = tianziView;
    this.tongbushouItem = tongbushouItem;
    this.tongjiegouItem = tongjiegouItem;
    this.toolbar = toolbar;
    this.variantRecyclerView = variantRecyclerView;
    this.yuancaiImageView = yuancaiImageView;
    this.yuancaiItem = yuancaiItem;
    this.yuancaiTextView = yuancaiTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanziDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanziDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens next via
    // addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_danzi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanziDetailBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The include is turned into its binding before the next lookup, so any failure inside
      // DanziTitleBarBinding.bind surfaces before the later ids are checked.
      DanziTitleBarBinding binding_baseTitle = DanziTitleBarBinding.bind(baseTitle);

      id = R.id.charInfo;
      View charInfo = ViewBindings.findChildViewById(rootView, id);
      if (charInfo == null) {
        break missingId;
      }
      // Same pattern as the title bar: the found view is wrapped, and its inner views are resolved
      // by ViewDanziCharInfoBinding.
      ViewDanziCharInfoBinding binding_charInfo = ViewDanziCharInfoBinding.bind(charInfo);

      id = R.id.downloadItem;
      LinearLayout downloadItem = ViewBindings.findChildViewById(rootView, id);
      if (downloadItem == null) {
        break missingId;
      }

      id = R.id.gexianItem;
      LinearLayout gexianItem = ViewBindings.findChildViewById(rootView, id);
      if (gexianItem == null) {
        break missingId;
      }

      id = R.id.guantieItem;
      LinearLayout guantieItem = ViewBindings.findChildViewById(rootView, id);
      if (guantieItem == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingView;
      SettingView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.tianzi_view;
      // The lookup is generic, so the local's declared type decides the cast. A view of another
      // class under tianzi_view throws ClassCastException instead of being reported as missing.
      LinMoView tianziView = ViewBindings.findChildViewById(rootView, id);
      if (tianziView == null) {
        break missingId;
      }

      id = R.id.tongbushouItem;
      LinearLayout tongbushouItem = ViewBindings.findChildViewById(rootView, id);
      if (tongbushouItem == null) {
        break missingId;
      }

      id = R.id.tongjiegouItem;
      LinearLayout tongjiegouItem = ViewBindings.findChildViewById(rootView, id);
      if (tongjiegouItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.variantRecyclerView;
      // Same typed-lookup rule: this id must name a RecyclerView in the layout.
      RecyclerView variantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (variantRecyclerView == null) {
        break missingId;
      }

      id = R.id.yuancaiImageView;
      ImageView yuancaiImageView = ViewBindings.findChildViewById(rootView, id);
      if (yuancaiImageView == null) {
        break missingId;
      }

      id = R.id.yuancaiItem;
      LinearLayout yuancaiItem = ViewBindings.findChildViewById(rootView, id);
      if (yuancaiItem == null) {
        break missingId;
      }

      id = R.id.yuancaiTextView;
      TextView yuancaiTextView = ViewBindings.findChildViewById(rootView, id);
      if (yuancaiTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws even though every child exists.
      return new ActivityDanziDetailBinding((RelativeLayout) rootView, binding_baseTitle,
          binding_charInfo, downloadItem, gexianItem, guantieItem, imageView, scrollView,
          settingView, tianziView, tongbushouItem, tongjiegouItem, toolbar, variantRecyclerView,
          yuancaiImageView, yuancaiItem, yuancaiTextView);
    }
    // id still holds the lookup that returned null. For example, if variantRecyclerView is absent,
    // the twelve lookups before it passed and the message carries the resource name ending in
    // id/variantRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
