/*
 * Answers user lookups from the current database session: ids and mobiles each become one IN query
 * on the user table, while role types first go through the key-procedure task role table to gather
 * user ids. Ids and role types given as text are parsed to longs, and entries that do not parse
 * are dropped. An empty input list returns a new empty list without any query, and each call
 * fetches its DAO from DatabaseManager anew.
 */
package cn.nordalix.bizcore.service.base;

import android.content.Context;

import cn.nordalix.bizcore.db.dataobject.KeyProUserInTaskRoleGroupDao;
import cn.nordalix.bizcore.db.dataobject.UserDao;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.service.define.SelectPersonService;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The users the person picker offers, read from the current user's database. The picker's first
 * tab names user ids, its second role types of the key-procedure task roles, its third mobiles.
 */
@Route(path = "/bizcore/service/select_person")
public class SelectPersonServiceImpl implements SelectPersonService {

    /**
     * Nothing to set up, since every query fetches its DAO at call time.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public List<User> getUsersByCodes(ArrayList<String> userIds) {
        // fromModule is passed as an empty string; getUsersByIds never reads it.
        return getUsersByIds(parseLongs(userIds), "");
    }

    @Override
    public List<User> getUsersByIds(List<Long> uploadUserIds, String fromModule) {
        // Returning early skips building an IN clause with no values; a null list throws here
        // instead.
        if (uploadUserIds.isEmpty()) {
            return new ArrayList<>();
        }
        return userDao().queryBuilder().where(UserDao.Properties.Id.in(uploadUserIds)).list();
    }

    @Override
    public List<User> getUsersByRoleTypes(ArrayList<String> roleTypes) {
        List<Long> parsedRoleTypes = parseLongs(roleTypes);
        if (parsedRoleTypes.isEmpty()) {
            return new ArrayList<>();
        }
        // The set drops users found under several requested role types while keeping first-seen
        // order, so a user listed under roles 1 and 2 is looked up once.
        Set<Long> userIds = new LinkedHashSet<>();
        for (KeyProUserInTaskRoleGroup member : DatabaseManager.getInstance().getDaoSession().getKeyProUserInTaskRoleGroupDao()
                .queryBuilder().where(KeyProUserInTaskRoleGroupDao.Properties.Role_type.in(parsedRoleTypes)).list()) {
            userIds.add(member.getUser_id());
        }
        return getUsersByIds(new ArrayList<>(userIds), "");
    }

    @Override
    public List<User> getUsersByMobiles(ArrayList<String> mobiles) {
        if (mobiles.isEmpty()) {
            return new ArrayList<>();
        }
        return userDao().queryBuilder().where(UserDao.Properties.Mobile.in(mobiles)).list();
    }

    private static List<Long> parseLongs(List<String> values) {
        List<Long> longs = new ArrayList<>();
        for (String value : values) {
            try {
                // Surrounding whitespace is trimmed first, so " 42 " parses as 42, while "abc" is
                // skipped; a null entry throws NullPointerException, which is not caught.
                longs.add(Long.parseLong(value.trim()));
            } catch (NumberFormatException e) {
                // Not an id: matches nothing.
            }
        }
        return longs;
    }

    private UserDao userDao() {
        return DatabaseManager.getInstance().getDaoSession().getUserDao();
    }
}
