// Stand-in for android.king.signature.view.PaintView (signature-pad library, not served by the registries
// here), written from the app's calls: finger strokes drawn on a bitmap, pen colour and width, undo, reset,
// and the drawn area exported as a bitmap.
package android.king.signature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends View {

    /** Told after each change of the drawing (a stroke ended, undo, reset). */
    public interface StepCallback {
        void onOperateStatusChanged();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private Bitmap bitmap;
    private Canvas canvas;
    private Bitmap start;
    private Path current;
    private float lastX, lastY;
    private boolean eventPassThrough;
    private StepCallback stepCallback;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    /** Canvas of width x height; path, when not empty, names an image file drawn under the strokes. */
    public void init(int width, int height, String path) {
        bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        start = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        paths.clear();
        paints.clear();
        redraw();
        requestLayout();
    }

    public void setStepCallback(StepCallback stepCallback) {
        this.stepCallback = stepCallback;
    }

    /** true: touches are not taken, so they reach the views below. */
    public void setEventPassThrough(boolean eventPassThrough) {
        this.eventPassThrough = eventPassThrough;
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public boolean isEmpty() {
        return paths.isEmpty();
    }

    public void undo() {
        if (paths.isEmpty()) {
            return;
        }
        paths.remove(paths.size() - 1);
        paints.remove(paints.size() - 1);
        redraw();
        changed();
    }

    public void reset() {
        paths.clear();
        paints.clear();
        redraw();
        changed();
    }

    /** The drawing (null when empty); isCrop keeps only the area the strokes cover. */
    public Bitmap buildAreaBitmap(boolean isCrop) {
        if (bitmap == null || isEmpty()) {
            return null;
        }
        if (!isCrop) {
            return Bitmap.createBitmap(bitmap);
        }
        RectF area = new RectF();
        RectF bounds = new RectF();
        for (int i = 0; i < paths.size(); i++) {
            paths.get(i).computeBounds(bounds, true);
            float half = Math.max(1, paints.get(i).getStrokeWidth() / 2);
            bounds.inset(-half, -half);
            area.union(bounds);
        }
        Rect r = new Rect();
        area.roundOut(r);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(resolveSize(bitmap.getWidth(), widthMeasureSpec),
                    resolveSize(bitmap.getHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap == null && w > 0 && h > 0) {
            init(w, h, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (eventPassThrough || canvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.lineTo(x, y);
                    Paint strokePaint = new Paint(paint);
                    canvas.drawPath(current, strokePaint);
                    paths.add(current);
                    paints.add(strokePaint);
                    current = null;
                    changed();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
        if (current != null) {
            c.drawPath(current, paint);
        }
    }

    private void redraw() {
        if (bitmap == null) {
            return;
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        if (start != null) {
            canvas.drawBitmap(start, 0, 0, null);
        }
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        invalidate();
    }

    private void changed() {
        if (stepCallback != null) {
            stepCallback.onOperateStatusChanged();
        }
    }
}
