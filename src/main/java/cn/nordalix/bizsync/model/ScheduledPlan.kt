package cn.nordalix.bizsync.model

import java.util.concurrent.ScheduledFuture

/**
 * 定时器管理
 */
class ScheduledPlan {
    lateinit var plan: SyncNotice
    /**
     * 定时器中预约的任务
     */
    lateinit var future: ScheduledFuture<*>

    /**
     * Both are in seconds and stay -1 until assigned.
     */
    var delaySeconds = -1L
    var intervalSeconds = -1L
}
