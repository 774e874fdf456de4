/*
 * Renders a very wide image from a tile pyramid, loading only the tiles that intersect the view.
 * setConfig supplies the image size, zoom range and URL template. onDraw and clampViewport choose
 * a level from the current scale, drawLevel computes the visible tile range, and missing tiles are
 * requested through Glide into TileTarget objects held in an access-ordered map capped at 256
 * entries. Gestures change scale and translation, after which clampViewport keeps them in range
 * and starts tile loads. A thumbnail jump requested before layout or configuration is parked in
 * pendingJumpIndex and replayed from setConfig's posted runnable or from onSizeChanged.
 */
package com.midato.zhenguan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.midato.zhenguan.databinding.ViewFloatingControlsBinding;
import com.midato.zhenguan.util.http.core.URLConstant;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 瓦片金字塔全景控件。
 * <p>
 * 按当前缩放选取合适层级，只加载可见瓦片（Glide 解码为 Bitmap，按 LRU 缓存，到达后重绘），
 * 低层级已缓存的瓦片作为加载中的底图。支持双指缩放、拖动、双击放大/还原；
 * 缩略图按 jump2x（各层级页起始列号）跳页，拖动后按视口中心回报当前页；
 * 更换 url 模板即切换显示模式（原彩/双钩/黑白）。全屏时显示悬浮控件（view_floating_controls）。
 * <p>
 * 坐标约定：scale 为屏幕像素 / 原图像素，translateX/Y 为原图左上角在控件中的位置。
 */
public class PanoramaTileView extends FrameLayout {

    private static final String TAG = "PanoramaTileView";
    /** 瓦片边长（像素），与接口 tile_size 一致 */
    private static final int TILE_SIZE = 256;
    /** 最多缓存的瓦片数 */
    private static final int MAX_CACHED_TILES = 256;
    /** 选层级时允许的放大比例：层级像素 ≥ 屏幕所需像素 × 0.75 即可 */
    private static final float LEVEL_TOLERANCE = 0.75f;

    /** 缩略图（页）选中回调，index 为缩略图数组下标 */
    public interface OnThumbnailSelectedListener {
        /**
         * Fired only from updateSelectionFromViewport, after a drag or zoom moves the view centre
         * into another page; selectThumbnail never calls it.
         */
        void onThumbnailSelected(int index);
    }

    // ---------------- 配置 ----------------
    private String imgId;
    private int origWidth;
    private int origHeight;
    private int minZ;
    private int maxZ;
    /**
     * Indexed by z - minZ and read only while layerSizesValid is true; otherwise level sizes come
     * from the scaleBase formula.
     */
    private int[] layerWidths;
    private int[] layerHeights;
    /** layerWidths/layerHeights 完整有效，否则按 scaleBase 倍金字塔推算 */
    private boolean layerSizesValid;
    private String urlTemplate;
    /**
     * Serves both as the size ratio between adjacent levels in the derived pyramid and as the
     * double-tap zoom factor; setScaleBase replaces values of 1 or less with 2.
     */
    private float scaleBase = 2.0f;
    private float maxScaleOversampleFactor = 1.0f;
    /**
     * -1 means no default; a value outside [minZ, maxZ] makes ensureViewport fall back to fitting
     * the height.
     */
    private int defaultZoomLevel = -1;
    private boolean preserveScaleOnConfig;

    // ---------------- 缩略图 ----------------
    private int thumbnailCount;
    /** [缩略图下标][z - minZ] = 该层级上页起始的瓦片列号 */
    private int[][] jumpX;
    private int selectedThumbIndex;
    /**
     * -1 means no jump is waiting; jumpTo resets it before doing anything else.
     */
    private int pendingJumpIndex = -1;
    private OnThumbnailSelectedListener onThumbnailSelectedListener;

    // ---------------- 视口 ----------------
    private float scale;
    private float translateX;
    private float translateY;
    /**
     * While true, clampViewport does nothing and ensureViewport computes the first scale and
     * position once the view has a size and a configuration.
     */
    private boolean needInitViewport = true;
    private boolean locked;
    /**
     * Reset on ACTION_DOWN and set by scroll or zoom, so a plain tap does not recompute the
     * selected page on release.
     */
    private boolean gestureMoved;

    // ---------------- 瓦片缓存（url → 目标，按访问顺序） ----------------
    private final LinkedHashMap<String, TileTarget> tiles = new LinkedHashMap<>(64, 0.75f, true);
    /**
     * Bitmap filtering smooths tiles that drawLevel stretches by sx and sy.
     */
    private final Paint tilePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Reused for every tile so onDraw does not allocate a rectangle per tile.
     */
    private final RectF tileRect = new RectF();

    // ---------------- 手势 ----------------
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    // ---------------- 悬浮控件 ----------------
    private final ViewFloatingControlsBinding controls;
    private boolean floatingControlsEnabled;
    private Runnable onRotateListener;
    private Runnable onExitListener;
    private Runnable onDisplayModeClickListener;
    private Runnable onControlsHiddenListener;

    public PanoramaTileView(Context context) {
        this(context, null);
    }

    public PanoramaTileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default when it has no background; clearing that flag lets
        // the tiles be drawn.
        setWillNotDraw(false);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector reports a factor relative to the previous scale event, so zoomAt
                // multiplies it into the current scale.
                zoomAt(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is ignored during a pinch so two-finger movement does not also drag the
                // image.
                if (locked || scaleDetector.isInProgress()) return false;
                // distanceX and distanceY are previous minus current position, so subtracting them
                // moves the image with the finger.
                translateX -= distanceX;
                translateY -= distanceY;
                gestureMoved = true;
                clampViewport();
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (locked) return false;
                //未到最大时按 scaleBase 放大，已到最大则还原到适配高度
                float target = scale < maxScale() * 0.99f ? scale * scaleBase : fitScale();
                // Example: with scale 0.5, maxScale 4 and scaleBase 2 the target is 1.0 and the
                // factor is 2.0; once scale is within 1% of maxScale the target becomes fitScale
                // and the factor drops below 1. zoomAt clamps the result again.
                zoomAt(target / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                //全屏时单击显示/隐藏悬浮控件
                if (floatingControlsEnabled) {
                    setControlsVisible(!isControlsVisible());
                }
                return true;
            }
        });

        // Inflated without attaching and then added with explicit FrameLayout params, which
        // updateFloatingControlsLayout later casts back and edits.
        controls = ViewFloatingControlsBinding.inflate(LayoutInflater.from(context), this, false);
        addView(controls.getRoot(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        controls.getRoot().setVisibility(GONE);
        controls.btnExit.setOnClickListener(v -> run(onExitListener));
        controls.btnRotate.setOnClickListener(v -> run(onRotateListener));
        // The mode button and its container share one listener, so a tap on either runs the
        // display-mode callback.
        View.OnClickListener modeClick = v -> run(onDisplayModeClickListener);
        controls.btnMode.setOnClickListener(modeClick);
        controls.btnModeContainer.setOnClickListener(modeClick);
        controls.btnLock.setOnClickListener(v -> setLocked(!locked));
    }

    // ====================== 配置 ======================

    /**
     * 设置瓦片数据。layerWidths/layerHeights 下标 0 对应 minZ，为 null 时按 scaleBase 倍金字塔推算；
     * urlTemplate 含 {z}、{x}、{y}。setPreserveScaleOnConfig(true) 时保持当前缩放与平移（切换模式）。
     */
    public void setConfig(String imgId, int origWidth, int origHeight, int minZ, int maxZ,
                          int[] layerWidths, int[] layerHeights, String urlTemplate) {
        // The viewport is kept only when the flag is set and an earlier configuration exists, so
        // the very first configuration always initializes the viewport.
        boolean keepViewport = preserveScaleOnConfig && isConfigured();
        // The tile cache is dropped only when the template or image id changes; re-applying the
        // same values keeps the loaded tiles.
        if (!TextUtils.equals(this.urlTemplate, urlTemplate) || !TextUtils.equals(this.imgId, imgId)) {
            clearTiles();
        }
        this.imgId = imgId;
        this.origWidth = origWidth;
        this.origHeight = origHeight;
        this.minZ = minZ;
        // maxZ is raised to at least minZ so there is always one level.
        this.maxZ = Math.max(minZ, maxZ);
        this.layerWidths = layerWidths;
        this.layerHeights = layerHeights;
        // Computed after minZ and maxZ are stored, because sizesValid compares array lengths
        // against maxZ - minZ + 1.
        this.layerSizesValid = sizesValid(layerWidths) && sizesValid(layerHeights);
        this.urlTemplate = urlTemplate;
        Log.i(TAG, "setConfig: imgId=" + imgId + " " + origWidth + "x" + origHeight
                + " z=[" + minZ + "," + maxZ + "] keepViewport=" + keepViewport + " url=" + urlTemplate);
        needInitViewport = !keepViewport;
        if (keepViewport) {
            // A kept viewport is re-clamped against the new image size and starts loading tiles
            // for the new template.
            clampViewport();
        }
        // Posted, so the jump runs after the caller has also set the zoom level and jump data.
        post(() -> {
            // Size and configuration are checked again because the runnable can run before the
            // first layout; in that case onSizeChanged performs the jump later.
            if (pendingJumpIndex >= 0 && getWidth() > 0 && getHeight() > 0 && isConfigured()) {
                jumpTo(pendingJumpIndex);
            }
        });
        invalidate();
    }

    private boolean sizesValid(int[] sizes) {
        // The array must have one positive entry per level; a single bad entry in either array
        // disables both, and the derived pyramid is used instead.
        if (sizes == null || sizes.length != maxZ - minZ + 1) return false;
        for (int size : sizes) {
            if (size <= 0) return false;
        }
        return true;
    }

    public void setScaleBase(float scaleBase) {
        this.scaleBase = scaleBase > 1f ? scaleBase : 2.0f;
        invalidate();
    }

    /** 最大缩放 = 最高层级原始像素的 factor 倍 */
    public void setMaxScaleOversampleFactor(float factor) {
        // Factors below 1 are raised to 1, so maxScale never falls below the top level's pixel
        // ratio.
        this.maxScaleOversampleFactor = Math.max(1f, factor);
        clampViewport();
        invalidate();
    }

    /** 初始显示层级（该层 1:1），不在 [minZ, maxZ] 内时按高度适配 */
    public void setDefaultZoomLevel(int z) {
        // Takes effect only at the next viewport initialization; it neither redraws nor moves the
        // current view.
        this.defaultZoomLevel = z;
    }

    public void setPreserveScaleOnConfig(boolean preserve) {
        this.preserveScaleOnConfig = preserve;
    }

    /** 设置缩略图数量与各缩略图在各层级的起始列号（可为 null） */
    public void setThumbnailData(int count, int[][] jumpData) {
        // jumpData may be null; only the first min(count, jumpData.length) rows are ever read.
        this.thumbnailCount = count;
        this.jumpX = jumpData;
    }

    /** 恢复缩放与平移（如从碑帖页带入临摹页） */
    public void restoreState(float scale, float translateX, float translateY) {
        // Must be called after setConfig, because a setConfig that does not keep the viewport sets
        // needInitViewport again and the restored values would then be overwritten.
        this.scale = scale;
        this.translateX = translateX;
        this.translateY = translateY;
        needInitViewport = false;
        clampViewport();
        invalidate();
    }

    public float getScale() {
        return scale;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    /** 当前实际显示的瓦片层级 z */
    public int getRealZoomLevel() {
        // Before configuration this returns the stored default, which may be -1.
        if (!isConfigured()) return defaultZoomLevel;
        return currentLevel();
    }

    // ====================== 缩略图跳页 ======================

    public void setOnThumbnailSelectedListener(OnThumbnailSelectedListener listener) {
        this.onThumbnailSelectedListener = listener;
    }

    public int getSelectedThumbIndex() {
        return selectedThumbIndex;
    }

    /** 选中缩略图并跳到该页（尚未布局时在布局后跳转） */
    public void selectThumbnail(int index) {
        // The index is recorded immediately, even when the jump is deferred; only the most recent
        // deferred index is kept.
        selectedThumbIndex = index;
        if (getWidth() == 0 || getHeight() == 0 || !isConfigured()) {
            pendingJumpIndex = index;
            return;
        }
        jumpTo(index);
    }

    /** 只记录选中项，不移动视口（切换模式时保持位置） */
    public void setSelectedThumbIndexWithoutJump(int index) {
        selectedThumbIndex = index;
    }

    private void jumpTo(int index) {
        pendingJumpIndex = -1;
        // The viewport is initialized first so that scale is valid before the page start is
        // converted to screen pixels.
        ensureViewport();
        // An out-of-range index or missing jump data leaves the viewport unchanged apart from
        // initialization.
        if (jumpX == null || index < 0 || index >= Math.min(thumbnailCount, jumpX.length)) return;
        //页起始位置对齐到控件左边
        translateX = -pageStart(index) * scale;
        // Example: a page starting at image pixel 3000 at scale 0.5 gives translateX -1500, unless
        // clamping pulls it back near the right end of the image.
        clampViewport();
        invalidate();
    }

    /** 第 index 页起始位置（原图像素），取最高层级的列号换算 */
    private float pageStart(int index) {
        int[] row = jumpX[index];
        if (row == null || row.length == 0) return 0;
        // Uses the highest level present in both the row and the pyramid, which gives the finest
        // column position.
        int level = Math.min(row.length, maxZ - minZ + 1) - 1;
        // Converts the column in level pixels to image pixels. Example: column 10, level width
        // 10000, origWidth 20000 gives 10 × 256 × 2 = 5120.
        return row[level] * TILE_SIZE * (float) origWidth / levelWidth(minZ + level);
    }

    /** 拖动/缩放结束后，按视口中心所在页更新选中项并回调 */
    private void updateSelectionFromViewport() {
        if (jumpX == null || thumbnailCount <= 0 || scale <= 0) return;
        // Maps the screen centre back to image pixels. Example: width 1080, translateX -2000,
        // scale 0.5 gives (540 + 2000) / 0.5 = 5080.
        float centerX = (getWidth() / 2f - translateX) / scale;
        int best = -1;
        float bestStart = -1;
        // Picks the page with the largest start that is still left of the centre, so pages need
        // not be sorted; on equal starts the lower index wins.
        for (int i = 0; i < Math.min(thumbnailCount, jumpX.length); i++) {
            float start = pageStart(i);
            if (start <= centerX && start > bestStart) {
                best = i;
                bestStart = start;
            }
        }
        // The listener fires only when the page actually changes.
        if (best >= 0 && best != selectedThumbIndex) {
            selectedThumbIndex = best;
            if (onThumbnailSelectedListener != null) {
                onThumbnailSelectedListener.onThumbnailSelected(best);
            }
        }
    }

    // ====================== 视口与层级 ======================

    private boolean isConfigured() {
        return !TextUtils.isEmpty(imgId) && !TextUtils.isEmpty(urlTemplate) && origWidth > 0 && origHeight > 0;
    }

    private int levelWidth(int z) {
        // Derived widths divide the original by scaleBase once per level below maxZ, rounding up.
        // Example: origWidth 10000, scaleBase 2, maxZ 5, z 3 gives ceil(10000 / 4) = 2500.
        return layerSizesValid ? layerWidths[z - minZ] : (int) Math.ceil(origWidth / Math.pow(scaleBase, maxZ - z));
    }

    private int levelHeight(int z) {
        return layerSizesValid ? layerHeights[z - minZ] : (int) Math.ceil(origHeight / Math.pow(scaleBase, maxZ - z));
    }

    /** 满足当前缩放清晰度的最低层级 */
    private int currentLevel() {
        for (int z = minZ; z < maxZ; z++) {
            // Returns the first level at least 75% as wide as the displayed image. Example:
            // origWidth 10000 and scale 0.2 need 1500, so a 1250-pixel level is skipped and a
            // 2500-pixel level is chosen; maxZ is the fallback.
            if (levelWidth(z) >= origWidth * scale * LEVEL_TOLERANCE) return z;
        }
        return maxZ;
    }

    /** 适配高度的缩放（长卷横向浏览） */
    private float fitScale() {
        return getHeight() / (float) origHeight;
    }

    private float minScale() {
        // The smaller of the width fit and the height fit, so the whole image can be zoomed out to
        // lie inside the view.
        return Math.min(getWidth() / (float) origWidth, fitScale());
    }

    private float maxScale() {
        // Never below fitScale, so fitting the height, which double-tap restores, is always within
        // range.
        return Math.max(fitScale(), maxScaleOversampleFactor * levelWidth(maxZ) / (float) origWidth);
    }

    private void ensureViewport() {
        if (!needInitViewport || !isConfigured() || getWidth() == 0 || getHeight() == 0) return;
        needInitViewport = false;
        boolean hasDefault = defaultZoomLevel >= minZ && defaultZoomLevel <= maxZ;
        // A default level is shown 1:1. Example: a 2500-pixel level of a 10000-pixel image gives
        // scale 0.25.
        scale = hasDefault ? levelWidth(defaultZoomLevel) / (float) origWidth : fitScale();
        //从右往左阅读：初始显示最右端
        translateX = getWidth() - origWidth * scale;
        // Vertically the image starts centred; the right-aligned translateX is then corrected by
        // clamping if the image is narrower than the view.
        translateY = (getHeight() - origHeight * scale) / 2f;
        clampViewport();
    }

    /** 缩放限制在 [最小, 最大]；图小于控件时居中，否则不留空白 */
    private void clampViewport() {
        // Skipped until the initial viewport exists, so restored or defaulted values are not
        // clamped against a zero-size view.
        if (!isConfigured() || getWidth() == 0 || getHeight() == 0 || needInitViewport) return;
        scale = Math.max(minScale(), Math.min(maxScale(), scale));
        translateX = clampAxis(translateX, origWidth * scale, getWidth());
        // Both axes are clamped after the scale, because their limits depend on the scaled content
        // size.
        translateY = clampAxis(translateY, origHeight * scale, getHeight());
        //视口一变就请求当前层级的可见瓦片，不等下一帧绘制
        drawLevel(null, currentLevel(), true);
    }

    private static float clampAxis(float translate, float content, float view) {
        // Example: content 800 in a 1080 view is centred at 140; content 3000 is held within
        // [-1920, 0], so no blank edge shows.
        if (content <= view) return (view - content) / 2f;
        return Math.max(view - content, Math.min(0, translate));
    }

    private void zoomAt(float factor, float focusX, float focusY) {
        if (locked || !isConfigured() || scale <= 0) return;
        // The new scale is clamped before the ratio is taken, so the focus point stays fixed even
        // when a limit is hit.
        float newScale = Math.max(minScale(), Math.min(maxScale(), scale * factor));
        float ratio = newScale / scale;
        // Keeps the image point under the focus fixed. Example: focusX 500, translateX 100, ratio
        // 2 gives 500 - 400 × 2 = -300.
        translateX = focusX - (focusX - translateX) * ratio;
        translateY = focusY - (focusY - translateY) * ratio;
        // scale is updated only after the translation, which uses the ratio to the old scale.
        scale = newScale;
        gestureMoved = true;
        clampViewport();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ensureViewport();
        clampViewport();
        // A jump that arrived before layout is replayed once a size is known.
        if (pendingJumpIndex >= 0 && isConfigured()) {
            jumpTo(pendingJumpIndex);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isConfigured()) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gestureMoved = false;
        }
        // Pinch events are withheld while locked, but the gesture detector still gets every event
        // so a single tap can still toggle the controls.
        if (!locked) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gestureMoved) {
            updateSelectionFromViewport();
        }
        // Every touch is consumed once configured, so parent views do not receive the gesture.
        return true;
    }

    // ====================== 绘制与瓦片加载 ======================

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isConfigured() || getWidth() == 0 || getHeight() == 0) return;
        ensureViewport();
        int level = currentLevel();
        //低层级已缓存的瓦片先画作底图，只请求当前层级
        for (int z = minZ; z <= level; z++) {
            drawLevel(canvas, z, z == level);
        }
    }

    /** 画出第 z 层的可见瓦片（canvas 为 null 时只请求），load 时请求未缓存的瓦片 */
    private void drawLevel(Canvas canvas, int z, boolean load) {
        int lw = levelWidth(z);
        int lh = levelHeight(z);
        //层级像素 → 屏幕像素
        float sx = scale * origWidth / lw;
        float sy = scale * origHeight / lh;
        // Rounds up so a partial tile at the right or bottom edge is counted.
        int cols = (lw + TILE_SIZE - 1) / TILE_SIZE;
        int rows = (lh + TILE_SIZE - 1) / TILE_SIZE;
        // Screen edges are mapped into level pixels and then tile indices, clamped to the grid.
        // Example: translateX -1000 and sx 1 give x0 = floor(1000 / 256) = 3.
        int x0 = clampIndex((int) Math.floor(-translateX / sx / TILE_SIZE), cols);
        int x1 = clampIndex((int) Math.floor((getWidth() - translateX) / sx / TILE_SIZE), cols);
        int y0 = clampIndex((int) Math.floor(-translateY / sy / TILE_SIZE), rows);
        int y1 = clampIndex((int) Math.floor((getHeight() - translateY) / sy / TILE_SIZE), rows);
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                String url = tileUrl(z, x, y);
                TileTarget tile = tiles.get(url);
                if (tile == null) {
                    // requestTile puts an entry into the map at once, so later passes see it and
                    // do not request the same tile again.
                    if (load) requestTile(url);
                    continue;
                }
                // A null bitmap means the load is pending, failed or cleared; a null canvas means
                // this pass only requests tiles.
                if (tile.bitmap == null || canvas == null) continue;
                float left = translateX + x * TILE_SIZE * sx;
                float top = translateY + y * TILE_SIZE * sy;
                // Uses the bitmap's own size because edge tiles can be smaller than 256 pixels.
                tileRect.set(left, top, left + tile.bitmap.getWidth() * sx, top + tile.bitmap.getHeight() * sy);
                canvas.drawBitmap(tile.bitmap, null, tileRect, tilePaint);
            }
        }
    }

    private static int clampIndex(int index, int count) {
        return Math.max(0, Math.min(count - 1, index));
    }

    /** 按模板生成瓦片地址，相对地址拼接服务器地址 */
    private String tileUrl(int z, int x, int y) {
        String url = urlTemplate.replace("{z}", String.valueOf(z))
                .replace("{x}", String.valueOf(x))
                .replace("{y}", String.valueOf(y));
        // Templates without an http or https scheme are resolved against the server base URL.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = URLConstant.getBaseUrl() + url;
        }
        return url;
    }

    private void requestTile(String url) {
        // Nothing is stored when detached, so the tile is requested again by a later draw.
        if (!isAttachedToWindow()) return;
        TileTarget target = new TileTarget(url);
        tiles.put(url, target);
        trimTiles();
        // RGB_565 uses 2 bytes per pixel instead of 4, so a 256 × 256 tile takes 128 KB and 256
        // cached tiles about 32 MB. Loads use the application context, so they are released only
        // by trimTiles and clearTiles.
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(target);
    }

    /** 超出上限时释放最久未用的瓦片 */
    private void trimTiles() {
        // The map is access-ordered, so iteration starts at the least recently used tile; each get
        // in drawLevel refreshes a tile's position.
        Iterator<Map.Entry<String, TileTarget>> it = tiles.entrySet().iterator();
        while (tiles.size() > MAX_CACHED_TILES && it.hasNext()) {
            TileTarget eldest = it.next().getValue();
            it.remove();
            // Clearing cancels or releases the load, and TileTarget.onLoadCleared then drops its
            // bitmap.
            Glide.with(getContext().getApplicationContext()).clear(eldest);
        }
    }

    private void clearTiles() {
        if (tiles.isEmpty()) return;
        // The map is emptied first, then every target from the snapshot is cleared.
        TileTarget[] all = tiles.values().toArray(new TileTarget[0]);
        tiles.clear();
        for (TileTarget target : all) {
            Glide.with(getContext().getApplicationContext()).clear(target);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping tiles on detach is safe for redraws because requestTile refuses to load while
        // detached, and tiles are requested again on the next draw after reattaching.
        clearTiles();
        super.onDetachedFromWindow();
    }

    /** 单个瓦片的加载目标，持有解码后的 Bitmap */
    private class TileTarget extends CustomTarget<Bitmap> {
        private final String url;
        /**
         * Null until the load succeeds, and again after the load is cleared.
         */
        private Bitmap bitmap;

        TileTarget(String url) {
            this.url = url;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // Redraws so the newly arrived tile replaces the coarser tile drawn beneath it.
            bitmap = resource;
            invalidate();
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            // Glide may recycle the bitmap after clearing, so the reference has to be dropped
            // here.
            bitmap = null;
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            //失败的瓦片留在缓存中不再重试，直到被淘汰或切换模板
            Log.w(TAG, "瓦片加载失败: " + url);
        }
    }

    // ====================== 悬浮控件 ======================

    public void setOnRotateListener(Runnable listener) {
        this.onRotateListener = listener;
    }

    public void setOnExitListener(Runnable listener) {
        this.onExitListener = listener;
    }

    public void setOnDisplayModeClickListener(Runnable listener) {
        this.onDisplayModeClickListener = listener;
    }

    public void setOnControlsHiddenListener(Runnable listener) {
        this.onControlsHiddenListener = listener;
    }

    /** 开启（全屏）时显示悬浮控件，关闭时隐藏并解除锁定 */
    public void setFloatingControlsEnabled(boolean enabled) {
        floatingControlsEnabled = enabled;
        if (!enabled) {
            // Disabling also unlocks, so an exit from full screen cannot leave gestures blocked.
            setLocked(false);
        }
        setControlsVisible(enabled);
    }

    public boolean isControlsVisible() {
        return controls.getRoot().getVisibility() == VISIBLE;
    }

    private void setControlsVisible(boolean visible) {
        boolean wasVisible = isControlsVisible();
        controls.getRoot().setVisibility(visible ? VISIBLE : GONE);
        // The hidden callback fires only on a visible-to-hidden change, not when controls that
        // were already hidden are hidden again.
        if (wasVisible && !visible) {
            run(onControlsHiddenListener);
        }
    }

    /** 模式按钮（模式弹窗的定位锚点） */
    public View getDisplayModeButton() {
        return controls.btnModeContainer;
    }

    public void setDisplayModeLabel(String label) {
        controls.btnModeLabel.setText(label);
    }

    /** 横屏时控件竖排靠右，竖屏时横排靠底 */
    public void updateFloatingControlsLayout(boolean isLandscape) {
        LinearLayout root = controls.getRoot();
        root.setOrientation(isLandscape ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // The cast holds because the constructor added the root with FrameLayout.LayoutParams.
        LayoutParams params = (LayoutParams) root.getLayoutParams();
        params.gravity = isLandscape ? (Gravity.END | Gravity.CENTER_VERTICAL) : (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        root.setLayoutParams(params);
    }

    /** 锁定后不响应拖动和缩放，单击仍可显示/隐藏控件 */
    private void setLocked(boolean locked) {
        this.locked = locked;
        // The lock button's selected state mirrors the flag.
        controls.btnLock.setSelected(locked);
    }

    private static void run(Runnable runnable) {
        if (runnable != null) runnable.run();
    }
}
