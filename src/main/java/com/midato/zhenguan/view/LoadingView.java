/*
 * Spinner view that draws a 270 degree arc in a 3 dp round-capped stroke and rotates it 12 degrees
 * each frame by requesting the next frame from onDraw itself.
 */
package com.midato.zhenguan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中：一段旋转的圆弧，每次绘制后前进一格并请求下一帧
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float startAngle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFC13232);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The square is inset by half the stroke so the stroke is not clipped: a 48x48 px view at
        // density 2 has a 6 px stroke, a size of 42 and an oval from 3 to 45. In a non-square
        // view, the square is centred on the shorter side.
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight()) - 2 * half;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, startAngle, 270, false, paint);
        // At 12 degrees per frame, one turn takes 30 frames, half a second at 60 frames per
        // second; the modulo keeps the angle between 0 and 348.
        startAngle = (startAngle + 12) % 360;
        postInvalidateOnAnimation();
    }
}
