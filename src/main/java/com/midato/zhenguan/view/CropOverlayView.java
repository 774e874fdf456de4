/*
 * Draws a dimmed overlay with a clear, red-bordered square through which the view underneath
 * shows, and lets the user drag that square while it stays inside the view. The square is 300 dp
 * on a side and is re-centered whenever the size changes. Touch events move it, and getCropRect
 * reports its position in this view's pixels.
 */
package com.midato.zhenguan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.midato.zhenguan.util.AppUtils;

public class CropOverlayView extends View {
    private Rect cropRect;
    private Paint borderPaint;
    private int rectSize;

    private float lastX, lastY;
    private boolean isMoving = false;

    public CropOverlayView(Context context) {
        super(context);
        cropRect = new Rect();  // 初始化固定尺寸的裁剪框
        borderPaint = new Paint();
        init();
    }
    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropRect = new Rect();  // 初始化固定尺寸的裁剪框
        borderPaint = new Paint();
        init();
    }
    private void init() {
        // Drawn in its own layer, so clearing the crop square shows the picture below it.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // Side length in pixels, used by onSizeChanged, by the drag clamping and by every update
        // of cropRect.
        rectSize = AppUtils.dp2px(getContext(), 300);
        // 设置样式，加粗边框
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5f);  // 边框宽度加粗
        borderPaint.setColor(Color.RED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 根据视图尺寸，确保裁剪框在视图中央
        int left = (w - rectSize) / 2;
        int top = (h - rectSize) / 2;
        // Example: a 1080 × 1920 view with a 900 px square gives left 90 and top 510. A view
        // smaller than the square gives negative offsets.
        cropRect.set(left, top, left + rectSize, top + rectSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制半透明背景
        canvas.drawARGB(100, 0, 0, 0);
        // 清除裁剪区域
        canvas.clipRect(cropRect);
        // After the clip, CLEAR erases only the square. The clip is still in effect for the
        // border, so only the part of the 5 px stroke that lies inside the square is drawn.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // 绘制裁剪框边框，带有加粗效果
        canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 判断是否按下了裁剪框
                if (cropRect.contains((int) x, (int) y)) {
                    lastX = x;
                    lastY = y;
                    isMoving = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isMoving) {
                    // 计算移动的距离
                    float dx = x - lastX;
                    float dy = y - lastY;

                    // 更新裁剪框的位置，并确保不超过视图边界
                    int newLeft = (int) Math.max(0, Math.min(getWidth() - rectSize, cropRect.left + dx));
                    // Both offsets are clamped to [0, size − rectSize]. Example for newLeft with
                    // width 1080, side 900, left 140 and dx 100: min(180, 240) = 180.
                    int newTop = (int) Math.max(0, Math.min(getHeight() - rectSize, cropRect.top + dy));
                    cropRect.set(newLeft, newTop, newLeft + rectSize, newTop + rectSize);

                    // 重新绘制视图
                    invalidate();

                    // 更新上次触摸的坐标
                    lastX = x;
                    lastY = y;
                }
                break;

            case MotionEvent.ACTION_UP:
                // 停止移动
                isMoving = false;
                break;
        }
        return true;  // 继续接收触摸事件
    }

    // 获取裁剪框的尺寸
    public Rect getCropRect() {
        // Returns a copy, so callers cannot move the square through it.
        return new Rect(cropRect);
    }
}
