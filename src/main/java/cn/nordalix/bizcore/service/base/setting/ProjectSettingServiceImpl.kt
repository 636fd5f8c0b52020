/*
 * Saves project settings through the DAO and passes file download requests on to
 * FileDownloadService. Both the DAO and the download service are looked up at call time, through
 * DatabaseManager and ARouter respectively. Nothing is cached, so init keeps no state and the
 * methods can be called in any order.
 */
package cn.nordalix.bizcore.service.base.setting

import android.content.Context
import cn.nordalix.bizbase.BizApplication
import cn.nordalix.bizbase.entity.bo.FileDownloadLogBO
import cn.nordalix.bizbase.util.FilePaths
import cn.nordalix.bizcore.db.manager.DatabaseManager
import cn.nordalix.bizcore.db.dataobject.ProjectSettingV2Dao
import cn.nordalix.bizcore.db.dataobject.common.ProjectSettingV2
import cn.nordalix.bizcore.service.file.FileDownloadService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/bizcore/service/project_setting")
class ProjectSettingServiceImpl : ProjectSettingService {

    /**
     * Looked up from DatabaseManager on every access rather than cached.
     */
    private val projectSettingV2Dao: ProjectSettingV2Dao
        get() = DatabaseManager.getInstance().daoSession.projectSettingV2Dao

    override fun init(context: Context) {
    }

    override fun saveProjectSettings(list: List<ProjectSettingV2>) {
        // Rows whose key already exists are overwritten and all other stored settings stay, all
        // inside one transaction.
        projectSettingV2Dao.insertOrReplaceInTx(list)
    }

    override fun downloadFiles(urlMap: MutableMap<String, String>) {
        if (urlMap.isNullOrEmpty()) return
        // The map keys become the list passed as the first argument, and the full map goes along
        // unchanged.
        val fileMd5List = urlMap.keys.toMutableList()
        val resultDir = FilePaths.getFileDir(BizApplication.getAppContext(), "yanfang",
                6, 1)
        // The log object gets this directory plus the same three arguments used to build it, so
        // both describe the same location.
        val logBO = FileDownloadLogBO(resultDir, "yanfang",
                6, 1)
        ARouter.getInstance().navigation(FileDownloadService::class.java).saveDownloadLogs(fileMd5List, logBO, urlMap)
    }
}
