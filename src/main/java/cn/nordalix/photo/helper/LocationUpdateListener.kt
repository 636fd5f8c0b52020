/*
 * Copies each successful AMap fix into LocationHelper's coordinates. A null location is ignored,
 * and a nonzero error code only logs a failure, so the previous values are kept.
 */
package cn.nordalix.photo.helper

import cn.nordalix.common.log.LogUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener

internal object LocationUpdateListener : AMapLocationListener{
    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            if(location.errorCode==0) {
                LocationHelper.longitude = location.longitude
                LocationHelper.latitude = location.latitude
            }else{
                LogUtils.info("定位失败")
            }
        }
    }
}
