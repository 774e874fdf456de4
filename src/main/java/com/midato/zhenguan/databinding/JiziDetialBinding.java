/*
 * Binds the views of the jizi_detial layout, whose root is a RelativeLayout, to typed final fields
 * so callers reach them without their own lookups. A caller gets an instance from inflate, which
 * builds the view tree and hands its root to bind, or calls bind directly on a root it already
 * has. bind looks up each required ID in a fixed order and wraps the base_title, popchaodai and
 * popshufa subtrees in their own binding classes. It then passes everything to the private
 * constructor, and the first ID not found ends the lookup with a NullPointerException naming it.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * Instances come only from bind, which checks each looked-up view for null before calling the
 * constructor, so every public field refers to a view that existed under the root when the
 * instance was built.
 */
public final class JiziDetialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding built by BaseTitleLayoutBinding.bind on the view with ID base_title rather
   * than that raw View, so its inner views are reached through this object.
   */
  @NonNull
  public final BaseTitleLayoutBinding baseTitle;

  /**
   * 朝代选择按钮
   */
  @NonNull
  public final LinearLayout chaodaibtn;

  @NonNull
  public final TextView chaodaitext;

  /**
   * 内容区
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView gong;

  @NonNull
  public final LinearLayout items;

  /**
   * 集字按钮
   */
  @NonNull
  public final Button jizibtn;

  @NonNull
  public final LinearLayout jizibtnly;

  /**
   * 集字文字输入框
   */
  @NonNull
  public final EditText jizitext;

  /**
   * 集字注释
   */
  @NonNull
  public final TextView jizitip;

  @NonNull
  public final TextView jizizi;

  @NonNull
  public final ListView listview;

  /**
   * Nested binding built from the view with ID popchaodai; views inside that subtree are reached
   * through it, not through fields of this class.
   */
  @NonNull
  public final JiziChaodaiItemBinding popchaodai;

  /**
   * Nested binding built the same way from the view with ID popshufa.
   */
  @NonNull
  public final JiziMidatoItemBinding popshufa;

  /**
   * 选择类型列表区域
   */
  @NonNull
  public final LinearLayout selectType;

  /**
   * 书法选择按钮
   */
  @NonNull
  public final LinearLayout shufabtn;

  @NonNull
  public final TextView shufatext;

  /**
   * 提示内容区
   */
  @NonNull
  public final LinearLayout tipcontent;

  @NonNull
  public final RelativeLayout writeItem;

  private JiziDetialBinding(@NonNull RelativeLayout rootView, @NonNull BaseTitleLayoutBinding baseTitle,
      @NonNull LinearLayout chaodaibtn, @NonNull TextView chaodaitext,
      @NonNull LinearLayout container, @NonNull TextView gong, @NonNull LinearLayout items,
      @NonNull Button jizibtn, @NonNull LinearLayout jizibtnly, @NonNull EditText jizitext,
      @NonNull TextView jizitip, @NonNull TextView jizizi, @NonNull ListView listview,
      @NonNull JiziChaodaiItemBinding popchaodai, @NonNull JiziMidatoItemBinding popshufa,
      @NonNull LinearLayout selectType, @NonNull LinearLayout shufabtn,
      @NonNull TextView shufatext, @NonNull LinearLayout tipcontent,
      @NonNull RelativeLayout writeItem) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.chaodaibtn = chaodaibtn;
    this.chaodaitext = chaodaitext;
    this.container = container;
    this.gong = gong;
    this.items = items;
    this.jizibtn = jizibtn;
    this.jizibtnly = jizibtnly;
    this.jizitext = jizitext;
    this.jizitip = jizitip;
    this.jizizi = jizizi;
    this.listview = listview;
    this.popchaodai = popchaodai;
    this.popshufa = popshufa;
    this.selectType = selectType;
    this.shufabtn = shufabtn;
    this.shufatext = shufatext;
    this.tipcontent = tipcontent;
    this.writeItem = writeItem;
  }

  /**
   * Returns the outer RelativeLayout; when the binding came from the one-argument inflate this
   * view is still detached and must be added to a parent or set as content by the caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root have nothing to resolve against
   * and the returned root is not attached anywhere.
   */
  @NonNull
  public static JiziDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static JiziDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to it, while false for attachToRoot
    // makes inflate return the layout's own root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.jizi_detial, parent, false);
    // Adding the view here, after inflation, gives the same result as attaching during inflate but
    // keeps root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiziDetialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so when a break leaves this block id still names the view that
    // was not found. Lookups stop at the first miss: if both gong and listview were absent, the
    // message would name gong because it is checked earlier.
    missingId: {
      id = R.id.base_title;
      // findChildViewById searches the descendants of rootView, so each of these IDs must belong
      // to a view inside the layout, not to the root itself.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Runs only after the null check, and any exception from the nested bind leaves this method
      // before the later IDs are checked.
      BaseTitleLayoutBinding binding_baseTitle = BaseTitleLayoutBinding.bind(baseTitle);

      id = R.id.chaodaibtn;
      LinearLayout chaodaibtn = ViewBindings.findChildViewById(rootView, id);
      if (chaodaibtn == null) {
        break missingId;
      }

      id = R.id.chaodaitext;
      TextView chaodaitext = ViewBindings.findChildViewById(rootView, id);
      if (chaodaitext == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gong;
      TextView gong = ViewBindings.findChildViewById(rootView, id);
      if (gong == null) {
        break missingId;
      }

      id = R.id.items;
      LinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.jizibtn;
      Button jizibtn = ViewBindings.findChildViewById(rootView, id);
      if (jizibtn == null) {
        break missingId;
      }

      id = R.id.jizibtnly;
      LinearLayout jizibtnly = ViewBindings.findChildViewById(rootView, id);
      if (jizibtnly == null) {
        break missingId;
      }

      id = R.id.jizitext;
      EditText jizitext = ViewBindings.findChildViewById(rootView, id);
      if (jizitext == null) {
        break missingId;
      }

      id = R.id.jizitip;
      TextView jizitip = ViewBindings.findChildViewById(rootView, id);
      if (jizitip == null) {
        break missingId;
      }

      id = R.id.jizizi;
      TextView jizizi = ViewBindings.findChildViewById(rootView, id);
      if (jizizi == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.popchaodai;
      View popchaodai = ViewBindings.findChildViewById(rootView, id);
      if (popchaodai == null) {
        break missingId;
      }
      JiziChaodaiItemBinding binding_popchaodai = JiziChaodaiItemBinding.bind(popchaodai);

      id = R.id.popshufa;
      View popshufa = ViewBindings.findChildViewById(rootView, id);
      if (popshufa == null) {
        break missingId;
      }
      JiziMidatoItemBinding binding_popshufa = JiziMidatoItemBinding.bind(popshufa);

      id = R.id.selectType;
      LinearLayout selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.shufabtn;
      LinearLayout shufabtn = ViewBindings.findChildViewById(rootView, id);
      if (shufabtn == null) {
        break missingId;
      }

      id = R.id.shufatext;
      TextView shufatext = ViewBindings.findChildViewById(rootView, id);
      if (shufatext == null) {
        break missingId;
      }

      id = R.id.tipcontent;
      LinearLayout tipcontent = ViewBindings.findChildViewById(rootView, id);
      if (tipcontent == null) {
        break missingId;
      }

      id = R.id.writeItem;
      RelativeLayout writeItem = ViewBindings.findChildViewById(rootView, id);
      if (writeItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new JiziDetialBinding((RelativeLayout) rootView, binding_baseTitle, chaodaibtn,
          chaodaitext, container, gong, items, jizibtn, jizibtnly, jizitext, jizitip, jizizi,
          listview, binding_popchaodai, binding_popshufa, selectType, shufabtn, shufatext, tipcontent,
          writeItem);
    }
    // getResourceName yields "package:type/entry", for example "com.midato.zhenguan:id/gong". It
    // throws Resources.NotFoundException for an unknown ID, which cannot happen here because id
    // only ever comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout lacking a required view fails when it is bound
    // rather than later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
