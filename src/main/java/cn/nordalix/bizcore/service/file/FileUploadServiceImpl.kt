/*
 * Keeps upload log rows in the local database, one per file md5, which serves as the primary key.
 * Rows are written in batches, then read back per module with optional target filters. Each row is
 * later either marked with an error message or removed by md5. The DAO is fetched from
 * DatabaseManager on each access.
 */
package cn.nordalix.bizcore.service.file

import android.content.Context
import android.text.TextUtils
import cn.nordalix.bizbase.entity.bo.FileUploadLogBO
import cn.nordalix.bizcore.db.manager.DatabaseManager
import cn.nordalix.bizcore.db.dataobject.FileUploadLogDao
import cn.nordalix.bizcore.db.dataobject.common.FileResource
import cn.nordalix.bizcore.db.dataobject.common.FileUploadLog
import cn.nordalix.common.util.CollectionUtils
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/bizcore/service/file_upload")
class FileUploadServiceImpl : FileUploadService {

    private var context: Context? = null

    private val fileUploadLogDao: FileUploadLogDao
        get() = DatabaseManager.getInstance().daoSession.fileUploadLogDao

    private val fileResourceService: FileResourceService?

    init {
        this.fileResourceService = ARouter.getInstance().navigation(FileResourceService::class.java)
    }

    override fun init(context: Context) {
        this.context = context
    }

    override fun addUploadLogs(md5AndPathList: List<FileResource>, logBO: FileUploadLogBO) {
        if (CollectionUtils.isEmpty(md5AndPathList)) return

        val logList = ArrayList<FileUploadLog>()
        for (resource in md5AndPathList) {
            val fileUploadLog = FileUploadLog()
            fileUploadLog.module_name = logBO.moduleName
            // Trimming with it <= ' ' drops leading and trailing spaces and control characters.
            // Because the md5 is the row key, stray whitespace would otherwise create a separate
            // row.
            fileUploadLog.md5 = resource.md5.trim { it <= ' ' }
            fileUploadLog.path = resource.path.trim { it <= ' ' }
            fileUploadLog.target1 = logBO.target1
            fileUploadLog.target2 = logBO.target2
            logList.add(fileUploadLog)
        }
        if (!CollectionUtils.isEmpty(logList)) {
            // A row whose md5 is already stored is replaced, so re-adding a file updates its path,
            // module and targets.
            fileUploadLogDao.insertOrReplaceInTx(logList)
        }
    }


    override fun queryUploadLogs(moduleName: String, target1: String?, target2: String?): List<FileUploadLog> {
        val fileUploadLogQueryBuilder = fileUploadLogDao.queryBuilder()
        // Successive where calls are combined with AND, so a null or empty target just means no
        // filter on that column.
        fileUploadLogQueryBuilder.where(FileUploadLogDao.Properties.Module_name.eq(moduleName))
        if (!TextUtils.isEmpty(target1)) {
            fileUploadLogQueryBuilder.where(FileUploadLogDao.Properties.Target1.eq(target1))
        }
        if (!TextUtils.isEmpty(target2)) {
            fileUploadLogQueryBuilder.where(FileUploadLogDao.Properties.Target2.eq(target2))
        }
        val logList = fileUploadLogQueryBuilder.build().list()
        val existingLogList = ArrayList<FileUploadLog>()
        // Rows whose path no longer points to a regular file are left out of the result, but they
        // stay in the table.
        for (log in logList) {
            val file = File(log.path)
            if (file.isFile && file.exists()) {
                existingLogList.add(log)
            }
        }
        return existingLogList
    }

    override fun deleteUploadLog(md5: String) {
        fileUploadLogDao.deleteByKey(md5)
    }

    override fun setUploadError(md5: String, throwable: Throwable) {
        // An unknown md5 is a no-op, and msg ends up null when the throwable carries no message.
        val fileUploadLog = fileUploadLogDao.load(md5) ?: return
        fileUploadLog.msg = throwable.message
        fileUploadLogDao.update(fileUploadLog)
    }

}
