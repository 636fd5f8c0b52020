/*
 * Holds a task's role groups and the user memberships in those groups as two separate lists, using
 * the same element types as TaskRoleGroupListResponse under camel-case names; neither list is
 * created here, so each getter returns null until its setter has been called.
 */
package cn.nordalix.keyprocedure.domain.dto;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTaskRoleGroup;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;

import java.util.List;

public class TaskRoleGroupDTO {

    private List<KeyProTaskRoleGroup> taskRoleGroups;
    private List<KeyProUserInTaskRoleGroup> userInTaskRoleGroups;

    public List<KeyProTaskRoleGroup> getTaskRoleGroups() {
        return taskRoleGroups;
    }

    public void setTaskRoleGroups(List<KeyProTaskRoleGroup> taskRoleGroups) {
        this.taskRoleGroups = taskRoleGroups;
    }

    public List<KeyProUserInTaskRoleGroup> getUserInTaskRoleGroups() {
        return userInTaskRoleGroups;
    }

    public void setUserInTaskRoleGroups(List<KeyProUserInTaskRoleGroup> userInTaskRoleGroups) {
        this.userInTaskRoleGroups = userInTaskRoleGroups;
    }
}
