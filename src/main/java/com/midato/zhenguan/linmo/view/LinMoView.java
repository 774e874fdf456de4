/*
 * Displays one tracing image decoded from a resource, with adjustable opacity, placed by a single
 * Matrix. updateMatrix rebuilds the matrix whenever the image, the display rectangle or the view
 * size changes, either stretching the image to fill the given rectangle or scaling it to 700 × 700
 * centred in the view. Touch gestures then edit the same matrix in place, one finger translating
 * and two fingers scaling around their midpoint. When a display rectangle is set,
 * clampToImageBounds pushes the image back after every step, and drawing only applies the matrix.
 */
package com.midato.zhenguan.linmo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LinMoView extends View {
    /**
     * Default on-screen size in pixels when no display rectangle is set.
     */
    private static final float DESIRED_WIDTH = 700f;
    private static final float DESIRED_HEIGHT = 700f;
    private static final int IMAGE_ID_NONE = 0;

    private Bitmap mBitmap; // 临摹图片
    private Paint mPaint;
    /**
     * Bitmap-to-view transform shared by drawing, hit testing and gestures; a rebuild by
     * updateMatrix discards any pan or zoom.
     */
    private Matrix mMatrix;
    private PointF mLastTouchPoint; // 缓存上一次触摸位置
    /**
     * Distance in pixels between the first two pointers at the last step; the starting value is
     * overwritten when a second finger goes down.
     */
    private float mLastScaleFactor = 1.3f; // 缓存上一次缩放因子
    private boolean mIsDragging = false;
    private boolean enableDrag = true;
    /**
     * Optional target rectangle in view pixels; when set it fixes the initial placement and the
     * clamping limits.
     */
    private RectF imageBounds;
    /**
     * Resource id of the loaded image, or 0; lets a repeated id skip decoding.
     */
    private int imageid;

    public LinMoView(Context context) {
        super(context);
        init();
    }

    public LinMoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinMoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setBitmapStyle(int resid, int alpha) {
        // alpha is a percentage: 50 gives (int)(50 × 0.01 × 255) = 127, and 100 gives 255.
        int newAlpha = (int) (alpha * 0.01 * 255);

        // Decodes only when the id changes; 0 removes the image, and a failed decode also resets
        // the id so the same id is tried again on the next call.
        if (imageid != resid) {
            imageid = resid;
            if (resid == IMAGE_ID_NONE) {
                mBitmap = null;
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resid);
                if (bitmap != null) {
                    bitmap.setHasAlpha(true);
                    // Kept as a mutable ARGB_8888 copy; loading a new image resets the matrix and
                    // drops earlier pan and zoom.
                    mBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                } else {
                    mBitmap = null;
                    imageid = IMAGE_ID_NONE;
                }
                updateMatrix();
            }
        }
        // Opacity goes through the paint, so it changes even when the image stays the same.
        mPaint.setAlpha(newAlpha);
        invalidate();
    }

    /**
     * Copies the rectangle into an owned instance, so later changes to the caller's object have no
     * effect; null removes clamping and returns to the centred 700 × 700 layout, and either way
     * the matrix is rebuilt.
     */
    public void setImageDisplayRect(RectF targetRect) {
        if (targetRect == null) {
            imageBounds = null;
        } else {
            if (imageBounds == null) {
                imageBounds = new RectF();
            }
            imageBounds.set(targetRect);
        }
        updateMatrix();
        invalidate();
    }

    /**
     * <p>图片初始状态为屏幕的绝对居中
     * <p>如果想修改初始缩放和居中还需调整
     */
    private void updateMatrix() {
        // Before layout the size is 0; onSizeChanged calls this again once the view has a size.
        if (mBitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        mMatrix.reset();
        // 如果设置了图片显示矩形，则按矩形进行缩放和平移
        if (imageBounds != null && imageBounds.width() > 0 && imageBounds.height() > 0) {
            // Separate x and y factors stretch the image to the rectangle exactly, e.g. a 350 ×
            // 500 image in a 700 × 700 rectangle gives 2 and 1.4.
            float scaleX = imageBounds.width() / mBitmap.getWidth();
            float scaleY = imageBounds.height() / mBitmap.getHeight();
            mMatrix.postScale(scaleX, scaleY);
            mMatrix.postTranslate(imageBounds.left, imageBounds.top);
            return;
        }
        // 图片初始状态固定`700x700`放大居中
        // 还需要修改图片初始缩放和位置可在此处修改
        float scaleX = DESIRED_WIDTH / mBitmap.getWidth();
        float scaleY = DESIRED_HEIGHT / mBitmap.getHeight();
        mMatrix.postScale(scaleX, scaleY);

        // Example: a 350 × 350 image scaled 2× in a 1080 × 1920 view is offset to (190, 610); on a
        // view narrower than 700 the offset is negative and the image overhangs both sides.
        float centerX = (getWidth() - DESIRED_WIDTH) / 2f;
        float centerY = (getHeight() - DESIRED_HEIGHT) / 2f;
        mMatrix.postTranslate(centerX, centerY);
    }

    /**
     * Maps the bitmap's corners through the matrix to get its on-screen extent, then shifts each
     * axis: an image no larger than the bounds is kept inside them, and a larger one is kept
     * covering them with no gap.
     */
    private void clampToImageBounds() {
        if (imageBounds == null || mBitmap == null) {
            return;
        }
        float[] pts = new float[]{0, 0, mBitmap.getWidth(), mBitmap.getHeight()};
        mMatrix.mapPoints(pts);
        float minX = Math.min(pts[0], pts[2]);
        float maxX = Math.max(pts[0], pts[2]);
        float minY = Math.min(pts[1], pts[3]);
        float maxY = Math.max(pts[1], pts[3]);

        float dx = 0;
        if (maxX - minX <= imageBounds.width()) {
            // Example with bounds 0..700: an image at −100..400 moves by 100 to 0..500.
            if (minX < imageBounds.left) {
                dx = imageBounds.left - minX;
            } else if (maxX > imageBounds.right) {
                dx = imageBounds.right - maxX;
            }
        } else {
            // Example with bounds 0..700: an image at 50..1050 leaves a gap on the left, so it
            // moves by −50 to 0..1000.
            if (minX > imageBounds.left) {
                dx = imageBounds.left - minX;
            } else if (maxX < imageBounds.right) {
                dx = imageBounds.right - maxX;
            }
        }

        float dy = 0;
        // Same rules on the vertical axis.
        if (maxY - minY <= imageBounds.height()) {
            if (minY < imageBounds.top) {
                dy = imageBounds.top - minY;
            } else if (maxY > imageBounds.bottom) {
                dy = imageBounds.bottom - maxY;
            }
        } else {
            if (minY > imageBounds.top) {
                dy = imageBounds.top - minY;
            } else if (maxY < imageBounds.bottom) {
                dy = imageBounds.bottom - maxY;
            }
        }

        if (dx != 0 || dy != 0) {
            mMatrix.postTranslate(dx, dy);
        }
    }

    /**
     * Keeps the matrix and paint alpha; any non-zero id set afterwards differs from 0, so it is
     * decoded and the matrix rebuilt.
     */
    public void clearBitmapStyle() {
        mBitmap = null;
        imageid = IMAGE_ID_NONE;
        invalidate();
    }


    private void init() {
        mBitmap = null;
        mMatrix = new Matrix();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true); // 开启双线性过滤，优化缩放显示效果
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Refits or recentres the image for the new size, replacing any user pan or zoom.
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null){
            return;
        }
        // 使用 Matrix 进行绘制，自动应用缩放和平移
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging disabled every gesture is declined here.
        if (!enableDrag) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture is taken only when the first finger lands on the image; otherwise
                // false is returned and later events of that gesture, including a second finger,
                // are not delivered here.
                if (isTouchOnBitmap(event.getX(), event.getY())) {
                    mLastTouchPoint = new PointF(event.getX(), event.getY());
                    mIsDragging = true;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the starting distance so the first two-finger move scales relative to
                // it.
                mLastScaleFactor = getScaleFactor(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // 双指缩放
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    // Ratio of the current to the previous finger distance, e.g. 200 to 300 px
                    // gives 1.5, applied around the midpoint so that point stays fixed on screen.
                    float scale = getScaleFactor(event) / mLastScaleFactor;
                    mLastScaleFactor = getScaleFactor(event);
                    mMatrix.postScale(scale, scale, midX, midY);
                    // 更新触摸点
                    mLastTouchPoint.set(midX, midY);
                    // Clamping after each step keeps the image within the display rectangle rules.
                    clampToImageBounds();
                    invalidate();
                } else if (mIsDragging) {
                    // 单指拖动
                    float dx = event.getX() - mLastTouchPoint.x;
                    float dy = event.getY() - mLastTouchPoint.y;
                    // Translates by the finger's movement since the last event.
                    mMatrix.postTranslate(dx, dy);
                    // 更新触摸点
                    mLastTouchPoint.set(event.getX(), event.getY());
                    clampToImageBounds();
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                mLastScaleFactor = 1.0f;
                // Picks a pointer that stays down, index 1 when the first lifts and 0 otherwise,
                // and moves the drag anchor there so one-finger dragging continues without a jump.
                int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                mLastTouchPoint.set(event.getX(remainingIndex), event.getY(remainingIndex));
                if (event.getPointerCount() > 2) {
                    int otherIndex = event.getActionIndex() <= 1 ? 2 : 1;
                    float ox = event.getX(remainingIndex) - event.getX(otherIndex);
                    float oy = event.getY(remainingIndex) - event.getY(otherIndex);
                    mLastScaleFactor = (float) Math.sqrt(ox * ox + oy * oy);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                break;
        }
        // Returning true only while dragging keeps the gesture's events coming to this view.
        return mIsDragging;
    }

    /**
     * Maps the touch through the inverse matrix into bitmap pixels and tests the edges
     * inclusively, e.g. with scale 2 and offset (190, 610) a touch at (390, 810) maps to (100,
     * 100).
     */
    private boolean isTouchOnBitmap(float x, float y) {
        if (!enableDrag || mBitmap == null){
            return false;
        }
        // 将触摸点坐标映射到图片坐标系
        float[] pts = new float[]{x, y};
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        inverse.mapPoints(pts);

        return pts[0] >= 0 && pts[0] <= mBitmap.getWidth() && pts[1] >= 0 && pts[1] <= mBitmap.getHeight();
    }

    /**
     * Euclidean distance between pointers 0 and 1, e.g. offsets 120 and 160 give 200; it is only
     * called with at least two pointers down.
     */
    private float getScaleFactor(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
