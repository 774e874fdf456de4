/*
 * Draws the text turned 90 degrees clockwise so it reads from top to bottom. onMeasure measures
 * the text as if laid out horizontally and swaps width and height, and onDraw draws the whole text
 * on a single line through a rotated canvas with a Paint set up from the view's text settings.
 */
package com.midato.zhenguan.jizicontent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    /**
     * Set once in init from the view's colour, size and typeface at construction, so later
     * setTextColor or setTextSize calls do not reach the drawn text.
     */
    private Paint mPaint = new Paint();

    public VerticalTextView(Context context) {
        super(context);
        init();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(getCurrentTextColor());
        mPaint.setTextSize(getTextSize());
        mPaint.setTypeface(getTypeface());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with the specs swapped and then swapping the result makes the view as tall as
        // the horizontal text is wide. Example: text 200 wide and 40 high measures as 40 by 200.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        // 移动画布原点到TextView的右上角
        canvas.translate(getWidth(), 0);

        // 旋转画布90度
        canvas.rotate(90);

        // After the rotation the x axis runs down the view, so x = height / 2 with centre
        // alignment centres the text along its length. y = text size puts the baseline one text
        // size in from the right edge. super.onDraw is not called, so no horizontal copy is drawn.
        float x = getHeight() / 2f;
        float y = getTextSize();

        // 画文字
        canvas.drawText(getText().toString(), x, y, mPaint);

        canvas.restore();
    }

}
