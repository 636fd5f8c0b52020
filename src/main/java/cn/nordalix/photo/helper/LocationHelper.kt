/*
 * Keeps the last AMap position fix in shared fields. startLocation starts a client whose listener
 * fills longitude and latitude, and both stay null until a successful fix.
 */
package cn.nordalix.photo.helper

import android.content.Context
import com.amap.api.location.AMapLocationClient

object LocationHelper {
    private var locationClient: AMapLocationClient? = null
    var longitude: Double? = null
    var latitude: Double? = null

    fun startLocation(context: Context) {
        locationClient = AMapLocationClient(context.applicationContext)
        locationClient?.setLocationListener(LocationUpdateListener)
        locationClient?.startLocation()
    }

    fun stopLocation() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
    }
}
