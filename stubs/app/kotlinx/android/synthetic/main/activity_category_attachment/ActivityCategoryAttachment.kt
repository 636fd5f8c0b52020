/*
 * Stand-in for what the Kotlin Android Extensions compiler plugin (removed from Kotlin 2) generated for
 * res/layout/activity_category_attachment.xml: one synthetic property per view id, looked up on the activity.
 */
package kotlinx.android.synthetic.main.activity_category_attachment

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import cn.nordalix.publicui.R

val Activity.ll_content: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_content)!!
val Activity.tv_close: TextView get() = findViewById<TextView>(R.id.tv_close)!!
