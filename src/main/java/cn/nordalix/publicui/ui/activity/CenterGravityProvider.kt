package cn.nordalix.publicui.ui.activity

import android.view.Gravity
import com.beloo.widget.chipslayoutmanager.c.n

/**
 * Centers every row of chips, whatever its position.
 */
internal object CenterGravityProvider : n {
    override fun a(position: Int): Int {
        return Gravity.CENTER
    }
}
