/*
 * Wraps a MotionEvent behind a factory that first tries the MotionEventWrapper subclass. If that
 * class fails verification, the factory keeps this base type, whose pointer accessors report only
 * the primary pointer's coordinates.
 */
package cn.nordalix.photo.ui.widget.touchgallery.TouchView

import android.view.MotionEvent

open class MotionEventWrapper2 protected constructor(protected val event: MotionEvent) {

    val x: Float
        get() = event.x

    val y: Float
        get() = event.y

    val action: Int
        get() = event.action

    open fun getXForPointer(pointerIndex: Int): Float {
        checkPointerIndex(pointerIndex)
        return x
    }

    open fun getYForPointer(pointerIndex: Int): Float {
        checkPointerIndex(pointerIndex)
        return y
    }

    /**
     * Index 0 passes, and the caller then returns event.x or event.y; any index above 0 throws
     * IllegalArgumentException.
     */
    private fun checkPointerIndex(pointerIndex: Int) {
        if (pointerIndex > 0) {
            throw(IllegalArgumentException("Invalid pointer index for Donut/Cupcake"))
        }
    }

    companion object Factory {
        fun create(event: MotionEvent): MotionEventWrapper2 {
            return try {
                MotionEventWrapper(event)
            } catch (e: VerifyError) {

                // fall back to the base wrapper, which only handles a single pointer
                MotionEventWrapper2(event)
            }

        }
    }
}
