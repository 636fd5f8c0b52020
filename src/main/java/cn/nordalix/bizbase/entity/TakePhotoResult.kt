/*
 * Pairs a TakePhotoConfig with the activity and rotation of a capture.
 */
package cn.nordalix.bizbase.entity

import android.app.Activity

class TakePhotoResult(val config: TakePhotoConfig) {
    var activity: Activity? = null
    var rotate: Int = 0
}
