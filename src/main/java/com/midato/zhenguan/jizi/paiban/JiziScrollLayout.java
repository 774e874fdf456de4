/*
 * Arranges child views as equal-size cells in lines, either horizontal rows or vertical columns,
 * filled in child order. Children come from an optional BaseAdapter or are added directly.
 * onMeasure sets one cell size from the largest child width and height and sizes the content as
 * lines times cells. onLayout walks the children in order, giving each line its count from
 * maxPerLineMap or mMaxPerLine. The cell size is stored in fields during measuring and read during
 * layout, so a layout pass depends on a prior measure.
 */
package com.midato.zhenguan.jizi.paiban;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.collections.MapUtils;

public class JiziScrollLayout extends RelativeLayout {

    private static final String TAG = "JiziScrollLayout";
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public static final int LEFT_TO_RIGHT = 0;
    public static final int RIGHT_TO_LEFT = 1;

    /**
     * The observer field is non-null only while it is registered with the current adapter.
     */
    private BaseAdapter mAdapter;
    private AdapterDataSetObserver mDataSetObserver;
    /**
     * Records the view type of each child by position after a refresh, so the next refresh can
     * sort existing children into reuse lists by type.
     */
    private final List<Integer> mChildViewTypes = new ArrayList<>();

    public JiziScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JiziScrollLayout(Context context) {
        this(context, null);
    }

    /**
     * Items per line used whenever maxPerLineMap is null or empty.
     */
    private int mMaxPerLine = 3;
    private int mDirection = LEFT_TO_RIGHT;
    private int mOrientation = HORIZONTAL;

    public int getMDirection() {
        return mDirection;
    }

    public int getMOrientation() {
        return mOrientation;
    }

    /**
     * Content size without padding, computed in onMeasure as columns × cell width and rows × cell
     * height.
     */
    private int mContentWidth;
    private int mContentHeight;
    private int mCellWidth = 0;
    private int mCellHeight = 0;

    /**
     * Swaps the observer from the old adapter to the new one and rebuilds the children. A null
     * adapter removes every child.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
            mDataSetObserver = null;
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new AdapterDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        refreshViewsFromAdapter();
    }

    /**
     * Rebuilds the children from the adapter while reusing old views of the same type as
     * convertView, in the manner of ListView.
     */
    private void refreshViewsFromAdapter() {
        if (mAdapter == null) {
            removeAllViews();
            return;
        }
        int adapterCount = mAdapter.getCount();
        int childCount = getChildCount();

        // 收集现有子 View，按类型分类
        SparseArray<List<View>> scrapViews = new SparseArray<>();
        // Walks backwards so that removeViewAt(i) does not shift children not yet visited.
        // Children whose type was not recorded and that lie beyond adapterCount are classified by the type of position 0.
        for (int i = childCount - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int adapterPos = i < adapterCount ? i : 0;
            int viewType = i < mChildViewTypes.size() ? mChildViewTypes.get(i) : mAdapter.getItemViewType(adapterPos);

            List<View> typeList = scrapViews.get(viewType);
            if (typeList == null) {
                typeList = new ArrayList<>();
                scrapViews.put(viewType, typeList);
            }
            typeList.add(child);
            removeViewAt(i);
        }
        mChildViewTypes.clear();

        // 更新视图
        for (int i = 0; i < adapterCount; i++) {
            int viewType = mAdapter.getItemViewType(i);
            List<View> typeList = scrapViews.get(viewType);
            View recycledView = typeList != null && !typeList.isEmpty()
                    ? typeList.remove(typeList.size() - 1)
                    : null;

            View newView = mAdapter.getView(i, recycledView, this);
            if (recycledView != null && newView != recycledView) {
                typeList.add(recycledView); // 若未被复用，重新回收
            }

            // Every child was removed above, so the layout holds exactly i children here and both
            // calls place the view at position i.
            if (i < childCount) {
                addView(newView, i);
            } else {
                addView(newView);
            }
            mChildViewTypes.add(viewType);
        }
        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        // Re-registers the observer that was dropped on detach and rebuilds, so adapter changes
        // made while detached appear.
        super.onAttachedToWindow();
        if (mAdapter != null && mDataSetObserver == null) {
            mDataSetObserver = new AdapterDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
            refreshViewsFromAdapter();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering stops the adapter from triggering rebuilds of a view that is no longer
        // attached.
        super.onDetachedFromWindow();
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
            mDataSetObserver = null;
        }
    }

    private class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            refreshViewsFromAdapter();
        }

        @Override
        public void onInvalidated() {
            refreshViewsFromAdapter();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        final int childCount = getChildCount();
        // With no children the view measures as 0×0, and onLayout returns early as well.
        if (childCount == 0) {
            setMeasuredDimension(0, 0);
            return;
        }

        // 计算可用空间
        int widthPadding = getPaddingLeft() + getPaddingRight();
        int heightPadding = getPaddingTop() + getPaddingBottom();
        int availableWidth = widthSize - widthPadding;
        int availableHeight = heightSize - heightPadding;
        int adjustedMaxWidth = Math.max(0, availableWidth);
        int adjustedMaxHeight = Math.max(0, availableHeight);

        int maxChildWidth = 0;
        int maxChildHeight = 0;
        // The first pass finds the largest natural width and height; these may come from different
        // children, and together they become the single cell size.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }

        mCellWidth = maxChildWidth;
        mCellHeight = maxChildHeight;

        int rows;
        int columns;
        // Example: 7 children, no map, mMaxPerLine 3, horizontal: rows = ceil(7/3) = 3, columns =
        // 3; with 40×50 cells the content is 120×150.
        if (mOrientation == HORIZONTAL) {
            rows = getRowOrColumnNums(); // 行数
            columns = getMaxLine();      // 每行最大列数
        } else {
            columns = getRowOrColumnNums(); // 列数
            rows = getMaxLine();            // 每列最大行数
        }

        int maxWidth = columns * mCellWidth;
        int maxHeight = rows * mCellHeight;

        mContentWidth = maxWidth;
        mContentHeight = maxHeight;

        // The second pass forces every child to exactly the cell size, so onLayout can place them
        // on a uniform grid.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(
                    MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.EXACTLY));
        }

        // resolveSize caps the content size under AT_MOST and uses the parent's size under
        // EXACTLY.
        int measuredWidth = resolveSize(mContentWidth + widthPadding, widthMeasureSpec);
        int measuredHeight = resolveSize(mContentHeight + heightPadding, heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Positions are computed from mCellWidth and mCellHeight saved by the last onMeasure.
        if (getChildCount() == 0) return;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        if (mOrientation == HORIZONTAL) {
            int rowNums = getRowOrColumnNums();
            int maxLine = getMaxLine();
            layoutHorizontal(paddingLeft, paddingTop, rowNums, maxLine);
        } else {
            int colNums = getRowOrColumnNums();
            int maxLine = getMaxLine();
            layoutVertical(paddingLeft, paddingTop, maxLine, colNums);
        }
    }

    /**
     * 水平布局
     */
    private void layoutHorizontal(int paddingLeft, int paddingTop, int rowNums, int maxLine) {
        int childCount = getChildCount();
        int childCursor = 0;
        int currentRow = 0;

        // Each row takes the next getItemInRowOrColumn children in order. With the map {0:2, 1:3},
        // row 0 gets children 0–1 and row 1 gets children 2–4.
        while (childCursor < childCount) {
            Integer itemInRow = getItemInRowOrColumn(currentRow, childCursor);

            for (int i = 0; i < itemInRow; i++) {
                View child = getChildAt(childCursor + i);
                // Mirroring uses the row's own item count, so under RIGHT_TO_LEFT a 2-item row
                // places its items in columns 1 and 0 whatever the widest row is.
                int currentColumn = (mDirection == RIGHT_TO_LEFT) ? (itemInRow - 1 - i) : i; // 调整列

                int left = paddingLeft + currentColumn * mCellWidth;
                int top = paddingTop + currentRow * mCellHeight;
                int right = left + mCellWidth;
                int bottom = top + mCellHeight;

                child.layout(left, top, right, bottom);
            }

            childCursor += itemInRow;
            currentRow++;
        }
    }

    /**
     * 垂直布局
     */
    private void layoutVertical(int paddingLeft, int paddingTop, int maxLine, int rowNums) {
        int childCount = getChildCount();
        int childCursor = 0;
        int currentColumn = 0;

        // Each column takes the next run of children stacked top to bottom; the rowNums argument
        // here is the column count.
        while (childCursor < childCount) {
            Integer itemInColumn = getItemInRowOrColumn(currentColumn, childCursor);

            for (int i = 0; i < itemInColumn; i++) {
                View child = getChildAt(childCursor + i);
                // Despite its name, this is the horizontal cell index. Example: 5 children,
                // mMaxPerLine 2, RIGHT_TO_LEFT gives 3 columns: children 0–1 at x index 2,
                // children 2–3 at index 1, child 4 at index 0.
                int currentRow = (mDirection == RIGHT_TO_LEFT) ? (rowNums - 1 - currentColumn) : currentColumn;

                int left = paddingLeft + currentRow * mCellWidth;
                int top = paddingTop + i * mCellHeight;
                int right = left + mCellWidth;
                int bottom = top + mCellHeight;

                child.layout(left, top, right, bottom);
            }

            childCursor += itemInColumn;
            currentColumn++;
        }
    }

    /**
     * 设置每行最大容量
     */
    public void setMaxPerLine(int maxPerLine) {
        // Takes effect only when maxPerLineMap is null or empty.
        mMaxPerLine = maxPerLine;
        requestLayout(); // 触发重新布局
    }

    private Map<Integer, Integer> maxPerLineMap;

    public void setMaxPerLineMap(Map<Integer, Integer> maxPerLineMap) {
        // The map is stored by reference and no layout is requested, so the caller must call
        // requestLayout, and later changes to the map show up on the next layout.
        this.maxPerLineMap = maxPerLineMap;
    }

    private Integer getMaxLine() {
        // Longest line length: the largest map value, e.g. {0:2, 1:3} gives 3, or mMaxPerLine
        // without a map.
        if (MapUtils.isNotEmpty(maxPerLineMap)) {
            Optional<Integer> maxOptional = maxPerLineMap.values().stream().max((o1, o2) -> {
                return o1.compareTo(o2);
            });
            if (maxOptional.isPresent()) {
                return maxOptional.get();
            }
        }
        return mMaxPerLine;
    }

    private Integer getItemInRowOrColumn(int rowOrColumn, int childCursor) {
        if (MapUtils.isNotEmpty(maxPerLineMap)) {
            Integer integer = maxPerLineMap.get(rowOrColumn);
            if (integer == null) {
                integer = mMaxPerLine;
            }
            return Math.min(integer, getChildCount() - childCursor);
        }
        return Math.min(mMaxPerLine, getChildCount() - childCursor);
    }

    private Integer getRowOrColumnNums() {
        //可能不是一个矩形，所以没有办法获取指定的
        if (MapUtils.isNotEmpty(maxPerLineMap)) {
            // With a map the line count is the number of entries; without one it is the child
            // count divided by mMaxPerLine, rounded up.
            return maxPerLineMap.size();
        }
        return (int) Math.ceil((float) getChildCount() / mMaxPerLine);
    }

    /**
     * 设置布局方向（LEFT_TO_RIGHT 或 RIGHT_TO_LEFT）
     */
    public void setDirection(int direction) {
        mDirection = direction;
        requestLayout(); // 刷新布局
    }

    public void setOrientation(int orientation) {
        // Changing orientation swaps rows and columns, which changes the measured size as well as
        // the positions.
        mOrientation = orientation;
        requestLayout();
    }

    public int getCellWidth() {
        // Valid only after a measure pass; both are 0 before the first one.
        return mCellWidth;
    }

    public int getCellHeight() {
        return mCellHeight;
    }

}
