/*
 * Stores and queries teams in a local DAO table behind the TeamService route, reaching the DAO
 * through the database manager's session on every call. A parent_team_id of 0 marks a team as
 * root.
 */
package cn.nordalix.bizcore.service.base

import android.content.Context

import cn.nordalix.bizbase.AppConstants.Code.CODE_ZERO
import cn.nordalix.bizcore.db.manager.DatabaseManager
import cn.nordalix.bizcore.db.dataobject.TeamDao
import cn.nordalix.bizcore.db.dataobject.common.Team
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/bizcore/service/team")
class TeamServiceImpl : TeamService {

    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    private val teamDao: TeamDao
        get() {
            return DatabaseManager.getInstance().daoSession.teamDao
        }

    override fun replaceAll(inputList: List<Team>) {
        // Deleting first leaves the table holding only inputList, or empty when inputList is
        // empty.
        teamDao.deleteAll()
        if (inputList.isEmpty()) return
        teamDao.insertOrReplaceInTx(inputList)
    }

    override fun getRootTeam(): Team? {
        val queryBuilder = teamDao.queryBuilder()
        queryBuilder.where(TeamDao.Properties.Parent_team_id.eq(0))
        val groups = queryBuilder.list()
        // When several teams have parent 0, the first in query order is returned.
        if (groups.isNotEmpty()) {
            return groups[0]
        }
        return null
    }

    override fun loadTeam(id: Long): Team? {
        return teamDao.load(id)
    }

    override fun getPermittedRootTeams(): List<Team> {
        // Clears cached entities so results are read fresh, then selects CODE_ZERO teams whose
        // parent is not 0.
        teamDao.detachAll()
        val queryBuilder = teamDao.queryBuilder()
        queryBuilder.where(TeamDao.Properties.Permission.eq(CODE_ZERO))
        queryBuilder.where(TeamDao.Properties.Parent_team_id.notEq(0))
        return queryBuilder.list()
    }

    override fun getAllTeams(): List<Team> {
        return teamDao.loadAll()
    }
}
