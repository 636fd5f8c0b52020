/*
 * Fetches work tasks for one big task in pages, starting from the sync time stored under "K09",
 * and saves each page as synced server data. subscribe reads that time once and loops while
 * hasMore. Before each request it checks whether the sync is still running. The success callback
 * converts time fields, flags and saves the page, counts it, and on the page whose last_id is 0
 * keeps the server timestamp and ends the loop. The error callback ends the loop and forwards the
 * error. Afterwards the timestamp is stored, the count logged and the stream completed.
 */
package cn.nordalix.keyprocedure.biz.sync.task;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTask;
import cn.nordalix.bizcore.service.common.HttpPortService;
import cn.nordalix.bizcore.sync.BaseSyncTask;
import cn.nordalix.bizcore.sync.HttpLogger;
import cn.nordalix.bizcore.sync.TimeFieldConverter;
import cn.nordalix.keyprocedure.biz.manager.KeyProSyncManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.response.WorkTaskListResponse;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Pulls work tasks for one big task page by page from the "K09" sync time and saves them. That key
 * is reused when saving the new time.
 */
public class WorkTaskSyncObservable implements ObservableOnSubscribe<String> {

    /**
     * Paging cursor: 0 fetches the first page, and a returned 0 marks the last page.
     */
    private Long lastId = 0L;
    private int count = 0;
    /**
     * Filled only from the final page's response.
     */
    private Long timestamp = 0L;
    private boolean hasMore = true;
    HttpPortService httpPortService = ARouter.getInstance().navigation(HttpPortService.class);
    private BaseSyncTask syncTask;
    private Long projectId;
    private Long bigTaskId;

    public WorkTaskSyncObservable(BaseSyncTask syncTask, Long projectId, Long bigTaskId) {
        this.syncTask = syncTask;
        this.projectId = projectId;
        this.bigTaskId = bigTaskId;
    }

    @Override
    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
        // Read once, so all pages share the same baseline time.
        long lastUpdatedAt = httpPortService.getUpdatedSecond("K09", String.valueOf(bigTaskId));
        // Page through the server data until last_id comes back as 0
        while (hasMore) {
            // Checked before each request, so a stop between pages keeps the earlier pages saved
            // but leaves the stored "K09" time unchanged.
            if (!syncTask.isRunning()) {
                emitter.onComplete();
                return;
            }
            // The loop relies on this callback having updated lastId or hasMore before the next
            // check. Otherwise the same request is repeated.
            KeyProcedureHttpService.getInstance().fetchWorkTaskList(projectId, bigTaskId, lastId, lastUpdatedAt)
                    .subscribe(new Consumer<WorkTaskListResponse>() {
                        @Override
                        public void accept(WorkTaskListResponse response) throws Exception {
                            lastId = response.getLast_id();
                            List<KeyProWorkTask> workTaskList = response.getWork_task_list();
                            TimeFieldConverter.convertTimestamps(KeyProWorkTask.class, workTaskList);
                            // Flags each task as received from the server (upload flag 0, sync
                            // flag true) before it is saved.
                            for (KeyProWorkTask workTask : workTaskList) {
                                workTask.setUpload_flag(0);
                                workTask.setSync_flag(true);
                            }

                            KeyProSyncManager.getInstance().saveWorkTasks(workTaskList);
                            count += workTaskList.size();
                            // Example: last_id values 30 and then 0 mean two requests, with the
                            // timestamp taken from the second.
                            if (lastId.equals(0L)) {
                                timestamp = response.getHttpResponse().getTimestamp();
                                hasMore = false;
                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Ends the loop after a failed request, and signals the error only if
                            // the subscriber is still attached.
                            hasMore = false;
                            if (!emitter.isDisposed()) {
                                emitter.onError(throwable);
                            }
                        }
                    });
        }
        // Saved only when the final page arrived.
        if (timestamp != 0L) {
            httpPortService.saveUpdatedSecond("K09", timestamp, String.valueOf(bigTaskId));
        }
        // Logs the total number of work tasks saved across all pages.
        HttpLogger.logFinished("/v3/api/key_procedure/data_work_task_list/", "bigTask", String.valueOf(bigTaskId)
                , "workTask", count);

        emitter.onComplete();
    }
}
