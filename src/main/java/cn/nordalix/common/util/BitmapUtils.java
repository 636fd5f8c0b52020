package cn.nordalix.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Photo editing steps: load for editing, caption, save. */
public class BitmapUtils {
    private static final int EDIT_SIZE = 1280;
    private static final int CAMERA_ROTATION = 90;

    /**
     * The photo at path, sampled down for editing and turned upright: a camera picture lies 90
     * degrees off, and rotate is the device's turn when it was taken (-90 for a picture that is
     * already upright, such as one picked from the gallery). Null when the file cannot be decoded.
     */
    public static Bitmap loadThumbnail(String path, int rotate) {
        Bitmap bitmap = BitmapLoader.decodeSampledBitmap(path, EDIT_SIZE, EDIT_SIZE);
        if (bitmap == null) {
            return null;
        }
        Bitmap rotated = BitmapLoader.rotateBitmap(bitmap, rotate + CAMERA_ROTATION);
        if (rotated != bitmap) {
            BitmapLoader.recycle(bitmap);
        }
        return rotated;
    }

    /** The caption text followed by the current date and time, e.g. "Li Lei 2024-05-01 10:30". */
    public static String appendTimestamp(String caption) {
        String time = DateUtils.formatMinute(System.currentTimeMillis());
        return caption == null || caption.isEmpty() ? time : caption + " " + time;
    }

    /** A copy of the bitmap with the caption written in its bottom-left corner. */
    public static Bitmap appendCaption(Bitmap bitmap, String caption) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(result.getWidth() / 28f);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float margin = paint.getTextSize() / 2;
        canvas.drawText(caption, margin, result.getHeight() - margin, paint);
        return result;
    }

    public static boolean saveAsJpeg(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.JPEG);
    }

    public static boolean saveAsWebp(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.WEBP);
    }

    private static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
