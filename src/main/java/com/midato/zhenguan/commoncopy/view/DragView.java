/*
 * Draws a filled rectangle anchored at the view's left edge and spanning the screen height. The
 * user widens or narrows it by dragging horizontally. Every touch is first handed to the parent's
 * onTouchEvent, even when dragging is disabled. The view consumes events only while a drag that
 * started inside the rectangle is in progress, so other touches still reach the parent's handling.
 */
package com.midato.zhenguan.commoncopy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.midato.zhenguan.R;

public class DragView extends View {
    /**
     * This is the starting width. Because the drag check is strict, a drag can never bring the
     * width back to 250 or below; the smallest width reachable is 251.
     */
    private static final int RECT_WIDTH = 250;
    /**
     * This placeholder height lasts only until the first measure, where the bottom edge is set to
     * the screen height.
     */
    private static final int RECT_HEIGHT = 0;
    private Paint mPaint;
    private Rect mRect;
    private boolean mIsDragging;
    private float mLastTouchX;
    private boolean enableDrag = true;
    public DragView(Context context) {
        super(context);
        init();
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.C5A5653));
        mRect = new Rect(0, 0, RECT_WIDTH, RECT_HEIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(mRect, mPaint);
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }
    public boolean getEnableDrag() {
        return this.enableDrag;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        // The measured height is forced to the display's pixel height whatever the parent's spec
        // allows, and the rectangle's bottom follows it.
        setMeasuredDimension(getMeasuredWidth(), height);
        mRect.bottom = height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cast requires the parent to be a View.
        View parentView = (View)getParent();
        parentView.onTouchEvent(event);
        if (!enableDrag) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = x;
                // A drag starts only when the finger goes down inside the rectangle. If not, this
                // method returns false on DOWN, and the rest of that gesture is not delivered
                // here.
                mIsDragging = mRect.contains((int) x, (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsDragging) {
                    // Example: width 300 and the finger moves 20 px right, so w = 320. That width
                    // is applied if it stays within the view width. A rejected step still updates
                    // mLastTouchX, so the blocked movement is dropped rather than saved up.
                    float deltaX = x - mLastTouchX;
                    int w = (int) (mRect.width() + deltaX);
                    if (w > RECT_WIDTH && w <= getWidth()) {
                        mRect.right = mRect.left + w;
                        invalidate();
                    }

                    mLastTouchX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                break;
            default:
                break;
        }
        // 消耗触摸事件
        if (mIsDragging) {
            return true;
        }
        return false;
    }
}
