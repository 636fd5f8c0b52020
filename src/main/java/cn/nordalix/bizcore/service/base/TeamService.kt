/*
 * ARouter provider contract for replacing, listing and loading locally stored teams, including
 * root and permitted ones.
 */
package cn.nordalix.bizcore.service.base

import cn.nordalix.bizcore.db.dataobject.common.Team

import com.alibaba.android.arouter.facade.template.IProvider

interface TeamService : IProvider {
    fun replaceAll(inputList: List<Team>)

    fun getAllTeams(): List<Team>

    fun getPermittedRootTeams(): List<Team>

    fun loadTeam(id: Long): Team?

    fun getRootTeam(): Team?
}
