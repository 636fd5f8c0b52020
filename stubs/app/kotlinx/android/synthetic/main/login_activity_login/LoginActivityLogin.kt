/*
 * Stand-in for what the Kotlin Android Extensions compiler plugin (removed from Kotlin 2) generated for
 * res/layout/login_activity_login.xml: one synthetic property per view id, looked up on the activity.
 */
package kotlinx.android.synthetic.main.login_activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.nordalix.login.R

val Activity.ll_login_root: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_login_root)!!
val Activity.sl_app_icon: FrameLayout get() = findViewById<FrameLayout>(R.id.sl_app_icon)!!
val Activity.iv_app_icon: ImageView get() = findViewById<ImageView>(R.id.iv_app_icon)!!
val Activity.tv_app_name: TextView get() = findViewById<TextView>(R.id.tv_app_name)!!
val Activity.et_enterprise_id: EditText get() = findViewById<EditText>(R.id.et_enterprise_id)!!
val Activity.et_login_username: EditText get() = findViewById<EditText>(R.id.et_login_username)!!
val Activity.et_login_pwd: EditText get() = findViewById<EditText>(R.id.et_login_pwd)!!
val Activity.btn_login: Button get() = findViewById<Button>(R.id.btn_login)!!
val Activity.tv_trail: TextView get() = findViewById<TextView>(R.id.tv_trail)!!
