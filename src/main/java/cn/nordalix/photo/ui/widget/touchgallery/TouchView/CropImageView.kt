package cn.nordalix.photo.ui.widget.touchgallery.TouchView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import cn.nordalix.common.util.BitmapLoader
import java.io.File
import java.io.FileOutputStream

/**
 * Shows an image under a fixed square frame; the image is moved and zoomed under it, and
 * exportImage writes what the frame covers back over the image file, so that the next step and
 * the caller find the crop at the path they gave.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TouchImageView(context, attrs) {

    private var imagePath: String? = null
    private var bitmap: Bitmap? = null
    private var isWebp = false
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }

    fun setImagePath(path: String?) {
        imagePath = path
        recycleBitmap()
        bitmap = BitmapLoader.decodeSampledBitmap(path, MAX_DECODE_SIZE, MAX_DECODE_SIZE)
        setImageBitmap(bitmap)
    }

    fun setIsWebp(isWebp: Boolean) {
        this.isWebp = isWebp
    }

    override fun canDrag(): Boolean = true

    /**
     * The square frame, centred, four fifths of the view's shorter side.
     */
    private fun frameRect(): RectF {
        val side = Math.min(width, height) * FRAME_RATIO
        val left = (width - side) / 2
        val top = (height - side) / 2
        return RectF(left, top, left + side, top + side)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width > 0 && height > 0) {
            canvas.drawRect(frameRect(), framePaint)
        }
    }

    /**
     * The path of the written crop, or null when nothing is shown or nothing of the image lies
     * under the frame.
     */
    fun exportImage(): String? {
        val source = bitmap ?: return null
        val path = imagePath ?: return null
        if (width == 0 || height == 0) return null
        val inverse = Matrix()
        if (!imageMatrix.invert(inverse)) return null
        val area = frameRect()
        inverse.mapRect(area)
        val crop = Rect()
        area.round(crop)
        if (!crop.intersect(0, 0, source.width, source.height)) return null
        val cropped = Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height())
        val tmp = File("$path.tmp")
        return try {
            val written = FileOutputStream(tmp).use {
                cropped.compress(if (isWebp) Bitmap.CompressFormat.WEBP else Bitmap.CompressFormat.JPEG, QUALITY, it)
            }
            if (written && tmp.renameTo(File(path))) {
                path
            } else {
                tmp.delete()
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tmp.delete()
            null
        } finally {
            if (cropped !== source) BitmapLoader.recycle(cropped)
        }
    }

    fun recycleBitmap() {
        setImageBitmap(null)
        BitmapLoader.recycle(bitmap)
        bitmap = null
    }

    companion object {
        private const val FRAME_RATIO = 0.8f
        private const val MAX_DECODE_SIZE = 1500
        private const val QUALITY = 90
    }
}
