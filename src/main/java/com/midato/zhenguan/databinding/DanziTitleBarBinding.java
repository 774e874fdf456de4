/*
 * Binds the danzi_title_bar layout. The inflate overloads build the view tree, and bind looks up
 * the back button, the title and author texts, and a title guideline under it, keeping them in
 * final fields. Three of the four views are required, and a missing one makes bind throw with its
 * id's name. guideTitleMax is stored as found and may be null.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class DanziTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout backBtn;

  /**
   * Null whenever the layout lacks guide_title_max; bind does not test it, so callers must.
   */
  @Nullable
  public final Guideline guideTitleMax;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTextAuthor;

  private DanziTitleBarBinding(@NonNull View rootView, @NonNull RelativeLayout backBtn,
      @Nullable Guideline guideTitleMax, @NonNull TextView titleText,
      @NonNull TextView titleTextAuthor) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.guideTitleMax = guideTitleMax;
    this.titleText = titleText;
    this.titleTextAuthor = titleTextAuthor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DanziTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanziTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of the parent's type.
    // addView then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.danzi_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanziTitleBarBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_btn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // This lookup overwrites id without breaking; the title_text lookup resets id, so a missing
      // title still reports title_text.
      id = R.id.guide_title_max;
      Guideline guideTitleMax = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text_author;
      TextView titleTextAuthor = ViewBindings.findChildViewById(rootView, id);
      if (titleTextAuthor == null) {
        break missingId;
      }

      return new DanziTitleBarBinding(rootView, backBtn, guideTitleMax, titleText, titleTextAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
