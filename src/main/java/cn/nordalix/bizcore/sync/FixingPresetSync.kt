/*
 * Serves as the source of an RxJava Observable: subscribe makes one request per page and feeds
 * each page to FixingPresetService. The constructor reads the saved timestamp through
 * HttpPortService and chooses the write mode. The request callbacks update lastId, firstSync and
 * running, which the loop condition and the next request read.
 */
package cn.nordalix.bizcore.sync

import cn.nordalix.bizcore.service.base.FixingPresetService
import cn.nordalix.bizcore.service.common.HttpPortService
import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.network.response.HttpResponse
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Pages one project's fixing presets from the server until last_id is -1, then saves the server
 * timestamp for the next run.
 */
class FixingPresetSync(private val syncTask: BaseSyncTask, val projectId: Long) : ObservableOnSubscribe<String> {
    private var running = false
    /**
     * True only when a saved timestamp exists, and passed unchanged to every saveFixingPresets
     * call.
     */
    var incremental = false
        private set
    var firstSync = false
    /**
     * Paging cursor that starts at 0 and takes each response's last_id.
     */
    private var lastId = 0
    private var timestamp = 0L
    private val fixingPresetService: FixingPresetService
    private val httpPortService: HttpPortService

    init {
        fixingPresetService = ARouter.getInstance().navigation(FixingPresetService::class.java)!!
        httpPortService = ARouter.getInstance().navigation(HttpPortService::class.java)

        running = true
        incremental = true
        // "C16" plus projectId keys the saved sync time for this project.
        timestamp = httpPortService.getUpdatedSecond("C16", projectId.toString())

        if (timestamp == 0L) {
            // No saved timestamp yet: the first page replaces the local presets
            firstSync = true
            incremental = false
        }
    }

    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<String>) {
        while (running) {
            // Checked before each request, so stopping the sync task ends the stream with
            // onComplete between pages, not in the middle of one.
            if (!syncTask.isRunning()) {
                running = false
                emitter.onComplete()
                return
            }
            CommonBizHttpService.getInstance().getFixingPreset(projectId, lastId, timestamp)
                    .subscribe({ fixingPresetsResponse ->
                        val fixingPresetList = fixingPresetsResponse.items
                        // Once the first page clears firstSync, a fresh project's remaining pages
                        // go to saveFixingPresets with incremental false. A project with a saved
                        // timestamp sends every page there with incremental true.
                        if (firstSync) {
                            fixingPresetService.replaceFixingPresets(projectId, fixingPresetList)
                            firstSync = false
                        }else {
                            fixingPresetService.saveFixingPresets(projectId, fixingPresetList, incremental)
                        }
                        lastId = fixingPresetsResponse.last_id
                        if (lastId == -1) {
                            val httpResponse: HttpResponse<*> = fixingPresetsResponse.httpResponse
                            // The server's timestamp from the final page, not the device clock, is
                            // stored for the next run's request.
                            httpPortService.saveUpdatedSecond("C16", httpResponse.timestamp, projectId.toString())
                            running = false
                        }
                    }) { t ->
                        running = false
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }
        }
        emitter.onComplete()
    }

}
