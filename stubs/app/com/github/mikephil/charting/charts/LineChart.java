// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here:
// a view that draws its line data: the data sets scaled into the view, as straight or cubic lines,
// dashed where asked, with their fill, circles and icons, and the enabled axes and grid lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each line data set scaled into the view, inset by 16 dp, over the enabled axis lines and
 * five fixed grid divisions. Unlike the library chart, it draws no axis labels, legend,
 * description or highlight, and it does not react to touch. With no data it leaves the area blank,
 * where the library shows a no-data message.
 */
public class LineChart extends View {
    private static final int GRID_LINES = 5;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridBackgroundPaint = new Paint();
    private final float offset;
    private LineData data;
    /**
     * The grid background is drawn by default here, while the library chart starts with it
     * switched off.
     */
    private boolean drawGridBackground = true;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        offset = 16 * context.getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(1f);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes up changed entries: recomputes the bounds and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF area = new RectF(offset, offset, getWidth() - offset, getHeight() - offset);
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            canvas.drawRect(area, gridBackgroundPaint);
        }
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        float xMin = xAxis.minimumFor(data.getXMin());
        float xMax = Math.max(data.getXMax(), xMin);
        float yMin = axisLeft.minimumFor(data.getYMin());
        float yMax = Math.max(data.getYMax(), yMin);
        float xRange = xMax - xMin == 0 ? 1 : xMax - xMin;
        float yRange = yMax - yMin == 0 ? 1 : yMax - yMin;
        drawAxes(canvas, area);
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            float[] xs = new float[values.size()];
            float[] ys = new float[values.size()];
            for (int i = 0; i < values.size(); i++) {
                xs[i] = area.left + (values.get(i).getX() - xMin) / xRange * area.width();
                ys[i] = area.bottom - (values.get(i).getY() - yMin) / yRange * area.height();
            }
            LineDataSet style = set instanceof LineDataSet ? (LineDataSet) set : null;
            // Only CUBIC_BEZIER bends the line, and it uses midpoint control points. STEPPED and
            // HORIZONTAL_BEZIER are drawn as straight segments, unlike the library, which draws
            // steps and horizontal curves for them.
            Path path = linePath(xs, ys, style != null && style.getMode() == LineDataSet.Mode.CUBIC_BEZIER);
            if (style != null && style.isDrawFilledEnabled()) {
                drawFill(canvas, path, xs, area, style);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(style != null ? style.getColor() : Color.BLACK);
            linePaint.setStrokeWidth(style != null ? style.getLineWidth() * getResources().getDisplayMetrics().density : 2f);
            linePaint.setPathEffect(style != null ? style.getDashPathEffect() : null);
            canvas.drawPath(path, linePaint);
            linePaint.setPathEffect(null);
            if (style != null) {
                drawCirclesAndIcons(canvas, values, xs, ys, style);
            }
        }
    }

    private void drawAxes(Canvas canvas, RectF area) {
        if (xAxis.isEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? area.top : area.bottom;
            canvas.drawLine(area.left, y, area.right, y, axisPaint);
        }
        if (axisLeft.isEnabled()) {
            canvas.drawLine(area.left, area.top, area.left, area.bottom, axisPaint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(area.right, area.top, area.right, area.bottom, axisPaint);
        }
        for (int i = 1; i < GRID_LINES; i++) {
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                float x = area.left + area.width() * i / GRID_LINES;
                canvas.drawLine(x, area.top, x, area.bottom, axisPaint);
            }
            if ((axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled())
                    || (axisRight.isEnabled() && axisRight.isDrawGridLinesEnabled())) {
                float y = area.top + area.height() * i / GRID_LINES;
                canvas.drawLine(area.left, y, area.right, y, axisPaint);
            }
        }
    }

    private static Path linePath(float[] xs, float[] ys, boolean cubic) {
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            if (cubic) {
                float midX = (xs[i - 1] + xs[i]) / 2;
                path.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        return path;
    }

    private void drawFill(Canvas canvas, Path line, float[] xs, RectF area, LineDataSet style) {
        Path fill = new Path(line);
        fill.lineTo(xs[xs.length - 1], area.bottom);
        fill.lineTo(xs[0], area.bottom);
        fill.close();
        Drawable drawable = style.getFillDrawable();
        if (drawable != null) {
            int save = canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(style.getFillColor());
            fillPaint.setAlpha(85);
            canvas.drawPath(fill, fillPaint);
        }
    }

    private void drawCirclesAndIcons(Canvas canvas, List<Entry> values, float[] xs, float[] ys, LineDataSet style) {
        float radius = style.getCircleRadius() * getResources().getDisplayMetrics().density;
        for (int i = 0; i < xs.length; i++) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(style.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, linePaint);
            if (style.isDrawCircleHoleEnabled()) {
                linePaint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], radius / 2, linePaint);
            }
            Drawable icon = values.get(i).getIcon();
            if (icon != null && style.isDrawIconsEnabled()) {
                int half = (int) radius * 2;
                icon.setBounds((int) xs[i] - half, (int) ys[i] - 2 * half, (int) xs[i] + half, (int) ys[i]);
                icon.draw(canvas);
            }
        }
    }
}
