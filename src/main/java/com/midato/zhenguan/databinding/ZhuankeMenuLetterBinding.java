/*
 * Binds a small layout whose LinearLayout root holds a TextView with id letter. bind finds that
 * child and throws if it is absent. It exposes the root twice: through getRoot and through the
 * letterly field.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class ZhuankeMenuLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letter;

  /**
   * Same object as rootView: bind assigns the root itself here, so changes made through letterly
   * affect the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout letterly;

  private ZhuankeMenuLetterBinding(@NonNull LinearLayout rootView, @NonNull TextView letter,
      @NonNull LinearLayout letterly) {
    this.rootView = rootView;
    this.letter = letter;
    this.letterly = letterly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuankeMenuLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuankeMenuLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zhuanke_menu_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuankeMenuLetterBinding bind(@NonNull View rootView) {
    TextView letter = ViewBindings.findChildViewById(rootView, R.id.letter);
    // Only one lookup can fail, so the id is used directly instead of through a tracked variable.
    if (letter == null) {
      String missingId = rootView.getResources().getResourceName(R.id.letter);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup is needed because the view named letterly is the root itself. The cast fails with
    // ClassCastException if the root is not a LinearLayout.
    LinearLayout letterly = (LinearLayout) rootView;

    return new ZhuankeMenuLetterBinding((LinearLayout) rootView, letter, letterly);
  }
}
