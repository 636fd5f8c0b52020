/*
 * ARouter provider contract for replacing, loading and querying locally stored projects: by id, by
 * team and project, or all at once.
 */
package cn.nordalix.bizcore.service.base

import cn.nordalix.bizcore.db.dataobject.common.Project

import com.alibaba.android.arouter.facade.template.IProvider

interface ProjectService : IProvider {
    fun replaceAll(inputList: List<Project>)

    fun loadProject(id: Long): Project?

    fun queryProjects(teamId: Long, projectId: Long): List<Project>

    fun getAllProjects(): List<Project>
}
