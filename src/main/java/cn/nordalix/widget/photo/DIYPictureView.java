/*
 * Lets the user draw freehand strokes over a bitmap, rotate the bitmap together with the strokes,
 * and undo step by step. Touch events build the live stroke in path, and on finger up a copy of
 * the stroke and its paint is committed to actions. rotate() turns the bitmap and every committed
 * stroke and logs a rotation entry. undo() pops the newest entry: a stroke simply stops being
 * drawn, while a rotation is reversed by the same angle.
 */
package cn.nordalix.widget.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import cn.nordalix.common.util.BitmapLoader;

public class DIYPictureView extends View {

    /**
     * The type decides handling: only 1 (stroke) is painted and counted, and only 2 (rotation)
     * needs reversing on undo.
     */
    interface DrawAction {//绘制动作
        /*
       绘制轨迹 ACTION_PATH = 1;
       绘制旋转 ACTION_ROTATE = 2;
        */
        int getType();
    }

    private class PathAction implements DrawAction {
        private Path path;
        private Paint paint;

        public PathAction(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    private class RotateAction implements DrawAction {
        public Integer degrees;

        public RotateAction(Integer degrees) {
            this.degrees = degrees;
        }

        @Override
        public int getType() {
            return 2;
        }
    }

    private Path path;
    private Paint paint;
    /**
     * Undo history in the order the actions happened; the newest entry is last.
     */
    private ArrayList<DrawAction> actions;
    /**
     * Minimum move, in touch pixels on either axis, before a move event extends the stroke.
     */
    private final float touchTolerance = 4;

    private Bitmap bitmap;
    private boolean drawing;
    private float lastX;
    private float lastY;

    public DIYPictureView(Context context) {
        super(context);
        init();
    }

    public DIYPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DIYPictureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        path = new Path();
        actions = new ArrayList<>();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(8f);
        paint.setColor(Color.BLACK);
    }

    public void setEditBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawing = true;
                touchDown(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                invalidate();
                drawing = false;
                break;
        }
        return true;
    }

    private void touchDown(float x, float y) {
        // One path object is reused for every stroke, so it is cleared here; earlier strokes
        // survive only as copies in actions.
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void touchMove(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(lastY - y);
        if (dx >= touchTolerance || dy >= touchTolerance) {
            // Uses the previous point as the control point and the midpoint as the end, which
            // smooths corners. Example: last point (10,10), move to (16,12): dx 6 passes, so
            // quadTo(10,10,13,11) runs and last becomes (16,12). A move to (12,11) fails both
            // checks and changes nothing.
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    private void touchUp() {
        // Ends the stroke at the last accepted point, since the path otherwise stops at the last
        // midpoint.
        path.lineTo(lastX, lastY);
        // Copies both so that the later path.reset() and setPaintColor() calls cannot alter a
        // committed stroke.
        PathAction pathAction = new PathAction(new Path(path), new Paint(paint));
        actions.add(pathAction);
    }

    private void revertAction(DrawAction drawAction) {
        switch (drawAction.getType()) {
            // Nothing to reverse, because removing the stroke from actions already stops onDraw
            // from painting it.
            case 1:
                break;
            case 2:
                undoRotate(((RotateAction) drawAction).degrees);
                break;
        }
        invalidate();
    }

    /**
     * 返回上一步操作
     */
    public void undo() {
        if (!actions.isEmpty()) {
            DrawAction action = actions.remove(actions.size() - 1);
            revertAction(action);
        }
    }

    /**
     * 返回绘制路径的个数
     */
    public int getDrawPathSize() {
        int drawPathSize = 0;
        if (!actions.isEmpty()) {
            for (int i = 0; i < actions.size(); i++) {
                DrawAction action = actions.get(i);
                if (action.getType() == 1) {
                    drawPathSize += 1;
                }
            }
        }
        return drawPathSize;
    }

    /**
     * 是否再绘制中
     */
    public boolean isDrawing() {
        return this.drawing;
    }

    /**
     * 选择涂鸦画笔颜色
     */
    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    /**
     * Turns the bitmap and strokes back without touching the history; undo calls it after it has
     * popped the rotation entry.
     */
    public void undoRotate(int degrees) {
        applyRotation(-degrees);
    }

    public void rotate(int degrees) {
        applyRotation(degrees);
        actions.add(new RotateAction(degrees));
    }

    private void applyRotation(int degrees) {
        // The bitmap is replaced first because rotatePaths reads its size. When strokes exist, a
        // bitmap must already be set.
        bitmap = BitmapLoader.rotateBitmap(bitmap, degrees);
        rotatePaths(degrees);
        invalidate();
    }

    //用于根据给定的度数旋转所有路径
    private void rotatePaths(int degrees) {
        Matrix matrix = new Matrix();
        for (DrawAction drawAction : actions) {
            switch (drawAction.getType()) {
                case 1:
                    PathAction action = (PathAction) drawAction;
                    matrix.reset();
                    // The pivot is the centre of the already rotated bitmap, using integer halves
                    // (a 101x60 bitmap gives 50,30). Each path is transformed in place, so
                    // successive rotations accumulate.
                    matrix.postRotate(degrees, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    action.path.transform(matrix);
                    break;
            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // Drawn unscaled at the top-left, so touch coordinates match bitmap pixels.
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
        for (DrawAction drawAction : actions) {
            switch (drawAction.getType()) {
                case 1:
                    PathAction action = (PathAction) drawAction;
                    canvas.drawPath(action.path, action.paint);
            }
        }
        if (drawing) {
            canvas.drawPath(path, paint);
        }
    }
}
