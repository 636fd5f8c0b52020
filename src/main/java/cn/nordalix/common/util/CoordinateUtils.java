package cn.nordalix.common.util;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * Converts between plan coordinates, as stored for areas and pins, and the drawing's bitmap
 * coordinates. Plan coordinates are drawing pixels counted from the bottom-left corner upwards,
 * bitmap coordinates from the top-left corner downwards; drawingSize is the drawing's width and
 * height in pixels.
 */
public class CoordinateUtils {

    /** A bitmap point as a stored plan point. */
    public static Point toPoint(PointF bitmapPoint, Point drawingSize) {
        return new Point(Math.round(bitmapPoint.x), Math.round(drawingSize.y - bitmapPoint.y));
    }

    /** A stored plan point as a bitmap point. */
    public static PointF toPointF(Point planPoint, Point drawingSize) {
        return new PointF(planPoint.x, drawingSize.y - planPoint.y);
    }

    public static PointF convertPoint(PointF planPoint, Point drawingSize) {
        return new PointF(planPoint.x, drawingSize.y - planPoint.y);
    }

    public static Point convertPoint(Point planPoint, Point drawingSize) {
        return new Point(planPoint.x, drawingSize.y - planPoint.y);
    }

    /** A plan length in bitmap pixels; both count drawing pixels. */
    public static float convertLength(float planLength, Point drawingSize) {
        return planLength;
    }
}
