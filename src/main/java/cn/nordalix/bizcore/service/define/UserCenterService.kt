/*
 * Provider contract with a single call that starts the user center from a given Activity.
 */
package cn.nordalix.bizcore.service.define

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface UserCenterService : IProvider {

    fun startUserCenter(activity: Activity)
}
