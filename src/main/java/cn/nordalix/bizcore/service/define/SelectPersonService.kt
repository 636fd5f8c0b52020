/*
 * Provider contract for looking up User records by several keys: codes, numeric ids together with
 * a module name, role types, and mobiles.
 */
package cn.nordalix.bizcore.service.define

import cn.nordalix.bizcore.db.dataobject.common.User
import com.alibaba.android.arouter.facade.template.IProvider

interface SelectPersonService : IProvider {

    fun getUsersByCodes(userIds: ArrayList<String>): List<User>

    fun getUsersByIds(uploadUserIds: List<Long>, fromModule: String): List<User>

    fun getUsersByRoleTypes(roleTypes: ArrayList<String>): List<User>

    fun getUsersByMobiles(mobiles: ArrayList<String>): List<User>
}
