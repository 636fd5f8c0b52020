/*
 * Runs the common sync step for one project and team. Seven loaders fetch settings, users, areas,
 * categories with check items, category attachments and fixing presets through
 * CommonBizHttpService, and save each result through a service resolved by ARouter. execute reads
 * the ids and category list from the current row, starts the loaders and waits on a CountDownLatch
 * of seven, one count per loader. It then uploads stored custom logs on a separate thread and
 * calls onComplete without waiting for them. SyncBizCommonService itself only configures the HTTP
 * client, builds a new process on each dispatch and forwards stop.
 */
package cn.nordalix.bizsync.biz

import android.content.Context
import cn.nordalix.common.log.LogUtils
import cn.nordalix.common.util.CollectionUtils
import cn.nordalix.bizcore.db.dataobject.common.ProjectSettingV2
import cn.nordalix.bizcore.service.base.CategoryAttachmentService
import cn.nordalix.bizcore.service.base.CheckItemService
import cn.nordalix.bizcore.service.base.FixingPresetService
import cn.nordalix.bizcore.service.base.SettingService
import cn.nordalix.bizcore.service.base.UserService
import cn.nordalix.bizcore.service.base.area.AreaBaseService
import cn.nordalix.bizcore.service.base.category.CategoryBaseService
import cn.nordalix.bizcore.service.base.setting.ProjectSettingService
import cn.nordalix.bizcore.service.common.CustomLogService
import cn.nordalix.bizcore.service.common.HttpPortService
import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.bizsync.base.BaseSyncTask
import cn.nordalix.bizsync.base.SyncBizService
import cn.nordalix.bizsync.model.SyncServiceEntry
import cn.nordalix.bizsync.model.SyncTask
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

class SyncBizCommonService : SyncBizService {

    private lateinit var context: Context
    /**
     * Replaced on each dispatch; stop acts on the latest process and throws if no dispatch has set
     * this lateinit property yet.
     */
    private lateinit var process: BaseSyncTask

    override fun setContext(context: Context) {
        this.context = context
    }

    override fun configure(host: String, token: String) {
        CommonBizHttpService.initService(host)
        CommonBizHttpService.resetToken(token)
    }

    /**
     * Runs the whole process on the calling thread, returning only after the loaders finish and
     * the log upload thread is started.
     */
    override fun dispatch(serviceEntry: SyncServiceEntry) {
        val serviceName = serviceEntry.serviceName
        process = CommonSyncProcess(context, serviceName)
        process.listener = serviceEntry.listener
        process.threadPool = serviceEntry.threadPool
        process.execute(serviceEntry.task)
    }

    override fun stop() {
        process.stop()
    }

    private class CommonSyncProcess(context: Context, serviceName: String) :
        BaseSyncTask(context, serviceName) {

        /**
         * All ten services are resolved through ARouter once, when dispatch constructs the
         * process.
         */
        private val settingService: SettingService = ARouter.getInstance().navigation(SettingService::class.java)
        private val areaBaseService: AreaBaseService = ARouter.getInstance().navigation(AreaBaseService::class.java)
        private val userService: UserService = ARouter.getInstance().navigation(UserService::class.java)
        private val categoryBaseService: CategoryBaseService = ARouter.getInstance().navigation(CategoryBaseService::class.java)
        private val checkItemService: CheckItemService = ARouter.getInstance().navigation(CheckItemService::class.java)
        private val categoryAttachmentService: CategoryAttachmentService = ARouter.getInstance().navigation(CategoryAttachmentService::class.java)
        private val fixingPresetService: FixingPresetService = ARouter.getInstance().navigation(FixingPresetService::class.java)
        private val httpPortService: HttpPortService = ARouter.getInstance().navigation(HttpPortService::class.java)
        private val customLogService: CustomLogService = ARouter.getInstance().navigation(CustomLogService::class.java)
        private val projectSettingService: ProjectSettingService = ARouter.getInstance().navigation(ProjectSettingService::class.java)

        override fun execute(task: SyncTask) {
            init(task)
            val currentRow = currentRow
            val projectId = currentRow.rowBundle.getLong("PROJECT_ID")
            val teamId = currentRow.rowBundle.getLong("TEAM_ID")
            // The !! makes a row without CATEGORY_CLS throw before start; an empty list is allowed
            // and leads to no category requests.
            val categoryCls = currentRow.rowBundle.getIntegerArrayList("CATEGORY_CLS")!!.toList()

            start()

            // One count for each loader call below. The first four only subscribe and return, but
            // the category loaders and loadFixingPresets block in their own awaits, so those three
            // run one after another.
            val latch = CountDownLatch(7)
            loadProjectAndTeamSettings(projectId, teamId, latch)
            loadProjectSettings(projectId, latch)
            loadUsers(projectId, latch)
            loadAreas(projectId, latch)
            loadCategoryAndCheckItems(teamId, categoryCls, latch)
            loadCategoryAttachments(teamId, categoryCls, latch)
            loadFixingPresets(projectId, latch)
            latch.await()

            // The module name and user id come from plan at index position, not from the row
            // bundle; no isStopped check guards the upload.
            val item = plan.items[position]
            val moduleName = item.moduleName
            val userId = plan.userId
            uploadCustomLogs(userId, moduleName)

            onComplete {}
        }

        private fun loadProjectAndTeamSettings(projectId: Long, teamId: Long, latch: CountDownLatch) {
            // A stopped task skips the request but still counts down, so execute's await can
            // return.
            if (isStopped) {
                latch.countDown()
                return
            }
            CommonBizHttpService.getInstance().getProjectAndTeamSetting(
                projectId.toString(),
                teamId.toString(),
                scheduler
            )
                .subscribe(Consumer {
                    settingService.saveProjSettings(it.projectSettings)
                    settingService.saveTeamSettings(it.teamSettings)
                    setProgress(1)
                    latch.countDown()
                }, ErrorConsumer("C15", currentRow, latch))
        }

        private fun loadProjectSettings(projectId: Long, latch: CountDownLatch) {
            if (isStopped) {
                latch.countDown()
                return
            }
            CommonBizHttpService.getInstance().getProjectSettingsV2(
                listOf(projectId), scheduler
            )
                .subscribe(Consumer {
                    // Only settings produced by reportTemplate2SettingAdapter are saved, and
                    // saveProjectSettings is skipped when it yields none.
                    val sourceSettings: MutableList<ProjectSettingV2> = ArrayList()
                    val reportTemplate2Setting = it.reportTemplate2SettingAdapter()
                    if (reportTemplate2Setting.isNotEmpty()) {
                        sourceSettings.addAll(reportTemplate2Setting)
                    }
                    if (sourceSettings.isNotEmpty()) {
                        projectSettingService.saveProjectSettings(sourceSettings)
                    }

                    // Maps each template's Android file md5 to its download URL. A null
                    // templateInfos gives an empty map, and two templates with the same md5 keep
                    // the later URL. downloadFiles is called even with an empty map.
                    val downloadUrlMap = HashMap<String, String>()
                    for (template in it.templateInfos.orEmpty()) {
                        downloadUrlMap[template.android_file_md5] = template.android_download_url
                    }
                    projectSettingService.downloadFiles(downloadUrlMap)

                    setProgress(1)
                    latch.countDown()
                }, ErrorConsumer("C21", currentRow, latch))
        }

        private fun loadUsers(projectId: Long, latch: CountDownLatch) {
            if (isStopped) {
                latch.countDown()
                return
            }
            CommonBizHttpService.getInstance().getUserList(projectId.toString() + "", scheduler)
                .subscribe(Consumer {
                    userService.saveUsers(it)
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
                .subscribe(Consumer {
                    areaBaseService.saveAreas(it)
                    areaBaseService.downloadDrawings(it)
                    setProgress(5)
                    latch.countDown()
                }, ErrorConsumer("C13", currentRow, latch))
        }

        private fun loadCategoryAndCheckItems(teamId: Long, categoryCls: List<Int>, latch: CountDownLatch) {
            // One count per category: categoryCls [1, 2, 3] sends three requests, each with the
            // updated second stored under C12, the team id and that category. An empty list gives
            // a zero latch whose await returns at once.
            val subLatch = CountDownLatch(categoryCls.size)
            for (category in categoryCls) {
                // When stopped mid-loop it counts the outer latch down and returns without
                // awaiting requests already sent for earlier categories.
                if (isStopped) {
                    latch.countDown()
                    return
                }
                val updatedSecond = httpPortService.getUpdatedSecond("C12", teamId.toString(), category.toString())
                CommonBizHttpService.getInstance().getCategoryAndCheckItems(teamId, category, updatedSecond, scheduler)
                    .subscribe(Consumer {
                        categoryBaseService.saveCategories(it.categories)
                        checkItemService.saveCheckItems(it.checkItems)
                        setProgress(2)
                        subLatch.countDown()
                    }, ErrorConsumer("C12", currentRow, subLatch))
            }
            // Blocks here, so loadCategoryAttachments and loadFixingPresets start only after every
            // category request has ended.
            subLatch.await()
            latch.countDown()
        }

        /**
         * Same per-category pattern under C14 but with no stop check, and progress 2 is reported
         * once for all categories rather than per category.
         */
        private fun loadCategoryAttachments(teamId: Long, categoryCls: List<Int>, latch: CountDownLatch) {
            val subLatch = CountDownLatch(categoryCls.size)
            for (category in categoryCls) {
                val updatedSecond = httpPortService.getUpdatedSecond("C14", teamId.toString(), category.toString())
                CommonBizHttpService.getInstance().getCategoryAttachments(teamId, category, updatedSecond, scheduler)
                    .subscribe(Consumer {
                        categoryAttachmentService.saveAttachments(it)
                        categoryAttachmentService.downloadAttachments(it)
                        subLatch.countDown()
                    }, ErrorConsumer("C14", currentRow, subLatch))
            }
            subLatch.await()
            setProgress(2)
            latch.countDown()
        }

        /**
         * Fetches fixing presets page by page, one blocking request at a time, until last_id -1,
         * an error or a stop ends the loop.
         */
        private fun loadFixingPresets(projectId: Long, latch: CountDownLatch) {
            var needInitData = false
            var isIncrement = true
            var lastId = 0
            var hasMore = true
            val updatedSecond = httpPortService.getUpdatedSecond("C16", projectId.toString())
            // no earlier sync: the first page replaces the stored presets
            if (updatedSecond == 0L) {
                needInitData = true
                // Pages after the first are then saved with isIncrement false.
                isIncrement = false
            }
            while (hasMore && !isStopped) {
                // One-count latch per page, released by the subscriber or ErrorConsumer; doOnError
                // clears hasMore, so a failed page ends the loop instead of repeating the same
                // lastId.
                val subLatch = CountDownLatch(1)
                // Each request starts from the previous page's last_id: pages answering 20, 40 and
                // -1 are requested with lastId 0, 20 and 40.
                CommonBizHttpService.getInstance().getFixingPreset(projectId, lastId, updatedSecond)
                    .subscribeOn(scheduler)
                    .doOnError(Consumer { hasMore = false })
                    .subscribe(Consumer {
                        if (needInitData) {
                            fixingPresetService.replaceFixingPresets(projectId, it.items)
                            needInitData = false
                        } else {
                            fixingPresetService.saveFixingPresets(projectId, it.items, isIncrement)
                        }
                        lastId = it.last_id
                        // A last_id of -1 marks the final page: its response timestamp is stored
                        // under C16 as the next run's updated second, and the loop stops. A run
                        // ended by stop or error stores no timestamp, so the next run starts again
                        // from the old value.
                        if (lastId == -1) {
                            val timeStamp = it.httpResponse.getTimestamp()
                            httpPortService.saveUpdatedSecond("C16", timeStamp, projectId.toString())
                            hasMore = false
                        }
                        subLatch.countDown()
                    }, ErrorConsumer("C16", currentRow, subLatch))
                subLatch.await()
            }
            // Reported once at the end, however many pages were read.
            setProgress(5)
            latch.countDown()
        }

        /**
         * Removes logs already marked synced, then reads the unsynced ones to upload.
         */
        private fun uploadCustomLogs(userId: Long, moduleName: String) {
            customLogService.deleteSyncedLogs()
            val customLogList = customLogService.unsyncedLogs
            LogUtils.debug("需要上传log的数量:" + customLogList.size)
            // No thread is started when there is nothing to upload.
            if (CollectionUtils.isEmpty(customLogList)) {
                return
            }

            // The thread is not joined, so onComplete may run while uploads continue. Each log is
            // sent as its own request on the io scheduler; success marks it synced, and a failure
            // is only logged, leaving it unsynced.
            thread {
                for (customLog in customLogList) {
                    CommonBizHttpService.getInstance()
                        .uploadCustomLog(moduleName, userId, customLog, Schedulers.io())
                        .subscribe(Consumer { customLogService.markSynced(it) },
                            Consumer { LogUtils.error(it.message) })
                }
            }
        }
    }
}
