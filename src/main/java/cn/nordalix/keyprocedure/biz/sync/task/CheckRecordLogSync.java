/*
 * Reads the cursor saved under K15 for this big task, then requests check record log pages with
 * that cursor and a lastId that starts at 0 and is then taken from each reply. Each page has its
 * time fields converted, its attachment md5s handed to the download service, and its rows flagged
 * and stored; the rows are also kept for the final key set. Only a page that returns last_id 0
 * supplies the response timestamp that is saved back under K15. A stopped or failed run therefore
 * leaves the old cursor in place. The subscriber then gets one SyncParams followed by completion.
 */
package cn.nordalix.keyprocedure.biz.sync.task;

import android.text.TextUtils;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizbase.entity.bo.FileDownloadLogBO;
import cn.nordalix.bizbase.util.FilePaths;
import cn.nordalix.bizcore.preference.SyncPreferences;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckRecordLog;
import cn.nordalix.bizcore.service.common.HttpPortService;
import cn.nordalix.bizcore.service.file.FileDownloadService;
import cn.nordalix.bizcore.sync.BaseSyncTask;
import cn.nordalix.bizcore.sync.HttpLogger;
import cn.nordalix.bizcore.sync.TimeFieldConverter;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.keyprocedure.biz.manager.KeyProSyncManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.biz.sync.model.SyncParams;
import cn.nordalix.keyprocedure.domain.response.CheckRecordLogListResponse;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Pulls check record logs for one project and big task from the server page by page, stores them,
 * and emits the distinct log uuids it touched.
 */
public class CheckRecordLogSync implements ObservableOnSubscribe<SyncParams> {

    private Long projectId;
    private Long bigTaskId;
    /**
     * Paging state lives in these fields and is never reset, so it carries over if subscribe runs
     * again on the same instance. A lastId of 0 asks for the first page.
     */
    private Long lastId = 0L;
    /**
     * Stays 0 until the last page arrives; the cursor is written only when this is non-zero.
     */
    private Long timestamp = 0L;
    private boolean hasMore = true;
    /**
     * Looked up through ARouter when the object is built; it holds the per big task cursor that is
     * read before the loop and written after it.
     */
    HttpPortService httpPortService = ARouter.getInstance().navigation(HttpPortService.class);

    /**
     * Polled before each request so that a stopped task ends the pull between pages.
     */
    private BaseSyncTask syncTask;

    public CheckRecordLogSync(BaseSyncTask syncTask, Long projectId, Long bigTaskId) {
        this.syncTask = syncTask;
        this.projectId = projectId;
        this.bigTaskId = bigTaskId;
    }

    @Override
    public void subscribe(final ObservableEmitter<SyncParams> emitter) throws Exception {

        // This reads the same key and big task that are saved after the loop, so it is the cursor
        // left by the previous run.
        long updatedAt = this.httpPortService.getUpdatedSecond("K15", String.valueOf(bigTaskId));
        List<KeyProCheckRecordLog> logs = new ArrayList<>();
        // Pages through the server list until it reports last_id 0
        while (hasMore) {
            // A stopped task completes here with no value and no cursor save, so the next run
            // pulls again from the old cursor. Rows from pages already stored stay stored.
            if (!syncTask.isRunning()) {
                emitter.onComplete();
                return;
            }
            // The next pass of the loop reads the lastId and hasMore that these callbacks set. For
            // example, a first request with lastId 0 gets last_id 57 back, the second request
            // sends 57 and gets 0, and that ends the loop.
            KeyProcedureHttpService.getInstance().fetchCheckRecordLogList(projectId, bigTaskId, lastId, updatedAt).subscribe(new Consumer<CheckRecordLogListResponse>() {
                @Override
                public void accept(CheckRecordLogListResponse response) throws Exception {
                    lastId = response.getLast_id();
                    List<KeyProCheckRecordLog> list = response.getCheck_record_list();
                    TimeFieldConverter.convertTimestamps(KeyProCheckRecordLog.class, list);
                    // Runs on each page before the flags are set and the rows stored. An md5 that
                    // repeats across pages is therefore handed over once for each of those pages.
                    downloadAttachments(list);
                    // Every pulled row is stored with upload_flag 0 and sync_flag true, whatever
                    // the server sent.
                    for (KeyProCheckRecordLog log : list) {
                        log.setUpload_flag(0);
                        log.setSync_flag(true);
                    }
                    KeyProSyncManager.getInstance().saveCheckRecordLogs(list);
                    // Rows from all pages are gathered here so that the key set built after the
                    // loop covers the whole pull.
                    logs.addAll(list);

                    // Only the last page's server timestamp becomes the new cursor; earlier pages
                    // leave timestamp at 0.
                    if (lastId.equals(0L)) {
                        timestamp = response.getHttpResponse().getTimestamp();
                        hasMore = false;
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Ends the loop with timestamp still 0, so the cursor does not advance.
                    hasMore = false;
                    if (!emitter.isDisposed()) {
                        emitter.onError(throwable);
                    }
                }
            });
        }

        // Skipped when the pull never reached its last page, which keeps the previous cursor for
        // the next run.
        if (timestamp != 0L) {
            this.httpPortService.saveUpdatedSecond("K15", timestamp, String.valueOf(bigTaskId));
        }

        // Reached after an error too, and then logs the count of rows gathered before the failure.
        HttpLogger.logFinished("/v3/api/key_procedure/data_check_record_log_list/", "bigTask", String.valueOf(bigTaskId), "checkRecordLog", logs.size());

        // When no rows came back, an empty SyncParams with no name or keys is still emitted.
        SyncParams params = new SyncParams();
        if (!logs.isEmpty()) {
            // The HashSet drops repeated uuids. For example, rows with uuids a, b, a give the keys
            // a and b, in no fixed order.
            Set<String> projectKeys = new HashSet<>();

            for (KeyProCheckRecordLog log : logs) {
                projectKeys.add(log.getUuid());
            }

            // The project id slot of SyncParams carries the big task id here, not projectId.
            params.setProjectId(bigTaskId);
            params.setKeys(new ArrayList<>(projectKeys));
            params.setName("CHECK_RECORD");
        }
        // If the error callback already fired, the RxJava create emitter is terminated and drops
        // this value and the completion.
        emitter.onNext(params);
        emitter.onComplete();
    }
    /**
     * Returns early on a null or empty page, or when the issue photo download preference is off.
     * That preference is read again for every page.
     */
    private void downloadAttachments(List<KeyProCheckRecordLog> logList) {
        if (CollectionUtils.isEmpty(logList) || !SyncPreferences.getInstance().isDownloadIssuePhoto(BizApplication.getAppContext())) {
            return;
        }
        Set<String> fileSet = new HashSet<>();
        for (KeyProCheckRecordLog log : logList) {
            // Deleted rows (delete_at above 0) and rows with an empty md5 list add nothing.
            if (log.getDelete_at() > 0 || TextUtils.isEmpty(log.getAttachment_md5_list())) {
                continue;
            }
            // The md5 list is comma separated; for example, rows with "a,b" and "b,c" give the set
            // {a, b, c}. String.split keeps inner empty tokens and drops trailing ones.
            fileSet.addAll(Arrays.asList(log.getAttachment_md5_list().split(",")));
        }

        // The same folder name and two numbers build both the target directory and the download
        // task, so they must change together.
        String targetDir = FilePaths.getFileDir(BizApplication.getAppContext(), "gongxu", 1, 5);
        FileDownloadLogBO downloadTask = new FileDownloadLogBO(targetDir, "gongxu", 1, 5);
        downloadTask.setExtension(2);
        downloadTask.setTarget1(null);
        downloadTask.setTarget2(null);

        // Still called when every row was skipped, in which case the list handed over is empty.
        ARouter.getInstance().navigation(FileDownloadService.class).saveDownloadLogs(new ArrayList<>(fileSet), downloadTask);
    }
}
