/*
 * Stores and queries projects in a local DAO table behind the ProjectService route, reaching the
 * DAO through the database manager's session on every call. replaceAll overwrites the table, and
 * the query methods filter by permission code and team. queryProjects compares both ids with
 * AppConstants.rootId to choose a query.
 */
package cn.nordalix.bizcore.service.base

import android.content.Context

import cn.nordalix.bizbase.AppConstants
import cn.nordalix.bizbase.AppConstants.Code.CODE_ONE
import cn.nordalix.bizbase.AppConstants.Code.CODE_ZERO
import cn.nordalix.bizcore.db.manager.DatabaseManager
import cn.nordalix.bizcore.db.dataobject.ProjectDao
import cn.nordalix.bizcore.db.dataobject.common.Project
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/bizcore/service/project")
class ProjectServiceImpl : ProjectService {
    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    private val projectDao: ProjectDao
        get() {
            return DatabaseManager.getInstance().daoSession.projectDao
        }

    override fun replaceAll(inputList: List<Project>) {
        // Deleting first leaves the table holding only inputList, or empty when inputList is
        // empty.
        projectDao.deleteAll()
        if (inputList.isEmpty()) return
        projectDao.insertOrReplaceInTx(inputList)
    }

    override fun loadProject(id: Long): Project? {
        return projectDao.load(id)
    }

    override fun getAllProjects(): List<Project> {
        return queryProjectsByTeam(null)
    }

    fun queryProjectsByTeam(teamId: Long?): List<Project> {
        // Detaching drops the DAO's cached entities, so the query returns objects read fresh from
        // the table.
        projectDao.detachAll()
        val queryBuilder = projectDao.queryBuilder()
        // Only CODE_ZERO projects match. A null teamId drops the team filter, which is how
        // getAllProjects gets them all.
        queryBuilder.where(ProjectDao.Properties.Permission.eq(CODE_ZERO))
        if (teamId != null) {
            queryBuilder.where(ProjectDao.Properties.Team_id.eq(teamId))
        }
        return queryBuilder.list()
    }

    fun queryPermittedProjectsByTeam(teamId: Long): List<Project> {
        projectDao.detachAll()
        val queryBuilder = projectDao.queryBuilder()
        queryBuilder.where(ProjectDao.Properties.Team_id.eq(teamId))
        // The team filter and the CODE_ZERO-or-CODE_ONE condition are ANDed.
        queryBuilder.whereOr(
                ProjectDao.Properties.Permission.eq(CODE_ZERO),
                ProjectDao.Properties.Permission.eq(CODE_ONE))
        return queryBuilder.list()
    }

    override fun queryProjects(teamId: Long, projectId: Long): List<Project> {
        val isNotRootProject = AppConstants.rootId == null || projectId != AppConstants.rootId
        val isNotRootTeam = AppConstants.rootId == null || teamId != AppConstants.rootId
        // With rootId 5, teamId 3 and projectId 5 give the team's CODE_ZERO or CODE_ONE projects.
        // teamId 3 and projectId 7 give its CODE_ZERO projects if 7 is among them, otherwise that
        // wider set. teamId 5 gives every CODE_ZERO project. A null rootId counts both ids as
        // non-root.
        return if (isNotRootTeam && !isNotRootProject) {
            queryPermittedProjectsByTeam(teamId)
        } else if (isNotRootTeam && isNotRootProject) {
            // Falls back to the team's permitted projects when the given project is not in the list
            val projects = queryProjectsByTeam(teamId)
            if (projects.any { it.id == projectId }) {
                projects
            } else {
                queryPermittedProjectsByTeam(teamId)
            }
        } else {
            getAllProjects()
        }
    }
}
