/*
 * ARouter provider contract for saving a batch of users and clearing stored users.
 */
package cn.nordalix.bizcore.service.base;

import cn.nordalix.bizcore.db.dataobject.common.User;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface UserService extends IProvider {
    void saveUsers(List<User> users);
    void clearUsers();
}
