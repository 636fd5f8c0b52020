/*
 * Draws a grid chart for one building: one row per direct child area, each row a strip of cells
 * for that area's own children, filled by the situation code of each cell. setStatisticsData
 * queries the areas through AreaService on the calling thread, builds the child and situation maps
 * and calls invalidate. onDraw then sizes rows from the view height and draws the labels, the two
 * axes and the rows in that order.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.domain.biz.AreaFilterCondition;
import cn.nordalix.keyprocedure.domain.statistics.StatisticsCategoryAreaStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuildingStatisticsView extends View {

    /**
     * Recomputed in onDraw, except that labelWidth only grows as longer names are measured and
     * maxChildCount only grows across calls to setStatisticsData.
     */
    private int viewWidth = 1;
    private int viewHeight = 1;
    private float labelWidth = 30;
    private int rowHeight = 1;
    private int barHeight = 1;
    private int maxChildCount = 1;

    private List<Area> areas = new ArrayList<>();
    private LongSparseArray<List<Area>> childAreasMap = new LongSparseArray<>();
    /**
     * Situation code per area id; ids absent from it read as 0 in drawRow.
     */
    private LongSparseArray<Integer> situationMap = new LongSparseArray<>();

    /**
     * fillPaint is recolored before each filled cell, so its color is whatever the last cell set.
     */
    private Paint fillPaint = new Paint();
    private Paint outlinePaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint linePaint = new Paint();

    private int grayColor = 0;
    private int orangeColor = 0;
    private int lightBlueColor = 0;
    private int lawnGreenColor = 0;

    public BuildingStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public BuildingStatisticsView(Context context) {
        super(context);
        initResources();
    }

    private void initResources() {
        grayColor = getContext().getResources().getColor(R.color.gray);
        orangeColor = getContext().getResources().getColor(R.color.orange);
        lightBlueColor = getContext().getResources().getColor(R.color.lightblue);
        lawnGreenColor = getContext().getResources().getColor(R.color.lawngreen);

        fillPaint.setColor(grayColor);
        outlinePaint.setColor(grayColor);
        outlinePaint.setStyle(Paint.Style.STROKE);

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(30);


        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(3);
    }

    public void setStatisticsData(Area building, List<StatisticsCategoryAreaStatus> statusList) {
        AreaFilterCondition condition = new AreaFilterCondition();
        condition.setFatherId(building.getId());
        this.areas = AreaService.getInstance().queryAreas(condition);
        // Reversed so the last area returned by the query lands in row 0 at the top.
        Collections.reverse(this.areas);

        for (Area area : areas) {
            // The same condition object is reused; only its father id changes between queries.
            condition.setFatherId(area.getId());
            List<Area> childAreas = AreaService.getInstance().queryAreas(condition);
            childAreasMap.put(area.getId(), childAreas);
            // The widest row sets the strip width for every row, so rows with fewer children get
            // wider cells.
            if (childAreas.size() > maxChildCount) {
                maxChildCount = childAreas.size();
            }
        }

        // Cleared so situations from a previous building do not carry over; for a repeated area id
        // the later status wins.
        situationMap.clear();
        for (StatisticsCategoryAreaStatus status : statusList) {
            situationMap.put(status.getArea_id(), status.getSituation());
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning early also keeps updateSizes from dividing by a zero row count.
        if (this.areas.isEmpty()) {
            return;
        }

        // drawLabels must precede drawAxes and drawRows because it widens labelWidth, which both
        // use.
        updateSizes();
        drawLabels(canvas);
        drawAxes(canvas);
        drawRows(canvas);
    }

    private void updateSizes() {
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        // The bottom 20 px are left for the horizontal axis; for a 420 px view with four areas
        // rowHeight is 100 and barHeight 95. A row under 5 px would give a negative bar height,
        // which is raised to 1.
        this.rowHeight = (this.viewHeight - 20) / this.areas.size();
        this.barHeight = this.rowHeight - 5;
        if (this.barHeight < 0) {
            this.barHeight = 1;
        }
    }

    private void drawLabels(Canvas canvas) {
        Paint.FontMetrics metrics = new Paint.FontMetrics();
        textPaint.getFontMetrics(metrics);
        for (Area area : this.areas) {
            float w = textPaint.measureText(area.getName()) + 5;
            if (w > this.labelWidth) {
                this.labelWidth = w;
            }
        }
        // Baseline offset that centers text in a row: top is negative, so with rowHeight 100, top
        // -28 and bottom 7 the baseline sits 60.5 below the row start.
        float dy = (this.rowHeight - metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < this.areas.size(); i++) {
            Area area = this.areas.get(i);
            float y = (this.rowHeight * i) + dy;
            canvas.drawText(area.getName(), 0, y, textPaint);
        }
    }

    private void drawAxes(Canvas canvas) {
        // Vertical axis at the label edge, horizontal axis at the bottom of the last row plus the
        // 20 px margin.
        canvas.drawLine(this.labelWidth, 0, this.labelWidth, this.rowHeight * this.areas.size() + 20, linePaint);
        canvas.drawLine(this.labelWidth, this.rowHeight * this.areas.size() + 20, this.viewWidth, this.rowHeight * this.areas.size() + 20, linePaint);
    }

    private void drawRows(Canvas canvas) {
        for (int i = 0; i < this.areas.size(); i++) {
            Area area = this.areas.get(i);
            drawRow(canvas, area, i);
        }
    }

    private void drawRow(Canvas canvas, Area area, int rowIndex) {
        List<Area> children = this.childAreasMap.get(area.getId());
        float offset = 0;
        int childCount = children.size();
        float cellTotalWidth = this.viewWidth - this.labelWidth;
        // Cells are at most 60 wide; a narrower row is centered.
        if (cellTotalWidth > 60 * this.maxChildCount) {
            cellTotalWidth = 60 * this.maxChildCount;
            // For example, viewWidth 1000, labelWidth 100 and maxChildCount 4 cap the strip at
            // 240, offset it by 330 and give a four-child row cells of 55 at x = 430 + 60 * i.
            offset = (this.viewWidth - this.labelWidth - cellTotalWidth) / 2;
        }
        // Each cell leaves a 5 px gap after it; a two-child row in the example above gets cells of
        // 115.
        float cellWidth = cellTotalWidth / childCount - 5;
        // The cell starts 1 px below the row top and is barHeight tall, leaving the rest of the
        // row as gap.
        int y = rowIndex * rowHeight + 1;

        for (int i = 0; i < childCount; i++) {
            Area child = children.get(i);
            float x = this.labelWidth + offset + i * cellWidth + i * 5;
            int situation = this.situationMap.get(child.getId(), 0);
            drawCell(canvas, x, y, cellWidth, situation);
        }
    }

    private void drawCell(Canvas canvas, float x, float y, float width, int situation) {
        // An area without a situation is drawn as an outline only.
        if (situation == 0) {
            canvas.drawRect(x, y, x + width, y + this.barHeight, outlinePaint);
            return;
        }
        // Codes 10, 20, 30 and 40 map to gray, orange, light blue and lawn green; any other
        // nonzero code falls back to gray.
        switch (situation) {
        case 10:
            this.fillPaint.setColor(this.grayColor);
            break;
        case 20:
            this.fillPaint.setColor(this.orangeColor);
            break;
        case 30:
            this.fillPaint.setColor(this.lightBlueColor);
            break;
        case 40:
            this.fillPaint.setColor(this.lawnGreenColor);
            break;
        default:
            this.fillPaint.setColor(this.grayColor);
        }

        canvas.drawRect(x, y, x + width, y + barHeight, fillPaint);
    }
}
