/*
 * Deletes files on disk for FileResource rows that none of the user's other databases still
 * references. Both entry points take a set of rows from FileResourceService, either all rows or
 * the rows for given md5s, and pass them to deleteFiles. deleteFiles collects every row from the
 * user's other databases and deletes the file of each candidate not found among them. It then
 * removes all candidate rows from the main table.
 */
package cn.nordalix.bizcore.service.file;

import android.content.Context;
import android.text.TextUtils;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.manager.DaoProvider;
import cn.nordalix.bizcore.db.dataobject.common.FileResource;
import cn.nordalix.common.log.LogUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/file_delete")
public class FileDeleteServiceImpl implements FileDeleteService {

    private Context context;

    private FileResourceService fileResourceService;

    @Override
    public void init(Context app) {
        this.context = app;
        // Resolved through ARouter at init, so init must run before either delete method is
        // called.
        fileResourceService = ARouter.getInstance().navigation(FileResourceService.class);
    }

    @Override
    public void deleteUnusedFiles(Long userId) {
        List<FileResource> allFiles = fileResourceService.getAllResources();
        deleteFiles(userId, allFiles);
    }

    public void deleteFiles(Long userId, List<FileResource> allResources) {
        if (allResources == null || allResources.isEmpty()) {
            return;
        }
        long startTime = System.currentTimeMillis();
        // 先遍历出所有被用到的图片
        HashSet<FileResource> usedFileSet = collectReferencedResources(userId);
        // Both counts are used only for the timing log.
        int deletedCount = 0, keptCount = 0;
        for (FileResource fileResource : allResources) {
            if (fileResource == null || TextUtils.isEmpty(fileResource.getPath())) {
                continue;
            }
            // Membership uses FileResource equals and hashCode against the rows loaded from the
            // other databases.
            if (!usedFileSet.contains(fileResource)) {
                // The delete result is ignored, so a file already missing still counts in deletedCount.
                new File(fileResource.getPath()).delete();
                deletedCount++;
            } else {
                keptCount++;
            }
        }
        // Every candidate row is removed here, including the kept ones whose files stay on disk.
        fileResourceService.deleteResources(allResources);
        long duration = System.currentTimeMillis() - startTime;
        LogUtils.debug("删除图片,能删除的:" + deletedCount + " 不能删除的:" + keptCount + " 耗时:" + duration + "ms");
    }

    @Override
    public void deleteFilesByMd5(List<String> md5List) {
        List<FileResource> allFiles = fileResourceService.getResourcesByMd5(md5List);
        // The md5 path always checks references for the user of the current session.
        Long userId = SessionManager.getInstance().getUserId();
        deleteFiles(userId, allFiles);
    }

    /**
     * 汇总用户各数据库中记录的文件资源。
     */
    private HashSet<FileResource> collectReferencedResources(Long userId) {
        // One DAO session is opened per listed database name, and every FileResource row in it is
        // loaded. An empty name list yields an empty set, and deleteFiles then deletes every
        // candidate file.
        List<String> databaseNameList = DaoProvider.listOtherDatabaseNames(context, userId);
        HashSet<FileResource> referencedResourceSet = new HashSet<>();
        for (String databaseName : databaseNameList) {
            referencedResourceSet.addAll(DaoProvider.getSession(context, databaseName).getFileResourceDao().loadAll());
        }
        return referencedResourceSet;
    }

}
