/*
 * A segment between two points, with slope and y-intercept computed up front for line intersection
 * tests. A vertical segment leaves both as NaN and sets the vertical flag instead. isInBounds
 * tests the axis-aligned box that the endpoints span.
 */
package cn.nordalix.widget.geometry;

import android.graphics.PointF;

public class LineSegment {

    private final PointF start;
    private final PointF end;
    private float slope = Float.NaN;
    private float intercept = Float.NaN;
    private boolean vertical = false;

    public LineSegment(PointF start, PointF end) {
        this.start = start;
        this.end = end;

        // Example (1,1) to (3,5): slope = 4 / 2 = 2, intercept = 1 - 2 * 1 = -1. Equal x values
        // skip the division and mark the segment vertical.
        if (this.end.x - start.x != 0) {
            this.slope = (this.end.y - start.y) / (this.end.x - start.x);
            this.intercept = start.y - slope * start.x;
        } else {
            this.vertical = true;
        }
    }

    /**
     * An inclusive box test. For a point already known to lie on this segment's line, passing it
     * means the point is on the segment. Example (1,1) to (3,5): x must be 1..3 and y 1..5.
     */
    public boolean isInBounds(PointF point) {
        float maxX = (start.x > end.x ? start : end).x;
        float minX = (start.x < end.x ? start : end).x;
        float maxY = (start.y > end.y ? start : end).y;
        float minY = (start.y < end.y ? start : end).y;

        return point.x >= minX && point.x <= maxX && point.y >= minY && point.y <= maxY;
    }

    public boolean isVertical() {
        return vertical;
    }

    public float getSlope() {
        return slope;
    }

    public float getIntercept() {
        return intercept;
    }

    public PointF getStart() {
        return start;
    }

    @Override
    public String toString() {
        return String.format("%s-%s", start.toString(), end.toString());
    }
}
