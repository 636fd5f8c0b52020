/*
 * Syncs categories and check items for one project, making one request per category class. The
 * routed service keeps the context from setContext and writes host and token into
 * CommonBizHttpService's shared fields in configure. On dispatch it builds a CategoryClsSyncTask,
 * wires in the entry's listener and thread pool, and runs it on the calling thread. The task takes
 * the project id from the current row key and the class list from the row bundle. It then blocks
 * on latches until the requests report back. stop forwards to the last dispatched task, so calling
 * it before any dispatch throws on the uninitialized lateinit field.
 */
package cn.nordalix.bizsync.biz

import android.content.Context
import cn.nordalix.bizcore.entity.dto.CategoryAndCheckItemDTO
import cn.nordalix.bizcore.service.base.CheckItemService
import cn.nordalix.bizcore.service.base.category.CategoryBaseService
import cn.nordalix.bizcore.service.common.HttpPortService
import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.bizsync.base.BaseSyncTask
import cn.nordalix.bizsync.base.SyncBizService
import cn.nordalix.bizsync.model.SyncServiceEntry
import cn.nordalix.bizsync.model.SyncTask
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.functions.Consumer
import java.util.concurrent.CountDownLatch

@Route(path = "/bizsync/sync/category_cls")
class SyncCategoryClsService : SyncBizService {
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
        process = CategoryClsSyncTask(context, serviceEntry.serviceName)
        process.setSyncCallback(serviceEntry.listener)
        process.threadPool = serviceEntry.threadPool
        process.execute(serviceEntry.task)
    }

    override fun stop() {
        process.stop()
    }

    private class CategoryClsSyncTask(context: Context, serviceName: String) : BaseSyncTask(context, serviceName) {
        private val categoryService = ARouter.getInstance().navigation(CategoryBaseService::class.java)
        private val checkItemService = ARouter.getInstance().navigation(CheckItemService::class.java)
        private val httpPortService = ARouter.getInstance().navigation(HttpPortService::class.java)

        override fun execute(task: SyncTask) {
            init(task)
            val row = currentRow
            val projectId = row.rowKey.toLong()
            // The !! throws if the bundle has no CATEGORY_CLS entry, and toList gives the loop its
            // own copy of the list.
            val categoryClsList = row.rowBundle.getIntegerArrayList("CATEGORY_CLS")!!.toList()
            start()

            val latch = CountDownLatch(1)
            // syncCategories counts this latch down before it returns, on both the stopped path
            // and the normal path, so the await below does not hang.
            syncCategories(projectId, categoryClsList, latch)
            latch.await()
            onComplete({})
        }

        private fun syncCategories(projectId: Long, categoryClsList: List<Int>, latch: CountDownLatch) {
            // There is one count per class, and each successful response removes one. For example,
            // classes [1, 2, 3] start at 3. An empty list starts at 0, so the await returns at
            // once.
            val innerLatch = CountDownLatch(categoryClsList.size)
            for (categoryCls in categoryClsList) {
                // A stop seen between requests releases the outer latch and returns without
                // waiting on requests already subscribed.
                if (isStopped) {
                    latch.countDown()
                    return
                }
                // The value for code C12, this project and this class is passed as the
                // updatedSecond argument of the request.
                val updatedSecond = httpPortService.getUpdatedSecond("C12", projectId.toString(), categoryCls.toString())
                CommonBizHttpService.getInstance().getCategoryAndCheckItems(projectId, categoryCls, updatedSecond, scheduler)
                        .subscribe(Consumer<CategoryAndCheckItemDTO> { dto ->
                            categoryService.saveCategories(dto.categories)
                            checkItemService.saveCheckItems(dto.checkItems)
                            // Progress is reported once for each class whose categories and check
                            // items have both been saved.
                            setProgress(2)
                            innerLatch.countDown()
                        }, ErrorConsumer("C12", currentRow, innerLatch))
            }
            innerLatch.await()
            latch.countDown()
        }
    }
}
