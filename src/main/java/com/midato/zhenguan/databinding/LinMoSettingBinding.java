/*
 * Binds the lin_mo_setting layout, exposing forty child views of a settings panel under a
 * RelativeLayout root. inflate turns the layout into a tree and passes its root to bind. bind
 * walks a fixed list of lookups sorted by ID string, each nested inside the previous success, and
 * calls the private constructor only when all forty are found. The first missing view aborts with
 * an exception naming it. The object holds only final references, so seek positions, selections
 * and text live on the views themselves and are read or changed through these fields.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;

/**
 * Implementing ViewBinding with a RelativeLayout return type lets getRoot hand out the concrete
 * root without a cast.
 */
public final class LinMoSettingBinding implements ViewBinding {
    /**
     * This is the view handed to bind and kept for getRoot. It is never looked up by ID, so its
     * own ID plays no part in binding.
     */
    private final RelativeLayout rootView;
    /**
     * Five LinearLayouts are bound as plain containers: bishuaview, gexianview, styleitem,
     * toumingduItem and viewselect. Any child they hold that is not a field here can only be
     * reached through them.
     */
    public final LinearLayout bishuaview;
    public final LinearLayout gexianview;
    /**
     * The TextView fields get no text from this class, so callers see whatever the layout defines
     * until they change it.
     */
    public final TextView heibaitv;
    /**
     * The ten style images are declared in ID string order, which puts imageStyle10 right after
     * imageStyle1. No array is built here, so code that treats them as 1 to 10 must map the names
     * itself.
     */
    public final ImageView imageStyle1;
    public final ImageView imageStyle10;
    public final ImageView imageStyle2;
    public final ImageView imageStyle3;
    public final ImageView imageStyle4;
    public final ImageView imageStyle5;
    public final ImageView imageStyle6;
    public final ImageView imageStyle7;
    public final ImageView imageStyle8;
    public final ImageView imageStyle9;
    public final TextView nongdan;
    public final TextView penTextColor;
    /**
     * Color views come in pairs, such as penViewBlack and penViewBlackBg, for the pen_view_* and
     * the plain view_* IDs alike. All twelve are typed as View, so only View methods are available
     * without a cast.
     */
    public final View penViewBlack;
    public final View penViewBlackBg;
    public final View penViewBlue;
    public final View penViewBlueBg;
    public final View penViewRed;
    public final View penViewRedBg;
    /**
     * Three SeekBars are bound: seekOpacity, seekStrokeWidth and toumingduseek. Their range and
     * starting progress come from the layout or from callers, never from this class.
     */
    public final SeekBar seekOpacity;
    public final SeekBar seekStrokeWidth;
    public final LinearLayout styleitem;
    public final TextView textColor;
    public final TextView textOpacity;
    /**
     * text_opacity and text_stroke_width are TextViews separate from the seek bars with similar
     * names. The binding does not link a seek bar to any label, so both have to be updated by
     * whoever changes them.
     */
    public final TextView textStrokeWidth;
    public final TextView textStyle;
    public final LinearLayout toumingduItem;
    public final SeekBar toumingduseek;
    public final TextView toumingdutext;
    public final View viewBlack;
    public final View viewBlackBg;
    public final View viewBlue;
    public final View viewBlueBg;
    public final View viewRed;
    public final View viewRedBg;
    public final LinearLayout viewselect;
    public final TextView yuanhuatv;

    /**
     * Private and positional, with forty arguments, many of the same type. An ImageView or View
     * passed out of order would still compile and silently store the wrong widget. bind is the
     * only caller and passes them in field order.
     */
    private LinMoSettingBinding(RelativeLayout rootView, LinearLayout bishuaview, LinearLayout gexianview, TextView heibaitv, ImageView imageStyle1, ImageView imageStyle10, ImageView imageStyle2, ImageView imageStyle3, ImageView imageStyle4, ImageView imageStyle5, ImageView imageStyle6, ImageView imageStyle7, ImageView imageStyle8, ImageView imageStyle9, TextView nongdan, TextView penTextColor, View penViewBlack, View penViewBlackBg, View penViewBlue, View penViewBlueBg, View penViewRed, View penViewRedBg, SeekBar seekOpacity, SeekBar seekStrokeWidth, LinearLayout styleitem, TextView textColor, TextView textOpacity, TextView textStrokeWidth, TextView textStyle, LinearLayout toumingduItem, SeekBar toumingduseek, TextView toumingdutext, View viewBlack, View viewBlackBg, View viewBlue, View viewBlueBg, View viewRed, View viewRedBg, LinearLayout viewselect, TextView yuanhuatv) {
        // Plain assignments with no checks; the non-null guarantee comes from bind, not from here.
        this.rootView = rootView;
        this.bishuaview = bishuaview;
        this.gexianview = gexianview;
        this.heibaitv = heibaitv;
        this.imageStyle1 = imageStyle1;
        this.imageStyle10 = imageStyle10;
        this.imageStyle2 = imageStyle2;
        this.imageStyle3 = imageStyle3;
        this.imageStyle4 = imageStyle4;
        this.imageStyle5 = imageStyle5;
        this.imageStyle6 = imageStyle6;
        this.imageStyle7 = imageStyle7;
        this.imageStyle8 = imageStyle8;
        this.imageStyle9 = imageStyle9;
        this.nongdan = nongdan;
        this.penTextColor = penTextColor;
        this.penViewBlack = penViewBlack;
        this.penViewBlackBg = penViewBlackBg;
        this.penViewBlue = penViewBlue;
        this.penViewBlueBg = penViewBlueBg;
        this.penViewRed = penViewRed;
        this.penViewRedBg = penViewRedBg;
        this.seekOpacity = seekOpacity;
        this.seekStrokeWidth = seekStrokeWidth;
        this.styleitem = styleitem;
        this.textColor = textColor;
        this.textOpacity = textOpacity;
        this.textStrokeWidth = textStrokeWidth;
        this.textStyle = textStyle;
        this.toumingduItem = toumingduItem;
        this.toumingduseek = toumingduseek;
        this.toumingdutext = toumingdutext;
        this.viewBlack = viewBlack;
        this.viewBlackBg = viewBlackBg;
        this.viewBlue = viewBlue;
        this.viewBlueBg = viewBlueBg;
        this.viewRed = viewRed;
        this.viewRedBg = viewRedBg;
        this.viewselect = viewselect;
        this.yuanhuatv = yuanhuatv;
    }

    /**
     * Returns the same root every time, because the field is final and is never replaced.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent, so the root's XML layout params are dropped. This matters if the
     * tree is later added to a container.
     */
    public static LinMoSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used by the inflater only to give the root matching layout params. Attaching
     * happens afterwards through addView, so parent must not be null when attachToParent is true.
     */
    public static LinMoSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the layout's own root rather than the parent,
        // which is the view bind expects.
        View root = inflater.inflate(R.layout.lin_mo_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a layout missing any of the forty IDs fails here
        // rather than on first use of a field.
        return bind(root);
    }

    /**
     * Precondition: rootView is the root of lin_mo_setting, or of a tree with the same IDs, and is
     * a RelativeLayout. Each findChildViewById searches below rootView. On success the next ID is
     * tried; on failure control leaves all nesting and goes to the throw.
     */
    public static LinMoSettingBinding bind(View rootView) {
        // id is set before every lookup, so after a failure it still names the view that was not
        // found.
        int id = R.id.bishuaview;
        LinearLayout bishuaview = ViewBindings.findChildViewById(rootView, R.id.bishuaview);
        if (bishuaview != null) {
            id = R.id.gexianview;
            // gexianview is the second container. All five LinearLayouts must exist even if a
            // caller never touches them, or bind fails.
            LinearLayout gexianview = ViewBindings.findChildViewById(rootView, R.id.gexianview);
            if (gexianview != null) {
                id = R.id.heibaitv;
                TextView heibaitv = ViewBindings.findChildViewById(rootView, R.id.heibaitv);
                if (heibaitv != null) {
                    id = R.id.image_style_1;
                    // Lookups follow ID string order, so image_style_10 is checked before
                    // image_style_2. If both were missing, the message would name image_style_10.
                    ImageView imageStyle1 = ViewBindings.findChildViewById(rootView, R.id.image_style_1);
                    if (imageStyle1 != null) {
                        id = R.id.image_style_10;
                        ImageView imageStyle10 = ViewBindings.findChildViewById(rootView, R.id.image_style_10);
                        if (imageStyle10 != null) {
                            id = R.id.image_style_2;
                            // image_style_2 through image_style_9 then follow in numeric order,
                            // each nested one level deeper.
                            ImageView imageStyle2 = ViewBindings.findChildViewById(rootView, R.id.image_style_2);
                            if (imageStyle2 != null) {
                                id = R.id.image_style_3;
                                ImageView imageStyle3 = ViewBindings.findChildViewById(rootView, R.id.image_style_3);
                                if (imageStyle3 != null) {
                                    id = R.id.image_style_4;
                                    ImageView imageStyle4 = ViewBindings.findChildViewById(rootView, R.id.image_style_4);
                                    if (imageStyle4 != null) {
                                        id = R.id.image_style_5;
                                        ImageView imageStyle5 = ViewBindings.findChildViewById(rootView, R.id.image_style_5);
                                        if (imageStyle5 != null) {
                                            id = R.id.image_style_6;
                                            ImageView imageStyle6 = ViewBindings.findChildViewById(rootView, R.id.image_style_6);
                                            if (imageStyle6 != null) {
                                                id = R.id.image_style_7;
                                                ImageView imageStyle7 = ViewBindings.findChildViewById(rootView, R.id.image_style_7);
                                                if (imageStyle7 != null) {
                                                    id = R.id.image_style_8;
                                                    ImageView imageStyle8 = ViewBindings.findChildViewById(rootView, R.id.image_style_8);
                                                    if (imageStyle8 != null) {
                                                        id = R.id.image_style_9;
                                                        ImageView imageStyle9 = ViewBindings.findChildViewById(rootView, R.id.image_style_9);
                                                        if (imageStyle9 != null) {
                                                            id = R.id.nongdan;
                                                            TextView nongdan = ViewBindings.findChildViewById(rootView, R.id.nongdan);
                                                            if (nongdan != null) {
                                                                id = R.id.pen_text_color;
                                                                // pen_text_color comes before the pen_view_* IDs in
                                                                // string order, so a missing pen label is reported
                                                                // before any missing pen color view.
                                                                TextView penTextColor = ViewBindings.findChildViewById(rootView, R.id.pen_text_color);
                                                                if (penTextColor != null) {
                                                                    id = R.id.pen_view_black;
                                                                    // pen_view_black and pen_view_black_bg are separate
                                                                    // IDs, and each must exist on its own even if a
                                                                    // caller uses only one of them.
                                                                    View penViewBlack = ViewBindings.findChildViewById(rootView, R.id.pen_view_black);
                                                                    if (penViewBlack != null) {
                                                                        id = R.id.pen_view_black_bg;
                                                                        View penViewBlackBg = ViewBindings.findChildViewById(rootView, R.id.pen_view_black_bg);
                                                                        if (penViewBlackBg != null) {
                                                                            id = R.id.pen_view_blue;
                                                                            View penViewBlue = ViewBindings.findChildViewById(rootView, R.id.pen_view_blue);
                                                                            if (penViewBlue != null) {
                                                                                id = R.id.pen_view_blue_bg;
                                                                                View penViewBlueBg = ViewBindings.findChildViewById(rootView, R.id.pen_view_blue_bg);
                                                                                if (penViewBlueBg != null) {
                                                                                    id = R.id.pen_view_red;
                                                                                    View penViewRed = ViewBindings.findChildViewById(rootView, R.id.pen_view_red);
                                                                                    if (penViewRed != null) {
                                                                                        id = R.id.pen_view_red_bg;
                                                                                        View penViewRedBg = ViewBindings.findChildViewById(rootView, R.id.pen_view_red_bg);
                                                                                        if (penViewRedBg != null) {
                                                                                            id = R.id.seek_opacity;
                                                                                            // findChildViewById is generic, so the cast to
                                                                                            // SeekBar happens at this assignment. If the layout
                                                                                            // had another widget type under seek_opacity, a
                                                                                            // ClassCastException would be thrown here instead of
                                                                                            // the missing-view exception.
                                                                                            SeekBar seekOpacity = ViewBindings.findChildViewById(rootView, R.id.seek_opacity);
                                                                                            if (seekOpacity != null) {
                                                                                                id = R.id.seek_stroke_width;
                                                                                                SeekBar seekStrokeWidth = ViewBindings.findChildViewById(rootView, R.id.seek_stroke_width);
                                                                                                if (seekStrokeWidth != null) {
                                                                                                    id = R.id.styleitem;
                                                                                                    // styleitem is a container, but finding it does not
                                                                                                    // prove the image_style_* views sit inside it,
                                                                                                    // because every lookup searches from rootView.
                                                                                                    LinearLayout styleitem = ViewBindings.findChildViewById(rootView, R.id.styleitem);
                                                                                                    if (styleitem != null) {
                                                                                                        id = R.id.text_color;
                                                                                                        // text_color, text_opacity, text_stroke_width and
                                                                                                        // text_style are four labels checked in a row.
                                                                                                        // text_style sorts after text_stroke_width, so it is
                                                                                                        // checked last.
                                                                                                        TextView textColor = ViewBindings.findChildViewById(rootView, R.id.text_color);
                                                                                                        if (textColor != null) {
                                                                                                            id = R.id.text_opacity;
                                                                                                            TextView textOpacity = ViewBindings.findChildViewById(rootView, R.id.text_opacity);
                                                                                                            if (textOpacity != null) {
                                                                                                                id = R.id.text_stroke_width;
                                                                                                                TextView textStrokeWidth = ViewBindings.findChildViewById(rootView, R.id.text_stroke_width);
                                                                                                                if (textStrokeWidth != null) {
                                                                                                                    id = R.id.text_style;
                                                                                                                    TextView textStyle = ViewBindings.findChildViewById(rootView, R.id.text_style);
                                                                                                                    if (textStyle != null) {
                                                                                                                        id = R.id.toumingduItem;
                                                                                                                        // toumingduItem, toumingduseek and toumingdutext are
                                                                                                                        // checked one after another. The seek bar and its
                                                                                                                        // text are found from rootView, independently of the
                                                                                                                        // item container.
                                                                                                                        LinearLayout toumingduItem = ViewBindings.findChildViewById(rootView, R.id.toumingduItem);
                                                                                                                        if (toumingduItem != null) {
                                                                                                                            id = R.id.toumingduseek;
                                                                                                                            SeekBar toumingduseek = ViewBindings.findChildViewById(rootView, R.id.toumingduseek);
                                                                                                                            if (toumingduseek != null) {
                                                                                                                                id = R.id.toumingdutext;
                                                                                                                                TextView toumingdutext = ViewBindings.findChildViewById(rootView, R.id.toumingdutext);
                                                                                                                                if (toumingdutext != null) {
                                                                                                                                    id = R.id.view_black;
                                                                                                                                    // The plain view_* color set mirrors the pen_view_*
                                                                                                                                    // set and is checked last among the color views,
                                                                                                                                    // after all text labels.
                                                                                                                                    View viewBlack = ViewBindings.findChildViewById(rootView, R.id.view_black);
                                                                                                                                    if (viewBlack != null) {
                                                                                                                                        id = R.id.view_black_bg;
                                                                                                                                        View viewBlackBg = ViewBindings.findChildViewById(rootView, R.id.view_black_bg);
                                                                                                                                        if (viewBlackBg != null) {
                                                                                                                                            id = R.id.view_blue;
                                                                                                                                            // view_blue is looked up after view_black_bg, so the
                                                                                                                                            // pairs are checked color by color: black, then
                                                                                                                                            // blue, then red.
                                                                                                                                            View viewBlue = ViewBindings.findChildViewById(rootView, R.id.view_blue);
                                                                                                                                            if (viewBlue != null) {
                                                                                                                                                id = R.id.view_blue_bg;
                                                                                                                                                View viewBlueBg = ViewBindings.findChildViewById(rootView, R.id.view_blue_bg);
                                                                                                                                                if (viewBlueBg != null) {
                                                                                                                                                    id = R.id.view_red;
                                                                                                                                                    View viewRed = ViewBindings.findChildViewById(rootView, R.id.view_red);
                                                                                                                                                    if (viewRed != null) {
                                                                                                                                                        id = R.id.view_red_bg;
                                                                                                                                                        View viewRedBg = ViewBindings.findChildViewById(rootView, R.id.view_red_bg);
                                                                                                                                                        if (viewRedBg != null) {
                                                                                                                                                            id = R.id.viewselect;
                                                                                                                                                            // viewselect and yuanhuatv are the final two IDs,
                                                                                                                                                            // reached only by a layout that passed every earlier
                                                                                                                                                            // check.
                                                                                                                                                            LinearLayout viewselect = ViewBindings.findChildViewById(rootView, R.id.viewselect);
                                                                                                                                                            if (viewselect != null) {
                                                                                                                                                                id = R.id.yuanhuatv;
                                                                                                                                                                TextView yuanhuatv = ViewBindings.findChildViewById(rootView, R.id.yuanhuatv);
                                                                                                                                                                if (yuanhuatv != null) {
                                                                                                                                                                    // This is the only path that returns, and all forty
                                                                                                                                                                    // locals are non-null here. The RelativeLayout cast
                                                                                                                                                                    // on the root comes last. So a layout whose children
                                                                                                                                                                    // are all present but whose root has another type
                                                                                                                                                                    // fails with ClassCastException, not the
                                                                                                                                                                    // NullPointerException below.
                                                                                                                                                                    return new LinMoSettingBinding((RelativeLayout) rootView, bishuaview, gexianview, heibaitv, imageStyle1, imageStyle10, imageStyle2, imageStyle3, imageStyle4, imageStyle5, imageStyle6, imageStyle7, imageStyle8, imageStyle9, nongdan, penTextColor, penViewBlack, penViewBlackBg, penViewBlue, penViewBlueBg, penViewRed, penViewRedBg, seekOpacity, seekStrokeWidth, styleitem, textColor, textOpacity, textStrokeWidth, textStyle, toumingduItem, toumingduseek, toumingdutext, viewBlack, viewBlackBg, viewBlue, viewBlueBg, viewRed, viewRedBg, viewselect, yuanhuatv);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as one lookup returns null. getResourceName turns id into its full name;
        // for example, a missing seek_stroke_width gives a message ending in that entry name.
        // getResourceName throws Resources.NotFoundException if id is unknown to the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
