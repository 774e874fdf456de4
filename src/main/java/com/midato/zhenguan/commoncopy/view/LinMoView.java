/*
 * Draws one bitmap through a matrix. The bitmap starts stretched to 700x700 px and centered. One
 * finger drags it when the touch starts on the bitmap, and a pinch scales it around the first
 * finger. The matrix is the shared state: onSizeChanged builds it, the touch handling moves and
 * scales it, onDraw applies it, and the hit test inverts it. setBitmapStyle swaps the drawn
 * resource and sets its opacity from a percentage.
 */
package com.midato.zhenguan.commoncopy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.midato.zhenguan.R;

public class LinMoView extends View {
    private Bitmap mBitmap;
    private Matrix mMatrix;
    private Paint mPaint;
    /**
     * Running product of the pinch ratios, starting from 1.3. The matrix holds the scale that is
     * actually drawn.
     */
    private float mScaleFactor = 1.3f;
    /**
     * Despite its name, this holds the distance in pixels between the first two fingers at the
     * previous event, or 1.0 after fingers lift.
     */
    private float mLastScaleFactor = 1.3f;
    private PointF mLastTouchPoint;
    private boolean mIsDragging = false;
    private boolean enableDrag = true;

    boolean isLoad = false;
    /**
     * The resource last decoded by setBitmapStyle. It starts at 0, which is never a valid resource
     * ID, so the first call always decodes.
     */
    private int imageid;
    public LinMoView(Context context) {
        super(context);
        init();
    }
    public void setBitmapStyle(int res, int progress) {
        // Example: progress 50 gives 0.5 * 255 = 127.5, truncated to 127.
        int alpha = (int) ((double)progress *0.01 * 255) ;
        if (imageid!=res){
            imageid = res;
            // The image is decoded only when the resource changes and is copied to mutable
            // ARGB_8888. The matrix is not rebuilt here, so a bitmap with other pixel dimensions
            // is drawn at a different size until the next onSizeChanged.
            Bitmap decoded = BitmapFactory.decodeResource(getResources(), res);
            decoded.setHasAlpha(true);
            mBitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
        }
        mPaint.setAlpha(alpha);
        invalidate();
    }

    public LinMoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinMoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.red_style_1_gexian);
        mMatrix = new Matrix();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // 计算初始缩放比例和位置
        if (mBitmap != null) {
            // Each axis is scaled on its own to reach 700 px, ignoring aspect ratio; a 350 px wide
            // bitmap gets scaleX 2. The translation centers the result: a width of 1080 gives
            // (1080 - 700) / 2 = 190.
            float scaleX = 700 / (float) mBitmap.getWidth();
            float scaleY = 700 / (float) mBitmap.getHeight();

            // Resetting the matrix discards any earlier drags or zoom whenever the size changes.
            mMatrix.reset();

            mMatrix.postScale(scaleX, scaleY);
            mMatrix.postTranslate(
                    (width - 700) / 2f,
                    (height - 700) / 2f
            );
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public boolean getEnableDrag() {
        return this.enableDrag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, nothing is consumed, so touches go on to the parent.
        if (!enableDrag) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 记录触摸点
                // 判断是否点击在了位图上
                if (isTouchOnBitmap(event.getX(), event.getY())) {
                    // The drag starts only if the down point maps inside the bitmap.
                    mLastTouchPoint = new PointF(event.getX(), event.getY());
                    mIsDragging = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // 如果正在拖拽，更新位图位置
                if (mIsDragging) {
                    float deltaX = event.getX() - mLastTouchPoint.x;
                    float deltaY = event.getY() - mLastTouchPoint.y;

                    // The finger's screen-space movement is added after the existing transform.
                    mMatrix.postTranslate(deltaX, deltaY);
                    mLastTouchPoint.set(event.getX(), event.getY());
                    invalidate();
                }

                // 处理双指缩放
                if (event.getPointerCount() > 1) {
                    // The ratio of the new finger spacing to the previous one; for example 200 px
                    // to 220 px gives 1.1.
                    float scaleFactor = getScaleFactor(event);
                    float scaleChange = scaleFactor / mLastScaleFactor;
                    mLastScaleFactor = getScaleFactor(event);

                    float newScaleFactor = mScaleFactor * scaleChange;

                    // 获取当前的缩放中心点
                    float distanceX = event.getX();
                    float distanceY = event.getY();
                    // Pointer 0 is the anchor. While dragging, mLastTouchPoint has just been set
                    // to this same point, so the shift is zero; otherwise one third of the
                    // finger's travel is applied.
                    float deltaX = distanceX - mLastTouchPoint.x;
                    float deltaY = distanceY - mLastTouchPoint.y;


                    mMatrix.postTranslate(deltaX/3, deltaY/3);

                    // Scales around the first finger, so the point under it stays in place.
                    mMatrix.postScale(scaleChange, scaleChange, distanceX, distanceY);

                    mScaleFactor = newScaleFactor;
                    mLastTouchPoint.set(distanceX, distanceY);
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                // 拖拽结束
                mIsDragging = false;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // 记录两指间距，准备缩放
                mLastScaleFactor = getScaleFactor(event);
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                // The anchor moves to a finger that stays down, so the next move doesn't jump.
                // Example: if index 1 lifts, pointer 0 anchors, and pointer 2, if present, gives
                // the new spacing baseline.
                int upIndex = event.getActionIndex();
                int firstIndex = upIndex == 0 ? 1 : 0;
                mLastTouchPoint.set(event.getX(firstIndex), event.getY(firstIndex));
                if (event.getPointerCount() > 2) {
                    int secondIndex = upIndex <= 1 ? 2 : 1;
                    float dx = event.getX(firstIndex) - event.getX(secondIndex);
                    float dy = event.getY(firstIndex) - event.getY(secondIndex);
                    mLastScaleFactor = (float) Math.sqrt(dx * dx + dy * dy);
                } else {
                    mLastScaleFactor = 1.0f;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                break;
        }

        // 如果正在拖拽，消耗事件
        if (mIsDragging) {
            return true;
        }
        return false;
    }

    /**
     * The inverted matrix maps view coordinates back to bitmap pixels. Example: with translation
     * 190 and scale 2, view x 290 maps to (290 - 190) / 2 = 50, which is inside the bitmap.
     */
    private boolean isTouchOnBitmap(float x, float y) {
        if (!enableDrag) {
            return false;
        }
        // 计算点击点在位图上的坐标
        float[] touchPoint = new float[]{x, y};
        Matrix invertMatrix = new Matrix();
        mMatrix.invert(invertMatrix);
        invertMatrix.mapPoints(touchPoint);

        return touchPoint[0] >= 0 && touchPoint[0] <= mBitmap.getWidth() &&
                touchPoint[1] >= 0 && touchPoint[1] <= mBitmap.getHeight();
    }

    /**
     * The distance between pointers 0 and 1, so at least two pointers must be down.
     */
    private float getScaleFactor(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
