/*
 * Fetches work-task logs for one big task in pages, saves each page and may queue its attachments
 * for download. Afterwards it reports which work tasks those logs belong to. Each success callback
 * converts the time fields, checks that the sync is still running, queues attachments, marks the
 * logs as synced, saves them and gathers them in a local list. After the loop, subscribe stores
 * the final page's timestamp under "K10", logs the count and emits a SyncParams built from the
 * distinct parent uuids. downloadAttachments only collects MD5s and passes them to
 * FileDownloadService as download log entries.
 */
package cn.nordalix.keyprocedure.biz.sync.task;

import android.text.TextUtils;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizbase.entity.bo.FileDownloadLogBO;
import cn.nordalix.bizbase.util.FilePaths;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTaskLog;
import cn.nordalix.bizcore.preference.SyncPreferences;
import cn.nordalix.bizcore.service.common.HttpPortService;
import cn.nordalix.bizcore.service.file.FileDownloadService;
import cn.nordalix.bizcore.sync.BaseSyncTask;
import cn.nordalix.bizcore.sync.HttpLogger;
import cn.nordalix.bizcore.sync.TimeFieldConverter;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.keyprocedure.biz.manager.KeyProSyncManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.biz.sync.model.SyncParams;
import cn.nordalix.keyprocedure.domain.response.WorkTaskLogListResponse;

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
 * Pulls work-task logs for one big task page by page, saves them and may download their
 * attachments. It then emits a SyncParams naming the parent work tasks that the logs touched. The
 * "K10" key is both read and written.
 */
public class WorkTaskLogSyncObservable implements ObservableOnSubscribe<SyncParams> {

    /**
     * Paging cursor: 0 requests the first page, and a returned 0 means the page just received was
     * the last.
     */
    private Long lastId = 0L;
    /**
     * Set only from the final page. Left at 0, it leaves the stored "K10" time unchanged.
     */
    private Long timestamp = 0L;
    private boolean hasMore = true;
    HttpPortService httpPortService = ARouter.getInstance().navigation(HttpPortService.class);
    private BaseSyncTask syncTask;
    private Long projectId;
    private Long bigTaskId;

    public WorkTaskLogSyncObservable(BaseSyncTask syncTask, Long projectId, Long bigTaskId) {
        this.syncTask = syncTask;
        this.projectId = projectId;
        this.bigTaskId = bigTaskId;
    }

    @Override
    public void subscribe(final ObservableEmitter<SyncParams> emitter) throws Exception {
        long lastUpdatedAt = httpPortService.getUpdatedSecond("K10", String.valueOf(bigTaskId));
        // Gathers every page's logs so the parent work tasks can be derived after the loop. It is
        // effectively final, which lets the callback append to it.
        List<KeyProWorkTaskLog> workTaskLogList = new ArrayList<>();
        // Page through the server data until last_id comes back as 0
        while (hasMore) {
            // The loop advances only after this callback updates lastId or hasMore. Until it does,
            // the same page is requested again.
            KeyProcedureHttpService.getInstance().fetchWorkTaskLogList(projectId, bigTaskId, lastId, lastUpdatedAt)
                    .subscribe(new Consumer<WorkTaskLogListResponse>() {
                        @Override
                        public void accept(WorkTaskLogListResponse response) throws Exception {
                            lastId = response.getLast_id();
                            List<KeyProWorkTaskLog> workTaskLogs = response.getWork_task_log_list();
                            TimeFieldConverter.convertTimestamps(KeyProWorkTaskLog.class, workTaskLogs);
                            // Checked after the fetch, so a stop discards the page just received
                            // without saving it or queuing its attachments, and ends the loop
                            // through hasMore.
                            if (!syncTask.isRunning()) {
                                hasMore = false;
                                emitter.onComplete();
                                return;
                            }

                            // Runs before the page is saved and uses only this page's logs.
                            downloadAttachments(workTaskLogs);

                            // Marks each log as it arrived from the server: upload flag 0 and sync
                            // flag true.
                            for (KeyProWorkTaskLog workTaskLog : workTaskLogs) {
                                workTaskLog.setUpload_flag(0);
                                workTaskLog.setSync_flag(true);
                            }
                            KeyProSyncManager.getInstance().saveWorkTaskLogs(workTaskLogs);
                            workTaskLogList.addAll(workTaskLogs);

                            // Example: pages returning last_id 50 and then 0 make two requests,
                            // and only the second sets timestamp.
                            if (lastId.equals(0L)) {
                                timestamp = response.getHttpResponse().getTimestamp();
                                hasMore = false;
                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Stops the loop after the failing request, and signals the error only
                            // while the subscriber is still attached.
                            hasMore = false;
                            if (!emitter.isDisposed()) {
                                emitter.onError(throwable);
                            }
                        }
                    });
        }
        if (timestamp != 0L) {
            httpPortService.saveUpdatedSecond("K10", timestamp, String.valueOf(bigTaskId));
        }
        HttpLogger.logFinished("/v3/api/key_procedure/data_work_task_log_list/", "bigTask", String.valueOf(bigTaskId)
                , "workTaskLog", workTaskLogList.size());

        // Emitted even when no logs arrived; in that case projectId, keys and name stay unset.
        SyncParams syncParams = new SyncParams();
        if (!workTaskLogList.isEmpty()) {
            // A set, so logs sharing a parent give one key: parents A, A and B yield keys A and B,
            // in no fixed order.
            Set<String> workTaskKeys = new HashSet<>();
            for (KeyProWorkTaskLog log : workTaskLogList) {
                workTaskKeys.add(log.getParent_uuid());
            }
            // The big task id goes into the projectId field.
            syncParams.setProjectId(bigTaskId);
            syncParams.setKeys(new ArrayList<>(workTaskKeys));
            syncParams.setName("WORK_TASK");
        }
        emitter.onNext(syncParams);
        emitter.onComplete();
    }

    private void downloadAttachments(List<KeyProWorkTaskLog> workTaskLogs) {
        // Does nothing for a null or empty page, or when the issue-photo download preference is
        // off.
        if (CollectionUtils.isEmpty(workTaskLogs)
                || !SyncPreferences.getInstance().isDownloadIssuePhoto(BizApplication.getAppContext())) {
            return;
        }
        Set<String> attachmentMd5List = new HashSet<>();
        for (KeyProWorkTaskLog workTaskLog : workTaskLogs) {
            // Skips logs with a positive delete_at and logs with no attachment MD5 list.
            if (workTaskLog.getDelete_at() > 0 || TextUtils.isEmpty(workTaskLog.getAttachment_md5_list())) {
                continue;
            }
            // The list is comma-separated. The set merges MD5s shared between logs, so "a,b" and
            // "b,c" give a, b and c.
            String[] md5List = workTaskLog.getAttachment_md5_list().split(",");
            attachmentMd5List.addAll(Arrays.asList(md5List));
        }
        List<String> md5List = new ArrayList<>(attachmentMd5List);
        // The same folder arguments build the save path and the log entry, so recorded downloads
        // point at that folder.
        String fileSavePath = FilePaths.getFileDir(BizApplication.getAppContext(), "gongxu", 1, 5);
        FileDownloadLogBO fileDownloadLogBO = new FileDownloadLogBO(fileSavePath, "gongxu", 1, 5);
        fileDownloadLogBO.setExtension(2);
        fileDownloadLogBO.setTarget1(null);
        fileDownloadLogBO.setTarget2(null);
        // Records the MD5s with FileDownloadService. This method downloads nothing itself.
        ARouter.getInstance().navigation(FileDownloadService.class).saveDownloadLogs(md5List, fileDownloadLogBO);
    }
}
