/*
 * Draws a translucent mask rectangle anchored at the view's left edge and spanning the full screen
 * height. Inside the mask it shows a blurred copy of the parent's earlier children, which are
 * painted beneath this view. Dragging inside the mask moves its right edge, and releasing at zero
 * width hides the view. Snapshots are drawn on the main thread at a quarter of the size, blurred
 * with RenderScript on one background thread, and swapped in on the main thread. The flags
 * captureScheduled and blurTaskQueued keep at most one capture post and one blur task pending, and
 * each draw may start a new capture once 500 ms have passed.
 */
package com.midato.zhenguan.linmo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DragView extends View {
    /**
     * ARGB colour painted over the blurred area on every draw, and on its own before any blur is
     * ready.
     */
    private static final int MASK_COLOR = 0xA3333333;
    private static final int INIT_WIDTH_DP = 188;
    /**
     * Initial mask height; onMeasure replaces the bottom with the screen height, so nothing shows
     * before the first measure.
     */
    private static final int RECT_HEIGHT = 0;
    /**
     * Applied to the quarter-size snapshot, so the blur spreads about 25 × 4 = 100 view pixels
     * once drawn back at full size; 25 is the largest radius ScriptIntrinsicBlur accepts.
     */
    private static final float BLUR_RADIUS = 25f;
    private static final long AUTO_REFRESH_INTERVAL_MS = 500L;
    /**
     * The snapshot is 1/4 of the view's width and height, e.g. 1080 × 2340 becomes 270 × 585,
     * about a sixteenth of the pixels to draw and blur.
     */
    private static final int DOWNSAMPLE_FACTOR = 4;
    private static final String THREAD_NAME_PREFIX = "dragview-blur-";
    /**
     * Below Thread.NORM_PRIORITY (5), so blurring yields to normal-priority threads.
     */
    private static final int BLUR_THREAD_PRIORITY = 4;
    /**
     * Shared by all instances so each blur thread gets a distinct name suffix.
     */
    private static final AtomicInteger THREAD_INDEX = new AtomicInteger(1);

    private int initWidthPx;
    private Paint mPaint;
    /**
     * Mask area in view coordinates; left stays 0, so right equals the mask width.
     */
    private Rect mRect;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Reused on every draw to avoid allocating in onDraw; holds the mask area mapped into snapshot
     * pixels.
     */
    private final Rect blurSrcRect = new Rect();
    /**
     * Carries blur results back to the UI thread, where blurredBitmap is swapped and the view
     * invalidated.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Latest blurred snapshot, read by onDraw; replaced, with the old one recycled, only on the
     * main thread.
     */
    private volatile Bitmap blurredBitmap;
    /**
     * Snapshot width divided by view width, used to map mask coordinates into the blurred bitmap.
     */
    private volatile float snapshotScale = 1f;
    private ExecutorService blurExecutor;
    /**
     * True while captureRunnable is posted and not yet run; stops duplicate posts.
     */
    private boolean captureScheduled;
    /**
     * True from submitting a blur task until its result is handled on the main thread; captures
     * are skipped meanwhile.
     */
    private volatile boolean blurTaskQueued;
    /**
     * Wall-clock time of the last successful capture; 0 lets maybeAutoRefresh allow the next one
     * at once.
     */
    private long lastSnapshotTime;

    private float mLastTouchX; // 缓存上一次触摸位置


    private boolean mIsDragging;
    private boolean enableDrag = true;

    private final Runnable captureRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before capturing so a new capture can be scheduled even if this one returns
            // early.
            captureScheduled = false;
            captureSnapshot();
        }
    };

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
        mPaint.setColor(MASK_COLOR);
        // With density 3, 188 dp becomes 564 px; the mask starts that wide and zero high until
        // measured.
        initWidthPx = dp2px(INIT_WIDTH_DP);
        mRect = new Rect(0, 0, initWidthPx, RECT_HEIGHT);
    }

    private int dp2px(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reads the volatile field once so the null and recycled checks and the draw all use the
        // same bitmap.
        Bitmap snapshot = blurredBitmap;
        if (snapshot != null && !snapshot.isRecycled()) {
            canvas.save();
            // Clip so the stretched snapshot cannot spill outside the mask.
            canvas.clipRect(mRect);
            float scale = snapshotScale;
            // Maps the mask into snapshot pixels, e.g. mask right 500 at scale 0.25 samples up to
            // column 125, which drawBitmap stretches back over 500 view pixels.
            blurSrcRect.set(Math.round(mRect.left * scale), Math.round(mRect.top * scale),
                    Math.round(mRect.right * scale), Math.round(mRect.bottom * scale));
            canvas.drawBitmap(snapshot, blurSrcRect, mRect, bitmapPaint);
            canvas.restore();
        }
        canvas.drawRect(mRect, mPaint);
        // Each frame checks whether the 500 ms refresh is due; with the delayed invalidate posted
        // after every blur, snapshots keep refreshing while the view is shown.
        maybeAutoRefresh();
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Height is always the full screen height in pixels whatever the parent's spec, and the
        // mask bottom follows it.
        super.setMeasuredDimension(super.getMeasuredWidth(),screenHeight);
        mRect.bottom = screenHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The executor must exist first, because scheduleCapture returns early while it is null.
        createBlurExecutorIfNeeded();
        scheduleCapture();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending capture before stopping the blur thread; shutdownNow interrupts a
        // running task and drops queued ones.
        removeCallbacks(captureRunnable);
        captureScheduled = false;
        blurTaskQueued = false;
        if (blurExecutor != null) {
            blurExecutor.shutdownNow();
            blurExecutor = null;
        }
        releaseBlurResources();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Snapshot size follows the view size, so a new capture is needed.
        scheduleCapture();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only this view's own change counts; each time it becomes visible the mask returns to its
        // initial width and a fresh snapshot is requested.
        if (changedView == this && visibility == VISIBLE) {
            mRect.right = mRect.left + initWidthPx;
            refresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ((View) getParent()).onTouchEvent(event);

        // The parent has already been handed the event above; with dragging disabled this view
        // declines the gesture.
        if(!enableDrag){
            return false;
        }
        float currentX = event.getX();
        float currentY = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = currentX;
                // Dragging starts only when the press lands inside the mask; otherwise false is
                // returned and the rest of the gesture is not delivered here.
                mIsDragging = mRect.contains((int)currentX, (int)currentY);
                break;

            case MotionEvent.ACTION_MOVE:
                if (mIsDragging) {
                    // New width is old width plus the finger's x movement, e.g. 500 + (320 − 300)
                    // = 520; since left is 0 this is also the new right edge.
                    int newRight = (int) (mRect.width() + (currentX - mLastTouchX));
                    // Widths outside 0..view width are ignored, yet the last x still advances, so
                    // movement past the edge is dropped rather than accumulated.
                    if (newRight >= 0 && newRight <= getWidth()) {
                        mRect.right = mRect.left + newRight;
                        invalidate();
                    }
                    mLastTouchX = currentX;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                // Dragged fully closed: the view hides itself, and the next time it is shown the
                // mask returns to its initial width.
                if (mRect.width() <= 0) {
                    setVisibility(GONE);
                    return true;
                }
                // Re-captures once the drag ends, because maybeAutoRefresh skips while dragging.
                scheduleCapture();
                break;
        }
        return mIsDragging;
    }


    public void refresh() {
        // Zeroing the timestamp also lets the next draw request another capture right away.
        lastSnapshotTime = 0L;
        scheduleCapture();
    }

    private void maybeAutoRefresh() {
        // Skips while dragging, while a capture or blur is pending, or when detached or the
        // executor is gone.
        if (mIsDragging || captureScheduled || blurTaskQueued || !isAttachedToWindow() || blurExecutor == null) {
            return;
        }
        // Example: after a capture at time t, a draw at t + 300 ms does nothing and one at t + 500
        // ms schedules a capture.
        if (System.currentTimeMillis() - lastSnapshotTime < AUTO_REFRESH_INTERVAL_MS) {
            return;
        }
        scheduleCapture();
    }

    private void scheduleCapture() {
        if (captureScheduled || !isAttachedToWindow() || blurExecutor == null) {
            return;
        }
        captureScheduled = true;
        // Runs captureSnapshot later on the UI thread through the view's message queue.
        post(captureRunnable);
    }

    private void captureSnapshot() {
        if (blurTaskQueued) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        int width = getWidth();
        int height = getHeight();
        // Without a parent or a laid-out size nothing is captured and lastSnapshotTime stays
        // unchanged, so the auto refresh keeps retrying.
        if (parent == null || width <= 0 || height <= 0 || blurExecutor == null) {
            return;
        }
        // Example: 1080 × 2340 gives 270 × 585; a side shorter than 4 px still gets one pixel.
        int captureWidth = Math.max(1, width / DOWNSAMPLE_FACTOR);
        int captureHeight = Math.max(1, height / DOWNSAMPLE_FACTOR);
        Bitmap snapshot = null;
        try {
            snapshot = Bitmap.createBitmap(captureWidth, captureHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(snapshot);
            float scale = 1f / DOWNSAMPLE_FACTOR;
            // Scaling the canvas lets children draw in full-size coordinates into the small
            // bitmap.
            canvas.scale(scale, scale);
            // Only children before this view in the parent's order are drawn, each shifted to its
            // own position in the parent.
            int index = parent.indexOfChild(this);
            for (int i = 0; i < index; i++) {
                View child = parent.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                canvas.save();
                canvas.translate(child.getLeft(), child.getTop());
                child.draw(canvas);
                canvas.restore();
            }
        } catch (Throwable throwable) {
            // Any failure while allocating or drawing discards the partial bitmap and skips this
            // round.
            recycleQuietly(snapshot);
            return;
        }
        // Set on success only, before the blur has finished.
        lastSnapshotTime = System.currentTimeMillis();
        // The snapshot now belongs to submitBlurTask, which recycles it on every path.
        submitBlurTask(snapshot);
    }

    private void submitBlurTask(final Bitmap snapshot) {
        // Local copy so the checks and execute use the same executor.
        final ExecutorService executor = blurExecutor;
        if (executor == null || executor.isShutdown()) {
            recycleQuietly(snapshot);
            return;
        }
        // Set before execute so a capture arriving while the task runs sees it queued.
        blurTaskQueued = true;
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on the blur thread; the source is recycled here since only the blurred
                    // copy is kept.
                    final Bitmap result = applyRenderScriptBlur(snapshot);
                    recycleQuietly(snapshot);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Back on the main thread, the flag is cleared so the next capture may
                            // proceed.
                            blurTaskQueued = false;
                            if (result != null) {
                                int viewWidth = getWidth();
                                if (viewWidth > 0) {
                                    // Example: a 270-wide result on a 1080-wide view gives 0.25; a
                                    // null result or zero width keeps the previous scale.
                                    snapshotScale = result.getWidth() / (float) viewWidth;
                                }
                            }
                            // A null result also replaces and recycles the old blur, leaving only
                            // the mask colour.
                            Bitmap previous = blurredBitmap;
                            blurredBitmap = result;
                            recycleQuietly(previous);
                            invalidate();
                            if (isShown()) {
                                // Forces a draw after 500 ms so maybeAutoRefresh runs even if
                                // nothing else invalidates.
                                postInvalidateDelayed(AUTO_REFRESH_INTERVAL_MS);
                            }
                        }
                    });
                }
            });
        } catch (RejectedExecutionException e) {
            // Thrown when the executor refuses work, such as after shutdown; the flag is undone
            // and the snapshot freed.
            blurTaskQueued = false;
            recycleQuietly(snapshot);
        }
    }

    /**
     * Creates a RenderScript context per call and destroys it in finally; returns a new mutable
     * bitmap the size of the source, or null for a recycled or empty source or on any failure.
     */
    private Bitmap applyRenderScriptBlur(Bitmap source) {
        if (source.isRecycled() || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return null;
        }
        RenderScript rs = null;
        try {
            rs = RenderScript.create(getContext());
            Allocation input = Allocation.createFromBitmap(rs, source, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // Output has the same type as the input, so the same size and the four-byte RGBA
            // layout that U8_4 expects.
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(BLUR_RADIUS);
            script.setInput(input);
            script.forEach(output);
            // The copy is separate from the source, which the caller recycles right after.
            Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
            output.copyTo(result);
            return result;
        } catch (Throwable throwable) {
            return null;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }
    }

    private void createBlurExecutorIfNeeded() {
        if (blurExecutor != null) {
            return;
        }
        // One thread runs blur tasks one at a time in submission order.
        blurExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, THREAD_NAME_PREFIX + THREAD_INDEX.getAndIncrement());
                thread.setPriority(BLUR_THREAD_PRIORITY);
                return thread;
            }
        });
    }

    private void releaseBlurResources() {
        recycleQuietly(blurredBitmap);
        blurredBitmap = null;
    }

    /**
     * Accepts null and already recycled bitmaps, so callers can release without checking.
     */
    private void recycleQuietly(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
