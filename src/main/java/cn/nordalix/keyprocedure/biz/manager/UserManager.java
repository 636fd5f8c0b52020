/*
 * Reads users from the local User table, resolves the users holding role 10 on a task through
 * TaskRoleManager, and builds a joined display string of real names. refreshUserInfo clears users
 * through a routed UserService and resets the current task to invalidId.
 */
package cn.nordalix.keyprocedure.biz.manager;

import cn.nordalix.bizcore.db.dataobject.UserDao;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.service.base.UserService;
import cn.nordalix.keyprocedure.KeyProcedureConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class UserManager {
    private static UserManager instance = null;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (UserManager.instance == null) {
            UserManager.instance = new UserManager();
        }
        return UserManager.instance;
    }

    public UserDao getUserDao() {
        return DatabaseManager.getInstance().getDaoSession().getUserDao();
    }

    public User getUser(Long user_id) {

        return getUserDao().load(user_id);
    }

    /**
     * Role type 10 is fixed here. Only users who have both an id from TaskRoleManager and a local
     * User row are returned.
     */
    public List<User> getUsersByTaskId(Long task_id) {
        Integer roleType = 10;

        TaskRoleManager taskRoleManager = TaskRoleManager.getInstance();
        List<Long> userIds = taskRoleManager.getUserIdsByRoleType(task_id, roleType);

        return getUserDao().queryBuilder().where(UserDao.Properties.Id.in(userIds)).build().list();
    }

    /**
     * Besides clearing users, this resets CurrentTaskManager to KeyProcedureConfig.invalidId, so
     * no task stays selected after the refresh.
     */
    public void refreshUserInfo() {
        UserService userService = ARouter.getInstance().navigation(UserService.class);
        userService.clearUsers();

        CurrentTaskManager currentTaskManager = CurrentTaskManager.getInstance();
        currentTaskManager.setCurrentTaskId(KeyProcedureConfig.invalidId);
    }

    /**
     * Joins real names with "、" in query order, never placing a separator before the first name.
     * Ids with no local row are skipped. For example, two found users give "A、B", and no matches
     * give "".
     */
    public String getUserNames(List<Long> userIds) {
        StringBuilder sbNames = new StringBuilder();

        QueryBuilder<User> usersQB = getUserDao().queryBuilder();
        usersQB.where(UserDao.Properties.Id.in(userIds));
        List<User> users = usersQB.list();
        for (User user : users) {
            if (sbNames.length() > 0)
                sbNames.append("、");
            sbNames.append(user.getReal_name());
        }

        return sbNames.toString();
    }

}
