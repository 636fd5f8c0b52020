/*
 * Shows the floor plan of one parent area and overlays each child area that has a location
 * polygon, tinted by its status, so the user can tap areas to select or unselect them. setData
 * must be called first: it stores the status map, the selection set and the id filter, loads the
 * plan image through the file resource service, then builds the draw beans and an id-to-polygon
 * map used for hit testing. A tap goes through onPlanClick, which finds the polygon under the
 * point and toggles selection only for status 0. onDraw then repaints fills, outlines, labels and
 * check icons. The selection set is the caller's own object, changed in place and handed back by
 * getSelectedAreaIdSet.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
import android.util.AttributeSet;

import cn.nordalix.bizbase.entity.SubAreaDrawBean;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.service.file.FileResourceService;
import cn.nordalix.rom.DensityUtil;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.widget.plan.BasePlanView;
import cn.nordalix.widget.plan.PolygonUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 绘制平面图，选择申请施工验收区域
 */
public class RequestCheckPlanView extends BasePlanView {
    private Area area;
    /**
     * Area id to status code: 0 means not yet requested and selectable, 1 waiting for check, 2
     * done. A missing id is drawn with the done color.
     */
    private LongSparseArray<Integer> statusMap;
    private Paint strokePaint = new Paint();
    private Paint fillPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint iconPaint = new Paint();
    /**
     * Only child areas whose ids are in this list are drawn or hit-tested. It is empty until
     * setData replaces it.
     */
    private List<Long> hasLocationAreaIds = Collections.emptyList();
    /**
     * Draw beans for the visible child areas. While this list is empty, nothing is drawn over the
     * plan and getHasLocationSubAreaIdList returns an empty list.
     */
    private List<SubAreaDrawBean> subAreaDrawBeans = Collections.emptyList();
    private int notRequestCheckColor;
    private int waitCheckColor;
    private int doneColor;
    /**
     * Built from subAreaDrawBeans for tap hit testing. It is null until updateSubAreas runs, which
     * findAreaIdAt checks for.
     */
    private HashMap<Long, List<PointF>> locationPolygons;
    /**
     * setData replaces this default with the caller's set, so toggles made here are seen by the
     * caller.
     */
    private HashSet<Long> selectedAreaIds = new HashSet<>();
    /**
     * Decoded once here; each label scales it to a square as tall as one line of text.
     */
    private Bitmap checkedBitmap;

    public RequestCheckPlanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        notRequestCheckColor = getContext().getResources().getColor(R.color.keyprocedure_area_task_status_not_request_check);
        waitCheckColor = getContext().getResources().getColor(R.color.keyprocedure_area_task_status_wait_check);
        doneColor = getContext().getResources().getColor(R.color.keyprocedure_area_task_status_done);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1.0f));
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(DensityUtil.dp2px(getContext(), 8f));
        iconPaint.setAntiAlias(true);
        checkedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyprocedure_ic_checked);
    }

    /**
     * area and hasLocationAreaIds must be assigned before updateSubAreas reads them. loadPlan runs
     * before updateSubAreas, which passes planInfo into the bean conversion. area is dereferenced
     * here, so it must not be null on this path.
     */
    public void setData(Area area, LongSparseArray<Integer> areaIdToStatus, HashSet<Long> selectedIds, List<Long> areaIds) {
        this.area = area;
        this.statusMap = areaIdToStatus;
        this.selectedAreaIds = selectedIds;
        this.hasLocationAreaIds = areaIds;
        loadPlan(ARouter.getInstance()
                .navigation(FileResourceService.class)
                .getPathByMd5(this.area.getDrawing_md5()));
        updateSubAreas();
    }

    private void updateSubAreas() {
        if (area == null) {
            return;
        }
        // The child list is filtered in place and then turned into draw beans.
        List<Area> subAreas = AreaService.getInstance().queryChildAreas(area.getId());
        List<Area> showList = filterAreasById(subAreas, hasLocationAreaIds);
        subAreaDrawBeans = AreaService.getInstance().toSubAreaDrawBeans(showList, planInfo);
        locationPolygons = new HashMap<>();
        for (SubAreaDrawBean areaDrawBean : subAreaDrawBeans) {
            locationPolygons.put(areaDrawBean.getAreaId(), areaDrawBean.getLocationPolygon());
        }
        invalidate();
    }

    /**
     * Returns ids in the same order as the draw beans. It is a fresh list each call, so changing
     * it does not affect the view.
     */
    public List<Long> getHasLocationSubAreaIdList() {
        List<Long> areaIds = new ArrayList<>();
        for (SubAreaDrawBean bean : subAreaDrawBeans) {
            areaIds.add(bean.getAreaId());
        }
        return areaIds;
    }

    /**
     * Removes from originalList, in place, every area whose id is not in idList, and returns that
     * same list, so the list must be mutable. For example, children with ids [1, 2, 3] and idList
     * [2] leave [2].
     */
    private List<Area> filterAreasById(List<Area> originalList, List<Long> idList) {
        Iterator<Area> iterator = originalList.iterator();
        while (iterator.hasNext()) {
            Area area = iterator.next();
            if (!idList.contains(area.getId())) {
                iterator.remove();
            }
        }
        return originalList;
    }

    @Override
    protected void onPlanClick(PointF tapPoint) {
        super.onPlanClick(tapPoint);
        if (!isInPlan(tapPoint)) {
            return;
        }
        Long areaId = findAreaIdAt(tapPoint);
        if (areaId == null) {
            return;
        }
        // 只有状态为 0（未申请验收）的区域可以选择
        if (!StringUtils.isEqual(statusMap.get(areaId), 0)) {
            return;
        }
        toggleSelected(areaId);
    }

    /**
     * The redraw makes the check icon appear or disappear next to the label.
     */
    private void toggleSelected(Long areaId) {
        if (selectedAreaIds.contains(areaId)) {
            selectedAreaIds.remove(areaId);
        } else {
            selectedAreaIds.add(areaId);
        }
        invalidate();
    }

    @Nullable
    private Long findAreaIdAt(PointF tapPoint) {
        if (locationPolygons != null) {
            long areaId = PolygonUtils.findAreaId(tapPoint, locationPolygons);
            if (areaId != -1) {
                return areaId;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is overlaid until the base view reports that the plan is ready.
        if (!isPlanReady()) {
            return;
        }
        drawSubAreas(canvas);
    }

    private void drawSubAreas(Canvas canvas) {
        for (SubAreaDrawBean bean : subAreaDrawBeans) {
            fillPaint.setColor(getStatusColor(bean.getAreaId()));
            // Alpha is set after setColor because setColor also replaces alpha. 127 of 255 gives a
            // roughly half-transparent fill, and the outline drawn next stays opaque.
            fillPaint.setAlpha(127);
            canvas.drawPath(buildPolygonPath(bean.getLocationPolygon()), fillPaint);
            strokePaint.setColor(getStatusColor(bean.getAreaId()));
            canvas.drawPath(buildPolygonPath(bean.getLocationPolygon()), strokePaint);
            drawSubAreaLabel(canvas, bean);
        }
    }

    @Override
    protected void drawSubAreaLabel(Canvas canvas, SubAreaDrawBean bean) {
        // zoomRate is 1 at minimum scale, and text size grows 8dp per unit up to 24dp. For
        // example, scale = min + 1.5 gives zoomRate 2.5 and text of 20dp; any zoomRate above 3
        // stays at 24dp.
        float zoomRate = getScale() - getMinScale() + 1;
        if (zoomRate <= 3) {
            textPaint.setTextSize(DensityUtil.dp2px(getContext(), 8f * zoomRate));
        } else {
            textPaint.setTextSize(DensityUtil.dp2px(getContext(), 24f));
        }
        PointF center = toViewCoord(bean.getCenter());
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        textPaint.getFontMetrics(fontMetrics);
        String areaName = bean.getName();
        float labelWidth = textPaint.measureText(areaName);
        // Widths are compared in view pixels (area width times scale). A label narrower than the
        // area goes on one line. One between 1x and 2x the area width is split in two by character
        // count. Otherwise, including exactly equal widths, no label is drawn.
        if (labelWidth < bean.getAreaWidth() * getScale()) {
            // Moves the centre point to the text start, and moves the baseline down by half a line
            // height.
            center.x -= labelWidth / 2;
            center.y += (fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(areaName, center.x, center.y, textPaint);
            if (selectedAreaIds.contains(bean.getAreaId())) {
                // The icon is a square one line-height tall, placed 5px right of the text with its
                // bottom aligned to the text's bottom.
                int checkedBitmapWidth = (int) (fontMetrics.bottom - fontMetrics.top);
                Bitmap bitmap = Bitmap.createScaledBitmap(checkedBitmap, checkedBitmapWidth, checkedBitmapWidth, false);
                canvas.drawBitmap(bitmap, center.x + labelWidth + 5, center.y - checkedBitmapWidth + fontMetrics.bottom, iconPaint);
            }
        } else if (labelWidth > bean.getAreaWidth() * getScale() && labelWidth < bean.getAreaWidth() * getScale() * 2) {
            int length = areaName.length();
            // The first half gets the shorter part for odd lengths: "ABCDE" becomes "AB" and
            // "CDE", each centred on its own line.
            String halfAreaName1 = areaName.substring(0, length / 2);
            String halfAreaName2 = areaName.substring(length / 2);
            float labelWidth1 = textPaint.measureText(halfAreaName1);
            float labelWidth2 = textPaint.measureText(halfAreaName2);
            float xStart1 = center.x - labelWidth1 / 2;
            float xStart2 = center.x - labelWidth2 / 2;
            // The two baselines sit half a line above and below the centre.
            float yStart1 = center.y - (fontMetrics.bottom - fontMetrics.top) / 2;
            float yStart2 = center.y + (fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(halfAreaName1, xStart1, yStart1, textPaint);
            canvas.drawText(halfAreaName2, xStart2, yStart2, textPaint);
            if (selectedAreaIds.contains(bean.getAreaId())) {
                int checkedBitmapWidth = (int) (fontMetrics.bottom - fontMetrics.top);
                Bitmap bitmap = Bitmap.createScaledBitmap(checkedBitmap, checkedBitmapWidth, checkedBitmapWidth, false);
                canvas.drawBitmap(bitmap, xStart2 + labelWidth2 + 5, yStart2 - checkedBitmapWidth + fontMetrics.bottom, iconPaint);
            }
        }
    }

    private int getStatusColor(Long areaId) {
        // A missing id defaults to 2, and any unknown code also falls through to the done color.
        Integer status = statusMap.get(areaId, 2);
        switch (status) {
            case 0:
                return notRequestCheckColor;
            case 1:
                return waitCheckColor;
            case 2:
                return doneColor;
        }
        return doneColor;
    }

    /**
     * Returns the live set, which is also the set given to setData.
     */
    public HashSet<Long> getSelectedAreaIdSet() {
        return selectedAreaIds;
    }
}
