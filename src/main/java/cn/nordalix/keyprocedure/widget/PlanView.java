/*
 * Draws a plan through BasePlanView and overlays sub-area outlines and position pins. A tap inside
 * the plan places a pin at once. When single-pin mode is on, a long press starts a drag instead,
 * and the pin follows the finger until release. Pins are stored as plan Points converted through
 * planInfo and drawn in onDraw. Placement needs a listener: in single-pin mode a new pin replaces
 * the list and is reported, while in multi-mark mode it is appended without a report.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.nordalix.bizbase.entity.SubAreaDrawBean;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.service.file.FileResourceService;
import cn.nordalix.rom.DensityUtil;
import cn.nordalix.common.util.CoordinateUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.widget.plan.BasePlanView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlanView extends BasePlanView {
    /**
     * When this is null, confirmPinAt ignores every placement, in both modes.
     */
    OnPositionConfirmListener positionListener;

    private static final int EDIT = 1;
    private static final int DRAG = 2;
    /**
     * EDIT draws the stored pins; DRAG draws only the pin being dragged.
     */
    private int mode = EDIT;

    private Area area;

    private Paint pinPaint = new Paint();  // 画笔对象
    private Paint polygonPaint = new Paint();  // 画笔
    private PointF dragPoint; //用于记录拖动过程中的位置
    private Bitmap pinBitmap;
    private float pinAnchorX = 0.5f; //pin bitmap底部锚点在X轴上的偏移比例 默认0.5表示锚点在图片中间

    /**
     * Gates both tap placement and long-press dragging.
     */
    private boolean editPositionEnabled = true;

    private float pinOffsetRatio = 0.8f; //拖动点的纵坐标在手指上方的偏移比例
    private List<Area> areas = Collections.emptyList();
    private List<SubAreaDrawBean> subAreaDraws = Collections.emptyList();
    /**
     * Only sub-areas whose id is in this list are outlined; loadSubAreas adds every child id, and
     * setShouldDrawSubAreaIdList replaces the list.
     */
    private List<Long> shouldDrawSubAreaIds = new ArrayList<>();
    /**
     * Pins in plan coordinates; the first is drawn with pinBitmap and the rest with
     * multiPinBitmap.
     */
    private List<Point> pinPositions = new ArrayList<>();

    private boolean multiMarkEnabled;
    private Bitmap multiPinBitmap;

    public PlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlanView(Context context) {
        this(context, null);
    }

    /**
     * Returns the field itself rather than a copy.
     */
    public List<Point> getPinPositionList() {
        return pinPositions;
    }

    public void setOnlyOnePinPosition(Point pinPosition) {
        pinPositions.clear();
        pinPositions.add(pinPosition);
        invalidate();
    }

    public void addPinPosition(Point point) {
        pinPositions.add(point);
        invalidate();
    }

    public void addPinPositions(List<Point> points) {
        pinPositions.addAll(points);
        invalidate();
    }

    /**
     * Drops every pin after the first; the view redraws only if something was removed.
     */
    public void keepOnlyFirstPin() {
        if (pinPositions.size() > 1) {
            Point pin = pinPositions.get(0);
            pinPositions.clear();
            pinPositions.add(pin);
            invalidate();
        }
    }

    /**
     * area must be non-null, since its drawing md5 is read at once; the md5 is resolved to a file
     * path through the FileResourceService that ARouter provides, that file is loaded, and then
     * the area's children are outlined.
     */
    public void setArea(Area area) {
        this.area = area;
        String areaFilePath = ARouter.getInstance().navigation(FileResourceService.class).getPathByMd5(this.area.getDrawing_md5());
        loadPlan(areaFilePath);
        loadSubAreas();
    }

    private void loadSubAreas() {
        if (area == null) {
            return;
        }
        areas = AreaService.getInstance().queryChildAreas(area.getId());
        // The child areas are turned into drawable outlines using the current planInfo.
        subAreaDraws = AreaService.getInstance().toSubAreaDrawBeans(areas, planInfo);
        for(Area area : areas) {
            shouldDrawSubAreaIds.add(area.getId());
        }
        invalidate();
    }

    private void initView() {
        pinBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyprocedure_planview_pin);
        if (dragPoint == null) {
            dragPoint = new PointF();
        }
        pinPaint.setAntiAlias(true);

        // 实例化画笔
        polygonPaint.setStyle(Paint.Style.STROKE);
        polygonPaint.setColor(Color.RED);
        // Outlines are drawn as red strokes 1dp wide.
        polygonPaint.setStrokeWidth(DensityUtil.dpToFloat(getContext(), 1.0F));
        multiPinBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.keyprocedure_multi_mark_pin);
    }


    @Override
    protected void onPlanClick(PointF sCoord) {
        super.onPlanClick(sCoord);
        // A tap places a pin only when it lands inside the plan.
        if (editPositionEnabled && isInPlan(sCoord)) {
            confirmPinAt(sCoord);
        }
    }

    @Override
    protected void onPlanLongPress(PointF sCoord) {
        super.onPlanLongPress(sCoord);
        // A long press starts a drag only when x is strictly between 0 and the source width; y is
        // not checked here.
        if (editPositionEnabled && !multiMarkEnabled && sCoord.x > 0 && sCoord.x < getSWidth()) {
            enterPinDragMode(sCoord);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drag mode consumes every touch event, so BasePlanView receives none until
        // exitPinDragMode.
        if (mode == DRAG) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    PointF sCoord = toSourceCoord(event.getX(), event.getY());
                    PointF dragPoint = new PointF(sCoord.x, sCoord.y);
                    //操作区域为顶部的图片高度/2距离至左右两侧边缘的全宽，如果超出该范围则继续绘制上一次的点
                    if (event.getY() < (pinBitmap.getHeight()) / 2) {
                        //pass
                    } else if (dragPoint.x < 0) {
                        //pass
                    } else if (dragPoint.x > getSWidth()) {
                        //pass
                    } else {
                        this.dragPoint = dragPoint;
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    invalidate();
                    // The placed point is pinOffsetRatio of a pin height above the last drag point, where
                    // drawDragPin drew the pin tip; a 100px pin is placed 80px above that point.
                    PointF vDrag = toViewCoord(this.dragPoint);
                    sCoord = toSourceCoord(vDrag.x, vDrag.y - pinBitmap.getHeight() * pinOffsetRatio);
                    confirmPinAt(sCoord);
                    break;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Converts source coordinates to a plan Point and leaves drag mode before storing it; only
     * single-pin mode notifies the listener.
     */
    private void confirmPinAt(PointF sCoord) {
        if (positionListener != null) {
            Point point = CoordinateUtils.toPoint(sCoord, planInfo);
            exitPinDragMode();

            if (multiMarkEnabled) {
                addPinPosition(point);
            } else {
                setOnlyOnePinPosition(point);
                positionListener.onPositionConfirmed(point);
            }
        }
    }

    /**
     * 在原有绘制上增加图钉 只能显示当前的area
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isPlanReady()) {
            return;
        }
        // Outlines are drawn first, so the pins appear on top of them.
        drawSubAreas(canvas);
        if (mode == DRAG) {
            drawDragPin(canvas);
        } else if (mode == EDIT) {
            drawPinPositions(canvas);
        }
    }

    public interface OnPositionConfirmListener {
        void onPositionConfirmed(Point pinPosition);
    }

    public void setOnPositionConfirmListener(OnPositionConfirmListener l) {
        this.positionListener = l;
    }

    private void enterPinDragMode(PointF sCoord) {
        mode = DRAG;
        dragPoint = sCoord;
        invalidate();
    }

    public void exitPinDragMode() {
        mode = EDIT;
        invalidate();
    }

    /**
     * Draws the pin with its tip pinOffsetRatio of its height above the finger. For example, a
     * 100px pin has its tip 80px above the finger and its top 180px above it.
     */
    private void drawDragPin(Canvas canvas) {
        if (dragPoint == null || pinBitmap == null) {
            return;
        }
        // Skips points at or beyond the source origin on either axis, including the default (0,
        // 0).
        if (dragPoint.x <= 0 || dragPoint.y <= 0) {
            return;
        }
        PointF vCoord = toViewCoord(dragPoint);
        // pinAnchorX centers the pin horizontally: a 40px-wide pin is drawn starting 20px to the
        // left of the point.
        float vX = vCoord.x - pinBitmap.getWidth() * pinAnchorX;
        float vY = vCoord.y - pinBitmap.getHeight();
        if (mode == DRAG) {
            vY = vCoord.y - pinBitmap.getHeight() * (pinOffsetRatio + 1);
        }
        canvas.drawBitmap(pinBitmap, vX, vY, pinPaint);
    }

    private void drawPinPositions(Canvas canvas) {
        for (int i = 0; i < pinPositions.size(); i++) {
            // Each stored Point is converted back through planInfo on every draw, so pins follow
            // pan and zoom.
            PointF vCoord = toViewCoord(CoordinateUtils.toPointF(pinPositions.get(i), planInfo));
            float vX = vCoord.x - pinBitmap.getWidth() * pinAnchorX;
            float vY = vCoord.y - pinBitmap.getHeight();
            if(i == 0) {
                canvas.drawBitmap(pinBitmap, vX, vY, pinPaint);
            } else {
                canvas.drawBitmap(multiPinBitmap, vX, vY, pinPaint);
            }
        }
    }

    private void drawSubAreas(Canvas canvas) {
        for (SubAreaDrawBean subAreaDraw : subAreaDraws) {
            if (!shouldDrawSubAreaIds.contains(subAreaDraw.getAreaId())) {
                continue;
            }
            canvas.drawPath(buildPolygonPath(subAreaDraw.getLocationPolygon()), polygonPaint);
            drawSubAreaLabel(canvas, subAreaDraw);
        }
    }

    public void setEditPositionEnable(boolean editPositionEnabled) {
        this.editPositionEnabled = editPositionEnabled;
    }

    public void setMultiMarkEnable(boolean multiMarkEnabled) {
        this.multiMarkEnabled = multiMarkEnabled;
    }

    public void refresh() {
        resetPlan();
        invalidate();
    }

    /**
     * Keeps the caller's list itself; drawSubAreas reads it on the next draw.
     */
    public void setShouldDrawSubAreaIdList(List<Long> shouldDrawSubAreaIds) {
        this.shouldDrawSubAreaIds = shouldDrawSubAreaIds;
        invalidate();
    }
}
