/*
 * ARouter provider contract with one operation that stores a list of combined modules.
 */
package cn.nordalix.bizcore.service.common

import cn.nordalix.bizcore.db.dataobject.combine.CombineModule
import com.alibaba.android.arouter.facade.template.IProvider

interface ModuleService : IProvider {

    fun saveModules(moduleList: List<CombineModule>)
}
