/*
 * Decodes a plan image file, sampled down to at most 2048 px a side, and draws it under a pan and
 * zoom transform in which a source point p shows at p × scale + translate. loadPlan fills planInfo
 * and the bitmap, and resetPlan, also run on every size change, fits the drawing; both must have
 * run before isPlanReady lets drawing and gestures through. Drags shift translate, pinches change
 * scale between the fit scale and eight times it, and taps and long presses are turned into source
 * coordinates for the subclass hooks.
 */
package cn.nordalix.widget.plan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.File;
import java.util.List;

import cn.nordalix.bizbase.entity.SubAreaDrawBean;

/**
 * Shows an area's plan drawing, fitted to the view, that the user can pan and zoom. Source
 * coordinates are the drawing's own pixels; subclasses draw sub-areas over it and hear taps and
 * long presses in source coordinates.
 */
public class BasePlanView extends View {

    /** The largest side a plan is decoded at; bigger drawings are sampled down. */
    private static final int MAX_DECODED_SIDE = 2048;
    /**
     * Zoom is capped at this many times the fit scale, so a fit scale of 0.25 allows at most 2.
     */
    private static final float MAX_SCALE_OVER_MIN = 8f;

    /** The size of the plan drawing in source pixels, known once a plan is loaded. */
    protected Point planInfo;

    private Bitmap planBitmap;
    /**
     * Source pixels per decoded bitmap pixel; 1 unless the file was sampled down.
     */
    private float decodeRatio = 1f;
    /**
     * View pixels per source pixel; 0 until resetPlan first fits a plan.
     */
    private float scale;
    private float minScale;
    /**
     * View position of the source origin, in view pixels.
     */
    private final PointF translate = new PointF();
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LoadPlanListener loadPlanListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public BasePlanView(Context context) {
        this(context, null);
    }

    public BasePlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (isPlanReady()) {
                    onPlanClick(toSourceCoord(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (isPlanReady()) {
                    onPlanLongPress(toSourceCoord(e.getX(), e.getY()));
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector gives the distance as previous minus current position, so the
                // negation moves the drawing with the finger.
                translate.offset(-distanceX, -distanceY);
                invalidate();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // With minScale 0.25, a pinch taking scale past 2 stops at 2, and one going below
                // 0.25 stops at 0.25.
                float newScale = Math.max(minScale, Math.min(minScale * MAX_SCALE_OVER_MIN, scale * detector.getScaleFactor()));
                // Zooms about the focus point: the source point under it stays under it.
                PointF focus = toSourceCoord(detector.getFocusX(), detector.getFocusY());
                // The focus was read in source coordinates with the old scale and translate before
                // scale changes; read after, it would drift. With scale 1, translate 0 and focus
                // (100, 100), a factor of 2 gives scale 2 and translate -100, so source (100, 100)
                // still shows at (100, 100).
                scale = newScale;
                translate.set(detector.getFocusX() - focus.x * scale, detector.getFocusY() - focus.y * scale);
                invalidate();
                return true;
            }
        });
    }

    public void setLoadPlanListener(LoadPlanListener loadPlanListener) {
        this.loadPlanListener = loadPlanListener;
    }

    /**
     * Loads the plan drawing from the file. planInfo holds its size as soon as this returns; the
     * listener hears of a missing file, the start and the end of loading.
     */
    public void loadPlan(String planFilePath) {
        // Cleared first so that on any failure the old plan is neither drawn nor touchable.
        planBitmap = null;
        planInfo = null;
        if (planFilePath == null || !new File(planFilePath).isFile()) {
            if (loadPlanListener != null) {
                loadPlanListener.onPlanFileNotFound();
            }
            invalidate();
            return;
        }
        if (loadPlanListener != null) {
            loadPlanListener.onLoadStart();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(planFilePath, options);
        // A file that cannot be read as an image leaves the bounds non-positive and goes to the
        // failure branch with no bitmap.
        if (options.outWidth > 0 && options.outHeight > 0) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits: a 5000 by 3000 drawing goes
            // 5000, 2500, 1250 and stops at 4, decoding about 1250 by 750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_DECODED_SIDE) {
                options.inSampleSize *= 2;
            }
            // Holds the full source size, not the decoded one, so coordinates stay in source
            // pixels whatever the sampling.
            planInfo = new Point(options.outWidth, options.outHeight);
            planBitmap = BitmapFactory.decodeFile(planFilePath, options);
        }
        if (planBitmap == null) {
            planInfo = null;
            if (loadPlanListener != null) {
                loadPlanListener.onLoadFailed();
            }
            invalidate();
            return;
        }
        // For the 5000-wide drawing decoded 1250 wide this is 4; onDraw multiplies by it to bring
        // the bitmap back to source size.
        decodeRatio = (float) planInfo.x / planBitmap.getWidth();
        // Does nothing if the view is not laid out yet; onSizeChanged fits the plan later.
        resetPlan();
        if (loadPlanListener != null) {
            loadPlanListener.onLoadComplete();
        }
        invalidate();
    }

    /** Fits the whole plan in the view, centred. */
    public void resetPlan() {
        if (planInfo == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio fits both sides: a 1080 by 1920 view and a 5000 by 3000 plan give
        // min(0.216, 0.64) = 0.216, and translate (0, 636) centres the 1080 by 648 result
        // vertically.
        minScale = Math.min((float) getWidth() / planInfo.x, (float) getHeight() / planInfo.y);
        scale = minScale;
        translate.set((getWidth() - planInfo.x * scale) / 2, (getHeight() - planInfo.y * scale) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetPlan();
    }

    public boolean isPlanReady() {
        return planBitmap != null && scale > 0;
    }

    /** Whether the source point lies on the drawing. */
    public boolean isInPlan(PointF sCoord) {
        // Points on the edges count as inside.
        return planInfo != null && sCoord.x >= 0 && sCoord.y >= 0 && sCoord.x <= planInfo.x && sCoord.y <= planInfo.y;
    }

    public int getSWidth() {
        // 0 while no plan is loaded.
        return planInfo == null ? 0 : planInfo.x;
    }

    public float getScale() {
        return scale;
    }

    public float getMinScale() {
        return minScale;
    }

    public PointF toSourceCoord(float vx, float vy) {
        // The inverse of toViewCoord, using the same scale and translate.
        return new PointF((vx - translate.x) / scale, (vy - translate.y) / scale);
    }

    public PointF toViewCoord(PointF sCoord) {
        return new PointF(sCoord.x * scale + translate.x, sCoord.y * scale + translate.y);
    }

    public PointF toViewCoord(Point sCoord) {
        return toViewCoord(new PointF(sCoord.x, sCoord.y));
    }

    /** The closed outline through the source points, in view coordinates. */
    protected Path buildPolygonPath(List<PointF> sPoints) {
        // Uses the current scale and translate, so the path matches the drawing only until the
        // next pan or zoom.
        Path path = new Path();
        for (int i = 0; i < sPoints.size(); i++) {
            PointF v = toViewCoord(sPoints.get(i));
            if (i == 0) {
                path.moveTo(v.x, v.y);
            } else {
                path.lineTo(v.x, v.y);
            }
        }
        path.close();
        return path;
    }

    /** Writes the sub-area's name at its centre. */
    protected void drawSubAreaLabel(Canvas canvas, SubAreaDrawBean bean) {
        if (bean.getName() == null) {
            return;
        }
        PointF center = toViewCoord(bean.getCenter());
        // Centres the text horizontally on the centre point, which serves as the baseline.
        canvas.drawText(bean.getName(), center.x - labelPaint.measureText(bean.getName()) / 2, center.y, labelPaint);
    }

    /** A tap at the source point. */
    protected void onPlanClick(PointF sCoord) {
    }

    /** A long press at the source point. */
    protected void onPlanLongPress(PointF sCoord) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPlanReady()) {
            // Until a plan is ready, touches get the plain View handling.
            return super.onTouchEvent(event);
        }
        // Both detectors see each event; returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isPlanReady()) {
            return;
        }
        // The matrix is reused each frame rather than allocated.
        matrix.reset();
        // Maps bitmap pixels to source pixels with decodeRatio and then to the view with scale;
        // the shift comes last so the translation is in view pixels.
        matrix.postScale(scale * decodeRatio, scale * decodeRatio);
        matrix.postTranslate(translate.x, translate.y);
        canvas.drawBitmap(planBitmap, matrix, bitmapPaint);
    }

    public interface LoadPlanListener {
        void onLoadStart();

        void onPlanFileNotFound();

        void onLoadComplete();

        void onLoadFailed();
    }
}
