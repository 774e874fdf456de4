/*
 * Binds the activity_jizi_step2_filter_word layout, a RelativeLayout root holding six Buttons and
 * a ListView, to typed public fields. inflate creates the tree and delegates to bind. bind looks
 * up the seven children in a fixed order and stops at the first one that is absent. A complete
 * lookup yields an immutable binding whose root is returned by getRoot; an incomplete one ends in
 * a NullPointerException naming the absent id.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * Fields are final and non-null once constructed, because bind only calls the constructor after
 * every lookup succeeds.
 */
public final class ActivityJiziStep2FilterWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnCao;

  @NonNull
  public final Button btnKai;

  @NonNull
  public final Button btnLi;

  @NonNull
  public final Button btnXing;

  @NonNull
  public final Button btnZuan;

  @NonNull
  public final ListView lvAuthorWork;

  private ActivityJiziStep2FilterWordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAll, @NonNull Button btnCao, @NonNull Button btnKai, @NonNull Button btnLi,
      @NonNull Button btnXing, @NonNull Button btnZuan, @NonNull ListView lvAuthorWork) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnCao = btnCao;
    this.btnKai = btnKai;
    this.btnLi = btnLi;
    this.btnXing = btnXing;
    this.btnZuan = btnZuan;
    this.lvAuthorWork = lvAuthorWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiziStep2FilterWordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the new tree unattached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiziStep2FilterWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value; attaching happens separately
    // below so the caller's choice is still honoured.
    View root = inflater.inflate(R.layout.activity_jizi_step2_filter_word, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiziStep2FilterWordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent: only the
      // first one found missing is named.
      id = R.id.btn_all;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_cao;
      Button btnCao = ViewBindings.findChildViewById(rootView, id);
      if (btnCao == null) {
        break missingId;
      }

      id = R.id.btn_kai;
      Button btnKai = ViewBindings.findChildViewById(rootView, id);
      if (btnKai == null) {
        break missingId;
      }

      id = R.id.btn_li;
      Button btnLi = ViewBindings.findChildViewById(rootView, id);
      if (btnLi == null) {
        break missingId;
      }

      id = R.id.btn_xing;
      Button btnXing = ViewBindings.findChildViewById(rootView, id);
      if (btnXing == null) {
        break missingId;
      }

      id = R.id.btn_zuan;
      Button btnZuan = ViewBindings.findChildViewById(rootView, id);
      if (btnZuan == null) {
        break missingId;
      }

      id = R.id.lv_author_work;
      ListView lvAuthorWork = ViewBindings.findChildViewById(rootView, id);
      if (lvAuthorWork == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityJiziStep2FilterWordBinding((RelativeLayout) rootView, btnAll, btnCao,
          btnKai, btnLi, btnXing, btnZuan, lvAuthorWork);
    }
    // getResourceName turns the int id into a readable name, such as package:id/btn_kai when
    // btn_kai is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
