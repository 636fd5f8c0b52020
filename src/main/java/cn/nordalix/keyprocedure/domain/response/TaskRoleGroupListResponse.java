/*
 * Business response carrying task role groups and the user memberships in those groups as two
 * lists. Unlike the other list responses here it has no last_id, and its lists are not created at
 * construction, so either getter returns null when that part was never set.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTaskRoleGroup;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class TaskRoleGroupListResponse extends BaseBizResponse {

    private List<KeyProTaskRoleGroup> task_role_group;
    private List<KeyProUserInTaskRoleGroup> user_in_role_group;

    public List<KeyProTaskRoleGroup> getTask_role_group() {
        return task_role_group;
    }

    public void setTask_role_group(List<KeyProTaskRoleGroup> task_role_group) {
        this.task_role_group = task_role_group;
    }

    public List<KeyProUserInTaskRoleGroup> getUser_in_role_group() {
        return user_in_role_group;
    }

    public void setUser_in_role_group(List<KeyProUserInTaskRoleGroup> user_in_role_group) {
        this.user_in_role_group = user_in_role_group;
    }
}
