/*
 * Carries the server's module, team and project data and turns the raw team and project adapters
 * into Team and Project records. The apps, groups, companies and projects fields hold the payload
 * as received. The project and team getters read these fields and treat a null list as empty. They
 * then map each entry through a converter, and both converters share one rule for the stored
 * permission code. Because the getters recompute on every read, each access builds a new list.
 */
package cn.nordalix.bizcore.entity.response

import cn.nordalix.bizbase.AppConstants.Code.CODE_ONE
import cn.nordalix.bizbase.AppConstants.Code.CODE_TWO
import cn.nordalix.bizbase.AppConstants.Code.CODE_ZERO
import cn.nordalix.bizcore.db.dataobject.combine.CombineModule
import cn.nordalix.bizcore.db.dataobject.common.Project
import cn.nordalix.bizcore.db.dataobject.common.Team
import cn.nordalix.network.response.BaseBizResponse

import java.util.Collections

/**
 * 获取权限相关的模块，团队，项目的数据接口
 */
class ModuleTeamProjectResponse : BaseBizResponse() {

    var apps: List<CombineModule>? = null
    var groups: List<TeamAdapter>? = null
    var companies: List<TeamAdapter>? = null
    var projects: List<ProjectAdapter>? = null

    val project: List<Project>
        get() {
            val data = projects ?: Collections.emptyList()
            return convertProject(data)
        }

    val team: List<Team>
        get() {
            val tempGroups = groups ?: Collections.emptyList()
            val tempCompanies = companies ?: Collections.emptyList()
            return convertTeam(tempGroups, tempCompanies)
        }

    private fun convertProject(list: List<ProjectAdapter>): List<Project> {
        return list.map { adapter ->
            Project().apply {
                id = adapter.id
                name = adapter.name
                team_id = adapter.team_id
                update_at = adapter.update_at
                // participate is checked before permission. With participate 1 and permission 1
                // the code is CODE_ZERO. With participate 0 and permission 1 it is CODE_ONE. Any
                // other pair, such as 0 and 0, gives CODE_TWO.
                permission = when {
                    adapter.participate == 1 -> CODE_ZERO
                    adapter.permission == 1 -> CODE_ONE
                    else -> CODE_TWO
                }
                app_ids = adapter.app_ids
            }
        }
    }

    private fun convertTeam(groups: List<TeamAdapter>, companies: List<TeamAdapter>): List<Team> {
        // Groups come ahead of companies in the result, and a team present in both lists yields
        // two entries.
        val finalList = mutableListOf<TeamAdapter>().apply {
            addAll(groups)
            addAll(companies)
        }
        return finalList.map { adapter ->
            Team().apply {
                // The adapter's team_id becomes the Team's id.
                id = adapter.team_id
                team_name = adapter.team_name
                parent_team_id = adapter.parent_team_id
                update_at = adapter.update_at
                permission = when {
                    adapter.participate == 1 -> CODE_ZERO
                    adapter.permission == 1 -> CODE_ONE
                    else -> CODE_TWO
                }
                app_ids = adapter.app_ids
            }
        }
    }

    class TeamAdapter {
        var team_id: Long = 0
        var team_name: String? = null
        var parent_team_id: Long = 0
        var update_at: Long = 0
        var permission: Int = 0
        var participate: Int = 0
        var app_ids: List<Long>? = null
    }

    class ProjectAdapter {
        var id: Long = 0
        var team_id: Long = 0
        var name: String? = null
        var update_at: Long = 0
        var permission: Int = 0
        var participate: Int = 0
        var app_ids: List<Long>? = null
    }
}
