/*
 * Stores error records in the CustomLog table through greenDAO and tracks whether each has been
 * synced. Each logging method builds a payload and passes it to saveLog. saveLog serializes the
 * payload with Gson and inserts an unsynced row carrying the app version, the OS release and a
 * millisecond timestamp. getUnsyncedLogs reads those rows oldest first, and markSynced sets the
 * flag on one row. deleteSyncedLogs purges only flagged rows older than thirty days, so a row must
 * be marked before it can ever be purged.
 */
package cn.nordalix.bizcore.service.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.CustomLogDao;
import cn.nordalix.bizcore.db.dataobject.common.CustomLog;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.common.util.AppUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.DateUtils;
import cn.nordalix.network.file.download.DownloadError;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/custom_log")
public class CustomLogServiceImpl implements CustomLogService {
    private Context context;

    @Override
    public void init(Context app) {
        this.context = app;
    }

    private CustomLogDao getCustomLogDao() {
        return  DatabaseManager.getInstance().getDaoSession().getCustomLogDao();
    }

    @Override
    public List<CustomLog> getUnsyncedLogs() {
        // Unsynced rows come back in ascending create_at order, so the oldest record is first.
        return getCustomLogDao().queryBuilder().
                where(CustomLogDao.Properties.Sync_flag.eq(false)).
                orderAsc(CustomLogDao.Properties.Create_at).build().list();
    }

    public void saveLog(String primaryKey, String secondaryKey, Object detail) {
        saveLog(primaryKey, secondaryKey, detail, null);
    }

    /**
     * Every row starts with sync_flag false. The path is stored as given, and it is null when the
     * three-argument overload is used.
     */
    public void saveLog(String primaryKey, String secondaryKey, Object detail, String path) {
        CustomLog customLog = new CustomLog();
        customLog.setApp_version(AppUtils.getVersionName(BizApplication.getAppContext()));
        customLog.setSystem_version(Build.VERSION.RELEASE);
        customLog.setPrimary_key(primaryKey);
        customLog.setSecondary_key(secondaryKey);
        // Gson pretty-prints the detail, so a map becomes an indented JSON object and a list
        // becomes a JSON array.
        customLog.setDetail(new com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(detail));
        customLog.setCreate_at(DateUtils.currentTimeMillis());
        customLog.setSync_flag(false);
        customLog.setPath(path);
        getCustomLogDao().insert(customLog);
    }

    @Override
    public void logException(BizException bizException) {
        // LinkedHashMap keeps the JSON field order: code, hint_msg, the custom entries, then
        // stackTrace. A custom entry keyed code or hint_msg replaces that value in place.
        // stackTrace is put last, so it overwrites any custom key of that name.
        Map<String, Object> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(bizException.getCode())) {
            map.put("code", bizException.getCode());
        }
        if (!TextUtils.isEmpty(bizException.getHintMsg())) {
            map.put("hint_msg", bizException.getHintMsg());
        }
        if (bizException.getCustomMsgMap() != null && !bizException.getCustomMsgMap().isEmpty()) {
            map.putAll(bizException.getCustomMsgMap());
        }
        // The full stack trace, including causes, is captured as text through a StringWriter.
        Writer writer = new StringWriter();
        bizException.printStackTrace(new PrintWriter(writer));
        map.put("stackTrace", writer.toString());

        saveLog("错误", "错误", map);
    }

    @Override
    public void logDownloadFailures(List<DownloadError> downloadErrors) {
        // Keys are saved at most ten per row: whenever i reaches 10, 20 and so on, the collected
        // keys are flushed before the current one is added. For 23 errors this writes rows of 10,
        // 10 and 3 keys. An empty input still writes one row holding an empty array.
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < downloadErrors.size(); i++) {
            if (!CollectionUtils.isEmpty(keys) && i % 10 == 0) {
                saveLog("错误", "下载", keys);
                keys.clear();
            }
            keys.add(downloadErrors.get(i).getKey());
        }
        saveLog("错误", "下载", keys);
    }

    @Override
    public void logUploadException(BizException bizException) {
        // The whole exception object goes to Gson here, not the trimmed map that logException
        // builds.
        saveLog("错误", "上传", bizException);
    }

    @Override
    public void markSynced(Long log_id) {
        // Expects log_id to name an existing row, because load returns null when there is none.
        CustomLog customLog = getCustomLogDao().load(log_id);
        customLog.setSync_flag(true);
        getCustomLogDao().update(customLog);
    }

    @Override
    public void deleteSyncedLogs() {
        // The cut-off is thirty calendar days before now, in milliseconds, which is compared
        // against the create_at values written by saveLog. Unsynced rows are kept whatever their
        // age.
        Calendar calendar = Calendar.getInstance();
        // 删除30天前的同步日志
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        CustomLogDao customLogDao = getCustomLogDao();
        // The delete runs as a single SQL statement. Entities already held in the session cache
        // are not detached.
        customLogDao.queryBuilder()
                .where(CustomLogDao.Properties.Sync_flag.eq(true))
                .where(CustomLogDao.Properties.Create_at.lt(calendar.getTimeInMillis()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
