/*
 * Reads the cursor saved under K07 for this big task and requests issue pages, starting at lastId
 * 0 and then using each reply's last_id. Every page has its time fields converted, with
 * plan_end_on and end_on named, and its rows are flagged, stored and counted. A page with last_id
 * 0 ends the loop and supplies the timestamp saved back under K07. An error or a stopped task ends
 * the loop without touching the cursor. Nothing is emitted; subscribers see only completion or an
 * error, and the count goes to the HTTP log.
 */
package cn.nordalix.keyprocedure.biz.sync.task;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.service.common.HttpPortService;
import cn.nordalix.bizcore.sync.BaseSyncTask;
import cn.nordalix.bizcore.sync.HttpLogger;
import cn.nordalix.bizcore.sync.TimeFieldConverter;
import cn.nordalix.keyprocedure.biz.manager.KeyProSyncManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.response.IssueListResponse;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Pulls issues for one project and big task page by page and stores them. It emits no keys, only a
 * count in the log.
 */
public class IssueSync implements ObservableOnSubscribe<String> {

    private Long projectId;
    private Long bigTaskId;
    /**
     * Paging state is kept in fields and never reset, so it carries over if subscribe runs again
     * on the same instance.
     */
    private Long lastId = 0L;
    /**
     * The sum of rows stored across all pages, used only in the finished log line.
     */
    private int totalCount = 0;
    private Long timestamp = 0L;
    private boolean hasMore = true;
    HttpPortService httpPortService = ARouter.getInstance().navigation(HttpPortService.class);

    private BaseSyncTask syncTask;

    public IssueSync(BaseSyncTask syncTask, Long projectId, Long bigTaskId) {
        this.syncTask = syncTask;
        this.projectId = projectId;
        this.bigTaskId = bigTaskId;
    }

    @Override
    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {

        // This is the cursor saved under K07 by the previous run for this big task.
        long updatedAt = this.httpPortService.getUpdatedSecond("K07", String.valueOf(bigTaskId));
        // Pages through the server list until it reports last_id 0
        while (hasMore) {
            // A stopped task completes without saving the cursor, so the next run repeats from the
            // old one.
            if (!syncTask.isRunning()) {
                emitter.onComplete();
                return;
            }
            // The next loop pass uses the lastId and hasMore set by these callbacks; for example,
            // lastId 0 returns last_id 40, then 40 returns 0 and the loop ends.
            KeyProcedureHttpService.getInstance().fetchIssueList(projectId, bigTaskId, lastId, updatedAt).subscribe(new Consumer<IssueListResponse>() {
                @Override
                public void accept(IssueListResponse response) throws Exception {
                    lastId = response.getLast_id();
                    List<KeyProIssue> list = response.getIssue_list();
                    // Passes plan_end_on and end_on to the converter by name, along with the
                    // class.
                    TimeFieldConverter.convertTimestamps(KeyProIssue.class, list, "plan_end_on", "end_on");
                    // Every stored issue gets upload_flag 0 and sync_flag true, whatever the
                    // server sent.
                    for (KeyProIssue issue : list) {
                        issue.setUpload_flag(0);
                        issue.setSync_flag(true);
                    }
                    KeyProSyncManager.getInstance().saveIssues(list);
                    totalCount += list.size();

                    // Only the final page's server timestamp becomes the new cursor.
                    if (lastId.equals(0L)) {
                        timestamp = response.getHttpResponse().getTimestamp();
                        hasMore = false;
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Ends the loop with timestamp still 0, so the cursor is kept.
                    hasMore = false;
                    if (!emitter.isDisposed()) {
                        emitter.onError(throwable);
                    }
                }
            });
        }

        // True only when the last page set a non-zero timestamp.
        if (!timestamp.equals(0L)) {
            this.httpPortService.saveUpdatedSecond("K07", timestamp, String.valueOf(bigTaskId));
        }
        // Also runs after an error, and then logs the issues counted before the failure.
        HttpLogger.logFinished("/v3/api/key_procedure/data_issue_list/", "bigTaskId", String.valueOf(bigTaskId), "issue", totalCount);
        emitter.onComplete();
    }
}
