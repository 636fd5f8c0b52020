/*
 * Orders camera sizes so the one closest to a target aspect ratio comes first. Sizes with a
 * smaller difference from targetRatio sort earlier, and when the differences are equal the larger
 * area wins.
 */
package cn.nordalix.photo.helper

import android.hardware.Camera.Size
import java.util.Comparator

internal class ResolutionComparator(private val targetRatio: Double) : Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int {
        val aspectRatioDiff1 = ResolutionSorter.aspectRatioDiff(lhs, targetRatio)
        val aspectRatioDiff2 = ResolutionSorter.aspectRatioDiff(rhs, targetRatio)

        if (aspectRatioDiff1 < aspectRatioDiff2) {
            return -1
        } else if (aspectRatioDiff1 > aspectRatioDiff2) {
            return 1
        } else {
            val areaLhs = lhs.height * lhs.width
            val areaRhs = rhs.height * rhs.width

            // The comparison is reversed so that larger areas come first; for example, 1920x1080
            // sorts before 1280x720 because both give the same ratio.
            if (areaRhs < areaLhs) {
                return -1
            } else if (areaRhs > areaLhs) {
                return 1
            } else {
                return 0
            }
        }
    }
}
