// Stand-in for com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView (the app was written against an
// altered release with OnTileLoadingListener, which the served one lacks), written from the app's calls and
// BigImageView's needs: a zoomable view (pinch zoom and drag handed on to the served ZoomImageView) that
// decodes its picture through Glide, subsampled to at most MAX_SIDE pixels a side, and tells the listener when
// a decode starts and ends.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.otaliastudios.zoom.ZoomImageView;

public class SubsamplingScaleImageView extends ZoomImageView {

    public interface OnTileLoadingListener {
        void onTileLoadingStart();

        void onTileLoadingEnd();
    }

    private static final int MAX_SIDE = 4096;

    private OnTileLoadingListener tileLoadingListener;

    private final CustomTarget<Bitmap> target = new CustomTarget<Bitmap>(MAX_SIDE, MAX_SIDE) {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            setImageBitmap(resource);
            resetScaleAndCenter();
            loaded();
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            loaded();
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            setImageDrawable(placeholder);
        }
    };

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public void setOnTileLoadingListener(OnTileLoadingListener listener) {
        tileLoadingListener = listener;
    }

    /** Shows a picture: a File, a Uri or anything else Glide loads. */
    public void setImage(Object source) {
        if (tileLoadingListener != null) {
            tileLoadingListener.onTileLoadingStart();
        }
        Glide.with(this).asBitmap().load(source).downsample(DownsampleStrategy.CENTER_INSIDE).into(target);
    }

    /** Zoom and drag undone: the picture fitted and centred. */
    public void resetScaleAndCenter() {
        Drawable d = getDrawable();
        if (d != null) {
            getEngine().setContentSize(d.getIntrinsicWidth(), d.getIntrinsicHeight(), true);
        }
    }

    private void loaded() {
        if (tileLoadingListener != null) {
            tileLoadingListener.onTileLoadingEnd();
        }
    }
}
