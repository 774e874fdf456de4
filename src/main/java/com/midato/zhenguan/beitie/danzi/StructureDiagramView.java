/*
 * Draws a dashed-outline diagram of a Chinese character's layout, picked from a structure name.
 * setDiagramName maps the name to a TYPE_ constant through resolveType and then invalidates the
 * view. onDraw insets the view by a 3dp padding and passes that box to one drawing routine for
 * each type. All routines share one Paint and reuse one RectF and one Path, which resetDrawRect
 * and drawPath.reset refill, so nothing is allocated while drawing. Enclosure types draw an outer
 * frame, closed or open on one side, plus a small inner square that is either centred or shifted
 * toward the opening.
 */
package com.midato.zhenguan.beitie.danzi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 根据汉字结构名称绘制对应的结构图（虚线框）。
 * 支持平铺类（左右、左中右、上下、上中下、品）、包围类（全包、左上/右上/左下/右下半包）
 * 以及三面包围类（上三、下三、左三、右三）。
 */
public class StructureDiagramView extends View {
    /**
     * These sizes are in dp and are multiplied by the display density before use. At density 2,
     * for example, the stroke is 3 px and the dashes are 8 px on and 6 px off.
     */
    private static final float CONTENT_PADDING_DP = 3f;
    private static final float STROKE_WIDTH_DP = 1.5f;
    private static final float DASH_ON_DP = 4f;
    private static final float DASH_OFF_DP = 3f;

    /**
     * These are the values resolveType returns and diagramType holds. onDraw falls back to
     * drawSingle for any value not listed.
     */
    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_DUAL_VERTICAL = 1;
    public static final int TYPE_TRIPLE_VERTICAL = 2;
    public static final int TYPE_DUAL_HORIZONTAL = 3;
    public static final int TYPE_TRIPLE_HORIZONTAL = 4;
    public static final int TYPE_FULL_ENCLOSURE = 5;
    public static final int TYPE_LEFT_TOP = 6;
    public static final int TYPE_RIGHT_TOP = 7;
    public static final int TYPE_LEFT_BOTTOM = 8;
    public static final int TYPE_RIGHT_BOTTOM = 9;
    public static final int TYPE_TOP_THREE = 10;
    public static final int TYPE_BOTTOM_THREE = 11;
    public static final int TYPE_LEFT_THREE = 12;
    public static final int TYPE_RIGHT_THREE = 13;
    public static final int TYPE_PINZI = 14;

    /**
     * Configured once in init. Every drawing routine strokes with it, so a change here affects all
     * diagrams.
     */
    private final Paint dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch objects shared by all drawing calls. Each call overwrites them before use.
     */
    private final RectF drawRect = new RectF();
    private final Path drawPath = new Path();
    private int diagramType = TYPE_SINGLE;

    public StructureDiagramView(Context context) {
        super(context);
        init();
    }

    public StructureDiagramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StructureDiagramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Density is read once here, so the stroke width and dash lengths are fixed when the view
        // is constructed.
        float density = getResources().getDisplayMetrics().density;
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setColor(Color.parseColor("#999999"));
        dashedPaint.setStrokeWidth(STROKE_WIDTH_DP * density);
        dashedPaint.setPathEffect(new DashPathEffect(
                new float[]{DASH_ON_DP * density, DASH_OFF_DP * density}, 0));
    }

    /**
     * A null or unrecognized name gives TYPE_SINGLE. invalidate schedules a redraw with the new
     * type.
     */
    public void setDiagramName(@Nullable String name) {
        diagramType = resolveType(name);
        invalidate();
    }

    /**
     * Substring tests run in order and the first match wins. A name containing both 左右 and 上下
     * therefore yields TYPE_DUAL_VERTICAL, and a name matching none of the tests falls back to
     * TYPE_SINGLE.
     */
    public static int resolveType(@Nullable String name) {
        if (name == null || name.isEmpty()) {
            return TYPE_SINGLE;
        }
        if (name.contains("左中右")) {
            return TYPE_TRIPLE_VERTICAL;
        }
        if (name.contains("左右")) {
            return TYPE_DUAL_VERTICAL;
        }
        if (name.contains("上中下")) {
            return TYPE_TRIPLE_HORIZONTAL;
        }
        if (name.contains("上下")) {
            return TYPE_DUAL_HORIZONTAL;
        }
        if (name.contains("全包围") || name.contains("全包")) {
            return TYPE_FULL_ENCLOSURE;
        }
        if (name.contains("品")) {
            return TYPE_PINZI;
        }
        if (name.contains("独立")) {
            return TYPE_SINGLE;
        }
        if (name.contains("左上")) {
            return TYPE_LEFT_TOP;
        }
        if (name.contains("右上")) {
            return TYPE_RIGHT_TOP;
        }
        if (name.contains("左下")) {
            return TYPE_LEFT_BOTTOM;
        }
        if (name.contains("右下")) {
            return TYPE_RIGHT_BOTTOM;
        }
        if (name.contains("上三")) {
            return TYPE_TOP_THREE;
        }
        if (name.contains("下三")) {
            return TYPE_BOTTOM_THREE;
        }
        if (name.contains("左三")) {
            return TYPE_LEFT_THREE;
        }
        if (name.contains("右三")) {
            return TYPE_RIGHT_THREE;
        }
        return TYPE_SINGLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the drawing box by the padding on all sides. A 100x100 px view at density 2 gets
        // a padding of 6 and a box from (6,6) to (94,94), 88 px across.
        float density = getResources().getDisplayMetrics().density;
        float padding = CONTENT_PADDING_DP * density;
        float left = padding;
        float top = padding;
        float right = getWidth() - padding;
        float bottom = getHeight() - padding;
        float width = right - left;
        float height = bottom - top;
        // Skips drawing when the view is no larger than twice the padding, for example before
        // layout, when the width and height are still 0.
        if (width <= 0 || height <= 0) {
            return;
        }
        switch (diagramType) {
            case TYPE_DUAL_VERTICAL:
                drawDualVertical(canvas, left, top, right, bottom);
                break;
            case TYPE_TRIPLE_VERTICAL:
                drawTripleVertical(canvas, left, top, right, bottom);
                break;
            case TYPE_DUAL_HORIZONTAL:
                drawDualHorizontal(canvas, left, top, right, bottom);
                break;
            case TYPE_TRIPLE_HORIZONTAL:
                drawTripleHorizontal(canvas, left, top, right, bottom);
                break;
            case TYPE_FULL_ENCLOSURE:
                drawFullEnclosure(canvas, left, top, right, bottom);
                break;
            // All eight partial-enclosure types share one routine, which reads diagramType again
            // to decide which side stays open.
            case TYPE_LEFT_TOP:
            case TYPE_RIGHT_TOP:
            case TYPE_LEFT_BOTTOM:
            case TYPE_RIGHT_BOTTOM:
            case TYPE_TOP_THREE:
            case TYPE_BOTTOM_THREE:
            case TYPE_LEFT_THREE:
            case TYPE_RIGHT_THREE:
                drawHalfEnclosure(canvas, left, top, right, bottom, width, height);
                break;
            case TYPE_PINZI:
                drawPinzi(canvas, left, top, right, bottom);
                break;
            case TYPE_SINGLE:
            default:
                drawSingle(canvas, left, top, right, bottom);
                break;
        }
    }

    /**
     * With no structure, draws two rectangles, each 46% of the box in both directions: one from
     * 12% to 58% wide and 8% to 54% high, the other from 42% to 88% and 46% to 92%. They overlap
     * by 16% horizontally and 8% vertically.
     */
    private void drawSingle(Canvas canvas, float left, float top, float right, float bottom) {
        float width = right - left;
        float height = bottom - top;
        resetDrawRect(left + width * 0.12f, top + height * 0.08f,
                left + width * 0.58f, top + height * 0.54f);
        canvas.drawRect(drawRect, dashedPaint);
        resetDrawRect(left + width * 0.42f, top + height * 0.46f,
                left + width * 0.88f, top + height * 0.92f);
        canvas.drawRect(drawRect, dashedPaint);
    }

    private void drawDualVertical(Canvas canvas, float left, float top, float right, float bottom) {
        float width = right - left;
        float midX = (left + right) / 2f;
        // The gap is 8% of the width, split evenly around the centre. With left 6 and right 94,
        // the gap is 7.04, so the left box ends at 46.48 and the right box starts at 53.52.
        float gap = width * 0.08f;
        resetDrawRect(left, top, midX - gap / 2f, bottom);
        canvas.drawRect(drawRect, dashedPaint);
        resetDrawRect(midX + gap / 2f, top, right, bottom);
        canvas.drawRect(drawRect, dashedPaint);
    }

    private void drawTripleVertical(Canvas canvas, float left, float top, float right, float bottom) {
        float width = right - left;
        float gap = width * 0.06f;
        // Each outer column loses a full gap on its inner edge and the middle column loses half a
        // gap on each side, so all three boxes come out equally wide. For a width of 90, partWidth
        // is 30 and the gap is 5.4, giving boxes at 0–24.6, 32.7–57.3 and 65.4–90 from the left
        // edge.
        float partWidth = width / 3f;
        resetDrawRect(left, top, left + partWidth - gap, bottom);
        canvas.drawRect(drawRect, dashedPaint);
        resetDrawRect(left + partWidth + gap / 2f, top, left + partWidth * 2 - gap / 2f, bottom);
        canvas.drawRect(drawRect, dashedPaint);
        resetDrawRect(left + partWidth * 2 + gap, top, right, bottom);
        canvas.drawRect(drawRect, dashedPaint);
    }

    private void drawDualHorizontal(Canvas canvas, float left, float top, float right, float bottom) {
        float height = bottom - top;
        float midY = (top + bottom) / 2f;
        // Same split as drawDualVertical, but along the height and with a wider gap of 12%.
        float gap = height * 0.12f;
        resetDrawRect(left, top, right, midY - gap / 2f);
        canvas.drawRect(drawRect, dashedPaint);
        resetDrawRect(left, midY + gap / 2f, right, bottom);
        canvas.drawRect(drawRect, dashedPaint);
    }

    private void drawTripleHorizontal(Canvas canvas, float left, float top, float right, float bottom) {
        float height = bottom - top;
        // Rows follow the same scheme as drawTripleVertical, with a gap of 9% of the height, which
        // yields three equally tall rows.
        float gap = height * 0.09f;
        float partHeight = height / 3f;
        resetDrawRect(left, top, right, top + partHeight - gap);
        canvas.drawRect(drawRect, dashedPaint);
        resetDrawRect(left, top + partHeight + gap / 2f, right, top + partHeight * 2 - gap / 2f);
        canvas.drawRect(drawRect, dashedPaint);
        resetDrawRect(left, top + partHeight * 2 + gap, right, bottom);
        canvas.drawRect(drawRect, dashedPaint);
    }

    private void drawFullEnclosure(Canvas canvas, float left, float top, float right, float bottom) {
        resetDrawRect(left, top, right, bottom);
        canvas.drawRect(drawRect, dashedPaint);
        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;
        // The inner square's side is 32% of the box's shorter side, for example 28.16 px in an 88
        // px box.
        float squareSize = Math.min(right - left, bottom - top) * 0.32f;
        drawInnerSquare(canvas, centerX, centerY, squareSize);
    }

    private void drawPinzi(Canvas canvas, float left, float top, float right, float bottom) {
        float width = right - left;
        float height = bottom - top;
        // All three boxes use a width of side. The top box is centred and touches the top edge.
        // The two lower boxes start at 38% of the height, sit 6% in from each side, and end at
        // the bottom edge. In an 88x88 box, side is min(35.2, 31.68) = 31.68, so the lower boxes
        // run from 33.44 to 88 below the top.
        float side = Math.min(width * 0.4f, height * 0.36f);
        float centerX = (left + right) / 2f;
        float bottomSideTop = top + height * 0.38f;
        resetDrawRect(centerX - side / 2f, top, centerX + side / 2f, top + side);
        canvas.drawRect(drawRect, dashedPaint);
        resetDrawRect(left + width * 0.06f, bottomSideTop,
                left + width * 0.06f + side, bottom);
        canvas.drawRect(drawRect, dashedPaint);
        resetDrawRect(right - width * 0.06f - side, bottomSideTop,
                right - width * 0.06f, bottom);
        canvas.drawRect(drawRect, dashedPaint);
    }

    private void drawHalfEnclosure(Canvas canvas, float left, float top,
                                   float right, float bottom, float width, float height) {
        // The shared Path is reset so that no outline from an earlier draw carries over.
        drawPath.reset();
        // The inner square is 30% of the shorter side. It starts at the box centre, and the cases
        // below shift it to 38% or 62% along an axis.
        float side = Math.min(width, height) * 0.3f;
        float midX = (left + right) / 2f;
        float midY = (top + bottom) / 2f;
        float innerCenterX = midX;
        float innerCenterY = midY;

        // Each case strokes three sides as one open polyline and leaves the fourth undrawn. For
        // example, TYPE_TOP_THREE draws the right, top and left edges, leaves the bottom open, and
        // centres the square horizontally at 62% of the height.
        switch (diagramType) {
            case TYPE_LEFT_TOP:
                drawPath.moveTo(right, bottom);
                drawPath.lineTo(left, bottom);
                drawPath.lineTo(left, top);
                drawPath.lineTo(right, top);
                innerCenterX = left + width * 0.62f;
                innerCenterY = top + height * 0.62f;
                break;
            case TYPE_RIGHT_TOP:
                drawPath.moveTo(left, bottom);
                drawPath.lineTo(right, bottom);
                drawPath.lineTo(right, top);
                drawPath.lineTo(left, top);
                innerCenterX = left + width * 0.38f;
                innerCenterY = top + height * 0.62f;
                break;
            case TYPE_LEFT_BOTTOM:
                drawPath.moveTo(right, top);
                drawPath.lineTo(left, top);
                drawPath.lineTo(left, bottom);
                drawPath.lineTo(right, bottom);
                innerCenterX = left + width * 0.62f;
                innerCenterY = top + height * 0.38f;
                break;
            case TYPE_RIGHT_BOTTOM:
                drawPath.moveTo(left, top);
                drawPath.lineTo(right, top);
                drawPath.lineTo(right, bottom);
                drawPath.lineTo(left, bottom);
                innerCenterX = left + width * 0.38f;
                innerCenterY = top + height * 0.38f;
                break;
            case TYPE_TOP_THREE:
                drawPath.moveTo(right, bottom);
                drawPath.lineTo(right, top);
                drawPath.lineTo(left, top);
                drawPath.lineTo(left, bottom);
                innerCenterX = midX;
                innerCenterY = top + height * 0.62f;
                break;
            case TYPE_BOTTOM_THREE:
                drawPath.moveTo(right, top);
                drawPath.lineTo(right, bottom);
                drawPath.lineTo(left, bottom);
                drawPath.lineTo(left, top);
                innerCenterX = midX;
                innerCenterY = top + height * 0.38f;
                break;
            case TYPE_LEFT_THREE:
                drawPath.moveTo(right, top);
                drawPath.lineTo(left, top);
                drawPath.lineTo(left, bottom);
                drawPath.lineTo(right, bottom);
                innerCenterX = left + width * 0.62f;
                innerCenterY = midY;
                break;
            case TYPE_RIGHT_THREE:
            // The default shares the TYPE_RIGHT_THREE shape, but onDraw only calls this routine
            // for the eight listed types.
            default:
                drawPath.moveTo(left, top);
                drawPath.lineTo(right, top);
                drawPath.lineTo(right, bottom);
                drawPath.lineTo(left, bottom);
                innerCenterX = left + width * 0.38f;
                innerCenterY = midY;
                break;
        }
        // The path is never closed, so the side between its first and last points stays open.
        canvas.drawPath(drawPath, dashedPaint);
        drawInnerSquare(canvas, innerCenterX, innerCenterY, side);
    }

    private void drawInnerSquare(Canvas canvas, float centerX, float centerY, float size) {
        float half = size / 2f;
        resetDrawRect(centerX - half, centerY - half, centerX + half, centerY + half);
        canvas.drawRect(drawRect, dashedPaint);
    }

    /**
     * Writes the fields directly, refilling the shared RectF without allocating a new one.
     */
    private void resetDrawRect(float left, float top, float right, float bottom) {
        drawRect.left = left;
        drawRect.top = top;
        drawRect.right = right;
        drawRect.bottom = bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
