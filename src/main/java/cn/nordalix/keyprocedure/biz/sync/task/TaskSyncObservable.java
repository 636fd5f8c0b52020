package cn.nordalix.keyprocedure.biz.sync.task;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.service.common.HttpPortService;
import cn.nordalix.bizcore.sync.BaseSyncTask;
import cn.nordalix.bizcore.sync.HttpLogger;
import cn.nordalix.bizcore.sync.TimeFieldConverter;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.response.TaskListResponse;

import com.alibaba.android.arouter.a.a_2;

import io.reactivex.c.f;
import io.reactivex.o;
import io.reactivex.p;

import java.util.List;

/**
 * Pulls the user's tasks for one project page by page and emits one Boolean per page. The "K03"
 * key is both read and written, so the two must match.
 */
public class TaskSyncObservable implements p<Boolean> {

    private Long lastId = 0L;
    private int count = 0;
    private Long timestamp = 0L;
    private boolean hasMore = true;
    HttpPortService httpPortService = a_2.a().a(HttpPortService.class);
    private BaseSyncTask syncState;
    private Long sourceId;
    private Long projectId;

    public TaskSyncObservable(BaseSyncTask syncState, Long sourceId, Long projectId) {
        this.syncState = syncState;
        this.sourceId = sourceId;
        this.projectId = projectId;
    }

    @Override
    public void a(final o<Boolean> emitter) throws Exception {
        long lastUpdatedAt = httpPortService.getUpdatedSecond("K03", String.valueOf(projectId));
        // Page through the server data until last_id comes back as 0
        while (hasMore) {
            // Only this observable tolerates a null syncState.
            if (syncState != null && !syncState.isRunning()) {
                emitter.a();
            }
            KeyProcedureHttpService.getInstance().fetchTaskList(sourceId, projectId, lastId, lastUpdatedAt)
                    .a(new f<TaskListResponse>() {
                        @Override
                        public void a(TaskListResponse response) throws Exception {
                            lastId = response.getLast_id();
                            List<KeyProTask> taskList = response.getTask_list();
                            TimeFieldConverter.convertTimestamps(KeyProTask.class, taskList, "plan_start_on", "plan_end_on");

                            KeyProTaskService.getInstance().saveOrDeleteTasks(taskList);
                            // True only when this page had tasks. Emitted before the cursor check,
                            // so the last page also emits, possibly false.
                            boolean isSuccess = taskList.size() > 0;
                            emitter.a(isSuccess);

                            count += taskList.size();
                            // A returned cursor of 0 marks the final page. Its server timestamp
                            // becomes the next sync start.
                            if (lastId.equals(0L)) {
                                timestamp = response.getHttpResponse().getTimestamp();
                                hasMore = false;
                            }
                        }
                    }, new f<Throwable>() {

                        @Override
                        public void a(Throwable throwable) throws Exception {
                            // Any failure stops paging. Otherwise the loop would keep requesting
                            // with the same cursor.
                            hasMore = false;
                            if (!emitter.isDisposed()) {
                                emitter.a(throwable);
                            }
                        }
                    });
        }
        // timestamp stays 0 unless the final page arrived.
        httpPortService.saveUpdatedSecond("K03", timestamp, String.valueOf(projectId));
        HttpLogger.logFinished("/v3/api/key_procedure/data_my_task_list/", "bigTask", String.valueOf(projectId)
                , "tasks", count);

        emitter.a();
    }
}
