/*
 * Gravity resolver for the chips layout that centers every item, whatever its position.
 */
package cn.nordalix.publicui.ui.activity

import android.view.Gravity
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver

internal object CenterGravityProvider : IChildGravityResolver {
    override fun getItemGravity(position: Int): Int {
        return Gravity.CENTER
    }
}
