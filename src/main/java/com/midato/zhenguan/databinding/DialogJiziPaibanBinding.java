/*
 * Binds the dialog_jizi_paiban layout, a LinearLayout root with 18 required child views: three
 * container layouts, seven CheckBoxes and eight TextViews. inflate creates the tree and passes it
 * to bind. bind looks up each id in a fixed sequence and returns a binding only if every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first missing id. The
 * constructor is private, so bind is the one place where the 19 references are gathered and
 * checked before the object exists.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class DialogJiziPaibanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnMinus and btnPlus are RelativeLayouts, not Button widgets, so any click handling set on
   * them works on the layout itself.
   */
  @NonNull
  public final RelativeLayout btnMinus;

  @NonNull
  public final RelativeLayout btnPlus;

  /**
   * Also a LinearLayout rather than a button view; it sits alongside checkBoxSetLineColumn and
   * tvSetLineColumn in the field list.
   */
  @NonNull
  public final LinearLayout btnSetLineColumn;

  @NonNull
  public final CheckBox checkBoxBlackWhite;

  @NonNull
  public final CheckBox checkBoxOriginalColor;

  @NonNull
  public final CheckBox checkBoxSetLineColumn;

  /**
   * These four fields are typed as CheckBox, not RadioButton. This binding does no grouping among
   * them, so any one-of-four choice must be kept by the code that uses them.
   */
  @NonNull
  public final CheckBox radioPaibanHpLtr;

  @NonNull
  public final CheckBox radioPaibanHpRtl;

  @NonNull
  public final CheckBox radioPaibanSpLtr;

  @NonNull
  public final CheckBox radioPaibanSpRtl;

  @NonNull
  public final TextView tvBlackWhite;

  /**
   * tvCnt has no matching CheckBox field, unlike most of the other TextViews here.
   */
  @NonNull
  public final TextView tvCnt;

  @NonNull
  public final TextView tvOriginalColor;

  @NonNull
  public final TextView tvPaibanHpLtr;

  @NonNull
  public final TextView tvPaibanHpRtl;

  @NonNull
  public final TextView tvPaibanSpLtr;

  @NonNull
  public final TextView tvPaibanSpRtl;

  @NonNull
  public final TextView tvSetLineColumn;

  /**
   * Takes nineteen views in the same order as the call at the end of bind. Many parameters share a
   * type, so swapping two of them would still compile; the order here, the field list and that
   * call must stay in step.
   */
  private DialogJiziPaibanBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnMinus, @NonNull RelativeLayout btnPlus,
      @NonNull LinearLayout btnSetLineColumn, @NonNull CheckBox checkBoxBlackWhite,
      @NonNull CheckBox checkBoxOriginalColor, @NonNull CheckBox checkBoxSetLineColumn,
      @NonNull CheckBox radioPaibanHpLtr, @NonNull CheckBox radioPaibanHpRtl,
      @NonNull CheckBox radioPaibanSpLtr, @NonNull CheckBox radioPaibanSpRtl,
      @NonNull TextView tvBlackWhite, @NonNull TextView tvCnt, @NonNull TextView tvOriginalColor,
      @NonNull TextView tvPaibanHpLtr, @NonNull TextView tvPaibanHpRtl,
      @NonNull TextView tvPaibanSpLtr, @NonNull TextView tvPaibanSpRtl,
      @NonNull TextView tvSetLineColumn) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.btnSetLineColumn = btnSetLineColumn;
    this.checkBoxBlackWhite = checkBoxBlackWhite;
    this.checkBoxOriginalColor = checkBoxOriginalColor;
    this.checkBoxSetLineColumn = checkBoxSetLineColumn;
    this.radioPaibanHpLtr = radioPaibanHpLtr;
    this.radioPaibanHpRtl = radioPaibanHpRtl;
    this.radioPaibanSpLtr = radioPaibanSpLtr;
    this.radioPaibanSpRtl = radioPaibanSpRtl;
    this.tvBlackWhite = tvBlackWhite;
    this.tvCnt = tvCnt;
    this.tvOriginalColor = tvOriginalColor;
    this.tvPaibanHpLtr = tvPaibanHpLtr;
    this.tvPaibanHpRtl = tvPaibanHpRtl;
    this.tvPaibanSpLtr = tvPaibanSpLtr;
    this.tvPaibanSpRtl = tvPaibanSpRtl;
    this.tvSetLineColumn = tvSetLineColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiziPaibanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a container or hands it to a dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiziPaibanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters, with attachment done separately.
    // A true attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_jizi_paiban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiziPaibanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups follow the order of the ids' names, starting with the btn_ ids, then the checkBox
    // ids, then radio_paiban, then tv_. The first null stops the rest, so only one missing id is
    // ever reported per call.
    missingId: {
      id = R.id.btn_minus;
      RelativeLayout btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      RelativeLayout btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_set_line_column;
      LinearLayout btnSetLineColumn = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLineColumn == null) {
        break missingId;
      }

      id = R.id.checkBoxBlackWhite;
      CheckBox checkBoxBlackWhite = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBlackWhite == null) {
        break missingId;
      }

      id = R.id.checkBoxOriginalColor;
      CheckBox checkBoxOriginalColor = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOriginalColor == null) {
        break missingId;
      }

      id = R.id.checkBoxSetLineColumn;
      CheckBox checkBoxSetLineColumn = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSetLineColumn == null) {
        break missingId;
      }

      // The ids here begin with radio_, but each result is assigned to a CheckBox variable, so the
      // views at these ids must be CheckBoxes.
      id = R.id.radio_paiban_hp_ltr;
      CheckBox radioPaibanHpLtr = ViewBindings.findChildViewById(rootView, id);
      if (radioPaibanHpLtr == null) {
        break missingId;
      }

      id = R.id.radio_paiban_hp_rtl;
      CheckBox radioPaibanHpRtl = ViewBindings.findChildViewById(rootView, id);
      if (radioPaibanHpRtl == null) {
        break missingId;
      }

      id = R.id.radio_paiban_sp_ltr;
      CheckBox radioPaibanSpLtr = ViewBindings.findChildViewById(rootView, id);
      if (radioPaibanSpLtr == null) {
        break missingId;
      }

      id = R.id.radio_paiban_sp_rtl;
      CheckBox radioPaibanSpRtl = ViewBindings.findChildViewById(rootView, id);
      if (radioPaibanSpRtl == null) {
        break missingId;
      }

      id = R.id.tv_blackWhite;
      TextView tvBlackWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackWhite == null) {
        break missingId;
      }

      id = R.id.tv_cnt;
      TextView tvCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvCnt == null) {
        break missingId;
      }

      id = R.id.tv_originalColor;
      TextView tvOriginalColor = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalColor == null) {
        break missingId;
      }

      id = R.id.tv_paiban_hp_ltr;
      TextView tvPaibanHpLtr = ViewBindings.findChildViewById(rootView, id);
      if (tvPaibanHpLtr == null) {
        break missingId;
      }

      id = R.id.tv_paiban_hp_rtl;
      TextView tvPaibanHpRtl = ViewBindings.findChildViewById(rootView, id);
      if (tvPaibanHpRtl == null) {
        break missingId;
      }

      id = R.id.tv_paiban_sp_ltr;
      TextView tvPaibanSpLtr = ViewBindings.findChildViewById(rootView, id);
      if (tvPaibanSpLtr == null) {
        break missingId;
      }

      id = R.id.tv_paiban_sp_rtl;
      TextView tvPaibanSpRtl = ViewBindings.findChildViewById(rootView, id);
      if (tvPaibanSpRtl == null) {
        break missingId;
      }

      id = R.id.tv_setLineColumn;
      TextView tvSetLineColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLineColumn == null) {
        break missingId;
      }

      // Reached only after all 18 lookups returned views. The cast assumes the layout's root is a
      // LinearLayout.
      return new DialogJiziPaibanBinding((LinearLayout) rootView, btnMinus, btnPlus,
          btnSetLineColumn, checkBoxBlackWhite, checkBoxOriginalColor, checkBoxSetLineColumn,
          radioPaibanHpLtr, radioPaibanHpRtl, radioPaibanSpLtr, radioPaibanSpRtl, tvBlackWhite,
          tvCnt, tvOriginalColor, tvPaibanHpLtr, tvPaibanHpRtl, tvPaibanSpLtr, tvPaibanSpRtl,
          tvSetLineColumn);
    }
    // id still holds the failed lookup. For example, if tv_cnt and tv_setLineColumn were both
    // missing, the first ten lookups and tv_blackWhite would pass, and the message would name
    // tv_cnt alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
