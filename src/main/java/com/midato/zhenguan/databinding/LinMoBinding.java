/*
 * Binds the lin_mo layout. inflate creates the tree, and bind resolves twelve required children by
 * ID under the RelativeLayout root. Two of those children are roots of included sub-layouts, and
 * each is wrapped in its own binding object. Lookups run in a fixed order and stop at the first
 * missing view, which is reported by its resource name. The resulting object only holds final
 * references and keeps no other state, so it can be rebuilt for any root of the same layout.
 */
package com.midato.zhenguan.databinding;

import android.king.signature.view.HVScrollView;
import android.king.signature.view.PaintView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.PanoramaTileView;
import com.midato.zhenguan.R;
import com.midato.zhenguan.linmo.view.DragView;
import com.midato.zhenguan.linmo.view.LinMoView;
import com.midato.zhenguan.linmo.view.SettingView;
import com.midato.zhenguan.linmo.view.ToumingView;

public final class LinMoBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView backimg;
    public final FrameLayout backimgContainer;
    /**
     * This is not a view but the binding that LinMoToolbarContainCopyBinding.bind returns for the
     * view with ID copyview, so the inner views are reached through it. penview below is built the
     * same way.
     */
    public final LinMoToolbarContainCopyBinding copyview;
    public final DragView dragview;
    public final PaintView paintView;
    public final PanoramaTileView panoramaTileView;
    public final LinMoToolbarContainPenBinding penview;
    public final HVScrollView scrollView;
    public final SettingView setting;
    public final LinMoView tianziView;
    public final LinearLayout toolbar;
    public final ToumingView zhezhaoView;

    /**
     * Private, so instances come only from bind, which ensures every argument passed here is
     * non-null.
     */
    private LinMoBinding(RelativeLayout rootView, ImageView backimg, FrameLayout backimgContainer, LinMoToolbarContainCopyBinding copyview, DragView dragview, PaintView paintView, PanoramaTileView panoramaTileView, LinMoToolbarContainPenBinding penview, HVScrollView scrollView, SettingView setting, LinMoView tianziView, LinearLayout toolbar, ToumingView zhezhaoView) {
        this.rootView = rootView;
        this.backimg = backimg;
        this.backimgContainer = backimgContainer;
        this.copyview = copyview;
        this.dragview = dragview;
        this.paintView = paintView;
        this.panoramaTileView = panoramaTileView;
        this.penview = penview;
        this.scrollView = scrollView;
        this.setting = setting;
        this.tianziView = tianziView;
        this.toolbar = toolbar;
        this.zhezhaoView = zhezhaoView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds an unattached tree with no parent, so the root's XML layout params are not applied.
     */
    public static LinMoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so it returns the layout's own root rather than the parent,
     * which bind needs. Attaching is then done with addView, which requires a non-null parent when
     * attachToParent is true.
     */
    public static LinMoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lin_mo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the descendants of rootView, so every ID must exist somewhere
     * below the root. The first lookup that returns null skips all remaining nesting and reaches
     * the throw.
     */
    public static LinMoBinding bind(View rootView) {
        int id = R.id.backimg;
        ImageView backimg = ViewBindings.findChildViewById(rootView, R.id.backimg);
        if (backimg != null) {
            id = R.id.backimg_container;
            FrameLayout backimgContainer = ViewBindings.findChildViewById(rootView, R.id.backimg_container);
            if (backimgContainer != null) {
                id = R.id.copyview;
                // Fetched as a plain View because it is the root of an included layout. The nested
                // bind is called at once, so anything that call raises happens before dragview and
                // later IDs are looked up.
                View copyview = ViewBindings.findChildViewById(rootView, R.id.copyview);
                if (copyview != null) {
                    LinMoToolbarContainCopyBinding copyviewBinding = LinMoToolbarContainCopyBinding.bind(copyview);
                    id = R.id.dragview;
                    DragView dragview = ViewBindings.findChildViewById(rootView, R.id.dragview);
                    if (dragview != null) {
                        id = R.id.paint_view;
                        PaintView paintView = ViewBindings.findChildViewById(rootView, R.id.paint_view);
                        if (paintView != null) {
                            id = R.id.panorama_tile_view;
                            PanoramaTileView panoramaTileView = ViewBindings.findChildViewById(rootView, R.id.panorama_tile_view);
                            if (panoramaTileView != null) {
                                id = R.id.penview;
                                // Same pattern as copyview: the included root is found first and
                                // only then handed to LinMoToolbarContainPenBinding.bind.
                                View penview = ViewBindings.findChildViewById(rootView, R.id.penview);
                                if (penview != null) {
                                    LinMoToolbarContainPenBinding penviewBinding = LinMoToolbarContainPenBinding.bind(penview);
                                    id = R.id.scrollView;
                                    HVScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                    if (scrollView != null) {
                                        id = R.id.setting;
                                        SettingView setting = ViewBindings.findChildViewById(rootView, R.id.setting);
                                        if (setting != null) {
                                            id = R.id.tianzi_view;
                                            LinMoView tianziView = ViewBindings.findChildViewById(rootView, R.id.tianzi_view);
                                            if (tianziView != null) {
                                                id = R.id.toolbar;
                                                LinearLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                if (toolbar != null) {
                                                    id = R.id.zhezhaoView;
                                                    ToumingView zhezhaoView = ViewBindings.findChildViewById(rootView, R.id.zhezhaoView);
                                                    if (zhezhaoView != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // The cast requires the layout's root to be a
                                                        // RelativeLayout.
                                                        return new LinMoBinding((RelativeLayout) rootView, backimg, backimgContainer, copyviewBinding, dragview, paintView, panoramaTileView, penviewBinding, scrollView, setting, tianziView, toolbar, zhezhaoView);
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
        // id still names the lookup that failed, so the message gives its full resource name. For
        // example, a layout without toolbar yields the name of R.id.toolbar, since every earlier
        // ID was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
