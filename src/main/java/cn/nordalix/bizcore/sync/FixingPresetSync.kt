package cn.nordalix.bizcore.sync

import cn.nordalix.bizcore.service.base.FixingPresetService
import cn.nordalix.bizcore.service.common.HttpPortService
import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.network.response.HttpResponse
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Pages one group's fixing presets from the server until last_id is -1, then saves the server
 * timestamp for the next run.
 */
class FixingPresetSync(private val mBaseSyncManager: BaseSyncTask, val groupId: Long) : ObservableOnSubscribe<String> {
    private var running = false
    var fullSync = false
        private set
    var firstSync = false
    private var lastId = 0
    private var timestamp = 0L
    private val fixingPresetService: FixingPresetService
    private val httpPortService: HttpPortService

    init {
        fixingPresetService = ARouter.getInstance().navigation(FixingPresetService::class.java)!!
        httpPortService = ARouter.getInstance().navigation(HttpPortService::class.java)

        running = true
        fullSync = true
        // "C16" plus groupId keys the saved sync time for this group.
        timestamp = httpPortService.getUpdatedSecond("C16", groupId.toString())

        if (timestamp == 0L) {
            // No saved timestamp yet: the first page replaces the local presets
            firstSync = true
            fullSync = false
        }
    }

    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<String>) {
        while (running) {
            // Stop once the owning sync task stops.
            if (!mBaseSyncManager.isRunning()) {
                running = false
                emitter.onComplete()
                return
            }
            CommonBizHttpService.getInstance().getFixingPreset(groupId, lastId, timestamp)
                    .subscribe({ fixingPresetsResponse ->
                        val fixingPresetList = fixingPresetsResponse.items
                        // Only the first page of a first sync replaces; later pages are saved
                        // through saveFixingPresets.
                        if (firstSync) {
                            fixingPresetService.replaceFixingPresets(groupId, fixingPresetList)
                            firstSync = false
                        }else {
                            fixingPresetService.saveFixingPresets(groupId, fixingPresetList, fullSync)
                        }
                        // lastId is the paging cursor for the next request; -1 means no more
                        // pages.
                        lastId = fixingPresetsResponse.last_id
                        if (lastId == -1) {
                            val httpResponse: HttpResponse<*> = fixingPresetsResponse.httpResponse
                            // The timestamp is saved only after the last page, so an interrupted
                            // sync starts again from the old time.
                            httpPortService.saveUpdatedSecond("C16", httpResponse.timestamp, groupId.toString())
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
