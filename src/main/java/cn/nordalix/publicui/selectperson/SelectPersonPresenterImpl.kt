/*
 * Forwards each user query to a SelectPersonService resolved by route path at construction and
 * returns the service's list unchanged. It also joins user ids for the caller, and run() clears
 * the stored view.
 */
package cn.nordalix.publicui.selectperson

import cn.nordalix.bizcore.db.manager.DaoUtils
import cn.nordalix.bizcore.db.dataobject.common.User
import cn.nordalix.bizcore.service.define.SelectPersonService
import cn.nordalix.common.util.CollectionUtils
import com.alibaba.android.arouter.launcher.ARouter

class SelectPersonPresenterImpl internal constructor(private var view: SelectPersonContract.SelectPersonView?, roleServicePath: String) : SelectPersonContract.SelectPersonPresenter {

    private val selectPersonService: SelectPersonService

    init {
        // The path decides which SelectPersonService implementation answers every query. If
        // navigation yields null or another type, the cast throws and construction fails.
        selectPersonService = ARouter.getInstance().build(roleServicePath).navigation() as SelectPersonService
    }

    override fun getUsersWithCustomData(userIdList: List<Long>, customUserData: String): List<User> {
        return selectPersonService.getUsersByIds(userIdList, customUserData)
    }

    override fun getUsers(args: ArrayList<String>): List<User> {
        return selectPersonService.getUsersByCodes(args)
    }

    override fun getUsersByRoles(args: ArrayList<String>): List<User> {
        return selectPersonService.getUsersByRoleTypes(args)
    }

    override fun getUsersByTeams(args: ArrayList<String>): List<User> {
        return selectPersonService.getUsersByMobiles(args)
    }

    /**
     * An empty list returns an empty string without calling DaoUtils.joinIds; otherwise the ids
     * are passed in list order.
     */
    override fun buildUserIdString(userList: List<User>): String {
        var userIdString = ""
        if (!CollectionUtils.isEmpty(userList)) {
            userIdString = DaoUtils.joinIds(userList.map { it.id })
        }
        return userIdString
    }

    override fun run() {
        this.view = null
    }
}
