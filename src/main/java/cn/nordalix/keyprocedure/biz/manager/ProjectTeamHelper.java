/*
 * Finds the top-level team of a project by loading the project and its team, then following parent
 * team ids until one is 0. DAOs are taken from the current DatabaseManager session on each call.
 */
package cn.nordalix.keyprocedure.biz.manager;

import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.ProjectDao;
import cn.nordalix.bizcore.db.dataobject.TeamDao;
import cn.nordalix.bizcore.db.dataobject.common.Project;
import cn.nordalix.bizcore.db.dataobject.common.Team;
import cn.nordalix.keyprocedure.KeyProcedureConfig;

public class ProjectTeamHelper {
    private static ProjectTeamHelper instance;

    public static ProjectTeamHelper getInstance() {
        if (instance == null) {
            instance = new ProjectTeamHelper();
        }
        return instance;
    }

    private ProjectTeamHelper() {
    }

    public ProjectDao getProjectDao() {
        return DatabaseManager.getInstance().getDaoSession().getProjectDao();
    }

    public TeamDao getTeamDao() {
        return DatabaseManager.getInstance().getDaoSession().getTeamDao();
    }

    public Project getProject(Long projectId) {
        return getProjectDao().load(projectId);
    }

    public Team getTeam(Long teamId) {
        return getTeamDao().load(teamId);
    }

    /**
     * Returns KeyProcedureConfig.invalidId when the project is missing or when anything fails
     * during the walk. For example, team 7 with parent 3, whose parent id is 0, returns 3, while a
     * missing team makes the loop throw, the catch handles it, and invalidId is returned.
     */
    public Long getRootTeamId(Long projectId) {
        Project project = getProject(projectId);
        if (project == null) {
            return KeyProcedureConfig.invalidId;
        }
        Team team = getTeam(project.getTeam_id());
        try {
            while (team.getParent_team_id() != 0) {
                team = getTeam(team.getParent_team_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return KeyProcedureConfig.invalidId;
        }
        return team.getId();
    }
}
