/*
 * Fetches the task list for one big task in pages and hands each page to KeyProTaskService to save
 * or delete. subscribe reads the stored sync time once and then loops. The success callback
 * advances lastId, counts the tasks and emits a flag for the page. On the page whose last_id is 0
 * it records the server timestamp and ends the loop, while the error callback ends the loop and
 * reports the error. The paging state lives in fields that are never reset, so one instance serves
 * one subscription.
 */
package cn.nordalix.keyprocedure.biz.sync.task;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.service.common.HttpPortService;
import cn.nordalix.bizcore.sync.BaseSyncTask;
import cn.nordalix.bizcore.sync.HttpLogger;
import cn.nordalix.bizcore.sync.TimeFieldConverter;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.response.TaskListResponse;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Pulls the user's tasks for one big task page by page and emits one Boolean per page. The "K03"
 * key is both read and written, so the two must match.
 */
public class TaskSyncObservable implements ObservableOnSubscribe<Boolean> {

    /**
     * The cursor sent with each request. 0 asks for the first page, and a returned 0 marks the
     * page just received as the last.
     */
    private Long lastId = 0L;
    private int count = 0;
    /**
     * Taken only from the final page. If it stays 0, the stored "K03" time is not replaced.
     */
    private Long timestamp = 0L;
    private boolean hasMore = true;
    HttpPortService httpPortService = ARouter.getInstance().navigation(HttpPortService.class);
    private BaseSyncTask syncTask;
    private Long projectId;
    private Long bigTaskId;

    public TaskSyncObservable(BaseSyncTask syncTask, Long projectId, Long bigTaskId) {
        this.syncTask = syncTask;
        this.projectId = projectId;
        this.bigTaskId = bigTaskId;
    }

    @Override
    public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
        // Read once before the loop, so every page is requested against the same baseline.
        long lastUpdatedAt = httpPortService.getUpdatedSecond("K03", String.valueOf(bigTaskId));
        // Page through the server data until last_id comes back as 0
        while (hasMore) {
            // Only this observable tolerates a null syncTask.
            if (syncTask != null && !syncTask.isRunning()) {
                emitter.onComplete();
                return;
            }
            // The loop moves on only after this callback has updated lastId or hasMore. Until
            // then, the next iteration repeats the same request.
            KeyProcedureHttpService.getInstance().fetchTaskList(projectId, bigTaskId, lastId, lastUpdatedAt)
                    .subscribe(new Consumer<TaskListResponse>() {
                        @Override
                        public void accept(TaskListResponse response) throws Exception {
                            lastId = response.getLast_id();
                            List<KeyProTask> taskList = response.getTask_list();
                            TimeFieldConverter.convertTimestamps(KeyProTask.class, taskList, "plan_start_on", "plan_end_on");

                            KeyProTaskService.getInstance().saveOrDeleteTasks(taskList);
                            // One Boolean per page: true when the page held tasks, so an empty
                            // final page emits false.
                            boolean isSuccess = taskList.size() > 0;
                            emitter.onNext(isSuccess);

                            count += taskList.size();
                            // Example: pages returning last_id 120, then 240, then 0 make three
                            // requests, and only the third sets timestamp and stops the loop.
                            if (lastId.equals(0L)) {
                                timestamp = response.getHttpResponse().getTimestamp();
                                hasMore = false;
                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Clearing hasMore first stops the loop after the failing request. The
                            // isDisposed check skips signalling a subscriber that has already
                            // gone.
                            hasMore = false;
                            if (!emitter.isDisposed()) {
                                emitter.onError(throwable);
                            }
                        }
                    });
        }
        if (timestamp != 0L) {
            httpPortService.saveUpdatedSecond("K03", timestamp, String.valueOf(bigTaskId));
        }
        // Logs the total number of tasks across all pages.
        HttpLogger.logFinished("/v3/api/key_procedure/data_my_task_list/", "bigTask", String.valueOf(bigTaskId)
                , "tasks", count);

        emitter.onComplete();
    }
}
