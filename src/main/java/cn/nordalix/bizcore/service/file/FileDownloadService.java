/*
 * Declares the ARouter provider for download bookkeeping. It records files to fetch along with
 * their module, type and target context, attaches URLs and error messages later, and lists rows as
 * pending or completed. Each query comes in an untargeted form and in a form filtered by module
 * name and up to two targets.
 */
package cn.nordalix.bizcore.service.file;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.nordalix.bizbase.entity.bo.FileDownloadLogBO;
import cn.nordalix.bizcore.db.dataobject.common.FileDownloadLog;
import cn.nordalix.network.file.download.DownloadError;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;
import java.util.Map;

public interface FileDownloadService extends IProvider {

    void updateDownloadMsg(DownloadError error);

    void saveDownloadLogs(@NonNull List<String> urlOrMd5List, @NonNull FileDownloadLogBO fileDownloadLogBO);

    void saveDownloadLogs(@NonNull List<String> md5List, @NonNull FileDownloadLogBO fileDownloadLogBO, Map<String, String> urlMap);

    void updateUrls(Map<String, List<String>> map);

    List<FileDownloadLog> getPendingLogs(String moduleName);

    List<FileDownloadLog> getCompletedLogs(String moduleName);

    void deleteLog(String key);

    List<FileDownloadLog> getPendingLogs(@NonNull String moduleName, @NonNull String target1, @Nullable String target2);

    List<FileDownloadLog> getCompletedLogs(@NonNull String moduleName, @NonNull String target1, @Nullable String target2);
}
