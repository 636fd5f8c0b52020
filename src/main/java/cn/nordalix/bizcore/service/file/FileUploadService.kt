/*
 * Provider contract for per-file upload log entries identified by md5. It covers adding entries
 * for a batch of files, querying by module with optional targets, recording an error message, and
 * deleting an entry.
 */
package cn.nordalix.bizcore.service.file

import cn.nordalix.bizbase.entity.bo.FileUploadLogBO
import cn.nordalix.bizcore.db.dataobject.common.FileResource
import cn.nordalix.bizcore.db.dataobject.common.FileUploadLog
import com.alibaba.android.arouter.facade.template.IProvider

interface FileUploadService : IProvider {


    fun queryUploadLogs(moduleName: String, target1: String?, target2: String?): List<FileUploadLog>

    fun deleteUploadLog(md5: String)

    fun setUploadError(md5: String, throwable: Throwable)

    fun addUploadLogs(md5AndPathList: List<FileResource>, logBO: FileUploadLogBO)
}
