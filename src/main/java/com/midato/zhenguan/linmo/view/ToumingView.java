/*
 * A blank view whose touch handling can be switched. By default it consumes every touch it
 * receives; after setEventPassThrough(true) it returns false, so touches are not consumed here and
 * can go on to views beneath.
 */
package com.midato.zhenguan.linmo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ToumingView extends View {
    private boolean mIsEventPassThrough;

    public ToumingView(Context context) {
        this(context, null);
    }

    public ToumingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToumingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEventPassThrough(boolean passThrough) {
        mIsEventPassThrough = passThrough;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the flag decides; the event itself is never read.
        return !mIsEventPassThrough;
    }
}
