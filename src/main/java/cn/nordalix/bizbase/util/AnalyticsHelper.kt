/*
 * Initializes Umeng analytics for a phone device with a key from resources, and turns off
 * automatic activity duration tracking.
 */
package cn.nordalix.bizbase.util

import android.content.Context
import com.nordalix.bizbase.R
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object AnalyticsHelper {
    fun initAnalytics(context: Context){
        UMConfigure.init(context,UMConfigure.DEVICE_TYPE_PHONE,context.getString(R.string.umeng_message_secret))
        MobclickAgent.openActivityDurationTrack(false)
    }
}
