/*
 * Keeps category attachments in a greenDAO table and hands their files to FileDownloadService,
 * which it obtains through ARouter. saveAttachments splits a batch by delete_at: rows with a
 * positive value are removed by id, and the rest are inserted or replaced, each group in its own
 * transaction. downloadAttachments gathers the distinct file uuids of live attachments and records
 * them as download logs for one fixed directory.
 */
package cn.nordalix.bizcore.service.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizbase.entity.bo.FileDownloadLogBO;
import cn.nordalix.bizbase.util.FilePaths;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.CategoryAttachmentDao;
import cn.nordalix.bizcore.db.dataobject.common.CategoryAttachment;
import cn.nordalix.bizcore.service.file.FileDownloadService;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/category_attachment")
public class CategoryAttachmentServiceImpl implements CategoryAttachmentService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    private CategoryAttachmentDao getCategoryAttachmentDao() {
        return DatabaseManager.getInstance().getDaoSession().getCategoryAttachmentDao();
    }

    @Override
    public List<CategoryAttachment> queryAttachments(@NonNull String key, @Nullable Integer type) {
        // A null type falls back to 1, so a caller that passes no type gets only type-1
        // attachments.
        if (type == null) {
            type = 1;
        }
        QueryBuilder<CategoryAttachment> qb = getCategoryAttachmentDao().queryBuilder();
        qb.where(CategoryAttachmentDao.Properties.Item_type.eq(type));
        qb.where(CategoryAttachmentDao.Properties.Item_key.eq(key));
        return qb.build().list();
    }

    @Override
    public void saveAttachments(List<CategoryAttachment> attachments) {
        if (attachments == null || attachments.isEmpty()) {
            return;
        }
        List<CategoryAttachment> insertList = new ArrayList<>();
        List<Long> deleteList = new ArrayList<>();
        for (CategoryAttachment attachment : attachments) {
            // Any positive delete_at marks a deleted record. Its id alone is enough to remove the
            // row.
            if (attachment.getDelete_at() > 0) {
                deleteList.add(attachment.getId());
            } else {
                insertList.add(attachment);
            }
        }
        // Inserts run before deletes, so an id that appears both live and deleted in one batch
        // ends up deleted.
        if (insertList.size() > 0) {
            getCategoryAttachmentDao().insertOrReplaceInTx(insertList);
        }
        if (deleteList.size() > 0) {
            getCategoryAttachmentDao().deleteByKeyInTx(deleteList);
        }
    }

    @Override
    public void downloadAttachments(List<CategoryAttachment> attachments) {
        if (attachments == null || attachments.isEmpty()) {
            return;
        }
        // The set drops duplicate uuids, so a file shared by several attachments is logged only
        // once.
        Set<String> fileUUIDSet = new HashSet<>();
        for (CategoryAttachment attachment : attachments) {
            // Deleted attachments and attachments with no file uuid are not downloaded.
            if (attachment.getDelete_at() > 0 || TextUtils.isEmpty(attachment.getFile_uuid())) {
                continue;
            }
            fileUUIDSet.add(attachment.getFile_uuid());
        }
        // The directory and the log are built from the same arguments, so the log refers to the
        // directory that was actually resolved.
        String downloadPath = FilePaths.getFileDir(BizApplication.getAppContext(), "common", 1, 4);
        FileDownloadLogBO downloadLogBO = new FileDownloadLogBO(downloadPath, "common", 1, 4);
        downloadLogBO.setExtension(2);
        // If every attachment was skipped, an empty uuid list is still passed to the download
        // service.
        ARouter.getInstance().navigation(FileDownloadService.class).saveDownloadLogs(new ArrayList<>(fileUUIDSet), downloadLogBO);
    }
}
