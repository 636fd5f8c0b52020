/*
 * Closes the given activity once an ARouter navigation reaches its target, so the old screen stays
 * open until arrival.
 */
package cn.nordalix.login.ui.service

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

class FinishOnNavigateCallback(private val activity: Activity) : NavCallback() {

    override fun onArrival(postcard: Postcard) {
        activity.finish()
    }

}
