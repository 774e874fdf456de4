// Stand-in for android.king.signature.view.HVScrollView (signature-pad library, not served by the registries
// here), written from the app's calls: a frame that scrolls its content both ways. One finger goes to the
// content (the PaintView draws with it); two fingers, or one on content that takes no touches, pan.
package android.king.signature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class HVScrollView extends FrameLayout {

    private float lastX, lastY;

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // 内容可大于本视图：不限制子视图的宽高
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        child.measure(spec(lp.width, parentWidthMeasureSpec), spec(lp.height, parentHeightMeasureSpec));
    }

    private static int spec(int size, int parentSpec) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        int mode = size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED;
        return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentSpec), mode);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            focus(ev);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = lastX, y = lastY;
        focus(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            int maxX = child == null ? 0 : Math.max(0, child.getWidth() - getWidth());
            int maxY = child == null ? 0 : Math.max(0, child.getHeight() - getHeight());
            scrollTo(clamp(getScrollX() + (int) (x - lastX), maxX), clamp(getScrollY() + (int) (y - lastY), maxY));
        }
        return true;
    }

    /** Remembers the mean position of the fingers still down. */
    private void focus(MotionEvent ev) {
        int skip = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
        float sx = 0, sy = 0;
        int n = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i != skip) {
                sx += ev.getX(i);
                sy += ev.getY(i);
                n++;
            }
        }
        if (n > 0) {
            lastX = sx / n;
            lastY = sy / n;
        }
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(v, max));
    }
}
