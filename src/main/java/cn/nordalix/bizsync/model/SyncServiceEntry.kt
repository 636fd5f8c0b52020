/*
 * Binds a service name to its SyncTask; listener and threadPool must be assigned before any read.
 */
package cn.nordalix.bizsync.model

import cn.nordalix.bizsync.base.SyncCallback

import java.util.concurrent.ExecutorService

class SyncServiceEntry(val serviceName: String, val task: SyncTask) {
    lateinit var listener: SyncCallback
    lateinit var threadPool: ExecutorService
}
