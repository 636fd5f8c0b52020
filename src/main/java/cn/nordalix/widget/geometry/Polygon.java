/*
 * A polygon built point by point through PolygonBuilder, tested for point containment by ray
 * casting. A segment from just left of the bounding box to the point is checked against every
 * edge, and an odd number of crossings means inside. Points outside the bounding box are rejected
 * before any edge test.
 */
package cn.nordalix.widget.geometry;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class Polygon {

    private final List<LineSegment> edges;
    private final Bounds bounds;

    private Polygon(List<LineSegment> edges, Bounds bounds) {
        this.edges = edges;
        this.bounds = bounds;
    }

    public static PolygonBuilder builder() {
        return new PolygonBuilder();
    }

    /**
     * Example, the square (0,0),(4,0),(4,4),(0,4) with point (2,2): the ray runs from (-0.04,0),
     * slope about 0.980, intercept about 0.039. The bottom edge meets it at x = -0.04, outside the
     * edge. The right edge meets it at y about 3.96, beyond the ray. The top edge meets it at x
     * about 4.04, outside the edge. Only the left edge, at (0, 0.039), counts. One crossing, so
     * the point is inside.
     */
    public boolean contains(PointF point) {
        if (isWithinBounds(point)) {
            LineSegment ray = createRay(point);

            int intersectCount = 0;
            for (LineSegment edge : edges) {
                if (intersects(ray, edge)) {
                    intersectCount++;
                }
            }

            // An even count, including zero, means outside.
            if (intersectCount % 2 == 1) {
                return true;
            }
        }

        return false;
    }

    private boolean intersects(LineSegment ray, LineSegment edge) {
        PointF intersect;

        // When both are vertical they have no single crossing point, so nothing is counted.
        if (ray.isVertical() || edge.isVertical()) {
            if (ray.isVertical() && !edge.isVertical()) {
                float x = ray.getStart().x;
                float y = edge.getSlope() * x + edge.getIntercept();
                intersect = new PointF(x, y);
            } else if (!ray.isVertical() && edge.isVertical()) {
                float x = edge.getStart().x;
                float y = ray.getSlope() * x + ray.getIntercept();
                intersect = new PointF(x, y);
            } else {
                return false;
            }
        } else {
            // Parallel non-vertical lines count as no crossing, even when they overlap.
            if (ray.getSlope() - edge.getSlope() == 0) {
                return false;
            }

            // Solves ray.slope * x + ray.intercept = edge.slope * x + edge.intercept for x.
            float x = (edge.getIntercept() - ray.getIntercept()) / (ray.getSlope() - edge.getSlope());
            float y = edge.getSlope() * x + edge.getIntercept();

            intersect = new PointF(x, y);
        }

        // The crossing point is on both infinite lines. It counts only if it also falls inside
        // both segments' boxes.
        return edge.isInBounds(intersect) && ray.isInBounds(intersect);
    }

    private LineSegment createRay(PointF point) {
        float width = bounds.maxX - bounds.minX;
        // Starts 1% of the width left of minX, at minY, so the ray begins outside the polygon.
        // Example: minX 0, maxX 4 gives a start x of -0.04.
        PointF rayStart = new PointF(bounds.minX - width / 100.0f, bounds.minY);

        return new LineSegment(rayStart, point);
    }

    private boolean isWithinBounds(PointF point) {
        if (point.x < bounds.minX || point.x > bounds.maxX) {
            return false;
        }

        if (point.y < bounds.minY || point.y > bounds.maxY) {
            return false;
        }

        return true;
    }

    private static class Bounds {

        /**
         * Placeholders only; updateBounds overwrites all four from the first point.
         */
        public float maxX = Float.NEGATIVE_INFINITY;
        public float minX = Float.NEGATIVE_INFINITY;

        public float maxY = Float.NEGATIVE_INFINITY;
        public float minY = Float.NEGATIVE_INFINITY;
    }

    public static class PolygonBuilder {
        private List<PointF> points = new ArrayList<>();
        private List<LineSegment> edges = new ArrayList<>();
        private Bounds bounds = null;
        private boolean firstPoint = true;
        private boolean closed = false;

        /**
         * Each point after the first adds an edge from the previous point to this one.
         */
        public PolygonBuilder addPoint(PointF point) {
            if (closed) {
                points = new ArrayList<>();
                closed = false;
            }

            updateBounds(point);
            points.add(point);

            if (points.size() > 1) {
                LineSegment edge = new LineSegment(points.get(points.size() - 2), point);
                edges.add(edge);
            }
            return this;
        }

        public Polygon build() {
            validate();

            if (!closed) {
                // Adds the closing edge from the last point back to the first, so n points give n
                // edges.
                LineSegment edge = new LineSegment(points.get(points.size() - 1), points.get(0));
                edges.add(edge);
            }

            return new Polygon(edges, bounds);
        }

        private void updateBounds(PointF point) {
            if (firstPoint) {
                bounds = new Bounds();
                bounds.maxX = point.x;
                bounds.minX = point.x;
                bounds.maxY = point.y;
                bounds.minY = point.y;
                firstPoint = false;
            } else {
                if (point.x > bounds.maxX) {
                    bounds.maxX = point.x;
                } else if (point.x < bounds.minX) {
                    bounds.minX = point.x;
                }

                if (point.y > bounds.maxY) {
                    bounds.maxY = point.y;
                } else if (point.y < bounds.minY) {
                    bounds.minY = point.y;
                }
            }
        }

        private void validate() {
            // Checked before build reads points, so an empty builder gets this message instead of
            // an index error.
            if (points.size() < 3) {
                throw new RuntimeException("Polygon must have at least 3 points");
            }
        }
    }

}
