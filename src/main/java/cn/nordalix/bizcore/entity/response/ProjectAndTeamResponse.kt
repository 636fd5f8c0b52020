/*
 * Response body holding team and project lists, each null until filled from the response.
 */
package cn.nordalix.bizcore.entity.response

import cn.nordalix.bizcore.db.dataobject.common.Project
import cn.nordalix.bizcore.db.dataobject.common.Team
import cn.nordalix.network.response.BaseBizResponse

class ProjectAndTeamResponse : BaseBizResponse() {
    var teams: List<Team>? = null
    var projects: List<Project>? = null
}
