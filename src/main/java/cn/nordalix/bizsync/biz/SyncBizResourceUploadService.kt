/*
 * Uploads the locally logged files for the current sync plan item, as a routed SyncBizService.
 * dispatch creates an UploadProcess, hands it the listener and thread pool, and runs execute,
 * which blocks on a latch until the upload finishes. The upload logs are turned into upload
 * entries and sent by a FileUploader started on its own thread. Callbacks delete logs on success,
 * report errors and release the latch at the end, while stop() cancels the uploader under the
 * process's monitor.
 */
package cn.nordalix.bizsync.biz

import android.content.Context
import cn.nordalix.bizcore.db.dataobject.common.FileUploadLog
import cn.nordalix.bizcore.service.common.CustomLogService
import cn.nordalix.bizcore.service.file.FileUploadService
import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.bizcrash.exception.BizExceptions
import cn.nordalix.bizsync.base.BaseSyncTask
import cn.nordalix.bizsync.base.SyncBizService
import cn.nordalix.bizsync.model.SyncServiceEntry
import cn.nordalix.bizsync.model.SyncTask
import cn.nordalix.common.log.LogUtils
import cn.nordalix.common.util.CollectionUtils
import cn.nordalix.network.entity.FileUploadInfo
import cn.nordalix.network.file.FileUploader
import cn.nordalix.network.file.upload.UploadListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.CountDownLatch

/**
 * 资源上传任务
 */
@Route(path = "/bizsync/sync/resource/upload")
class SyncBizResourceUploadService : SyncBizService {
    /**
     * Replaced on each dispatch; because the property is lateinit, stop() needs dispatch to have
     * run first.
     */
    private lateinit var process: BaseSyncTask
    private lateinit var context: Context

    // 配置，只有配置后才能正常使用后面的接口
    override fun setContext(context: Context) {
        this.context = context
    }

    // 配置后，分发同步任务
    override fun dispatch(serviceEntry: SyncServiceEntry) {
        // The apply block sets the callback and thread pool before execute, which blocks the
        // caller until the upload finishes.
        process = SyncBizResourceUploadService.UploadProcess(
            context,
            serviceEntry.serviceName
        ).apply {
            // 设置同步回调
            setSyncCallback(serviceEntry.listener)
            threadPool = serviceEntry.threadPool
            // 开始执行常规阶段任务，子类重写 execute() 方法，实现自己的业务逻辑
            // 重写 stop() 执行停止逻辑
            execute(serviceEntry.task)
        }
    }


    /**
     * 关闭正在进行的任务
     */
    override fun stop() {
        process.stop()
    }

    private class UploadProcess(context: Context, serviceName: String) :
        BaseSyncTask(context, serviceName) {

        private val fileUploadService = ARouter.getInstance().navigation(FileUploadService::class.java)
        private val customLogService = ARouter.getInstance().navigation(CustomLogService::class.java)
        /**
         * Shared between the upload thread and stop(), and both access it under this process's
         * monitor.
         */
        private var uploadTask: FileUploader? = null

        override fun execute(task: SyncTask) {
            init(task)

            // Only the module narrowed by both targets is queried; unlike download, there is no
            // common or module-wide scope.
            val module = plan.items[position].moduleName
            val target1 = plan.items[position].resourceTarget1
            val target2 = plan.items[position].resourceTarget2

            start()

            //开始上传
            val latch = CountDownLatch(1)

            val uploadLogs = fileUploadService.queryUploadLogs(module, target1, target2)

            LogUtils.debug("upload file:" + uploadLogs.size)
            // When there are no logs, progress jumps to 10 and the latch is released here;
            // otherwise onUploadFinished releases it.
            if (!CollectionUtils.isEmpty(uploadLogs)) {
                startUpload(uploadLogs, FileUploadCallback(latch))
            } else {
                setProgress(10)
                latch.countDown()
            }

            // No timeout: execute waits until onUploadFinished or the empty branch counts down.
            latch.await()

            onComplete {
                // do nothing
            }
        }

        /**
         * 关闭正在上传的任务
         */
        override fun stop() {
            // The lock shared with startUpload lets cancel reach the uploader whether it is
            // published before or after this call.
            super.stop()
            synchronized(this) {
                uploadTask?.cancel()
            }
        }

        /**
         * 开始上传
         */
        private fun startUpload(
            logs: List<FileUploadLog>,
            callback: UploadListener
        ) {
            // Runs on its own thread so that execute can reach latch.await.
            Thread {
                // One upload entry per log, keyed by md5 and pointing at the local path.
                val uploadInfos = logs.map { FileUploadInfo(it.md5, it.path) }

                val uploader = FileUploader.Builder()
                    .token(CommonBizHttpService.token)
                    .client(CommonBizHttpService.client)
                    .listener(callback)
                    .infos(uploadInfos)
                    .build()
                // Checking isStopped under the same lock as stop() cancels an uploader that was
                // built after a stop.
                synchronized(this@UploadProcess) {
                    uploadTask = uploader
                    if (isStopped) {
                        uploader.cancel()
                    }
                }
                uploader.start()
            }.start()
        }

        private inner class FileUploadCallback(private val latch: CountDownLatch) : UploadListener {
            private var total = 0

            /**
             * Must be set before any upload completes, because each completion divides by it.
             */
            override fun setTotalCount(count: Int) {
                total = count
            }

            /**
             * Each uploaded file has its log deleted by md5 and adds 10 divided by total, so with
             * 4 files each adds 2.5, and 10 in all.
             */
            override fun onFileUploaded(md5: String) {
                fileUploadService.deleteUploadLog(md5)
                //10%
                updateProgress(1.0f / total * 10)
            }

            /**
             * Each failed file is recorded on its log, logged as E200 and reported through onError
             * with the current row; execute keeps waiting for onUploadFinished.
             */
            override fun onUploadError(md5: String, throwable: Throwable) {
                fileUploadService.setUploadError(md5, throwable)
                val bizException = BizExceptions.newException("E200", throwable)
                customLogService.logUploadException(bizException)
                onError(currentRow, bizException)
            }

            override fun onUploadFinished(hasErrors: Boolean, errorMessageList: List<String>) {
                // The latch is released whatever the upload reports.
                latch.countDown()
            }
        }
    }
}
