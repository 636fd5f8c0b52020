/*
 * Settings read by PhotoAdapter for tiles, image loading and limits.
 */
package cn.nordalix.widget.photo

class PhotoConfig2 {
    var showTakePhoto: Boolean = false
    val token: String = ""
    var thumbnailSize: Int = 58
    var maxSelectCount: Int = 20
}
