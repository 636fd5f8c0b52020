/*
 * Keeps an in-memory debug log for each plan type and writes it to a timestamped file when the
 * plan ends. Recording happens only in a debuggable app: startRecording creates a builder for the
 * type, and appendLog drops messages for any type without a builder. logSuccess, logError and
 * logCancel flush the builder, which removes it and writes the file. Logcat lines are written
 * through LogUtils whether or not recording is on.
 */
package cn.nordalix.bizsync.event

import cn.nordalix.bizbase.BizApplication
import cn.nordalix.bizbase.util.FilePaths
import cn.nordalix.bizcrash.exception.BizException
import cn.nordalix.bizsync.base.SyncControlService
import cn.nordalix.bizsync.model.SyncNotice
import cn.nordalix.bizsync.model.SyncTask
import cn.nordalix.common.log.LogUtils
import cn.nordalix.common.util.DateUtils
import cn.nordalix.common.util.FileUtil

import java.io.File

object SyncLogger {
    private val builders = HashMap<Int, StringBuilder>()
    /**
     * Checked once, when the object is first used.
     */
    private val enabled = BizApplication.isDebuggable(BizApplication.getAppContext())

    fun logPlan(plan: SyncNotice) {
        // Lands in the file only while a builder exists for the plan's type.
        appendLog(plan.type, "$plan")
    }

    fun logStart(service: SyncControlService, plan: SyncNotice) {
        LogUtils.debug("control:启动[${plan.title},rows:[${plan.items.map { it.rowKey }}] --> ${service.describeTasks()}")
        startRecording(plan)
    }

    fun logSuccess(service: SyncControlService, task: SyncTask) {
        val type = task.plan.type
        // The time in milliseconds since the task's timestamp, so 2500 ms is written as 2.5s.
        val cost = System.currentTimeMillis() - task.timeMillis
        LogUtils.debug("control:[${task.plan.title}]success --> ${service.describeTasks()}")
        appendLog(type, "总耗时 -> ${cost / 1000.0}s")
        flushLog(type)
    }

    fun logError(service: SyncControlService, task: SyncTask, exception: BizException) {
        val type = task.plan.type
        LogUtils.warn("control:[${task.plan.title}]error --> ${service.describeTasks()}")
        appendLog(type, "异常 -> ${exception.originalThrowable.message}")
        flushLog(type)
    }

    fun logCancel(service: SyncControlService, task: SyncTask) {
        LogUtils.debug("control:中止[${task.plan.title}] --> ${service.describeTasks()}")
        flushLog(task.plan.type)
    }

    fun logServiceTime(task: SyncTask, serviceName: String, startTime: Long) {
        val cost = System.currentTimeMillis() - startTime
        appendLog(task.plan.type, "${task.rowIndex}-$serviceName -> ${cost / 1000.0}s")
    }

    private fun appendLog(type: Int, message: String) {
        // Messages for a type with no builder are dropped.
        builders[type]?.append(message)?.append("\r\n")
    }

    private fun startRecording(plan: SyncNotice) {
        if (enabled) {
            val type = plan.type
            // A new plan of the same type replaces the builder, and any text not yet flushed is
            // lost.
            builders[type] = StringBuilder()
            logPlan(plan)
        }
    }

    private fun flushLog(type: Int) {
        if (enabled) {
            builders[type]?.let { sb ->
                builders.remove(type)
                writeLogFile(sb.toString())
            }
        }
    }

    private fun writeLogFile(content: String) {
        LogUtils.debug("control:$content")
        // The file name is the flush time down to milliseconds, in the sync_debug folder under the
        // app root.
        val filename = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss_SSS")
        val filePath = FilePaths.getRootDir(BizApplication.getAppContext()) + "sync_debug" + File.separator
        FileUtil.writeFile(filePath + filename, content)
    }
}
