package cn.nordalix.bizsync.biz

import android.content.Context
import android.os.Bundle
import cn.nordalix.bizcore.db.manager.DaoUtils
import cn.nordalix.bizcore.db.dataobject.common.Team
import cn.nordalix.bizcore.service.base.TeamService
import cn.nordalix.bizcrash.exception.BizException
import cn.nordalix.bizsync.SyncConstants
import cn.nordalix.bizsync.base.BaseSyncTask
import cn.nordalix.bizsync.base.SyncBizService
import cn.nordalix.bizsync.event.SyncLogger
import cn.nordalix.bizsync.model.SyncItem
import cn.nordalix.bizsync.model.SyncServiceEntry
import cn.nordalix.bizsync.model.SyncTask
import com.alibaba.android.arouter.launcher.ARouter

class SyncTodoDynamicService : SyncBizService {
    private lateinit var context: Context
    private lateinit var process: BaseSyncTask

    override fun configure(host: String, token: String) {
        // This only calls the interface's default configure, unlike the sibling services, which
        // set CommonBizHttpService's host and token themselves.
        super.configure(host, token)
    }

    override fun setContext(context: Context) {
        this.context = context
    }

    override fun dispatch(serviceEntry: SyncServiceEntry) {
        process = TodoDynamicSyncTask(context, serviceEntry.serviceName)
        process.setSyncCallback(serviceEntry.listener)
        process.threadPool = serviceEntry.threadPool
        process.execute(serviceEntry.task)
    }

    override fun stop() {
        process.stop()
    }

    private class TodoDynamicSyncTask(context: Context, serviceName: String) : BaseSyncTask(context, serviceName) {
        private val teamService = ARouter.getInstance().navigation(TeamService::class.java)

        override fun execute(task: SyncTask) {
            init(task)
            start()

            val rootTeam: Team? = teamService.getRootTeam()
            // A null root team is reported as E203 and the method returns, so no plan items are
            // added and onComplete is not called.
            val groupId = rootTeam?.id ?: run {
                val exception = Exception("Find group failed")
                val bizException = BizException("E203", exception)
                onError(currentRow, bizException)
                return
            }
            val row = currentRow

            val buildingProjectIdList = DaoUtils.parseLongList(row.rowBundle.getString("gcgl_PROJECT_ID"))
            // Both !! accesses throw if the row bundle lacks that module's class list.
            val buildingCategoryClsList = row.rowBundle.getIntegerArrayList("gcgl_CATEGORY_CLS")!!
            val houseProjectIdList = DaoUtils.parseLongList(row.rowBundle.getString("ydyf_PROJECT_ID"))
            val houseCategoryClsList = row.rowBundle.getIntegerArrayList("ydyf_CATEGORY_CLS")!!

            // 构建同步计划
            //// 获取区域和用户
            val itemList = mutableListOf<SyncItem>()
            val projectIdList = mutableSetOf<Long>()
            projectIdList.addAll(buildingProjectIdList)
            projectIdList.addAll(houseProjectIdList)
            val categoryClsList = mutableSetOf<Int>()
            categoryClsList.addAll(buildingCategoryClsList)
            categoryClsList.addAll(houseCategoryClsList)
            for (projectId in projectIdList) {
                val syncItem = SyncItem(projectId.toString()).apply {
                    serviceNames = mutableListOf("/bizsync/sync/common/area_and_user")
                    rowBundle = Bundle().apply { putLong("PROJECT_ID", projectId) }
                    moduleName = "common"
                    weight = SyncConstants.SyncLimits.AREA_AND_USER_WEIGHT
                }
                itemList.add(syncItem)
            }
            //// 获取检查项
            itemList.add(SyncItem(groupId.toString()).apply {
                serviceNames = mutableListOf("/bizsync/sync/category_cls")
                rowBundle = Bundle().apply {
                    // The merged set is copied into an ArrayList because
                    // Bundle.putIntegerArrayList takes an ArrayList.
                    val categoryList = ArrayList<Int>()
                    categoryList.addAll(categoryClsList)
                    putIntegerArrayList("CATEGORY_CLS", categoryList)
                }
                weight = SyncConstants.SyncLimits.CATEGORY_CLS_WEIGHT
            })
            //// 构建待办相关同步项
            for (projectId in buildingProjectIdList) {
                val todoItem = SyncItem(projectId.toString()).apply {
                    serviceNames = mutableListOf("/building/sync/todo/relevant")
                    weight = SyncConstants.SyncLimits.BUILDING_TODO_WEIGHT
                    rowBundle = Bundle().apply { putLong("PROJECT_ID", projectId) }
                    moduleName = "gongcheng"
                }
                itemList.add(todoItem)
            }
            for (projectId in houseProjectIdList) {
                val todoItem = SyncItem(projectId.toString()).apply {
                    serviceNames = mutableListOf("/house/sync/todo/relevant")
                    weight = SyncConstants.SyncLimits.HOUSE_TODO_WEIGHT
                    rowBundle = Bundle().apply { putLong("PROJECT_ID", projectId) }
                    moduleName = "yanfang"
                }
                itemList.add(todoItem)
            }
            //// 构建资源同步项
            itemList.add(SyncItem("common").apply {
                moduleName = "common"
                serviceNames = listOf("/bizsync/sync/resource/download")
                weight = SyncConstants.SyncLimits.DOWNLOAD_WEIGHT
                resourceTarget1 = null
                resourceTarget2 = null
            })
            itemList.add(SyncItem("gongcheng").apply {
                moduleName = "gongcheng"
                serviceNames = mutableListOf("/bizsync/sync/resource/download", "/bizsync/sync/resource/upload")
                weight = SyncConstants.SyncLimits.UPLOAD_WEIGHT + SyncConstants.SyncLimits.DOWNLOAD_WEIGHT
                resourceTarget1 = null
                resourceTarget2 = null
            })
            itemList.add(SyncItem("yanfang").apply {
                moduleName = "yanfang"
                serviceNames = mutableListOf("/bizsync/sync/resource/download", "/bizsync/sync/resource/upload")
                weight = SyncConstants.SyncLimits.UPLOAD_WEIGHT + SyncConstants.SyncLimits.DOWNLOAD_WEIGHT
                resourceTarget1 = null
                resourceTarget2 = null
            })
            // The items are added in the order built above, and the plan is logged only after they
            // are all in.
            plan.items.addAll(itemList)

            SyncLogger.logPlan(plan)
            onComplete({})
        }
    }
}
