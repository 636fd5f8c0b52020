/*
 * Declares the ARouter provider that records exceptions and download failures as local log rows.
 * It also hands back unsynced rows, marks them synced and purges synced ones.
 */
package cn.nordalix.bizcore.service.common;

import cn.nordalix.bizcore.db.dataobject.common.CustomLog;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.network.file.download.DownloadError;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface CustomLogService extends IProvider {

    void logException(BizException bizException);

    void deleteSyncedLogs();

    void logUploadException(BizException bizException);

    List<CustomLog> getUnsyncedLogs();

    void markSynced(Long log_id);

    void logDownloadFailures(List<DownloadError> downloadErrors);
}
