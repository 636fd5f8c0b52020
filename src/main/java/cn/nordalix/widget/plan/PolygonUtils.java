package cn.nordalix.widget.plan;

import android.graphics.PointF;

import java.util.List;
import java.util.Map;

import cn.nordalix.widget.geometry.Polygon;

/**
 * Finds which area's outline holds a point.
 */
public class PolygonUtils {

    private PolygonUtils() {
    }

    /** The id of the first area whose outline holds the point, or -1 when none does. */
    public static long findAreaId(PointF point, Map<Long, List<PointF>> areaPolygons) {
        for (Map.Entry<Long, List<PointF>> entry : areaPolygons.entrySet()) {
            if (entry.getValue() == null || entry.getValue().size() < 3) {
                continue;
            }
            Polygon.PolygonBuilder builder = Polygon.builder();
            for (PointF vertex : entry.getValue()) {
                builder.addPoint(vertex);
            }
            if (builder.build().contains(point)) {
                return entry.getKey();
            }
        }
        return -1;
    }
}
