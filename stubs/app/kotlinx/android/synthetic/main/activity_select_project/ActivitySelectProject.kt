/*
 * Stand-in for what the Kotlin Android Extensions compiler plugin (removed from Kotlin 2) generated for
 * res/layout/activity_select_project.xml: one synthetic property per view id, looked up on the activity.
 */
package kotlinx.android.synthetic.main.activity_select_project

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import cn.nordalix.publicui.R

val Activity.et_search: EditText get() = findViewById<EditText>(R.id.et_search)!!
val Activity.rv_project_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_project_list)!!
