/*
 * Sorts camera sizes by how close they are to a target aspect ratio, using ResolutionComparator
 * with aspectRatioDiff as its key.
 */
package cn.nordalix.photo.helper

import android.hardware.Camera.Size
import java.util.Collections

object ResolutionSorter {

    fun sortBySize(resolutions: List<Size>, targetRatio: Double) {
        // Collections.sort reorders the passed list itself, so the list must be mutable at
        // runtime.
        Collections.sort(resolutions, ResolutionComparator(targetRatio))
    }

    fun aspectRatioDiff(picResolution: Size, targetRatio: Double): Double {
        // Check if image is portrait or landscape
        val width = picResolution.width
        val height = picResolution.height

        val isWidthLonger = width > height

        val longLength = if (isWidthLonger) width else height
        val shortLength = if (isWidthLonger) height else width

        // Dividing the long side by the short side ignores orientation: 1080x1920 and 1920x1080
        // both give about 1.778, and a square gives 1.0.
        val aspectRatio = longLength.toDouble() / shortLength.toDouble()
        return Math.abs(aspectRatio - targetRatio)
    }
}
