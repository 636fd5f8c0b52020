/*
 * Multi-touch wrapper whose pointer accessors read the given index straight from the wrapped
 * event.
 */
package cn.nordalix.photo.ui.widget.touchgallery.TouchView

import android.view.MotionEvent

/**
 * Reads every pointer of a multi-touch event.
 */
class MotionEventWrapper(event: MotionEvent) : MotionEventWrapper2(event) {

    override fun getXForPointer(pointerIndex: Int): Float = event.getX(pointerIndex)

    override fun getYForPointer(pointerIndex: Int): Float = event.getY(pointerIndex)
}
