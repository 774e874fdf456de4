/*
 * Lays out children as equal squares in a grid of lines. Measuring sizes every child to the
 * largest child's larger side, capped at a third of the screen width minus 40dp. Layout then
 * centres the grid and places children line by line. A line is a row when mOrientation is
 * HORIZONTAL and a column when it is VERTICAL. Line lengths come from maxPerLineMap when it is
 * non-empty, otherwise from mMaxPerLine, and RIGHT_TO_LEFT mirrors placement. The setters do not
 * request layout, so a change shows on the next measure and layout pass.
 */
package com.midato.zhenguan.jizi.paiban;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.midato.zhenguan.util.ZgyUtils;

import java.util.Map;
import java.util.Optional;

import org.apache.commons.collections.MapUtils;

/**
 * 自定义每行个数的 RelativeLayout
 */
public class CustomRelativeLayout extends RelativeLayout {
    private int mMaxPerLine = 3; // 每行最大个数
    private int mDirection = LEFT_TO_RIGHT; // 排列方向，默认为从左到右
    private int mOrientation = HORIZONTAL;
    /**
     * Starts in dp and is turned into pixels once in init. It is used only as the layout size for
     * views added through addImageView.
     */
    private int mImageSize = 65; // 默认字图大小
    /**
     * Upper bound in pixels on the shared child square size.
     */
    private int mMaxChildSize;


    public static final int LEFT_TO_RIGHT = 0;
    public static final int RIGHT_TO_LEFT = 1;

    public static final int HORIZONTAL = 0; //名字横排
    public static final int VERTICAL = 1;//名字竖着排

    /**
     * Keys are line indexes from 0 and values are that line's item count. When non-empty, it
     * overrides mMaxPerLine for every line query.
     */
    private Map<Integer, Integer> maxPerLineMap;//每行个数

    public int getMDirection() {
        return mDirection;
    }

    public int getMOrientation() {
        return mOrientation;
    }

    /**
     * Checks only the first child's left edge against the left padding and the last child's right
     * edge against the right padding edge.
     */
    public boolean isHorizontalFull() {
        if (this.getChildCount() == 0) {
            return false;
        }
        View firstChild = this.getChildAt(0);
        View lastChild = this.getChildAt(this.getChildCount() - 1);
        boolean leftAligned = firstChild.getLeft() == this.getPaddingLeft();
        boolean rightAligned = lastChild.getRight() == this.getWidth() - this.getPaddingRight();
        return leftAligned && rightAligned;
    }

    public CustomRelativeLayout(Context context) {
        super(context);
        init();
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 根据像素密度转换图片大小
        mImageSize = (int) (mImageSize * getResources().getDisplayMetrics().density);
        updateMaxChildSize();
    }

    private void updateMaxChildSize() {
        // Example: with a 1080 px wide screen at density 3, 40dp is 120 px, which gives (1080 -
        // 120) / 3 = 320 px.
        mMaxChildSize = (getResources().getDisplayMetrics().widthPixels - ZgyUtils.dpToPx(getContext(), 40)) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = this.getChildCount();
        // With no children the view collapses to 0x0, whatever the specs ask.
        if (childCount == 0) {
            this.setMeasuredDimension(0, 0);
            return;
        }

        // 考虑padding
        int contentWidth = widthSize - this.getPaddingLeft() - this.getPaddingRight();
        int contentHeight = heightSize - this.getPaddingTop() - this.getPaddingBottom();

        // 内容区域尺寸不小于0
        contentWidth = Math.max(0, contentWidth);
        contentHeight = Math.max(0, contentHeight);

        // 获取最大子view尺寸
        int maxChildWidth = 0;
        int maxChildHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            // 测量子View（无尺寸限制）
            measureChild(child, MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }

        // 统一为方形尺寸
        int childSize = Math.max(maxChildWidth, maxChildHeight);
        // Example: children of 100x120 and 90x90 give 120, which stays 120 under a 320 cap.
        childSize = Math.min(childSize, mMaxChildSize);//不能超过屏幕大小

        //名字横着排
        int rows;
        int cols;
        // Horizontally the line count gives the rows and the longest line gives the columns;
        // vertically these swap. Example: 7 children, 3 per line and no map give 3 rows by 3
        // columns.
        if (mOrientation == HORIZONTAL) {
            rows = getRowOrColumnNums();
            cols = getMaxLine();
        } else {
            rows = getMaxLine();
            cols = getRowOrColumnNums();
        }

        // 计算所需总空间
        int requiredWidth = cols * childSize;
        int requiredHeight = rows * childSize;

        // 重新测量所有子View
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            // Every child is forced to the same exact square, which lets onLayout read the size
            // from child 0 alone.
            child.measure(
                    MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY)
            );
        }

        // 设置容器尺寸
        int measuredWidth = resolveSize(requiredWidth + this.getPaddingLeft() + this.getPaddingRight(), widthMeasureSpec);
        int measuredHeight = resolveSize(requiredHeight + this.getPaddingTop() + this.getPaddingBottom(), heightMeasureSpec);
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        if (childCount == 0) {
            return;
        }

        int childSize = this.getChildAt(0).getMeasuredWidth();

        int paddingLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        int paddingRight = this.getPaddingRight();
        int paddingBottom = this.getPaddingBottom();

        // 名字横着排
        if (mOrientation == HORIZONTAL) {
            layoutHorizontal(childSize, paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            layoutVertical(childSize, paddingLeft, paddingTop, paddingRight, paddingBottom);
        }


    }

    private void layoutHorizontal(int childSize, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // 名字横着排
        int childCount = this.getChildCount();
        int childLeft;
        int childTop;

        int containerWidth = this.getWidth();
        int containerHeight = this.getHeight();

        int maxLine = getMaxLine();
        int lineSize = maxLine * childSize;
        // Centres the rows vertically within the padded height. The max keeps the grid from
        // starting above the top padding when it is taller than the space.
        int _childTop = childTop = paddingTop + (containerHeight - paddingTop - paddingBottom - getRowOrColumnNums() * childSize) / 2;
        // Ensure top position is not less than padding
        _childTop = Math.max(childTop, paddingTop);

        int row = 0;
        // 居中显示
        int _childLeft = childLeft = paddingLeft + (containerWidth - paddingLeft - paddingRight - lineSize) / 2;

        for (int i = 0; i < childCount; ) {
            // With a map, each row index reached needs an entry, and the counts are expected to
            // sum to the child count, since children are read at i + j.
            int itemCount = getItemInRowOrColumn(row, i);
            childLeft = _childLeft;

            //右往左排列
            if (mDirection == RIGHT_TO_LEFT) {
                // A shorter row is pushed to the right end of the longest-line box. Example:
                // lineSize 300, itemCount 2, start 0 gives 100; j=0 goes to 200 and j=1 to 100.
                childLeft = lineSize - itemCount * childSize + _childLeft;
            }

            for (int j = 0; j < itemCount; j++) {
                View child = this.getChildAt(i + j);
                int _childLeft1 = childLeft;
                if (mDirection == RIGHT_TO_LEFT) {
                    _childLeft1 = childLeft + (itemCount - 1 - j) * childSize;
                } else {
                    _childLeft1 = childLeft + j * childSize;
                }
                int _childRight = _childLeft1 + childSize;
                int _childTop1 = _childTop + row * childSize;
                int _childBottom = _childTop1 + childSize;

                // 不进行压缩，直接布局
                child.layout(_childLeft1, _childTop1, _childRight, _childBottom);
            }

            i += itemCount;
            row++;
        }

    }

    private void layoutVertical(int childSize, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // 名字竖着排
        int childCount = this.getChildCount();
        int childLeft;
        int childTop;

        int containerWidth = this.getWidth();
        int containerHeight = this.getHeight();

        int lineSize = getMaxLine() * childSize;
        int rows = getRowOrColumnNums();
        // Here columns take the place of rows. The grid is centred horizontally by the column
        // count and kept inside the left padding, and centred vertically by the longest column.
        int _childLeft = childLeft = paddingLeft + (containerWidth - paddingLeft - paddingRight - rows * childSize) / 2;
        // Ensure left position is not less than padding
        _childLeft = Math.max(childLeft, paddingLeft);
        int _childTop = childTop = paddingTop + (containerHeight - paddingTop - paddingBottom - lineSize) / 2;
        int col = 0;
        for (int i = 0; i < childCount; ) {
            int itemCount = getItemInRowOrColumn(col, i);
            for (int j = 0; j < itemCount; j++) {
                View child = this.getChildAt(i + j);

                int _childLeft1 = _childLeft;
                //右往左排列
                if (mDirection == RIGHT_TO_LEFT) {
                    // Reverses the column order so column 0 takes the rightmost slot. Example:
                    // with 3 columns, col 0 sits at offset 2 * childSize.
                    _childLeft1 = _childLeft + (rows - 1 - col) * childSize;
                } else {
                    _childLeft1 = _childLeft + col * childSize;
                }

                int _childRight = _childLeft1 + childSize;
                // Within a column, children always stack from top to bottom, whatever the
                // direction.
                int _childTop1 = _childTop + j * childSize;
                int _childBottom = _childTop1 + childSize;

                // 不进行压缩，直接布局
                child.layout(_childLeft1, _childTop1, _childRight, _childBottom);
            }

            i += itemCount;
            col++;
        }

    }

    public void addImageView(View imageView) {
        // A child measured with unspecified specs reports this size. If all children come from
        // here, childSize equals mImageSize, capped by mMaxChildSize.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                mImageSize, mImageSize);
        this.addView(imageView, params);
    }

    public void setMaxPerLine(int maxPerLine) {
        this.mMaxPerLine = maxPerLine;
    }

    public void setMaxPerLineMap(Map<Integer, Integer> maxPerLineMap) {
        this.maxPerLineMap = maxPerLineMap;
    }

    private Integer getMaxLine() {
        if (MapUtils.isNotEmpty(maxPerLineMap)) {
            // The longest line in the map sets the grid's extent along the line direction.
            Optional<Integer> maxOptional = maxPerLineMap.values().stream().max((o1, o2) -> o1.compareTo(o2));
            if (maxOptional.isPresent()) {
                return maxOptional.get();
            }
        }
        return this.mMaxPerLine;
    }

    private Integer getItemInRowOrColumn(int row, int i) {
        if (MapUtils.isNotEmpty(maxPerLineMap)) {
            // The map is looked up by line index, not by the child index i.
            return maxPerLineMap.get(row);
        } else {
            return Math.min(mMaxPerLine, this.getChildCount() - i);
        }
    }

    private Integer getRowOrColumnNums() {
        if (MapUtils.isNotEmpty(maxPerLineMap)) {
            return maxPerLineMap.size();
        } else {
            // Example: 7 children at 3 per line gives ceil(7 / 3) = 3 lines.
            return (int) Math.ceil((float) this.getChildCount() / mMaxPerLine);
        }
    }

    public void setDirection(int direction) {
        this.mDirection = direction;
    }

    public void setOrientation(int orientation) {
        this.mOrientation = orientation;
    }


}
