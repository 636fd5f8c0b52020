/*
 * Shows a given latitude/longitude, with an optional address, on a 2D AMap with a fixed marker.
 * The coordinate text can be copied to the clipboard. An AMapLocationClient then tracks the device
 * and draws a second marker for its current position, and the locate button moves the camera back
 * to that position. MapView's lifecycle calls are forwarded from the activity, and the location
 * client is stopped before the map is destroyed.
 */
package cn.nordalix.photo.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import cn.nordalix.bizbase.AppConstants
import cn.nordalix.common.log.LogUtils
import cn.nordalix.common.util.ToastUtils
import cn.nordalix.photo.R
import cn.nordalix.widget.activity.TitleBarActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions

/**
 * <pre>
 * 显示选中的地图
 * </pre>
 */
class MapActivity : TitleBarActivity() {

    private lateinit var locationView: TextView
    private lateinit var addressView: TextView
    private lateinit var copyView: TextView
    private lateinit var mapView: MapView
    private lateinit var locateButton: ImageView

    private lateinit var aMap: AMap

    /**
     * Marker for the device position. It is replaced on each refresh and stays null until the
     * first change is seen.
     */
    private var currentMarker: Marker? = null
    /**
     * Last successful device fix. While it is null, the locate button does nothing.
     */
    private var currentLatLng: LatLng? = null
    private lateinit var locationClient: AMapLocationClient

    /**
     * Last device position that triggered a marker refresh, not the passed location, which
     * initViews keeps in same-named locals. Starting at 0.0 means the first successful fix
     * anywhere other than exactly 0,0 draws the marker.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.photo_activity_map)

        initViews(savedInstanceState)
    }


    private fun initViews(bundle: Bundle?) {
        setToolbarTitle("")

        val titleTextView = TextView(this)
        titleTextView.text = resources.getString(R.string.photo_location)
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.primary_text_size))
        titleTextView.setTextColor(Color.WHITE)

        val layoutParams = Toolbar.LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.CENTER)
        toolbar.addView(titleTextView, layoutParams)

        // Read with the same keys that start writes. Missing coordinates fall back to 0.0.
        val latitude = intent.getDoubleExtra("LATITUDE", 0.0)
        val longitude = intent.getDoubleExtra(AppConstants.LocationKeys.longitudeKey, 0.0)
        val address = intent.getStringExtra("ADDRESS")

        locationView = findViewById(R.id.tv_location)!!
        mapView = findViewById(R.id.mapview)!!
        copyView = findViewById(R.id.tv_copy)!!
        locateButton = findViewById(R.id.iv_locate)!!

        // This text is also what the copy button puts on the clipboard, as "lat,lng".
        locationView.text = "$latitude,$longitude"
        addressView = findViewById(R.id.tv_address)!!
        // The address row is hidden when the extra is null or empty.
        if (!TextUtils.isEmpty(address)) {
            addressView.text = address
        } else {
            addressView.visibility = View.GONE
        }
        copyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, locationView.text.toString()))
                ToastUtils.showToast(this@MapActivity, R.string.photo_gps_clipboard)
            }
        })

        // mapView.onCreate must run before showLocation reads mapView.map.
        mapView.onCreate(bundle)
        showLocation(LatLng(latitude, longitude))
    }

    fun showLocation(latLng: LatLng) {
        // aMap is assigned here. refreshCurrentMarker and the locate button both depend on it.
        aMap = mapView.map
        val uiSettings = aMap.uiSettings
        uiSettings.isZoomControlsEnabled = false

        // Fixed marker for the passed location. It is never removed, unlike currentMarker.
        val markerOptions = MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.photo_icon_amap_marker))
        aMap.addMarker(markerOptions)

        // Zoom 16, tilt 30, bearing 0; the locate button reuses the same values.
        val cameraPosition = CameraPosition(latLng, 16f, 30f, 0f)
        var cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        aMap.moveCamera(cameraUpdate)

        locationClient = AMapLocationClient(applicationContext)
        locationClient.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                aMapLocation?.let {
                    // A nonzero errorCode is only logged, so the last known position and its
                    // marker stay as they were.
                    if (aMapLocation.errorCode == 0) {
                        val curLongitude = aMapLocation.longitude
                        val curLatitude = aMapLocation.latitude

                        // currentLatLng is updated on every successful fix. The marker is redrawn
                        // only when the coordinates differ from the last drawn ones, so repeated
                        // identical fixes cost nothing.
                        currentLatLng = LatLng(curLatitude, curLongitude)

                        if (curLongitude != longitude || curLatitude != latitude) {
                            latitude = curLatitude
                            longitude = curLongitude
                            refreshCurrentMarker()
                        }
                    } else {
                        LogUtils.info("定位失败")
                    }
                }
            }
        })

        locationClient.startLocation()

        locateButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Returns until the first successful fix has arrived.
                val latLng = currentLatLng ?: return
                refreshCurrentMarker()

                cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 16f, 30f, 0f))
                aMap.moveCamera(cameraUpdate)
            }
        })
    }

    private fun refreshCurrentMarker() {
        // The old marker is removed first, so at most one current-position marker is shown.
        currentMarker?.remove()
        currentMarker = aMap.addMarker(MarkerOptions().position(currentLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.photo_current_location)))
    }

    override fun onPostResume() {
        super.onPostResume()

        // MapView needs the activity's resume, pause and destroy calls forwarded to it.
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()

        mapView.onPause()
    }

    override fun onDestroy() {
        // Location updates are stopped and the client released before the map is destroyed, so no
        // callback reaches a destroyed map.
        locationClient.stopLocation()
        locationClient.onDestroy()
        mapView.onDestroy()
        super.onDestroy()
    }

    protected override fun isPageStatEnabled(): Boolean {
        return false
    }

    companion object {

        /**
         * Builds the intent with the extras initViews reads.
         */
        fun start(context: Context, latitude: Double, longitude: Double, address: String) {
            val intent = Intent(context, MapActivity::class.java)
            intent.putExtra("LATITUDE", latitude)
            intent.putExtra(AppConstants.LocationKeys.longitudeKey, longitude)
            intent.putExtra("ADDRESS", address)
            context.startActivity(intent)
        }
    }

}
