/*
 * Lists the task filter statuses allowed for the signed-in user's roles in a project.
 * setTaskStatusListFilter looks up the user's role types, keeps their count for getRoleTypeCount,
 * and maps the roles to top-level statuses through TaskFilterStatusHelper. The same helper
 * supplies the children of a status.
 */
package cn.nordalix.keyprocedure.widget.filter.sub;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.TaskFilterStatusHelper;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.domain.enumeration.TaskFilterStatusEnum;
import cn.nordalix.widget.filter.BaseSubFilterView;
import cn.nordalix.widget.filter.callback.OnFilterSelectListener;

import java.util.List;

public class TaskStatusSubFilterView extends BaseSubFilterView<TaskFilterStatusEnum> {

    /**
     * The number of role types found by the last setTaskStatusListFilter call. It is 0 before the
     * first call.
     */
    private int roleTypeCount;

    public TaskStatusSubFilterView(Context context) {
        super(context);
    }

    public TaskStatusSubFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTaskStatusListFilter(@NonNull Long project, OnFilterSelectListener<TaskFilterStatusEnum> listener) {
        this.onFilterNodeSelectListener = listener;
        // The user id is read from SessionManager at call time, so the result follows the current
        // session.
        List<Integer> roleTypeList = TaskRoleManager.getInstance().listRoleTypes(project, SessionManager.getInstance().getUserId());
        // For example, roles [20, 30] give a count of 2. The list must be non-null for size() to
        // work.
        roleTypeCount = roleTypeList.size();
        List<TaskFilterStatusEnum> statusList = TaskFilterStatusHelper.getStatusesByRoles(roleTypeList);
        this.nodeAdapter.setNodeList(statusList);
    }

    public int getRoleTypeCount() {
        return roleTypeCount;
    }

    @Override
    public int getItemTitleResId() {
        return R.string.keyprocedure_all_task_status;
    }

    @Override
    public List<TaskFilterStatusEnum> getChildList(TaskFilterStatusEnum node) {
        // Computed from the status on every call rather than stored in the view.
        return TaskFilterStatusHelper.getStatusesByFilter(node);
    }

    @Override
    public String getNodeName(TaskFilterStatusEnum node) {
        return node.getTitle();
    }
}
