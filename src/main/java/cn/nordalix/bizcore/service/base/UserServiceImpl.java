/*
 * Persists user rows through the greenDAO session held by DatabaseManager, and wipes local data in
 * clearUsers. saveUsers treats a positive delete_at as a deletion marker and upserts every other
 * row. clearUsers runs in a fixed order: it first asks FileDeleteService to remove unused files
 * for the current session user, then empties every existing DAO table, and last clears the user
 * preferences.
 */
package cn.nordalix.bizcore.service.base;

import android.content.Context;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.manager.DatabaseUtils;
import cn.nordalix.bizcore.db.dataobject.UserDao;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.bizcore.service.file.FileDeleteService;
import cn.nordalix.common.util.CollectionUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/user")
public class UserServiceImpl implements UserService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void saveUsers(List<User> users) {
        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        // Example: users with delete_at 0 and 5 give one upsert and one key deletion. Upserts run
        // before deletions, so an id that appears both live and deleted in the same batch ends up
        // removed.
        List<User> insertedUsers = new ArrayList<>();
        List<Long> deletedUserIds = new ArrayList<>();
        for (User user : users) {
            if (user.getDelete_at() > 0) {
                deletedUserIds.add(user.getId());
            } else {
                insertedUsers.add(user);
            }
        }
        if (insertedUsers.size() > 0) {
            userDao().insertOrReplaceInTx(insertedUsers);
        }
        if (deletedUserIds.size() > 0) {
            userDao().deleteByKeyInTx(deletedUserIds);
        }
    }

    @Override
    public void clearUsers() {
        ARouter.getInstance().navigation(FileDeleteService.class).deleteUnusedFiles(SessionManager.getInstance().getUserId());

        // 清空所有已存在的表
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            DatabaseUtils.init();
            // deleteAll is only issued for tables that actually exist in the database, and
            // DatabaseUtils.init() is repeated before each check.
            if (DatabaseUtils.tableExists(dao.getDatabase(), dao.getTablename())) {
                dao.deleteAll();
            }
        }

        SharedPrefsHelper.getInstance().clearUserPrefs();
    }

    /**
     * Looks the DAO up from the current session on every call rather than caching it.
     */
    public UserDao userDao() {
        return DatabaseManager.getInstance().getDaoSession().getUserDao();
    }
}
