/*
 * Carries what a plan needs to draw one child area: the outline as float points, an integer centre
 * and width, and the name, with no checks or derived values.
 */
package cn.nordalix.bizbase.entity;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.List;

/** A child area as a plan draws it: its outline, centre and width in drawing pixels, and its name. */
public class SubAreaDrawBean {
    private Long areaId;
    private List<PointF> locationPolygon;
    /**
     * Integer Point, unlike the float PointF outline, so values put here keep no fraction.
     */
    private Point center;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int areaWidth;
    private String name;

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public List<PointF> getLocationPolygon() {
        return locationPolygon;
    }

    public void setLocationPolygon(List<PointF> locationPolygon) {
        this.locationPolygon = locationPolygon;
    }

    public Point getCenter() {
        return center;
    }

    public void setCenter(Point center) {
        this.center = center;
    }

    public int getAreaWidth() {
        return areaWidth;
    }

    public void setAreaWidth(int areaWidth) {
        this.areaWidth = areaWidth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
