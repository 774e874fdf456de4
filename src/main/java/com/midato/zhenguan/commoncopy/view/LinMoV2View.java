/*
 * Image view that handles its own touches. One finger moves the whole view by laying it out again,
 * kept within the screen. Two fingers pinch-zoom it between 1x and 5x and, while zoomed, shift the
 * pivot so the content pans. State carries across events: the last raw position, the previous
 * finger positions and spacing, and releaseEnableMove. Once a second finger lands,
 * releaseEnableMove blocks single-finger moves until the next first-finger DOWN.
 * setEnableDrag(false) stops moving and panning but not zooming.
 */
package com.midato.zhenguan.commoncopy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class LinMoV2View extends AppCompatImageView implements View.OnTouchListener {
    public static final String TAG = "zxttag";

    public static final float SCALE_MAX = 5.0f;
    private static final float SCALE_MIN = 1.0f;

    private boolean isCanTouch = true;

    /**
     * The finger spacing at the previous two-finger event. Each move compares the new spacing
     * against it.
     */
    private double oldDist = 0;
    private double moveDist = 0;

    private float downX1 = 0;
    private float downX2 = 0;
    private float downY1 = 0;
    private float downY2 = 0;

    private float lastX, lastY;

    /**
     * 记录是拖拉照片模式还是放大缩小照片模式
     */
    private boolean releaseEnableMove = true;
    /**
     * Lets the view extend this many pixels past each screen edge; with 0 it stays fully on
     * screen.
     */
    private int offset = 0;// 偏移量  用于位置所在屏幕中间
    /**
     * 屏幕的宽度
     */
    protected int screenWidth;

    /**
     * 屏幕的高度
     */
    protected int screenHeight;

    public LinMoV2View(Context context) {
        this(context, null);
    }

    public LinMoV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenW_H();
        setOnTouchListener(this);
    }

    protected void initScreenW_H() {
        // The 40 px taken off shrinks the bottom limit used when moving the view.
        screenHeight = getResources().getDisplayMetrics().heightPixels - 40;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }
    public void setEnableDrag(boolean value){
        isCanTouch = value;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Log.d(TAG, "onTouch isCanTouch= " +isCanTouch);

        // 相对上次触摸点的偏移
        int x = (int) (event.getRawX() - lastX);
        // These are raw screen deltas since the previous event. Raw coordinates are used because
        // the view itself moves during a drag, which would shift view-local coordinates.
        int y = (int) (event.getRawY() - lastY);

        // 记录触摸点数量
        int pointCount = event.getPointerCount();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture allows single-finger moving again.
                releaseEnableMove = true;
                Log.d(TAG, "onTouch: lastX " + lastX + "lastY" + lastY);
                break;
            case MotionEvent.ACTION_POINTER_DOWN: // 多点触摸按下
                // The baseline is seeded only when the second finger arrives; a third finger does
                // not reset it.
                if (pointCount == 2) {
                    releaseEnableMove = false;
                    downX1 = event.getX(0);
                    downX2 = event.getX(1);
                    downY1 = event.getY(0);
                    downY2 = event.getY(1);
                    Log.d(TAG, "ACTION_POINTER_DOWN 双指按下 "
                            + "downX1=" + downX1 + " downX2=" + downX2
                            + "  downY1=" + downY1 + " downY2=" + downY2);
                    oldDist = spacing(event);
                }

                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 多点触摸移动
                if (pointCount == 2) { // 双指缩放和平移
                    releaseEnableMove = false;
                    float x1 = event.getX(0);
                    float x2 = event.getX(1);
                    float y1 = event.getY(0);
                    float y2 = event.getY(1);

                    double xMove1 = (double) (x1 - downX1);
                    double xMove2 = (double) (x2 - downX2);
                    double yMove1 = (double) (y1 - downY1);
                    double yMove2 = (double) (y2 - downY2);
                    // Pans only while zoomed. The pivot moves opposite to the average travel of
                    // both fingers since the previous two-finger event.
                    if (getScaleX() > 1) {
                        this.setSelfPivot(-(float) ((xMove1 / 2) + (xMove2 / 2)), -(float) ((yMove1 / 2) + (yMove2 / 2)));
                        Log.d(TAG, "此时为滑动");
                    }
                    // The current positions become the baseline, so the next move counts only new
                    // travel.
                    downX1 = x1;
                    downX2 = x2;
                    downY1 = y1;
                    downY2 = y2;
                    moveDist = spacing(event);         // 移动后两指距离
                    double delteDist = moveDist - oldDist;     //两指距离之差
                    oldDist = moveDist;
                    // The scale change is the distance change divided by the view width. With
                    // width 1000 and fingers 200 px further apart than at the previous event, scale
                    // grows by 0.2. oldDist is then updated, so each change is applied once.
                    float bitmapScale = (float) (getScaleX() + (delteDist / view.getWidth()));  // 获取放大倍数
                    // Example: a computed 5.3 is clamped to 5.0, and 0.8 is raised to 1.0.
                    if (bitmapScale < SCALE_MIN) {
                        setScale(SCALE_MIN);
                    } else if (bitmapScale > SCALE_MAX) {
                        setScale(SCALE_MAX);
                    } else {
                        setScale(bitmapScale);
                    }
                } else if (pointCount == 1) { // 单指移动
                    // After two fingers have touched, the remaining finger does not move the view
                    // until a fresh gesture starts.
                    if (isCanTouch && releaseEnableMove) {
                        center(view, x, y);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                Log.d(TAG, "ACTION_POINTER_UP" + pointCount);
                break;
            case MotionEvent.ACTION_UP:
                if (pointCount == 2) {
                    downX1 = 0;
                    downY1 = 0;
                    downX2 = 0;
                    downY2 = 0;
                    releaseEnableMove = true;
                }
                Log.d(TAG, "ACTION_UP" + pointCount);
                break;
        }

        // These are updated after every event so that x and y always measure a single step.
        // Returning true consumes every event.
        lastX = event.getRawX();
        lastY = event.getRawY();

        // 该方法控制点击拖动的效果
        return true;

    }


    /**
     * 移动控制，使其不能移出可视范围
     */
    private void center(View view, int x, int y) {
        if (!isCanTouch)
            return;

        // Each edge is clamped to [-offset, screen + offset] and its partner is recomputed from
        // the view size. Example with offset 0: left 10 moved by x = -30 gives -20, which is
        // clamped to left 0 and right = width.
        int left = view.getLeft() + x;
        int top = view.getTop() + y;
        int right = view.getRight() + x;
        int bottom = view.getBottom() + y;

        if (left < -offset) {
            left = -offset;
            right = left + view.getWidth();
        }

        if (right > screenWidth + offset) {
            right = screenWidth + offset;
            left = right - view.getWidth();
        }

        if (top < -offset) {
            top = -offset;
            bottom = top + view.getHeight();
        }

        if (bottom > screenHeight + offset) {
            bottom = screenHeight + offset;
            top = bottom - view.getHeight();
        }

        Log.d("raydrag", left + "  " + top + "  " + right + "  " + bottom + "  " + x);
        view.layout(left, top, right, bottom);

    }

    /**
     * 放大后移动缩放中心，使其不超出view的范围
     */
    private void setSelfPivot(float x, float y) {
        if (!isCanTouch)
            return;

        // The pivot is kept within [0, width] x [0, height]. The four branches cover which
        // coordinates went negative; for example (100, -20) becomes (100, 0). Because scaling
        // happens around the pivot, moving it shifts the visible part of the zoomed image.
        float newPivotX = getPivotX() + x;
        float newPivotY = getPivotY() + y;


        if (newPivotX < 0 && newPivotY < 0) {
            newPivotX = 0;
            newPivotY = 0;
        } else if (newPivotX >= 0 && newPivotY < 0) {
            if (newPivotX > getWidth())
                newPivotX = getWidth();
            newPivotY = 0;
        } else if (newPivotX < 0 && newPivotY >= 0) {
            if (newPivotY > getHeight())
                newPivotY = getHeight();
            newPivotX = 0;
        } else {
            if (newPivotX > getWidth())
                newPivotX = getWidth();
            if (newPivotY > getHeight()) {
                newPivotY = getHeight();
            }
        }

        setPivot(newPivotX, newPivotY);
    }


    /**
     * 两点触碰距离
     */
    private double spacing(MotionEvent event) {
        // Returns 0 unless exactly two pointers are down.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }

    }

    public void setPivot(float x, float y) {
        setPivotX(x);
        setPivotY(y);
    }

    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setInitScale() {
        setScaleX(1f);
        setScaleY(1f);

        // Undoes any zoom and centers the pivot. The halves use integer division before they are
        // converted to float.
        setPivot(getWidth() / 2, getHeight() / 2);
    }

}
