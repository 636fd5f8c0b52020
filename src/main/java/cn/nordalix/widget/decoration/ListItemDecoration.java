/*
 * Reserves space below each row except the last in getItemOffsets, then paints a filled rectangle
 * of the configured colour into that space in onDraw; both use heightPx, so the gap and the line
 * stay the same size.
 */
package cn.nordalix.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.nordalix.widget.adapter.DividerConfig;

/**
 * Draws a divider under every row of a vertical list but the last.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final float heightDp;

    private ListItemDecoration(DividerConfig config) {
        paint.setColor(config.getColor());
        this.heightDp = config.getHeightDp();
    }

    private int heightPx(View view) {
        // Converts dp to pixels by multiplying by the screen density, rounding, and keeping at
        // least one pixel: 1dp at density 2.75 gives 3px, while 0.2dp at density 2 rounds to 0 and
        // becomes 1.
        return Math.max(1, Math.round(heightDp * view.getResources().getDisplayMetrics().density));
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter or no position, as for a row being removed, the row counts as last and
        // gets no divider.
        return parent.getAdapter() == null || position == RecyclerView.NO_POSITION
                || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : heightPx(view));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // Adding translationY keeps the line under a row while it animates.
            float top = child.getBottom() + child.getTranslationY();
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + heightPx(child), paint);
        }
    }

    public static class Builder {
        private final DividerConfig config;

        public Builder(DividerConfig config) {
            this.config = config;
        }

        public ListItemDecoration build() {
            return new ListItemDecoration(config);
        }
    }
}
