// Stand-in for com.bm.library.PhotoModifyView (a modified PhotoView, not served by the registries here),
// written from the app's calls: an ImageView with pinch zoom and drag, handed on to the served
// com.otaliastudios.zoom.ZoomImageView. Zoom is off until enable(), as in PhotoView.
package com.bm.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.otaliastudios.zoom.ZoomApi;
import com.otaliastudios.zoom.ZoomImageView;

public class PhotoModifyView extends ZoomImageView {

    private ScaleType fit;        // the fit asked for through setScaleType; null = FIT_CENTER
    private boolean keepSmall;    // setMNeedZoomUp(false): a picture smaller than the view keeps its size
    private Drawable early;       // android:src, set while ImageView is still being built

    public PhotoModifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZoomEnabled(false);
        if (early != null) {
            setImageDrawable(early);
            early = null;
        }
    }

    public void enable() {
        setZoomEnabled(true);
    }

    public void setMaxScale(float maxScale) {
        setMaxZoom(maxScale);
    }

    /** true: a picture smaller than the view is enlarged to fit it; false: it is shown at its own size. */
    public void setMNeedZoomUp(boolean needZoomUp) {
        keepSmall = !needZoomUp;
    }

    /** Back to the fitted picture: zoom and drag undone. */
    public void resetState() {
        refit();
    }

    /** The zoom draws through the image matrix, so other scale types choose the fit instead. */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        } else {
            fit = scaleType;
            refit();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (getEngine() == null) {
            early = drawable;
            return;
        }
        super.setImageDrawable(drawable);
        refit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        chooseFit(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void chooseFit(int w, int h) {
        Drawable d = getDrawable();
        boolean small = d != null && d.getIntrinsicWidth() <= w && d.getIntrinsicHeight() <= h;
        int t = ZoomApi.TRANSFORMATION_CENTER_INSIDE;
        if (fit == ScaleType.CENTER_CROP) {
            t = ZoomApi.TRANSFORMATION_CENTER_CROP;
        } else if (small && (keepSmall || fit == ScaleType.CENTER)) {
            t = ZoomApi.TRANSFORMATION_NONE;
        }
        getEngine().setTransformation(t, Gravity.CENTER);
    }

    private void refit() {
        Drawable d = getDrawable();
        if (getEngine() == null || d == null) {
            return;
        }
        chooseFit(getWidth(), getHeight());
        getEngine().setContentSize(d.getIntrinsicWidth(), d.getIntrinsicHeight(), true);
    }
}
