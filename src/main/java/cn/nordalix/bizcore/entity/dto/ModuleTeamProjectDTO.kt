/*
 * Holds modules, teams and projects as three mutable lists that start empty and are filled by
 * callers after construction.
 */
package cn.nordalix.bizcore.entity.dto

import cn.nordalix.bizcore.db.dataobject.combine.CombineModule
import cn.nordalix.bizcore.db.dataobject.common.Project
import cn.nordalix.bizcore.db.dataobject.common.Team

class ModuleTeamProjectDTO {
    val modules = mutableListOf<CombineModule>()
    val teams = mutableListOf<Team>()
    val projects = mutableListOf<Project>()
}
