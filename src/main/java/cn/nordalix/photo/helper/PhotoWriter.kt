package cn.nordalix.photo.helper

import android.media.ExifInterface
import com.amap.api.maps2d.model.LatLng

/**
 * Writes and reads where a photo was taken, in the photo file's EXIF GPS tags.
 */
object PhotoWriter {

    fun writeLocation(path: String, latitude: Double, longitude: Double) {
        try {
            val exif = ExifInterface(path)
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toRational(latitude))
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, if (latitude >= 0) "N" else "S")
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toRational(longitude))
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, if (longitude >= 0) "E" else "W")
            exif.saveAttributes()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decimal degrees as EXIF's "degrees/1,minutes/1,seconds/10000".
     */
    private fun toRational(value: Double): String {
        var rest = Math.abs(value)
        val degrees = rest.toInt()
        rest = (rest - degrees) * 60
        val minutes = rest.toInt()
        val seconds = Math.round((rest - minutes) * 60 * 10000)
        return "$degrees/1,$minutes/1,$seconds/10000"
    }

    /**
     * Null when the file is missing, unreadable or carries no GPS tags.
     */
    fun readLatLng(path: String?): LatLng? {
        if (path.isNullOrEmpty()) return null
        return try {
            val latLong = FloatArray(2)
            if (ExifInterface(path).getLatLong(latLong)) {
                LatLng(latLong[0].toDouble(), latLong[1].toDouble())
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
