/*
 * drawMatrix is the one transform applied to the image. fitImage resets it whenever the bitmap or
 * view size changes, and onTouchEvent edits it: postScale around the view centre for pinches,
 * postTranslate for drags. After each change it is assigned to imageMatrix again. scale tracks
 * zoom relative to the fitted image. Subclasses may override canDrag and fitImage.
 */
package cn.nordalix.photo.ui.widget.touchgallery.TouchView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

/**
 * An image fitted into the view that two fingers zoom (up to MAX_SCALE) and one finger drags
 * while zoomed. A tap still reaches the click listener.
 */
open class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    protected val drawMatrix = Matrix()
    /**
     * 1 means fitted, whatever the bitmap's real pixel scale; isZoomed and the pinch limits are
     * measured against it.
     */
    private var scale = 1f
    private var startScale = 1f
    private var startSpacing = 0f
    private var lastX = 0f
    private var lastY = 0f

    val isZoomed: Boolean
        get() = scale > 1f

    init {
        // Without MATRIX scale type, ImageView ignores imageMatrix.
        scaleType = ScaleType.MATRIX
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // Every new bitmap is refitted, which also drops any zoom.
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before layout the size is 0 and fitImage returns early, so this call does the first real
        // fit.
        fitImage()
    }

    /**
     * The whole image centred in the view, at scale 1.
     */
    protected open fun fitImage() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // Example: a 2000x1000 image in a 1000x1000 view is scaled by 0.5 to 1000x500 and moved
        // down 250 px to centre it.
        drawMatrix.setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        scale = 1f
        imageMatrix = drawMatrix
    }

    protected open fun canDrag(): Boolean = isZoomed

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val wrapper = MotionEventWrapper2.create(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = wrapper.x
                lastY = wrapper.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Spacing and scale at the second finger's touch are the base that every later
                // pinch move is measured from.
                startSpacing = spacing(wrapper)
                startScale = scale
            }
            // startSpacing is 0 until a second finger lands and again after one lifts; the
            // MIN_SPACING check also avoids dividing by a near-zero distance.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount > 1 && startSpacing > MIN_SPACING) {
                // Example: startScale 1, start spacing 200, current 500 gives 2.5; current 1000
                // would give 5, clamped to MAX_SCALE 4.
                val target = (startScale * spacing(wrapper) / startSpacing).coerceIn(1f, MAX_SCALE)
                // postScale multiplies onto the current matrix, so the factor is relative: from
                // scale 2 to target 2.5 it is 1.25.
                val factor = target / scale
                drawMatrix.postScale(factor, factor, width / 2f, height / 2f)
                scale = target
                imageMatrix = drawMatrix
            } else if (canDrag()) {
                drawMatrix.postTranslate(wrapper.x - lastX, wrapper.y - lastY)
                lastX = wrapper.x
                lastY = wrapper.y
                imageMatrix = drawMatrix
            }
            MotionEvent.ACTION_POINTER_UP -> {
                startSpacing = 0f
                // When pointer 0 lifts, index 1 is the finger left; resetting lastX/lastY to it
                // keeps the next drag from jumping.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = wrapper.getXForPointer(remaining)
                lastY = wrapper.getYForPointer(remaining)
            }
        }
        // super still sees every event so taps reach the click listener; returning true keeps the
        // gesture's later events coming here.
        super.onTouchEvent(event)
        return true
    }

    private fun spacing(event: MotionEventWrapper2): Float {
        val x = event.getXForPointer(0) - event.getXForPointer(1)
        val y = event.getYForPointer(0) - event.getYForPointer(1)
        return Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    companion object {
        private const val MAX_SCALE = 4f
        private const val MIN_SPACING = 10f
    }
}
