/*
 * Declares an empty view marker and a Callback presenter that returns users matched by lists of
 * string criteria or by ids with extra data, and that joins user ids into one string.
 */
package cn.nordalix.publicui.selectperson

import cn.nordalix.bizbase.callback.Callback
import cn.nordalix.bizcore.db.dataobject.common.User

interface SelectPersonContract {

    interface SelectPersonView

    interface SelectPersonPresenter : Callback {

        fun getUsers(args: ArrayList<String>): List<User>

        fun getUsersByRoles(args: ArrayList<String>): List<User>

        fun getUsersByTeams(args: ArrayList<String>): List<User>

        fun buildUserIdString(userList: List<User>): String

        fun getUsersWithCustomData(userIdList: List<Long>, customUserData: String): List<User>
    }
}
