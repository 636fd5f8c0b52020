package cn.nordalix.photo.ui.http

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads the GPS position of a photo stored on Qiniu from the storage's EXIF query
 * ("<file url>?exif"), whose answer holds tags such as {"GPSLatitude": {"val": "31, 14, 30.12"}}.
 */
class SimpleHttpManager {

    class QiniuExif(val latitude: Double, val longitude: Double)

    private val client = OkHttpClient()

    /**
     * Null when the request fails or the photo carries no GPS tags.
     */
    fun queryExifFromQiniu(url: String): QiniuExif? {
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) return null
                val json = JsonParser.parseString(body.string()).asJsonObject
                val latitude = readCoordinate(json, "GPSLatitude", "S") ?: return null
                val longitude = readCoordinate(json, "GPSLongitude", "W") ?: return null
                QiniuExif(latitude, longitude)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Degrees, minutes and seconds ("31, 14, 30.12") to decimal degrees, negative for the south
     * or west reference.
     */
    private fun readCoordinate(json: JsonObject, tag: String, negativeRef: String): Double? {
        val value = json.getAsJsonObject(tag)?.get("val")?.asString ?: return null
        val parts = value.split(",").map { it.trim().toDouble() }
        var degrees = parts.getOrElse(0) { 0.0 } + parts.getOrElse(1) { 0.0 } / 60 + parts.getOrElse(2) { 0.0 } / 3600
        if (json.getAsJsonObject(tag + "Ref")?.get("val")?.asString == negativeRef) {
            degrees = -degrees
        }
        return degrees
    }
}
