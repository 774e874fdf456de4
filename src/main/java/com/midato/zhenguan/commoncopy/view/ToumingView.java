/*
 * A blank view whose touch handling depends on one flag: by default it consumes every touch it
 * receives, and after setEventPassThrough(true) it reports touches as unhandled.
 */
package com.midato.zhenguan.commoncopy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ToumingView extends View {
    private boolean mIsEventPassThrough;

    public ToumingView(Context context) {
        this(context,null);
    }

    public ToumingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ToumingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEventPassThrough(boolean isEventPassThrough) {
        mIsEventPassThrough = isEventPassThrough;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN lets the touch go on to other views, and this view then
        // gets no later events of that gesture.
        return !mIsEventPassThrough;
    }
}
