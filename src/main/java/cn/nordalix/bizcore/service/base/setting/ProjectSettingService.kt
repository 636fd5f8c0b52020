/*
 * ARouter provider contract with two operations: saving a batch of project settings and
 * downloading files from a string map.
 */
package cn.nordalix.bizcore.service.base.setting

import cn.nordalix.bizcore.db.dataobject.common.ProjectSettingV2
import com.alibaba.android.arouter.facade.template.IProvider

interface ProjectSettingService : IProvider {

    fun saveProjectSettings(list: List<ProjectSettingV2>)

    fun downloadFiles(urlMap: MutableMap<String, String>)
}
