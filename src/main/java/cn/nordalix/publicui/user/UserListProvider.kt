/*
 * Serves the person picker from three fixed in-memory users with ids 1 to 3 rather than from a
 * data source. The role, team and plain user queries ignore their arguments, and run() only drops
 * the view reference.
 */
package cn.nordalix.publicui.user

import cn.nordalix.bizcore.db.dataobject.common.User
import cn.nordalix.bizcore.db.manager.DaoUtils
import cn.nordalix.common.util.CollectionUtils
import cn.nordalix.publicui.selectperson.SelectPersonContract

class UserListProvider(private var view: SelectPersonContract.SelectPersonView?) : SelectPersonContract.SelectPersonPresenter {
    private val users = arrayListOf<User>()
    init {
        initSampleUsers()
    }

    private fun initSampleUsers() {
        users.add(User().apply { id = 1; real_name = "person1" })
        users.add(User().apply { id = 2; real_name = "person2" })
        users.add(User().apply { id = 3; real_name = "person3" })
    }

    override fun getUsersWithCustomData(userIdList: List<Long>, customUserData: String): MutableList<User> {
        val result = arrayListOf<User>()
        // Output follows the order of userIdList, keeps duplicates and skips unknown ids, so [3,
        // 1, 3, 9] gives person3, person1, person3.
        userIdList.forEach { userId ->
            users.forEach {
                if (it.id == userId) {
                    result.add(it)
                }
            }
        }
        return result
    }

    override fun getUsers(args: ArrayList<String>): MutableList<User> {
        // Returns the backing list itself, so any change the caller makes alters what later calls
        // see.
        return users
    }

    override fun getUsersByRoles(args: ArrayList<String>): MutableList<User> {
        return listOf(users[0], users[1]).toMutableList()
    }

    override fun getUsersByTeams(args: ArrayList<String>): MutableList<User> {
        return listOf(users.last()).toMutableList()
    }

    override fun buildUserIdString(userList: List<User>): String {
        // An empty list gives an empty string; otherwise each id, in list order, is handed to
        // DaoUtils.joinIds.
        return if (CollectionUtils.isEmpty(userList)) {
            ""
        } else {
            val userIdList = ArrayList<Long?>(userList.size)
            for (user in userList) {
                userIdList.add(user.id)
            }
            DaoUtils.joinIds(userIdList)
        }
    }

    override fun run() {
        this.view = null
    }
}
