/*
 * Downloads the resource files that the current sync plan item needs, as a routed SyncBizService.
 * dispatch builds a DownloadProcess, gives it the listener and thread pool, and runs execute on
 * the caller's thread, which blocks until the work is done. First the process checks free space
 * and gathers pending logs. Then it fetches URLs for those logs in batches, downloads the
 * completed logs on a background thread and waits on a latch. stop() cancels the active downloader
 * under a lock that it shares with the download thread.
 */
package cn.nordalix.bizsync.biz

import android.content.Context
import cn.nordalix.bizbase.entity.bo.FoldFileMd5BO
import cn.nordalix.bizcore.db.dataobject.common.FileDownloadLog
import cn.nordalix.bizcore.db.dataobject.common.FileResource
import cn.nordalix.bizcore.service.common.CustomLogService
import cn.nordalix.bizcore.service.file.FileDownloadService
import cn.nordalix.bizcore.service.file.FileResourceService
import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.bizcrash.exception.BizExceptions
import cn.nordalix.bizsync.base.BaseSyncTask
import cn.nordalix.bizsync.base.SyncBizService
import cn.nordalix.bizsync.model.SyncServiceEntry
import cn.nordalix.bizsync.model.SyncTask
import cn.nordalix.common.log.LogUtils
import cn.nordalix.rom.KeyboardUtils
import cn.nordalix.common.util.CollectionUtils
import cn.nordalix.network.entity.FileDownloadInfo
import cn.nordalix.network.file.FileDownloader
import cn.nordalix.network.file.download.DownloadError
import cn.nordalix.network.file.download.DownloadListener
import cn.nordalix.network.file.download.DownloadedFile
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * 资源下载任务
 */
@Route(path = "/bizsync/sync/resource/download")
class SyncBizResourceDownloadService : SyncBizService {

    /**
     * Set by setContext, and it must be set before dispatch, which passes it to each new
     * DownloadProcess.
     */
    private lateinit var context: Context
    /**
     * Replaced on every dispatch, so stop() only reaches the latest process; because the property
     * is lateinit, stop() throws if dispatch never ran.
     */
    private lateinit var process: BaseSyncTask

    override fun setContext(context: Context) {
        this.context = context
    }

    override fun dispatch(serviceEntry: SyncServiceEntry) {
        process = SyncBizResourceDownloadService.DownloadProcess(
            context,
            serviceEntry.serviceName
        )
        process.setSyncCallback(serviceEntry.listener)
        process.threadPool = serviceEntry.threadPool
        // execute returns only after URL lookup and downloading have both finished.
        process.execute(serviceEntry.task)
    }

    /**
     * 关闭正在下载的任务
     */
    override fun stop() {
        process.stop()
    }

    private class DownloadProcess(context: Context, serviceName: String) :
        BaseSyncTask(context, serviceName) {
        /**
         * Each of these is looked up through ARouter once, when the process is constructed.
         */
        private val fileDownloadService = ARouter.getInstance().navigation(FileDownloadService::class.java)
        private val fileResourceService = ARouter.getInstance().navigation(FileResourceService::class.java)
        private val customLogService = ARouter.getInstance().navigation(CustomLogService::class.java)
        /**
         * Written by the download thread and read by stop(); both touch it only while holding this
         * process's monitor.
         */
        private var downloadTask: FileDownloader? = null

        override fun execute(task: SyncTask) {
            init(task)

            // The current plan item gives the module and the two targets that narrow which logs
            // are requested and downloaded.
            val module = plan.items[position].moduleName
            val target1 = plan.items[position].resourceTarget1
            val target2 = plan.items[position].resourceTarget2

            start()

            // 检查剩余空间
            if (KeyboardUtils.getAvailableSpace(context) < 100) {
                // Fails with E205 before any network work when getAvailableSpace reports less than
                // 100.
                val bizException =
                    BizExceptions.newException("E205", Exception("short of storage space"))
                onError(currentRow, bizException)
                return
            }

            // Pending logs come from three scopes: the shared common set, the whole module, and
            // the module narrowed by both targets.
            val logs: MutableList<FileDownloadLog> = ArrayList()
            logs.addAll(fileDownloadService.getPendingLogs("common"))
            logs.addAll(fileDownloadService.getPendingLogs(module))
            logs.addAll(fileDownloadService.getPendingLogs(module, target1, target2))

            //请求url
            requestFileUrls(logs)

            //开始下载
            val latch = CountDownLatch(1)

            // Read only after requestFileUrls has returned, so the URLs it stored are written
            // before completed logs are fetched from the same three scopes.
            val files: MutableList<FileDownloadLog> = ArrayList()
            files.addAll(fileDownloadService.getCompletedLogs("common"))
            files.addAll(fileDownloadService.getCompletedLogs(module))
            files.addAll(fileDownloadService.getCompletedLogs(module, target1, target2))
            LogUtils.debug("download file:" + files.size)

            // With nothing to download, progress jumps to 50 and the latch is released here;
            // otherwise onDownloadFinished releases it.
            if (!CollectionUtils.isEmpty(files)) {
                startDownload(files, FileDownloadCallback(latch))
            } else {
                setProgress(50)
                latch.countDown()
            }

            // No timeout, so execute waits until onDownloadFinished or the empty branch counts
            // down.
            latch.await()

            onComplete {
                // do nothing
            }
        }

        /**
         * Groups md5s by extension, requests each group's URLs separately and returns once every
         * request has counted down the latch.
         */
        private fun requestFileUrls(logs: List<FileDownloadLog>) {
            if (logs.isEmpty()) {
                return
            }

            val webpMd5s: MutableList<String> = ArrayList() //extension == 2 的文件md5
            val otherMd5s: MutableList<String> = ArrayList() //其余文件的md5
            for (log in logs) {
                // A null extension counts as non-webp, so such files are requested in batches
                // tagged with extension 1.
                if (log.extension != null && log.extension == 2) {
                    webpMd5s.add(log.md5)
                } else {
                    otherMd5s.add(log.md5)
                }
            }
            val foldFileMd5BOs: MutableList<FoldFileMd5BO> = ArrayList()
            val webpBatches = CollectionUtils.partition(500, webpMd5s)
            for (batch in webpBatches) {
                val foldFileMd5BO = FoldFileMd5BO()
                foldFileMd5BO.setExtension(2)
                foldFileMd5BO.md5List = batch
                foldFileMd5BOs.add(foldFileMd5BO)
            }
            val otherBatches = CollectionUtils.partition(500, otherMd5s)
            for (batch in otherBatches) {
                val foldFileMd5BO = FoldFileMd5BO()
                foldFileMd5BO.setExtension(1)
                foldFileMd5BO.md5List = batch
                foldFileMd5BOs.add(foldFileMd5BO)
            }

            // One count per batch, so the await below lasts until every batch has stored its
            // URLs or failed.
            val latch = CountDownLatch(foldFileMd5BOs.size)
            for (i in foldFileMd5BOs.indices) {
                val foldFileMd5BO = foldFileMd5BOs[i]
                val index = i
                // Matches how the batch was built: true only for the extension 2 batches.
                val isWebp = foldFileMd5BO.extension != null && foldFileMd5BO.extension == 2
                // A stop between requests returns before waiting; requests already sent still
                // finish on their own.
                if (isStopped) {
                    return
                }
                CommonBizHttpService.getInstance().getFileUrlMap(
                    foldFileMd5BO.md5List, isWebp, scheduler
                ).subscribe(
                    { map ->
                        LogUtils.debug("获取第" + index + "批文件url信息成功")
                        // The returned map is stored before the countdown, so the await below ends
                        // only after the write. Each batch adds 5 divided by the batch count, so
                        // the lookup phase adds 5 in all; with 4 batches, each success adds 1.25.
                        fileDownloadService.updateUrls(map)
                        //5%
                        updateProgress(5.0f / foldFileMd5BOs.size)
                        latch.countDown()
                    }, ErrorConsumer("C01", currentRow, latch)
                )
            }
            try {
                // An interrupt is printed and swallowed, and execute goes on to the download
                // phase.
                latch.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        /**
         * 关闭正在下载的任务
         */
        override fun stop() {
            // The lock shared with startDownload lets cancel reach the downloader whether it is
            // published before or after this call.
            super.stop()
            synchronized(this) {
                downloadTask?.cancel()
            }
        }

        /**
         * 开始下载
         */
        private fun startDownload(logs: List<FileDownloadLog>, callback: DownloadListener) {
            // Runs on a new thread so execute can reach latch.await; the downloader itself is
            // given the task's threadPool.
            Thread {
                val downloadInfos: MutableList<FileDownloadInfo> = ArrayList()
                for (log in logs) {
                    val md5 = log.md5
                    // Each file goes under its log's dir and is named by its md5, e.g. dir
                    // /data/res with md5 abc gives /data/res/abc.
                    val filePath =
                        log.dir + File.separator + md5
                    downloadInfos.add(
                        FileDownloadInfo(
                            md5, filePath, log.url1, log.url2, log.url3
                        )
                    )
                }
                val downloader = FileDownloader.Builder()
                    .client(CommonBizHttpService.client)
                    .listener(callback)
                    .infos(downloadInfos)
                    .executor(threadPool)
                    .build()
                // Publishing the downloader and checking isStopped share the lock with stop(), so
                // a stop that comes while the downloader is being built still cancels it.
                synchronized(this@DownloadProcess) {
                    downloadTask = downloader
                    if (isStopped) {
                        downloader.cancel()
                    }
                }
                downloader.start()
            }.start()
        }

        /**
         * Inner, so it can use the process's services, updateProgress and shared state.
         */
        private inner class FileDownloadCallback(private val latch: CountDownLatch) : DownloadListener {
            private var total = 0
            override fun onDownloadInfo(downloadInfo: FileDownloadInfo) {}
            /**
             * Must be set before any file finishes, because each completion divides by it.
             */
            override fun setTotalCount(count: Int) {
                total = count
            }

            /**
             * Saves each finished file as a resource, then deletes its log by md5. With a total of
             * 200, each file adds 0.25, so all of them together add 50.
             */
            override fun onFileDownloaded(result: DownloadedFile) {
                val files: MutableList<FileResource> = ArrayList()
                val resource = FileResource()
                resource.path = result.path
                resource.url = result.url
                resource.md5 = result.md5
                files.add(resource)
                fileResourceService.saveResources(files)
                fileDownloadService.deleteLog(result.md5)
                //50%
                updateProgress(1.0f / total * 50)
            }

            override fun onFileDownloadError(result: DownloadError) {
                // A failed file is only recorded on its log; unlike upload errors, it does not
                // call onError, and the task still completes.
                fileDownloadService.updateDownloadMsg(result)
            }

            override fun onDownloadFinished(
                hasErrors: Boolean,
                successResults: List<DownloadedFile>,
                failResults: List<DownloadError>
            ) {
                customLogService.logDownloadFailures(failResults)
                // Counting down here, after failures are logged, is what lets execute leave its
                // await.
                latch.countDown()
            }
        }
    }
}
