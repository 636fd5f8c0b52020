/*
 * Stand-in for what the Kotlin Android Extensions compiler plugin (removed from Kotlin 2) generated for
 * res/layout/activity_area_select.xml: one synthetic property per view id, looked up on the activity.
 */
package kotlinx.android.synthetic.main.activity_area_select

import android.app.Activity
import android.widget.FrameLayout
import cn.nordalix.publicui.R
import cn.nordalix.widget.crumbview.BreadCrumbView

val Activity.crumb_view: BreadCrumbView get() = findViewById<BreadCrumbView>(R.id.crumb_view)!!
val Activity.frag_container: FrameLayout get() = findViewById<FrameLayout>(R.id.frag_container)!!
