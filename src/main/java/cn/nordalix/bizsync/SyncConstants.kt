/*
 * Holds sync tuning values: stage weights, retry count, the full-progress scale and thread count.
 */
package cn.nordalix.bizsync

object SyncConstants {

    /**
     * The stage weights add up to 85 (6+2+55+10+6+6), not 100.
     */
    object SyncLimits {
        val AREA_AND_USER_WEIGHT = 6
        val CATEGORY_CLS_WEIGHT = 2
        val DOWNLOAD_WEIGHT = 55
        val UPLOAD_WEIGHT = 10
        val BUILDING_TODO_WEIGHT = 6
        val HOUSE_TODO_WEIGHT = 6
    }

    private const val RETRY_TIMES = 3
    /**
     * A row's full progress; readable only through fullProgress.
     */
    private const val FULL_PROGRESS = 100000
    private const val THREAD_COUNT = 8

    val fullProgress: Int
        get() = FULL_PROGRESS

    val threadCount: Int
        get() = THREAD_COUNT

}
