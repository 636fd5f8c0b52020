// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), not served by any registry
// here: lays the items out left to right in rows that wrap, like chips, aligning each row by the
// gravity resolver (or the child gravity), and scrolls vertically when scrolling is enabled.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the items left to right into rows, aligns each row by a gravity, and scrolls the whole
 * block by an offset kept between zero and the overflow; the Builder's setters write straight into
 * the one manager that build() returns.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    private int childGravity = Gravity.CENTER_VERTICAL;
    private boolean scrollingEnabled = true;
    private IChildGravityResolver gravityResolver;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is bound, measured and laid out on each pass, and scrolling only shifts the
        // attached views, unlike the library, which adds just the views in sight and recycles
        // those that leave.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop() - scrollOffset;
        int rowHeight = 0;
        int x = left;
        List<View> row = new ArrayList<>();
        List<Integer> rowPositions = new ArrayList<>();
        for (int position = 0; position < state.getItemCount(); position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            if (x + width > right && !row.isEmpty()) {
                layoutRow(row, rowPositions, x - left, right - left, top, rowHeight);
                top += rowHeight;
                x = left;
                rowHeight = 0;
                row.clear();
                rowPositions.clear();
            }
            row.add(view);
            rowPositions.add(position);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        if (!row.isEmpty()) {
            layoutRow(row, rowPositions, x - left, right - left, top, rowHeight);
            top += rowHeight;
        }
        contentHeight = top + scrollOffset - getPaddingTop();
    }

    private void layoutRow(List<View> row, List<Integer> positions, int usedWidth, int availableWidth, int top, int rowHeight) {
        int gravity = gravityResolver != null ? gravityResolver.getItemGravity(positions.get(0)) : childGravity;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int x = getPaddingLeft();
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x += (availableWidth - usedWidth) / 2;
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            x += availableWidth - usedWidth;
        }
        for (View view : row) {
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int y = top;
            if (vertical == Gravity.BOTTOM) {
                y += rowHeight - height;
            } else if (vertical != Gravity.TOP) {
                y += (rowHeight - height) / 2;
            }
            layoutDecoratedWithMargins(view, x, y, x + width, y + height);
            x += width;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        int max = Math.max(0, contentHeight - visible);
        int target = Math.max(0, Math.min(max, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
