/*
 * Records files to download in the FileDownloadLog table and tracks their URLs and error messages.
 * saveDownloadLogs drops md5s that FileResourceService already knows and writes one row per
 * remaining entry. updateUrls later fills up to three URLs from a map keyed by md5,
 * updateDownloadMsg stores a failure text, and deleteLog removes a row. The query methods split
 * rows by url1: a null url1 counts as pending and a set url1 as completed.
 */
package cn.nordalix.bizcore.service.file;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.nordalix.bizbase.entity.bo.FileDownloadLogBO;
import cn.nordalix.bizbase.util.FilePaths;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.FileDownloadLogDao;
import cn.nordalix.bizcore.db.dataobject.common.FileDownloadLog;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.network.file.download.DownloadError;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/file_download")
public class FileDownloadServiceImpl implements FileDownloadService {

    /**
     * Package-private so that ServiceInjector in this package can set it; init also sets it
     * through ARouter.
     */
    FileResourceService fileResourceService;
    private Context context;

    @Override
    public void init(Context app) {
        this.context = app;
        fileResourceService = ARouter.getInstance().navigation(FileResourceService.class);
    }

    private FileDownloadLogDao getFileDownloadLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getFileDownloadLogDao();
    }

    @Override
    public void saveDownloadLogs(@NonNull List<String> urlOrMd5List, @NonNull FileDownloadLogBO fileDownloadLogBO) {
        saveDownloadLogs(urlOrMd5List, fileDownloadLogBO, null);
    }

    /**
     * A null or empty list writes nothing. The list is changed in place: removeAll strips every
     * entry that findExistingMd5s reports as present, so afterwards the caller holds only the
     * entries still to be downloaded.
     */
    @Override
    public void saveDownloadLogs(@NonNull List<String> urlOrMd5List, @NonNull FileDownloadLogBO fileDownloadLogBO, Map<String, String> urlMap) {
        if (CollectionUtils.isEmpty(urlOrMd5List)) {
            return;
        }
        String dir = fileDownloadLogBO.getDir();
        String moduleName = fileDownloadLogBO.getModuleName();
        int resourceType = fileDownloadLogBO.getResourceType();
        int resourceBizType = fileDownloadLogBO.getResourceBizType();
        Integer extension = fileDownloadLogBO.getExtension();
        String target1 = fileDownloadLogBO.getTarget1();
        String target2 = fileDownloadLogBO.getTarget2();

        urlOrMd5List.removeAll(fileResourceService.findExistingMd5s(urlOrMd5List, dir));
        List<FileDownloadLog> fileDownloadLogList = new ArrayList<>();
        for (String urlOrMd5 : urlOrMd5List) {
            // Entries shorter than 16 characters get no row, but they stay in the caller's list.
            if (urlOrMd5.length() < 16) {
                continue;
            }
            FileDownloadLog fileDownloadLog = new FileDownloadLog();
            fileDownloadLog.setMd5(urlOrMd5);
            // Each row's dir is the per-md5 subdirectory from FilePaths.getSubDir, not the base
            // dir taken from the BO.
            String path = FilePaths.getSubDir(dir, urlOrMd5);
            fileDownloadLog.setDir(path);
            fileDownloadLog.setTarget1(target1);
            fileDownloadLog.setTarget2(target2);
            fileDownloadLog.setModule_name(moduleName);
            fileDownloadLog.setResource_type(resourceType);
            fileDownloadLog.setResource_biz_type(resourceBizType);
            fileDownloadLog.setExtension(extension);
            // url1 is set only when urlMap holds a non-empty value for this entry. Such a row
            // counts as completed at once in the query methods.
            if (urlMap != null) {
                String url = urlMap.get(urlOrMd5);
                if (!TextUtils.isEmpty(url)) {
                    fileDownloadLog.setUrl1(url);
                }
            }
            fileDownloadLogList.add(fileDownloadLog);
        }
        // insertOrReplace replaces a row that has the same key, so URLs or a message stored on the
        // earlier row are lost.
        getFileDownloadLogDao().insertOrReplaceInTx(fileDownloadLogList);
    }

    @Override
    public List<FileDownloadLog> getPendingLogs(String moduleName) {
        QueryBuilder<FileDownloadLog> queryBuilder = getFileDownloadLogDao().queryBuilder();
        // Rows with no module name are included for every module, and the empty WhereCondition
        // array fills the varargs slot of whereOr. Rows carrying either target are excluded, which
        // keeps the untargeted results apart from the targeted ones.
        queryBuilder.whereOr(FileDownloadLogDao.Properties.Module_name.isNull(), FileDownloadLogDao.Properties.Module_name.eq(moduleName), new WhereCondition[0]);
        queryBuilder.where(FileDownloadLogDao.Properties.Url1.isNull());
        queryBuilder.where(FileDownloadLogDao.Properties.Target1.isNull());
        queryBuilder.where(FileDownloadLogDao.Properties.Target2.isNull());
        return queryBuilder.build().list();
    }

    @Override
    public List<FileDownloadLog> getPendingLogs(@NonNull String moduleName, @Nullable String target1, @Nullable String target2) {
        QueryBuilder<FileDownloadLog> queryBuilder = getFileDownloadLogDao().queryBuilder();
        // Here the module name must match exactly. An empty or null target adds no filter, so
        // passing only target1 also returns rows with any target2.
        queryBuilder.where(FileDownloadLogDao.Properties.Module_name.eq(moduleName));
        queryBuilder.where(FileDownloadLogDao.Properties.Url1.isNull());
        if (!TextUtils.isEmpty(target1)) {
            queryBuilder.where(FileDownloadLogDao.Properties.Target1.eq(target1));
        }
        if (!TextUtils.isEmpty(target2)) {
            queryBuilder.where(FileDownloadLogDao.Properties.Target2.eq(target2));
        }
        return queryBuilder.build().list();
    }

    @Override
    public List<FileDownloadLog> getCompletedLogs(String moduleName) {
        QueryBuilder<FileDownloadLog> queryBuilder = getFileDownloadLogDao().queryBuilder();
        // Same filters as the untargeted getPendingLogs, except that url1 must be set.
        queryBuilder.whereOr(FileDownloadLogDao.Properties.Module_name.isNull(), FileDownloadLogDao.Properties.Module_name.eq(moduleName), new WhereCondition[0]);
        queryBuilder.where(FileDownloadLogDao.Properties.Url1.isNotNull());
        queryBuilder.where(FileDownloadLogDao.Properties.Target1.isNull());
        queryBuilder.where(FileDownloadLogDao.Properties.Target2.isNull());
        return queryBuilder.build().list();
    }

    @Override
    public List<FileDownloadLog> getCompletedLogs(@NonNull String moduleName, String target1, @Nullable String target2) {
        QueryBuilder<FileDownloadLog> queryBuilder = getFileDownloadLogDao().queryBuilder();
        // Same module and target rules as the targeted getPendingLogs, except that url1 must be
        // set.
        queryBuilder.where(FileDownloadLogDao.Properties.Module_name.eq(moduleName));
        queryBuilder.where(FileDownloadLogDao.Properties.Url1.isNotNull());
        if (!TextUtils.isEmpty(target1)) {
            queryBuilder.where(FileDownloadLogDao.Properties.Target1.eq(target1));
        }
        if (!TextUtils.isEmpty(target2)) {
            queryBuilder.where(FileDownloadLogDao.Properties.Target2.eq(target2));
        }
        return queryBuilder.build().list();
    }

    @Override
    public void updateUrls(Map<String, List<String>> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        // Map keys are md5s, and each value lists URLs in priority order. Only rows already in the
        // table are touched; md5s without a row are ignored.
        List<String> md5List = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            md5List.add(entry.getKey());
        }
        QueryBuilder<FileDownloadLog> queryBuilder = getFileDownloadLogDao().queryBuilder();
        queryBuilder.where(FileDownloadLogDao.Properties.Md5.in(md5List));
        List<FileDownloadLog> fileDownloadLogList = queryBuilder.build().list();
        if (fileDownloadLogList == null || fileDownloadLogList.isEmpty()) {
            return;
        }
        List<FileDownloadLog> updateList = new ArrayList<>();
        for (FileDownloadLog fileDownloadLog : fileDownloadLogList) {
            List<String> list = map.get(fileDownloadLog.getMd5());
            if (list == null || list.isEmpty()) {
                continue;
            }
            // Positions 0, 1 and 2 go to url1, url2 and url3, and a fourth URL or later is
            // dropped. A two-item list leaves any existing url3 as it was.
            for (int i = 0; i < list.size(); i++) {
                switch (i) {
                    case 0:
                        fileDownloadLog.setUrl1(list.get(i));
                        break;
                    case 1:
                        fileDownloadLog.setUrl2(list.get(i));
                        break;
                    case 2:
                        fileDownloadLog.setUrl3(list.get(i));
                        break;
                    default:
                        break;
                }
            }
            // A row is written only if at least one URL is non-empty after the copy; for example,
            // a list holding only empty strings on a row with no URLs is skipped.
            if (TextUtils.isEmpty(fileDownloadLog.getUrl1())
                    && TextUtils.isEmpty(fileDownloadLog.getUrl2())
                    && TextUtils.isEmpty(fileDownloadLog.getUrl3())) {
                continue;
            }
            updateList.add(fileDownloadLog);
        }
        if (!updateList.isEmpty()) {
            getFileDownloadLogDao().updateInTx(updateList);
        }
    }

    @Override
    public void deleteLog(String md5) {
        // Passes md5 straight to deleteByKey; updateDownloadMsg loads rows by the same key.
        getFileDownloadLogDao().deleteByKey(md5);
    }

    @Override
    public void updateDownloadMsg(DownloadError error) {
        // error.getKey() is used as the row key, and an error whose key has no row is ignored.
        FileDownloadLog log = getFileDownloadLogDao().load(error.getKey());
        if (log == null) {
            return;
        }
        log.setMsg(error.getMsg());
        getFileDownloadLogDao().update(log);
    }
}
