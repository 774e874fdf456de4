// Stand-in for com.contrarywind.view.WheelView (picker-view library, not served by the registries here),
// written from the app's calls: a wheel of text items that is dragged or flung, comes to rest on an item and
// reports it. A tap above or below the middle turns the wheel to the item tapped.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final float itemHeight;
    private final int touchSlop;
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int visibleCount = 5;
    private float offset;          // scroll position in pixels: item i is in the middle at i * itemHeight
    private float downY, lastY;
    private boolean dragging;
    private VelocityTracker velocity;

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                offset = scroller.getFinalY();
                invalidate();
                if (listener != null && count() > 0) {
                    listener.onItemSelected(getCurrentItem());
                }
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Shows the item in the middle without reporting it. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        removeCallbacks(settle);
        offset = index * itemHeight;
        invalidate();
    }

    /**
     * Takes the count as given, with 1 at the least; the library's WheelView rounds an even count
     * up to the next odd one and keeps two more rows than that, and this stub does neither.
     */
    public void setItemsVisibleCount(int count) {
        visibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Private in this stub, while the library's WheelView makes getCurrentItem public; here the
     * selected item is reached only through the OnItemSelectedListener.
     */
    private int getCurrentItem() {
        return wrap(Math.round(offset / itemHeight));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item at wheel position i, or -1 past the ends of a wheel that does not go round. */
    private int wrap(int i) {
        int n = count();
        if (n == 0) {
            return -1;
        }
        if (cyclic) {
            return ((i % n) + n) % n;
        }
        return i < 0 || i >= n ? -1 : i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * visibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        float x = getWidth() / 2f;
        int first = (int) Math.floor(offset / itemHeight) - visibleCount / 2 - 1;
        int selected = Math.round(offset / itemHeight);
        for (int i = first; i <= first + visibleCount + 2; i++) {
            int item = wrap(i);
            if (item < 0) {
                continue;
            }
            float y = middle + i * itemHeight - offset;
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(adapter.getItem(item)), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, paint);
        canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(settle);
                downY = lastY = y;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.abs(y - downY) > touchSlop;
                if (dragging) {
                    offset = clamp(offset + lastY - y);
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target = offset;
                int duration = 250;
                if (dragging) {
                    velocity.computeCurrentVelocity(1000);
                    scroller.fling(0, (int) offset, 0, (int) -velocity.getYVelocity(), 0, 0,
                            Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    target = scroller.getFinalY();
                    duration = Math.max(duration, scroller.getDuration());
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    target = offset + y - getHeight() / 2f;
                }
                target = clamp(Math.round(target / itemHeight) * itemHeight);
                scroller.forceFinished(true);
                scroller.startScroll(0, (int) offset, 0, (int) (target - offset), duration);
                postOnAnimation(settle);
                velocity.recycle();
                velocity = null;
                break;
            default:
                break;
        }
        return true;
    }

    private float clamp(float position) {
        return cyclic ? position : Math.max(0, Math.min(position, (count() - 1) * itemHeight));
    }
}
