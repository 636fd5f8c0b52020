package cn.nordalix.bizsync;

import android.os.Binder;

import java.util.List;

import cn.nordalix.bizsync.model.ProgressEntry;
import cn.nordalix.bizsync.model.SyncConfig;
import cn.nordalix.bizsync.model.SyncNotice;
import cn.nordalix.bizsync.model.SyncResultCode;

/**
 * The control interface of SyncControlService that its binder hands to a bound client. In-process,
 * so Stub is a plain Binder with no marshalling.
 */
public interface ISyncControlService {

    void setSyncOption(SyncResultCode config);

    void addTask(SyncNotice plan);

    void startSync(SyncNotice plan, int position);

    void startSyncRange(SyncNotice plan, int position, long delaySeconds, long intervalSeconds, SyncResultCode config);

    void pauseSync(int planKey);

    void stopAll();

    SyncConfig getSyncStatus(int planKey);

    List<ProgressEntry> getSyncRecords(int planKey);

    boolean isSyncing(int planKey);

    void stopTask(int planKey);

    void resumeSync(int planKey);

    abstract class Stub extends Binder implements ISyncControlService {
    }
}
