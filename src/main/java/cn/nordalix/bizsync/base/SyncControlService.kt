/*
 * Runs sync plans for clients that bind through ControlBinder, taking host, token and user from
 * the start or bind intent. A plan runs either at once (startSync) or on the shared scheduled pool
 * (scheduleTask). Each running plan becomes a SyncTask in currentTasks, keyed by plan type and
 * given its own fixed thread pool. Each step resolves a SyncBizService by route name and
 * dispatches it on a new thread; the service reports back through progressListener, which moves to
 * the next step, relays progress, or ends the task. Every state change and result is broadcast
 * under the sync permission, and a wifi connection reruns a scheduled plan.
 */
package cn.nordalix.bizsync.base

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.IBinder
import cn.nordalix.bizcore.db.manager.DatabaseManager
import cn.nordalix.bizcrash.exception.BizException
import cn.nordalix.bizsync.ISyncControlService
import cn.nordalix.bizsync.SyncConstants
import cn.nordalix.bizsync.event.SyncLogger
import cn.nordalix.bizsync.model.ProgressEntry
import cn.nordalix.bizsync.model.ScheduledPlan
import cn.nordalix.bizsync.model.SyncConfig
import cn.nordalix.bizsync.model.SyncNotice
import cn.nordalix.bizsync.model.SyncResultCode
import cn.nordalix.bizsync.model.SyncServiceEntry
import cn.nordalix.bizsync.model.SyncTask
import cn.nordalix.common.log.LogUtils
import cn.nordalix.common.util.AppUtils
import cn.nordalix.common.util.NetworkUtils
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class SyncControlService : Service() {

    companion object HELPER {

        /**
         * Receivers of every broadcast this service sends must hold this permission; for package
         * "a.b" it is "a.b.permission.ZJ_SYNC".
         */
        fun getSyncPermission(context: Context): String {
            return AppUtils.getPackageName(context) + ".permission.ZJ_SYNC"
        }

        // 0: running, 1: stopping
        fun isRunningState(state: Int): Boolean {
            // States 2 (stopped) and 3 (stopped on request) count as not running, so a leftover
            // task in those states does not block a restart and stopTask ignores it.
            return state == 0 || state == 1
        }
    }

    private val binder = ControlBinder()
    /**
     * Network policy code read by isNetworkAllowed; it stays null until setSyncOption or
     * startSyncRange sets it, and null allows any network.
     */
    private var syncConfig: SyncResultCode? = null
    /**
     * Passed to every biz service through configure; replaced by each start or bind intent, and an
     * absent extra gives an empty string.
     */
    private var host = ""
    private var token = ""

    /**
     * At most one running task per plan type; the entry is removed on completion, error or
     * termination, and starts go through synchronized(currentTasks).
     */
    private val currentTasks = ConcurrentHashMap<Int, SyncTask>()
    /**
     * One schedule per plan type; its future is the handle that cancelScheduledTasks cancels.
     */
    private val scheduledTasks = ConcurrentHashMap<Int, ScheduledPlan>()

    /**
     * Shared by all scheduled plans; onStartCommand replaces it with a new four-thread pool after
     * onDestroy has shut it down.
     */
    private var scheduledThreadPool: ScheduledExecutorService = Executors.newScheduledThreadPool(4)

    private var connectivityReceiver: BroadcastReceiver? = null

    private val progressListener = object : SyncCallback {
        // Moving rowIndex makes setTaskState report the rowKey of the new item.
        override fun onStepChanged(planKey: Int, step: Int, serviceName: String) {
            // Callbacks for a key with no current task, such as one already finished or
            // terminated, are ignored.
            currentTasks[planKey]?.let {
                it.rowIndex = step
                startBizService(it, serviceName)
            }
        }

        override fun onProgress(planKey: Int, progresses: List<ProgressEntry>) {
            currentTasks[planKey]?.let {
                // The broadcast gets a copy of the list, and each entry is stored under its key,
                // so getSyncRecords returns the latest entry per key.
                sendProgress(it, ArrayList<ProgressEntry>().apply { addAll(progresses) })
                progresses.forEach { entry ->
                    it.progressByRowKey[entry.key] = entry
                }
            }
        }

        override fun onAllCompleted(planKey: Int) {
            currentTasks[planKey]?.let {
                // State 2 is broadcast before removal; shutdown lets queued work in the task pool
                // finish rather than interrupting it.
                setTaskState(it, 2)
                currentTasks.remove(planKey)
                it.threadPool.shutdown()
                SyncLogger.logSuccess(this@SyncControlService, it)
            }
        }

        override fun onError(planKey: Int, bizException: BizException, bundle: Bundle) {
            currentTasks[planKey]?.let {
                // With notify false, no separate SYNC_CONTROL_STATE broadcast is sent; the state
                // travels inside the EXCEPTION broadcast.
                setTaskState(it, 2, false)
                sendException(it, bizException, bundle)
                currentTasks.remove(it.plan.type)
                it.threadPool.shutdown()
                SyncLogger.logError(this@SyncControlService, it, bizException)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.debug("control:onStartCommand")
        intent?.let { readIntentExtras(intent) }
        // The pool is created with the service, so scheduleTask also works for clients that only
        // bind.
        if (scheduledThreadPool.isShutdown) scheduledThreadPool = Executors.newScheduledThreadPool(4)
        // The null check means repeated start commands register only one receiver; onDestroy
        // unregisters it and resets the field.
        if (connectivityReceiver == null) connectivityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                    // Only a connected network whose lowercased type name is "wifi" triggers
                    // onWifiEnabled; mobile data and disconnects are ignored.
                    val netInfo = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)!!
                    if (netInfo.isConnected) {
                        when (netInfo.typeName.lowercase()) {
                            "wifi" -> onWifiEnabled()
                        }
                    }
                }
            }
        }.also {
            val packageFilter = IntentFilter()
            packageFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(it, packageFilter)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        LogUtils.debug("control:onBind")
        intent?.let { readIntentExtras(intent) }
        return binder
    }

    private fun readIntentExtras(intent: Intent) {
        host = intent.getStringExtra("HOST") ?: ""
        token = intent.getStringExtra("TOKEN") ?: ""
        // A missing USER_ID gives -1, which is passed to switchUserWithSession as is.
        val userId = intent.getLongExtra("USER_ID", -1)
        DatabaseManager.getInstance().switchUserWithSession(userId, false)
        LogUtils.debug("control:onBind:host[$host] token[***] userId[$userId]")
    }

    override fun onDestroy() {
        // shutdownNow interrupts the workers of every running task before the maps are cleared.
        currentTasks.values.forEach { it.threadPool.shutdownNow() }
        currentTasks.clear()
        scheduledTasks.clear()
        scheduledThreadPool.shutdownNow()
        connectivityReceiver?.let {
            unregisterReceiver(it)
            connectivityReceiver = null
        }
        LogUtils.debug("control:destroy")
        super.onDestroy()
    }

    private fun startBizService(task: SyncTask, serviceName: String) {
        // The route must resolve to a SyncBizService or the cast throws. Each step gets a fresh
        // instance configured with the current host and token, stored on the task so terminateTask
        // can stop it.
        val syncService = ARouter.getInstance().build(serviceName).navigation() as SyncBizService
        syncService.configure(host, token)
        task.currentBizService = syncService
        // dispatch runs on its own thread, so the callback thread that asks for the next step is
        // not blocked; the elapsed time is logged once dispatch returns.
        thread(name = "biz_$serviceName") {
            val entry = SyncServiceEntry(serviceName, task).apply {
                threadPool = task.threadPool
                listener = progressListener
            }
            val startMillis = System.currentTimeMillis()
            syncService.dispatch(entry)
            SyncLogger.logServiceTime(task, serviceName, startMillis)
        }
    }

    private fun canStartPlanOf(plan: SyncNotice): Boolean {
        val currentTask = currentTasks[plan.type]
        // A leftover task in state 2 or 3 does not block; startPlanOf overwrites it under the same
        // key.
        if (currentTask != null && isRunningState(currentTask.syncState.interval)) {
            LogUtils.debug("control:[${plan.title}]正在运行，不能重复启动]")
            return false
        } else if (plan.items.size <= 0) {
            LogUtils.debug("control:[${plan.title}]没有内容，不能启动]")
            return false
        } else {
            return true
        }
    }

    private fun startPlanOf(plan: SyncNotice, position: Int) {
        // This SyncConfig is also the state record: setTaskState writes the current rowKey into
        // url and the state code into interval, and getSyncStatus returns it.
        val config = SyncConfig().apply {
            enabled = plan.isSilent
            retryTimes = plan.type
            maxSize = plan.items.size
        }
        // The task is put in currentTasks before its first state and service start, so callbacks
        // that arrive early find it; position must be a valid index into plan.items.
        SyncTask(plan, position).apply {
            threadPool = Executors.newFixedThreadPool(SyncConstants.threadCount)
            currentTasks[plan.type] = this
            syncState = config
            timeMillis = System.currentTimeMillis()
            SyncLogger.logStart(this@SyncControlService, plan)
            setTaskState(this, 0)
            startBizService(this, plan.items[position].serviceNames.first())
        }
    }

    private fun terminateTask(task: SyncTask) {
        // Runs off the caller's thread because shutdownTaskPool can wait about 5.5 s. State 1,
        // then state 3, is broadcast, and remove(key, task) drops the entry only if this same task
        // is still stored, so a newer task for the key is kept.
        thread(name = "stop_biz") {
            setTaskState(task, 1)
            task.currentBizService.stop()
            shutdownTaskPool(task)
            setTaskState(task, 3)
            currentTasks.remove(task.plan.type, task)
            SyncLogger.logCancel(this, task)
        }
    }

    private fun shutdownTaskPool(task: SyncTask) {
        task.threadPool.shutdown()
        // The pool is awaited in 500 ms ticks. The total exceeds 5000 only on the 11th timed-out
        // wait (5500 ms), and the loop then gives up even if pool threads are still running.
        val maxWaitingMillis = 5000
        var totalWaitingMillis = 0
        val oneTick = 500
        while (!task.threadPool.awaitTermination(oneTick.toLong(), TimeUnit.MILLISECONDS)) {
            LogUtils.debug("control:等待[${task.plan.title}]线程池关闭")
            totalWaitingMillis += oneTick
            if (totalWaitingMillis > maxWaitingMillis) {
                LogUtils.debug("control:[${task.plan.title}]停止过久，直接跳出")
                break
            }
        }
    }

    private fun setTaskState(task: SyncTask, state: Int, notify: Boolean = true) {
        task.syncState.apply {
            // rowIndex must be a valid index into plan.items.
            url = task.plan.items[task.rowIndex].rowKey
            interval = state
        }
        // The names are used only for the log line; codes outside 0..3 log as "other".
        val stateName = when (state) {
            0 -> "运行"
            1 -> "停止中"
            2 -> "停止"
            3 -> "被停止"
            else -> "other"
        }
        LogUtils.debug("control:[${task.plan.title}]当前状态为[$stateName]")
        if (notify) {
            sendBroadcastWithPermission(
                    Intent("SYNC_CONTROL_STATE").apply {
                        putExtra("PLAN_KEY", task.plan.type)
                        putExtra("STATE", task.syncState)
                    }
            )
        }
    }

    private fun sendProgress(task: SyncTask, list: ArrayList<ProgressEntry>) {
        sendBroadcastWithPermission(
                Intent("PROGRESS").apply {
                    putExtra("PLAN_KEY", task.plan.type)
                    putParcelableArrayListExtra("PROGRESS", list)
                }
        )
    }

    private fun sendException(task: SyncTask, bizException: BizException, bundle: Bundle) {
        sendBroadcastWithPermission(
                Intent("EXCEPTION").apply {
                    putExtra("PLAN_KEY", task.plan.type)
                    putExtra("ERROR", bizException)
                    putExtra("STATE", task.syncState)
                    putExtra("BUNDLE", bundle)
                }
        )
    }

    // 0: wifi or mobile data, 1: wifi only, otherwise any network
    private fun isNetworkAllowed() = syncConfig?.let {
        // With no config set, the trailing ?: true allows any network.
        when (it.code) {
            0 -> {
                NetworkUtils.isWifiConnected(this) || NetworkUtils.isMobileDataAllowed(this)
            }
            1 -> {
                NetworkUtils.isWifiConnected(this)
            }
            else -> true
        }
    } ?: true

    fun updateScheduledPlan(newPlan: SyncNotice) {
        // Only a plan that is already scheduled is updated, so addTask never creates a schedule;
        // the runnable reads it.plan on each run, so the new plan applies from the next run.
        scheduledTasks[newPlan.type]?.let {
            it.plan = newPlan
            LogUtils.debug("control:更新定时计划[${newPlan.title}]")
        }
    }

    fun runScheduledTask(planKey: Int) {
        scheduledTasks[planKey]?.let {
            val plan = it.plan
            val intervalSeconds = it.intervalSeconds
            LogUtils.debug("control:马上执行定时计划[${plan.title}]")
            // The schedule is cancelled and recreated with zero delay, so the plan fires at once
            // and keeps its interval; position becomes 0 because the original position is not
            // stored.
            cancelScheduledTasks(planKey)
            scheduleTask(plan, 0, 0, intervalSeconds)
        }
    }

    /**
     * 使用计划中指定的位置号
     */
    fun scheduleTask(plan: SyncNotice, position: Int, delaySeconds: Long, intervalSeconds: Long) {
        // An existing schedule only has its plan replaced; the delay, interval and position from
        // the first call are kept.
        scheduledTasks[plan.type]?.let {
            LogUtils.debug("control:定时计划[${plan.title}]已存在，更新plan")
            it.plan = plan

        } ?: run {
            // Stored before scheduling: with no delay the runnable may read it at once.
            val scheduledPlan = ScheduledPlan().apply {
                this.plan = plan
                this.delaySeconds = delaySeconds
                this.intervalSeconds = intervalSeconds
            }
            scheduledTasks[plan.type] = scheduledPlan
            // With scheduleWithFixedDelay, the interval counts from the end of one run to the
            // start of the next, and intervalSeconds must be above zero. The start check holds the
            // same lock as startSync, so two starters cannot both pass canStartPlanOf for one key.
            scheduledPlan.future = scheduledThreadPool.scheduleWithFixedDelay({
                if (isNetworkAllowed()) {
                    scheduledTasks[plan.type]!!.let {
                        synchronized(currentTasks) {
                            if (canStartPlanOf(it.plan)) {
                                startPlanOf(it.plan, position)
                            }
                        }
                    }
                } else {
                    LogUtils.debug("control:不满足网络要求，无法启动定时任务[${plan.title}]")
                }
            }, delaySeconds, intervalSeconds, TimeUnit.SECONDS)
            LogUtils.debug("control:添加了定时计划[${plan.title}]，${describeTasks()}")
        }
    }

    fun cancelScheduledTasks(planKey: Int?) {
        if (planKey == null) {
            if (scheduledTasks.isNotEmpty()) {
                // cancel(true) can interrupt a run in progress but does not touch tasks already in
                // currentTasks, which keep running.
                scheduledTasks.forEach { (_, u) -> u.future.cancel(true) }
                scheduledTasks.clear()
                LogUtils.debug("control:删除所有定时任务，${describeTasks()}")
            }
        } else {
            scheduledTasks[planKey]?.let {
                it.future.cancel(true)
                scheduledTasks.remove(planKey)
                LogUtils.debug("control:删除定时任务[${it.plan.title}]，${describeTasks()}")
            }
        }
    }

    private fun onWifiEnabled() {
        LogUtils.debug("control:wifi enabled")
        // Keys {3} select 3; keys {5, 2} select 2; keys {5, 7} select -1, so nothing runs. With
        // several matching keys, the choice follows the map's iteration order.
        val key = if (scheduledTasks.size == 1) {
            scheduledTasks.values.first().plan.type

        } else if (scheduledTasks.size > 1) {
            // with several plans, only plan keys 1, 0 and 2 are run on reconnect
            scheduledTasks.entries.firstOrNull {
                it.key == 1 || it.key == 0 || it.key == 2
            }?.key ?: -1
        } else {
            -1
        }

        if (key >= 0) {
            LogUtils.debug("control:wifi重连选择[${scheduledTasks[key]?.plan?.title}]执行")
            runScheduledTask(key)
        }
    }

    fun describeTasks(): String {
        // Used only in log lines, to list the running and scheduled plan titles.
        val taskNames = currentTasks.values.joinToString(",", "[", "]") { it.plan.title }
        val scheduledTaskNames = scheduledTasks.values.joinToString(",", "[", "]") { it.plan.title }
        return "taskNames:$taskNames scheduledTaskNames:$scheduledTaskNames"
    }

    private fun sendBroadcastWithPermission(intent: Intent) {
        sendBroadcast(intent, getSyncPermission(this))
    }

    inner class ControlBinder : ISyncControlService.Stub() {

        /**
         * Takes effect when isNetworkAllowed is next checked by a scheduled run; a task already
         * running is not affected.
         */
        override fun setSyncOption(config: SyncResultCode) {
            syncConfig = config
            LogUtils.debug("control:更新了定时计划配置")
        }

        override fun addTask(plan: SyncNotice) {
            updateScheduledPlan(plan)
        }

        override fun startSync(plan: SyncNotice, position: Int) {
            // Uses the same lock as scheduled runs, so a manual start and a scheduled start for
            // one key cannot both pass canStartPlanOf.
            synchronized(currentTasks) {
                if (canStartPlanOf(plan)) {
                    startPlanOf(plan, position)
                }
            }
        }

        override fun startSyncRange(plan: SyncNotice, position: Int, delaySeconds: Long, intervalSeconds: Long, config: SyncResultCode) {
            syncConfig = config
            scheduleTask(plan, position, delaySeconds, intervalSeconds)
        }

        override fun pauseSync(planKey: Int) {
            cancelScheduledTasks(planKey)
        }

        override fun stopAll() {
            cancelScheduledTasks(null)
        }

        /**
         * Returns null when no task is stored; finished and failed tasks are removed, so their
         * final state cannot be read here.
         */
        override fun getSyncStatus(planKey: Int) = currentTasks[planKey]?.syncState

        override fun getSyncRecords(planKey: Int) = currentTasks[planKey]?.let {
            it.progressByRowKey.values.toList()
        } ?: listOf()

        override fun isSyncing(planKey: Int) = currentTasks[planKey]?.let {
            isRunningState(it.syncState.interval)
        } ?: false

        override fun stopTask(planKey: Int) {
            currentTasks[planKey]?.let {
                // Only tasks in state 0 or 1 are terminated; the work runs on terminateTask's own
                // thread.
                if (isRunningState(it.syncState.interval)) {
                    terminateTask(it)
                }
            }
        }

        override fun resumeSync(planKey: Int) {
            // Has an effect only for a key that is already scheduled.
            runScheduledTask(planKey)
        }
    }
}
