package cn.nordalix.photo.ui.widget.touchgallery.GalleryWidget

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent
import cn.nordalix.photo.ui.widget.touchgallery.TouchView.TouchImageView

/**
 * Pages through photos; while the shown photo is zoomed, its drags move the photo instead of
 * turning the page.
 */
class GalleryViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    var currentView: TouchImageView? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (currentView?.isZoomed == true) {
            return false
        }
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // A pointer index that went away during a pinch.
            false
        }
    }
}
