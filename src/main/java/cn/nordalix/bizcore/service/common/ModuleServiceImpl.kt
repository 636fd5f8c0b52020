/*
 * Replaces the whole stored set of combined modules with the list it receives.
 */
package cn.nordalix.bizcore.service.common

import android.content.Context
import cn.nordalix.bizcore.db.manager.DatabaseManager
import cn.nordalix.bizcore.db.dataobject.CombineModuleDao
import cn.nordalix.bizcore.db.dataobject.combine.CombineModule
import cn.nordalix.common.util.CollectionUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/bizcore/service/module")
class ModuleServiceImpl : ModuleService {
    private var context: Context? = null

    private val combineModuleDao: CombineModuleDao
        get() = DatabaseManager.getInstance().daoSession.combineModuleDao

    override fun init(context: Context) {
        this.context = context
    }

    override fun saveModules(moduleList: List<CombineModule>) {
        // The table is cleared before the empty check, so an empty list leaves it empty. The
        // delete is not part of the later insert transaction.
        combineModuleDao.deleteAll()
        if (CollectionUtils.isEmpty(moduleList)) return
        combineModuleDao.insertOrReplaceInTx(moduleList)
    }
}
