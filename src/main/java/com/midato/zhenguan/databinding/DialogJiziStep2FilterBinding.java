/*
 * Binds the dialog_jizi_step2_filter layout, whose RelativeLayout root holds six text-view
 * buttons, confirm and reset layouts, a button container, a grid view, a divider image and two
 * author/work rows with their labels. inflate builds the view tree and hands it to bind. bind
 * checks the fifteen required ids in a fixed order and returns a binding only when all of them are
 * found; otherwise it throws a NullPointerException naming the first missing id. Each field is
 * final and set once, in the private constructor, which bind calls last.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class DialogJiziStep2FilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAll through btnZuan, apart from btnConfirm, btnContainer and btnReset, are TextViews, not
   * Button widgets.
   */
  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnCao;

  /**
   * btnConfirm and btnReset are RelativeLayouts, so the views at these ids must be that layout
   * type.
   */
  @NonNull
  public final RelativeLayout btnConfirm;

  /**
   * A LinearLayout that is looked up in its own right, separately from the text views.
   */
  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final TextView btnKai;

  @NonNull
  public final TextView btnLi;

  @NonNull
  public final RelativeLayout btnReset;

  @NonNull
  public final TextView btnXing;

  @NonNull
  public final TextView btnZuan;

  /**
   * The only adapter-backed view in this binding; whatever fills it is set by the code that uses
   * this binding.
   */
  @NonNull
  public final GridView gvAuthorWork;

  @NonNull
  public final ImageView ivVerticalLine;

  @NonNull
  public final RelativeLayout rlAuthor;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvWork;

  /**
   * Takes sixteen views in the same order as the final call in bind. Several parameters share a
   * type, so a swapped pair would still compile; the field list, this signature and that call must
   * change together.
   */
  private DialogJiziStep2FilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAll,
      @NonNull TextView btnCao, @NonNull RelativeLayout btnConfirm,
      @NonNull LinearLayout btnContainer, @NonNull TextView btnKai, @NonNull TextView btnLi,
      @NonNull RelativeLayout btnReset, @NonNull TextView btnXing, @NonNull TextView btnZuan,
      @NonNull GridView gvAuthorWork, @NonNull ImageView ivVerticalLine,
      @NonNull RelativeLayout rlAuthor, @NonNull RelativeLayout rlWork, @NonNull TextView tvAuthor,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnCao = btnCao;
    this.btnConfirm = btnConfirm;
    this.btnContainer = btnContainer;
    this.btnKai = btnKai;
    this.btnLi = btnLi;
    this.btnReset = btnReset;
    this.btnXing = btnXing;
    this.btnZuan = btnZuan;
    this.gvAuthorWork = gvAuthorWork;
    this.ivVerticalLine = ivVerticalLine;
    this.rlAuthor = rlAuthor;
    this.rlWork = rlWork;
    this.tvAuthor = tvAuthor;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiziStep2FilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiziStep2FilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for the root's layout parameters, and attachment is done
    // separately. A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.dialog_jizi_step2_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiziStep2FilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Ids are tried in the order of their names, from btn_all to tv_work. The first null skips
    // every lookup after it.
    missingId: {
      id = R.id.btn_all;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_cao;
      TextView btnCao = ViewBindings.findChildViewById(rootView, id);
      if (btnCao == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RelativeLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_kai;
      TextView btnKai = ViewBindings.findChildViewById(rootView, id);
      if (btnKai == null) {
        break missingId;
      }

      id = R.id.btn_li;
      TextView btnLi = ViewBindings.findChildViewById(rootView, id);
      if (btnLi == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      RelativeLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_xing;
      TextView btnXing = ViewBindings.findChildViewById(rootView, id);
      if (btnXing == null) {
        break missingId;
      }

      id = R.id.btn_zuan;
      TextView btnZuan = ViewBindings.findChildViewById(rootView, id);
      if (btnZuan == null) {
        break missingId;
      }

      // The grid view is fetched by its concrete GridView type, so the view at this id must be a
      // GridView.
      id = R.id.gv_author_work;
      GridView gvAuthorWork = ViewBindings.findChildViewById(rootView, id);
      if (gvAuthorWork == null) {
        break missingId;
      }

      id = R.id.iv_vertical_line;
      ImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalLine == null) {
        break missingId;
      }

      id = R.id.rl_author;
      RelativeLayout rlAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthor == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded here. The cast requires a RelativeLayout root,
      // otherwise a ClassCastException is thrown instead of the missing-view error.
      return new DialogJiziStep2FilterBinding((RelativeLayout) rootView, btnAll, btnCao, btnConfirm,
          btnContainer, btnKai, btnLi, btnReset, btnXing, btnZuan, gvAuthorWork, ivVerticalLine,
          rlAuthor, rlWork, tvAuthor, tvWork);
    }
    // id is the lookup that broke out of the block. If rl_author and tv_work were both absent,
    // everything up to iv_vertical_line would pass, and only rl_author would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
