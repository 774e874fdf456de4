/*
 * Binds the view_home_serach_pop layout. Its LinearLayout root is also exposed as
 * llSearchContainer and holds seven TextViews. inflate passes the root to bind, which casts the
 * root first, then finds the seven text views in order. bind either returns a holder or throws
 * naming the first absent id. rootView and llSearchContainer always hold the same object.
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

public final class ViewHomeSerachPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view. bind fills this with the root, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final TextView tvBeitie;

  @NonNull
  public final TextView tvGuoizhan;

  @NonNull
  public final TextView tvHuihua;

  @NonNull
  public final TextView tvTingshu;

  @NonNull
  public final TextView tvZhanxun;

  @NonNull
  public final TextView tvZhenggao;

  @NonNull
  public final TextView tvZidian;

  /**
   * Private, so instances come only from bind. The root is passed in both the first and second
   * arguments.
   */
  private ViewHomeSerachPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchContainer, @NonNull TextView tvBeitie,
      @NonNull TextView tvGuoizhan, @NonNull TextView tvHuihua, @NonNull TextView tvTingshu,
      @NonNull TextView tvZhanxun, @NonNull TextView tvZhenggao, @NonNull TextView tvZidian) {
    this.rootView = rootView;
    this.llSearchContainer = llSearchContainer;
    this.tvBeitie = tvBeitie;
    this.tvGuoizhan = tvGuoizhan;
    this.tvHuihua = tvHuihua;
    this.tvTingshu = tvTingshu;
    this.tvZhanxun = tvZhanxun;
    this.tvZhenggao = tvZhenggao;
    this.tvZidian = tvZidian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSerachPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSerachPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout params, and the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.view_home_serach_pop, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSerachPopBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup and sets no id. A root of the wrong type therefore fails
      // with ClassCastException, and the missing-view message below is never built.
      LinearLayout llSearchContainer = (LinearLayout) rootView;

      // tv_beitie is looked up first and tv_zidian last. If only tv_zhanxun is absent, the four
      // earlier lookups succeed and id equals R.id.tv_zhanxun when the block exits.
      id = R.id.tv_beitie;
      TextView tvBeitie = ViewBindings.findChildViewById(rootView, id);
      if (tvBeitie == null) {
        break missingId;
      }

      id = R.id.tv_guoizhan;
      TextView tvGuoizhan = ViewBindings.findChildViewById(rootView, id);
      if (tvGuoizhan == null) {
        break missingId;
      }

      id = R.id.tv_huihua;
      TextView tvHuihua = ViewBindings.findChildViewById(rootView, id);
      if (tvHuihua == null) {
        break missingId;
      }

      id = R.id.tv_tingshu;
      TextView tvTingshu = ViewBindings.findChildViewById(rootView, id);
      if (tvTingshu == null) {
        break missingId;
      }

      id = R.id.tv_zhanxun;
      TextView tvZhanxun = ViewBindings.findChildViewById(rootView, id);
      if (tvZhanxun == null) {
        break missingId;
      }

      id = R.id.tv_zhenggao;
      TextView tvZhenggao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhenggao == null) {
        break missingId;
      }

      id = R.id.tv_zidian;
      TextView tvZidian = ViewBindings.findChildViewById(rootView, id);
      if (tvZidian == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The result is the same object already held in
      // llSearchContainer.
      return new ViewHomeSerachPopBinding((LinearLayout) rootView, llSearchContainer, tvBeitie,
          tvGuoizhan, tvHuihua, tvTingshu, tvZhanxun, tvZhenggao, tvZidian);
    }
    // Reached only through a break, after id has been set. The full resource name shows which of
    // the seven text ids is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
