/*
 * Syncs modules, projects and teams from a single request. The service part mirrors the other sync
 * services here. setContext and configure store the context and the shared HTTP host and token,
 * dispatch builds and runs a ProjectSyncTask with the entry's listener and thread pool, and stop
 * needs a prior dispatch because the task field is lateinit. The task blocks its caller on a
 * one-count latch until the request's success or error callback releases it. The stop check then
 * releases the latch without making a request.
 */
package cn.nordalix.bizsync.biz

import android.content.Context
import cn.nordalix.bizcore.entity.dto.ModuleTeamProjectDTO
import cn.nordalix.bizcore.service.base.ProjectService
import cn.nordalix.bizcore.service.base.TeamService
import cn.nordalix.bizcore.service.common.ModuleService
import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.bizsync.base.BaseSyncTask
import cn.nordalix.bizsync.base.SyncBizService
import cn.nordalix.bizsync.model.SyncServiceEntry
import cn.nordalix.bizsync.model.SyncTask
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.functions.Consumer
import java.util.concurrent.CountDownLatch

class SyncProjectService : SyncBizService {
    private lateinit var context: Context
    private lateinit var process: BaseSyncTask

    override fun setContext(context: Context) {
        this.context = context
    }

    override fun configure(host: String, token: String) {
        CommonBizHttpService.host = host
        CommonBizHttpService.token = token
    }

    override fun dispatch(serviceEntry: SyncServiceEntry) {
        process = ProjectSyncTask(context, serviceEntry.serviceName)
        process.setSyncCallback(serviceEntry.listener)
        process.threadPool = serviceEntry.threadPool
        process.execute(serviceEntry.task)
    }

    override fun stop() {
        process.stop()
    }

    private class ProjectSyncTask(context: Context, serviceName: String) : BaseSyncTask(context, serviceName) {
        private val projectService = ARouter.getInstance().navigation(ProjectService::class.java)
        private val teamService = ARouter.getInstance().navigation(TeamService::class.java)
        private val moduleService = ARouter.getInstance().navigation(ModuleService::class.java)

        override fun execute(task: SyncTask) {
            init(task)
            start()
            val latch = CountDownLatch(1)
            // The latch is released either by the stop branch or by the subscription's callbacks,
            // and await holds execute until one of them runs.
            syncProjects(latch)
            latch.await()
            onComplete({})
        }

        private fun syncProjects(latch: CountDownLatch) {
            if (isStopped) {
                latch.countDown()
                return
            }
            CommonBizHttpService.getInstance().getModuleTeamProject(scheduler)
                    .subscribe(Consumer<ModuleTeamProjectDTO> { dto ->
                        moduleService.saveModules(dto.modules)
                        projectService.replaceAll(dto.projects)
                        teamService.replaceAll(dto.teams)
                        setProgress(1)
                        latch.countDown()
                    }, ErrorConsumer("C18", currentRow, latch))
        }
    }
}
