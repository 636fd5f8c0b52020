/*
 * Runs one service step of a row in a sync plan and reports its progress, next step and errors
 * through the listener. A subclass must call init first, which loads the plan, the row position
 * and the saved progress of every row, then start, which reports zero progress. The subclass then
 * reports progress with setProgress or updateProgress, and ends with onComplete or onError.
 * onComplete picks the next service in the same row, or the first service of the next row. If
 * there is none, it marks the row full, shuts the thread pool and reports that all steps are done.
 * Once stop or onError has run, the progress, completion and error methods do nothing.
 */
package cn.nordalix.bizsync.base

import android.content.Context
import android.os.Bundle

import cn.nordalix.bizcore.service.common.CustomLogService
import cn.nordalix.bizcrash.exception.BizException
import cn.nordalix.bizcrash.exception.BizExceptions
import cn.nordalix.bizsync.SyncConstants
import cn.nordalix.bizsync.model.ProgressEntry
import cn.nordalix.bizsync.model.SyncItem
import cn.nordalix.bizsync.model.SyncNotice
import cn.nordalix.bizsync.model.SyncTask
import cn.nordalix.common.log.LogUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.analytics.MobclickAgent

import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

abstract class BaseSyncTask(val context: Context, private val serviceName: String) {

    /**
     * 执行方法
     */
    abstract fun execute(task: SyncTask)

    /**
     * 线程池
     */
    lateinit var threadPool: ExecutorService

    /**
     * 同步计划
     */
    protected lateinit var plan: SyncNotice

    /**
     * 同步阶段
     */
    protected var position: Int = -1
        /**
         * Only init assigns the row index, and it keeps -1 until then.
         */
        private set

    /**
     * Set by init, and used as the key for every progress update of this step.
     */
    private var currentRowKey: String = ""

    /**
     * While this is null, all progress, step, completion and error notices are skipped.
     */
    var listener: SyncCallback? = null

    /**
     * 是否有效
     */
    private var active = true

    /**
     * 进度项
     */
    private val progressMap = HashMap<String, ProgressEntry>()

    /**
     * 设置同步回调
     */
    fun setSyncCallback(callback: SyncCallback) {
        this.listener = callback
    }

    /**
     * 获得线程调度器
     */
    // threadPool must be assigned first, or this throws.
    protected val scheduler: Scheduler
        get() = Schedulers.from(threadPool)

    /**
     * 初始化
     */
    protected fun init(task: SyncTask) {
        // Must run before the other methods: rowIndex gives the position, and getCurrentRow
        // needs plan set.
        this.plan = task.plan
        this.position = task.rowIndex
        this.currentRowKey = currentRow.rowKey
        this.progressMap.clear()
        // One entry is made per plan row, with a total of fullProgress. Saved progress is restored
        // from the task, and a row with no cached entry starts at 0.
        for (row in plan.items) {
            val rowCache = task.progressByRowKey[row.rowKey]
            val progress = rowCache?.progress ?: 0
            this.progressMap[row.rowKey] = ProgressEntry(row.rowKey, SyncConstants.fullProgress, progress)
        }
        LogUtils.debug("sync:$serviceName has been initialized")
    }


    /**
     * 当前的同步项
     */
    protected val currentRow: SyncItem
        get() = plan.items[this.position]

    /**
     * 开始执行
     */
    protected fun start() {
        // Adding 0 leaves the totals unchanged but still sends the full progress list to the
        // listener.
        updateProgress(0.0f)
        LogUtils.debug("sync:$serviceName running ")
    }

    protected val isStopped: Boolean
        get() = !active

    /**
     * 下一个同步项
     */
    private fun nextTarget(): DirectTarget? {
        var nextPosition = ""
        var position = this.position;
        val currentRow = currentRow
        // For a row with services [A, B]: from A the next step is B in the same row, and from B it
        // is the first service of the next row.
        val serviceIndex = currentRow.serviceNames.indexOf(serviceName);
        if (serviceIndex == currentRow.serviceNames.lastIndex) {
            position++
            if (this.position + 1 <= plan.items.lastIndex) {
                nextPosition = plan.items[this.position + 1].serviceNames.first()
            }
        } else {
            nextPosition = currentRow.serviceNames[serviceIndex + 1]
        }

        return if (nextPosition.isNotEmpty()) {
            DirectTarget(position, nextPosition)
        } else {
            null
        }
    }

    /**
     * 完成行
     */
    protected fun onComplete(onFinished: (() -> Unit)?) {
        if (isStopped) {
            return
        }

        // The next step is worked out before onFinished runs.
        val next = nextTarget()
        onFinished?.invoke()
        if (null != next) {
            // The row is marked full only when the next step is in another row; a following
            // service in the same row leaves its progress open.
            if (next.position != this.position) {
                finishCurrentRow()
            }
            LogUtils.debug("sync:$serviceName has been completed. Next step [$next] ")
            this.listener?.onStepChanged(plan.type, next.position, next.serviceName)
        } else {
            finishCurrentRow()
            LogUtils.debug("sync:$serviceName has been completed all ")
            // The shared pool is shut down only after the last service of the last row.
            this.threadPool.shutdown()
            this.listener?.onAllCompleted(plan.type)
        }
    }

    /**
     * 更新进度
     */
    protected fun setProgress(progress: Int) {
        updateProgress(progress.toFloat())
    }


    /**
     * 更新进度
     */
    protected fun updateProgress(progress: Float) {
        if (isStopped) {
            return
        }
        val syncRow = this.plan.items[this.position]
        // Progress is scaled by the row weight and added to the row total; e.g. if fullProgress
        // were 100000, weight 4 and progress 2 add 50000.
        var value = (progress / syncRow.weight * SyncConstants.fullProgress).toInt()
        // A negative progress value is ignored.
        if (value < 0) return
        // getValue throws if the key is missing; init fills in every row key, which is why it must
        // run first.
        value = progressMap.getValue(this.currentRowKey).progress + value
        // Capped 10 below fullProgress so only finishCurrentRow marks a row complete.
        if (value >= SyncConstants.fullProgress) value = SyncConstants.fullProgress - 10;
        progressMap.getValue(this.currentRowKey).progress = value;
        //更新
        this.listener?.onProgress(this.plan.type, progressMap.map { it.value }.toList())
    }

    /**
     * 完成当前行
     */
    private fun finishCurrentRow() {
        if (isStopped) {
            return
        }
        val currentRow = this.plan.items[this.position]
        // Setting the full value is the only way a row reaches fullProgress, since updateProgress
        // caps below it.
        progressMap.getValue(this.currentRowKey).progress = SyncConstants.fullProgress
        this.listener?.onProgress(this.plan.type, progressMap.map { it.value }.toList())
    }

    /**
     * 标记为停止
     */
    open fun stop() {
        // This only sets the flag; work already running goes on, but its progress, completion and
        // error calls return early.
        this.active = false;
    }

    /**
     * 异常捕获
     */
    /**
     * Reports the error for the row; a given latch is counted down afterwards, so a loader that
     * waits on it is released once the task has stopped.
     */
    inner class ErrorConsumer(private val portKey: String, private val syncRow: SyncItem,
                              private val latch: CountDownLatch? = null) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            try {
                // The throwable is wrapped together with portKey before it reaches onError.
                val exception = BizExceptions.wrapException(t, portKey);
                onError(this.syncRow, exception)
            } finally {
                latch?.countDown()
            }
        }
    }

    /**
     * 异常处理
     */
    protected fun onError(syncRow: SyncItem, bizException: BizException) {
        if (isStopped) {
            return
        }
        // Stopping first means only the first error is reported, because later calls return at the
        // isStopped check.
        stop()
        MobclickAgent.reportError(this.context, bizException);
        ARouter.getInstance().navigation(CustomLogService::class.java).logException(bizException)
        val bundle = Bundle()
        // The row's extras are copied into a new Bundle, which stays empty when the row has none.
        syncRow.rowBundle?.let {
            bundle.putAll(it)
        }
        this.listener?.onError(this.plan.type, bizException, bundle)
        bizException.originalThrowable.printStackTrace()
    }

    /**
     * Gives the row index and service name of the step that should run next.
     */
    private data class DirectTarget(val position: Int, val serviceName: String)
}
