/*
 * Wraps one inflated title bar layout and exposes its 22 child views as typed fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.base_title_layout and pass it to bind. bind resolves each id in turn and constructs the
 * object only when every lookup succeeds. Other bindings in the document call bind directly on an
 * included title view, so a title nested in a larger screen goes through the same checks. Every
 * field is final and set once, so a binding reflects the tree it was built from and holds no other
 * state.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

public final class BaseTitleLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this. bind fills it with the root view cast to RelativeLayout, which is the
   * same object stored in baseTitleLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backBtn;

  /**
   * Not looked up by id. If the root's class changes in the layout, this field's type and the cast
   * in bind must change with it.
   */
  @NonNull
  public final RelativeLayout baseTitleLayout;

  @NonNull
  public final LinearLayout bianji;

  @NonNull
  public final ImageView bianjiimg;

  @NonNull
  public final LinearLayout createzuopin;

  @NonNull
  public final ImageView createzuopinimg;

  @NonNull
  public final LinearLayout fushi;

  @NonNull
  public final ImageView fushiimg;

  @NonNull
  public final LinearLayout leftAndRighttitle;

  @NonNull
  public final TextView lefttitle;

  @NonNull
  public final TextView righttitle;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final ImageView settingimg;

  @NonNull
  public final LinearLayout showfushi;

  @NonNull
  public final ImageView showpopmenu;

  @NonNull
  public final ImageView showsearch;

  @NonNull
  public final ImageView showshoucang;

  @NonNull
  public final TextView singletitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout zuopin;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set. The
   * argument order must match the call at the end of bind.
   */
  private BaseTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backBtn,
      @NonNull RelativeLayout baseTitleLayout, @NonNull LinearLayout bianji,
      @NonNull ImageView bianjiimg, @NonNull LinearLayout createzuopin,
      @NonNull ImageView createzuopinimg, @NonNull LinearLayout fushi, @NonNull ImageView fushiimg,
      @NonNull LinearLayout leftAndRighttitle, @NonNull TextView lefttitle,
      @NonNull TextView righttitle, @NonNull TextView save, @NonNull LinearLayout setting,
      @NonNull ImageView settingimg, @NonNull LinearLayout showfushi, @NonNull ImageView showpopmenu,
      @NonNull ImageView showsearch, @NonNull ImageView showshoucang, @NonNull TextView singletitle,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull LinearLayout zuopin) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.baseTitleLayout = baseTitleLayout;
    this.bianji = bianji;
    this.bianjiimg = bianjiimg;
    this.createzuopin = createzuopin;
    this.createzuopinimg = createzuopinimg;
    this.fushi = fushi;
    this.fushiimg = fushiimg;
    this.leftAndRighttitle = leftAndRighttitle;
    this.lefttitle = lefttitle;
    this.righttitle = righttitle;
    this.save = save;
    this.setting = setting;
    this.settingimg = settingimg;
    this.showfushi = showfushi;
    this.showpopmenu = showpopmenu;
    this.showsearch = showsearch;
    this.showshoucang = showshoucang;
    this.singletitle = singletitle;
    this.subTitle = subTitle;
    this.title = title;
    this.zuopin = zuopin;
  }

  /**
   * This is the outermost view, which a caller adds to a window or parent when it inflated without
   * attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML get no LayoutParams and the
   * view is left unattached. The caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static BaseTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build matching LayoutParams. Attaching is done
   * below by addView rather than by the inflater. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static BaseTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_title_layout, parent, false);
    // addView appends root as the last child of parent, keeping the LayoutParams the inflater
    // derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the new tree, so a layout lacking any expected id fails here with the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, including a title included in a larger layout. Ids are
   * tried in the fixed order below, and id always holds the one last tried, so leaving the block
   * early makes the error name the first missing view. For example, if both save and title are
   * absent, the message names save.
   */
  @NonNull
  public static BaseTitleLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back_btn;
      // The generic result is cast to the declared type on assignment. A view of another class
      // under this id therefore throws ClassCastException instead of reaching the missing-id path.
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The root itself is cast here, after back_btn is found. A root that is not a RelativeLayout
      // throws ClassCastException at this line, before any later lookup.
      RelativeLayout baseTitleLayout = (RelativeLayout) rootView;

      id = R.id.bianji;
      LinearLayout bianji = ViewBindings.findChildViewById(rootView, id);
      if (bianji == null) {
        break missingId;
      }

      id = R.id.bianjiimg;
      ImageView bianjiimg = ViewBindings.findChildViewById(rootView, id);
      if (bianjiimg == null) {
        break missingId;
      }

      id = R.id.createzuopin;
      LinearLayout createzuopin = ViewBindings.findChildViewById(rootView, id);
      if (createzuopin == null) {
        break missingId;
      }

      id = R.id.createzuopinimg;
      ImageView createzuopinimg = ViewBindings.findChildViewById(rootView, id);
      if (createzuopinimg == null) {
        break missingId;
      }

      id = R.id.fushi;
      LinearLayout fushi = ViewBindings.findChildViewById(rootView, id);
      if (fushi == null) {
        break missingId;
      }

      id = R.id.fushiimg;
      ImageView fushiimg = ViewBindings.findChildViewById(rootView, id);
      if (fushiimg == null) {
        break missingId;
      }

      id = R.id.left_and_righttitle;
      LinearLayout leftAndRighttitle = ViewBindings.findChildViewById(rootView, id);
      if (leftAndRighttitle == null) {
        break missingId;
      }

      id = R.id.lefttitle;
      TextView lefttitle = ViewBindings.findChildViewById(rootView, id);
      if (lefttitle == null) {
        break missingId;
      }

      id = R.id.righttitle;
      TextView righttitle = ViewBindings.findChildViewById(rootView, id);
      if (righttitle == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.settingimg;
      ImageView settingimg = ViewBindings.findChildViewById(rootView, id);
      if (settingimg == null) {
        break missingId;
      }

      id = R.id.showfushi;
      LinearLayout showfushi = ViewBindings.findChildViewById(rootView, id);
      if (showfushi == null) {
        break missingId;
      }

      id = R.id.showpopmenu;
      ImageView showpopmenu = ViewBindings.findChildViewById(rootView, id);
      if (showpopmenu == null) {
        break missingId;
      }

      id = R.id.showsearch;
      ImageView showsearch = ViewBindings.findChildViewById(rootView, id);
      if (showsearch == null) {
        break missingId;
      }

      id = R.id.showshoucang;
      ImageView showshoucang = ViewBindings.findChildViewById(rootView, id);
      if (showshoucang == null) {
        break missingId;
      }

      id = R.id.singletitle;
      TextView singletitle = ViewBindings.findChildViewById(rootView, id);
      if (singletitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zuopin;
      LinearLayout zuopin = ViewBindings.findChildViewById(rootView, id);
      if (zuopin == null) {
        break missingId;
      }

      // Reached only when all 21 id lookups succeeded. The root is cast again for rootView, so
      // getRoot() and baseTitleLayout refer to one object.
      return new BaseTitleLayoutBinding((RelativeLayout) rootView, backBtn, baseTitleLayout,
          bianji, bianjiimg, createzuopin, createzuopinimg, fushi, fushiimg, leftAndRighttitle,
          lefttitle, righttitle, save, setting, settingimg, showfushi, showpopmenu, showsearch,
          showshoucang, singletitle, subTitle, title, zuopin);
    }
    // Resolves the numeric id to package:type/entry form, e.g. com.midato.zhenguan:id/save when the
    // save view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that embeds this title in another layout gets this same exception from its own bind
    // call, with the inner id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
