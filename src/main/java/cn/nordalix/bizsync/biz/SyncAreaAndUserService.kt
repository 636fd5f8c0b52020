/*
 * Downloads one project's users and areas and saves them locally. The ARouter path lets the sync
 * framework look the service up; it then calls setContext, configure and dispatch. dispatch builds
 * a new AreaUserSyncProcess, gives it the entry's listener and thread pool and runs it on the
 * calling thread. That thread stays blocked until both downloads have counted down a shared latch.
 */
package cn.nordalix.bizsync.biz

import android.content.Context
import cn.nordalix.bizcore.service.base.UserService
import cn.nordalix.bizcore.service.base.area.AreaBaseService
import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.bizsync.base.BaseSyncTask
import cn.nordalix.bizsync.base.SyncBizService
import cn.nordalix.bizsync.model.SyncServiceEntry
import cn.nordalix.bizsync.model.SyncTask
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.functions.Consumer
import java.util.concurrent.CountDownLatch

@Route(path = "/bizsync/sync/common/area_and_user")
class SyncAreaAndUserService : SyncBizService {

    private lateinit var context: Context
    /**
     * Holds only the latest process; stop before any dispatch throws, since this lateinit property
     * is still unset.
     */
    private lateinit var process: BaseSyncTask

    override fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Sets up the shared HTTP client that both loaders reach through getInstance.
     */
    override fun configure(host: String, token: String) {
        CommonBizHttpService.initService(host)
        CommonBizHttpService.resetToken(token)
    }

    override fun dispatch(serviceEntry: SyncServiceEntry) {
        val serviceName = serviceEntry.serviceName
        process = AreaUserSyncProcess(context, serviceName)
        process.listener = serviceEntry.listener
        process.threadPool = serviceEntry.threadPool
        process.execute(serviceEntry.task)
    }

    override fun stop() {
        process.stop()
    }

    private class AreaUserSyncProcess(context: Context, serviceName: String) :
        BaseSyncTask(context, serviceName) {

        /**
         * Resolved through ARouter once, when dispatch constructs the process.
         */
        private val areaBaseService: AreaBaseService = ARouter.getInstance().navigation(AreaBaseService::class.java)
        private val userService: UserService = ARouter.getInstance().navigation(UserService::class.java)

        override fun execute(task: SyncTask) {
            init(task)

            val projectId = currentRow.rowBundle.getLong("PROJECT_ID")

            start()

            // There is one count per loader. Each loader counts down once, when it is skipped, saved
            // or failed, so execute waits for both loaders to finish.
            val latch = CountDownLatch(2)
            loadUsers(projectId, latch)
            loadAreas(projectId, latch)
            // Blocks the thread that called dispatch, so onComplete runs only after both loaders
            // have counted down.
            latch.await()

            onComplete {}
        }

        private fun loadUsers(projectId: Long, latch: CountDownLatch) {
            // A stopped task sends no request but still counts down, otherwise execute's await
            // would never return.
            if (isStopped) {
                latch.countDown()
                return
            }
            CommonBizHttpService.getInstance().getUserList(projectId.toString() + "", scheduler)
                    .subscribe(Consumer { list ->
                        userService.saveUsers(list)
                        setProgress(1)
                        latch.countDown()
                    }, ErrorConsumer("C11", currentRow, latch))
        }

        private fun loadAreas(projectId: Long, latch: CountDownLatch) {
            if (isStopped) {
                latch.countDown()
                return
            }
            CommonBizHttpService.getInstance().getAreaList(projectId, scheduler)
                    .subscribe(Consumer { list ->
                        areaBaseService.saveAreas(list)
                        // Drawings are requested for the same list right after it is saved, before
                        // the latch counts down.
                        areaBaseService.downloadDrawings(list)
                        setProgress(5)
                        latch.countDown()
                    }, ErrorConsumer("C13", currentRow, latch))
        }
    }
}
