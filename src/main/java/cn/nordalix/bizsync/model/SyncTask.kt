package cn.nordalix.bizsync.model

import cn.nordalix.bizsync.base.SyncBizService

import java.util.HashMap
import java.util.concurrent.ExecutorService

class SyncTask(val plan: SyncNotice,
               var rowIndex: Int
) {
    /**
     * Lateinit fields throw if read before being assigned.
     */
    lateinit var threadPool: ExecutorService
    /**
     * Unordered map keyed by row key; a repeated key replaces the earlier entry.
     */
    val progressByRowKey = HashMap<String, ProgressEntry>()
    var timeMillis: Long = 0
    lateinit var currentBizService: SyncBizService
    lateinit var syncState: SyncConfig
}
