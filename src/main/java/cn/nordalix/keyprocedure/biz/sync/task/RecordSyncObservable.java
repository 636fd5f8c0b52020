package cn.nordalix.keyprocedure.biz.sync.task;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecord;
import cn.nordalix.bizcore.service.common.HttpPortService;
import cn.nordalix.bizcore.sync.BaseSyncTask;
import cn.nordalix.bizcore.sync.HttpLogger;
import cn.nordalix.bizcore.sync.TimeFieldConverter;
import cn.nordalix.keyprocedure.biz.manager.KeyProSyncManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.response.RecordListResponse;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Pulls key-procedure records for one big task page by page, starting from the last saved sync
 * time, and stores them locally. The "K11" key used to read that time must match the key it is
 * saved under at the end.
 */
public class RecordSyncObservable implements ObservableOnSubscribe<String> {

    /**
     * Page cursor: 0 asks for the first page, and a returned 0 marks the last. For example,
     * request with 0, get 57, request with 57, get 0, then stop.
     */
    private Long lastId = 0L;
    private int count = 0;
    private Long timestamp = 0L;
    private boolean hasMore = true;
    HttpPortService httpPortService = ARouter.getInstance().navigation(HttpPortService.class);
    private BaseSyncTask syncTask;
    private Long projectId;
    private Long bigTaskId;

    public RecordSyncObservable(BaseSyncTask syncTask, Long projectId, Long bigTaskId) {
        this.syncTask = syncTask;
        this.projectId = projectId;
        this.bigTaskId = bigTaskId;
    }

    @Override
    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
        // hasMore is cleared only inside the two callbacks below; a stopped sync instead returns
        // from inside the loop.
        long lastUpdatedAt = httpPortService.getUpdatedSecond("K11", String.valueOf(bigTaskId));
        // Page through the server data until last_id comes back as 0
        while (hasMore) {
            if (!syncTask.isRunning()) {
                emitter.onComplete();
                return;
            }
            KeyProcedureHttpService.getInstance().fetchRecordList(projectId, bigTaskId, lastId, lastUpdatedAt)
                    .subscribe(new Consumer<RecordListResponse>() {
                        @Override
                        public void accept(RecordListResponse response) throws Exception {
                            lastId = response.getLast_id();
                            List<KeyProRecord> records = response.getRecord_list();
                            TimeFieldConverter.convertTimestamps(KeyProRecord.class, records);
                            for (KeyProRecord record : records) {
                                // Set before saveRecords so these flag values are stored with the
                                // rows.
                                record.setUpload_flag(0);
                                record.setSync_flag(true);
                            }

                            KeyProSyncManager.getInstance().saveRecords(records);

                            // Running total across all pages, reported by logFinished.
                            count += records.size();
                            // Only the final page's server timestamp is kept as the next sync
                            // start.
                            if (lastId.equals(0L)) {
                                timestamp = response.getHttpResponse().getTimestamp();
                                hasMore = false;
                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request also ends paging, so lastId is not retried.
                            hasMore = false;
                            if (!emitter.isDisposed()) {
                                emitter.onError(throwable);
                            }
                        }
                    });
        }
        // Stores the final page's timestamp; without a final page the stored one stays.
        if (timestamp != 0L) {
            httpPortService.saveUpdatedSecond("K11", timestamp, String.valueOf(bigTaskId));
        }

        HttpLogger.logFinished("/v3/api/key_procedure/data_record_list/", "bigTask", String.valueOf(bigTaskId)
                , "record", count);

        emitter.onComplete();
    }
}
