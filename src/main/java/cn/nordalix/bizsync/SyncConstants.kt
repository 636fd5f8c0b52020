package cn.nordalix.bizsync

object SyncConstants {

    object SyncLimits {
        val MAX_RETRY_COUNT = 6
        val BATCH_LIMIT = 2
        val DELAY_SECONDS = 55
        val RETRY_DELAY_MAX = 10
        val ATTEMPT_LIMIT = 6
        val ERROR_LIMIT = 6
    }

    private const val RETRY_TIMES = 3
    /**
     * 100000 ms is 100 seconds; readable only through timeoutMillis.
     */
    private const val TIMEOUT_MILLIS = 100000
    private const val THREAD_COUNT = 8

    val timeoutMillis: Int
        get() = TIMEOUT_MILLIS

    val threadCount: Int
        get() = THREAD_COUNT

}
