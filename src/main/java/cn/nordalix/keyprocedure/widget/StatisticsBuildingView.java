/*
 * Draws a grid chart with one column per top-level area and one cell per sub area, stacked upward
 * from a baseline. Each cell is coloured by its task progress. Row numbers 1 to maxSubCount are
 * drawn left of the vertical axis, and area names are written vertically, one character per line,
 * below the baseline. setAreas stores the data, finds the tallest column and computes cell sizes.
 * onMeasure adds a pre-draw listener that records the real view size and recomputes the layout
 * once that size is nonzero. The bottom 120px is reserved for names, and textOffset pixels on the
 * left for row labels.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.nordalix.rom.DensityUtil;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.statistics.AreaProcedureDetail;
import cn.nordalix.keyprocedure.domain.statistics.StatisticsArea;

import java.util.ArrayList;
import java.util.List;

public class StatisticsBuildingView extends View {
    private int notStartColor = 0;
    private int workingColor = 0;
    private int waitCheckColor = 0;
    private int checkPassColor = 0;

    private Paint textPaint = new Paint();
    private Paint axisPaint = new Paint();
    private Paint barPaint = new Paint();
    private Paint borderPaint = new Paint();

    private List<StatisticsArea> areas = new ArrayList<>();
    /**
     * Starts at 1 so the divisions by maxSubCount in computeLayout never divide by zero.
     */
    private int maxSubCount = 1;
    private int areaCount = 0;

    /**
     * x position of the vertical axis. init overwrites this with 2dp in pixels plus 18.
     */
    private int textOffset = 60;

    private int viewWidth;
    private int viewHeight;

    private int barWidth;
    private int barHeight;
    private int barGap;
    private int columnSpacing;
    private int leftOffset;

    public StatisticsBuildingView(Context context) {
        super(context);
        init();
    }

    public StatisticsBuildingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatisticsBuildingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        notStartColor = getContext().getResources().getColor(R.color.keyprocedure_category_statistics_not_start);
        workingColor = getContext().getResources().getColor(R.color.keyprocedure_category_statistics_working);
        waitCheckColor = getContext().getResources().getColor(R.color.keyprocedure_category_statistics_wait_check);
        checkPassColor = getContext().getResources().getColor(R.color.keyprocedure_category_statistics_check_pass);

        barPaint.setColor(notStartColor);
        borderPaint.setColor(notStartColor);
        borderPaint.setStyle(Paint.Style.STROKE);

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.GRAY);
        // The dp value is only compared with -1. The paint gets a raw 18px size, and textOffset is
        // set to leave room for those labels.
        float textSize = DensityUtil.dp2px(getContext(),18f);
        if (textSize != -1) {
            textPaint.setTextSize(18);
            textOffset = (int)(DensityUtil.dp2px(getContext(),2f) + 18f);
        }

        axisPaint.setAntiAlias(true);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(3);
    }

    /**
     * Layout is computed here and again by the pre-draw listener when it captures the view size.
     * Calling this before the view has a nonzero size lays out against 0 width and height until then.
     */
    public void setAreas(List<StatisticsArea> areaList) {
        areas = areaList;
        computeMaxSubCount();
        computeLayout();
        invalidate();
    }

    private void computeMaxSubCount() {
        if (CollectionUtils.isEmpty(areas)) {
            return;
        }
        areaCount = areas.size();
        for (int i = 0; i < areas.size(); ++i) {
            List<StatisticsArea> subList = areas.get(i).getSubs();
            if (CollectionUtils.isEmpty(subList)) {
                continue;
            }
            if (subList.size() > maxSubCount) {
                maxSubCount = subList.size();
            }
        }
    }

    private void computeLayout() {
        // Height left above the name band, minus 2px per gap, is shared by the cells. For example,
        // viewHeight 600 and 5 rows give (600-120-12)/5 = 93, capped to 40 with gap 2, so barWidth
        // = 40/0.75 = 53.
        int height = (viewHeight - 120 - (maxSubCount + 1) * 2) / maxSubCount;
        if (height < 2) {
            barHeight = 2;
            // When cells would be under 2px, they are fixed at 2px and the leftover full view
            // height is spread over maxSubCount+1 gaps.
            barGap = (viewHeight - barHeight * maxSubCount) / (maxSubCount + 1);
        } else if (height >= 2 && height < 40) {
            barHeight = height;
            barGap = 2;
        } else {
            barHeight = 40;
            barGap = 2;
        }
        // Cells are 4:3, width to height.
        barWidth = (int) (barHeight/0.75f);

        // Dividing by areaCount+9 leaves spacing slots beyond the gaps between columns. For
        // example, width 1000, 10 columns of 53px and textOffset 24 give spacing (1000-530)/19 =
        // 24 and leftOffset (1000-24-530-216)/2 = 115.
        int spaceWidth = (int) ((viewWidth - areaCount * barWidth) / (areaCount + 9f));
        if (spaceWidth < 2) {
            columnSpacing = 2;
            leftOffset = (viewWidth - textOffset - areaCount * barWidth - columnSpacing * (areaCount - 1)) / 2;
            // If the columns overflow, they are shrunk to fit with 2px margins and their height is
            // reset to 3/4 of the width. Because barWidth is an int, "< 8/3" means 2 or less,
            // which gives 2x2 cells.
            if (leftOffset < 0 && areaCount > 0) {
                leftOffset = 2;
                barWidth = (viewWidth - textOffset - leftOffset * 2 - (areaCount - 1) * columnSpacing) / areaCount;
                if (barWidth < 8 / 3f) {
                    barWidth = 2;
                    barHeight = 2;
                } else {
                    barHeight = (int) (barWidth * 0.75f);
                }
            }
        } else {
            columnSpacing = spaceWidth;
            leftOffset = (viewWidth - textOffset - areaCount * barWidth - columnSpacing * (areaCount - 1)) / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAxis(canvas);
        drawBars(canvas);
        drawYLabels(canvas);
        drawAreaNames(canvas);
    }

    private void drawAxis(Canvas canvas) {
        // The vertical axis runs from the top to the baseline at viewHeight-120, and the
        // horizontal axis runs from there to the right edge.
        canvas.drawLine(textOffset, 0, textOffset, viewHeight - 120, axisPaint);
        canvas.drawLine(textOffset, viewHeight - 120, viewWidth, viewHeight - 120, axisPaint);
    }

    private void drawYLabels(Canvas canvas) {
        Paint.FontMetrics fm = new Paint.FontMetrics();
        textPaint.getFontMetrics(fm);
        for (int i = 0; i < maxSubCount; ++i) {
            // Label i+1 has its baseline on the bottom edge of the i-th cell above the axis, at x
            // 0.
            canvas.drawText(String.valueOf(i + 1), 0, viewHeight - 120 - barHeight * i - barGap * (i + 1),
                    textPaint);
        }
    }

    private void drawAreaNames(Canvas canvas) {
        if (CollectionUtils.isEmpty(areas)) {
            return;
        }
        Paint.FontMetrics fm = new Paint.FontMetrics();
        textPaint.getFontMetrics(fm);
        // Each character takes one line height, starting one line below the baseline.
        float distance = fm.descent - fm.ascent;
        int i = 0;
        for (StatisticsArea area : areas) {
            String areaName = area.getName();
            if (TextUtils.isEmpty(areaName)) {
                // The column index still advances for a nameless area, so names stay under their
                // own bars.
                i++;
                continue;
            }
            int nameLength = areaName.length();
            for (int j = 0; j < nameLength; ++j) {
                canvas.drawText(String.valueOf(areaName.charAt(j)),
                        textOffset + leftOffset + (barWidth + columnSpacing) * i,
                        viewHeight - 120 + distance * (j + 1), textPaint);
            }
            i++;
        }
    }

    private void drawBars(Canvas canvas) {
        if (CollectionUtils.isEmpty(areas)) {
            return;
        }
        for (int i = 0; i < areas.size(); ++i) {
            List<StatisticsArea> subAreas = areas.get(i).getSubs();
            if (CollectionUtils.isEmpty(subAreas)) {
                continue;
            }
            for (int j = 0; j < subAreas.size(); ++j) {
                // Cell j's top is measured up from the baseline. The x formula matches the one in
                // drawAreaNames.
                float top = viewHeight - 120 - (barGap + barHeight) * (j + 1);
                float left = textOffset + (barWidth + columnSpacing) * i + leftOffset;
                StatisticsArea subArea = subAreas.get(j);
                AreaProcedureDetail detail = subArea.getProcedureDetail();
                int status;
                if (detail != null) {
                    int unCompletedCount = detail.getTaskUnconstructCount();
                    int workingCount = detail.getTaskConstructingCount();
                    int waitCheckCount = detail.getTaskConstructedCount();
                    int checkPassCount = detail.getTaskCheckedCount();
                    // 10 means only unconstructed tasks. 20 means any task constructing or
                    // unconstructed. Otherwise, 40 means only checked tasks, and 30 covers
                    // everything else, including all-zero counts. For example, counts (0, 0, 2, 3)
                    // give 30.
                    if (unCompletedCount > 0 && workingCount == 0 && waitCheckCount == 0 && checkPassCount == 0) {
                        status = 10;
                    } else if (workingCount > 0 || unCompletedCount > 0) {
                        status = 20;
                    } else {
                        if (checkPassCount > 0 && unCompletedCount == 0 && workingCount == 0 && waitCheckCount
                                == 0) {
                            status = 40;
                        } else {
                            status = 30;
                        }
                    }
                } else {
                    // A sub area without detail is drawn as an outline only.
                    status = 0;
                }

                drawBar(canvas, left, top, status);
            }
        }
    }

    private void drawBar(Canvas canvas, float left, float top, int status) {
        // Status 0 uses borderPaint, a stroke in the not-started colour. The other statuses are
        // filled, and unknown codes fall back to the not-started colour.
        if (status == 0) {
            canvas.drawRect(left, top, left + barWidth, top + barHeight, borderPaint);
        } else {
            switch (status) {
                case 10:
                    barPaint.setColor(notStartColor);
                    break;
                case 20:
                    barPaint.setColor(workingColor);
                    break;
                case 30:
                    barPaint.setColor(waitCheckColor);
                    break;
                case 40:
                    barPaint.setColor(checkPassColor);
                    break;
                default:
                    barPaint.setColor(notStartColor);
                    break;
            }
            canvas.drawRect(left, top, left + barWidth, top + barHeight, barPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each measure pass adds a new listener. A listener removes itself only after it sees a
        // nonzero size and recomputes the layout. Returning true lets that frame draw.
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (getWidth() > 0 && getHeight() > 0) {
                    viewWidth = getWidth();
                    viewHeight = getHeight();
                    computeLayout();
                    getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });
    }
}
