/*
 * Business response carrying a list of work tasks together with a last_id value.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTask;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.ArrayList;
import java.util.List;

public class WorkTaskListResponse extends BaseBizResponse {
    private Long last_id;
    /**
     * Starts as an empty list, so the getter returns an empty list rather than null until the
     * setter assigns another one.
     */
    private List<KeyProWorkTask> work_task_list = new ArrayList<>();

    public Long getLast_id() {
        return last_id;
    }

    public void setLast_id(Long last_id) {
        this.last_id = last_id;
    }

    public List<KeyProWorkTask> getWork_task_list() {
        return work_task_list;
    }

    public void setWork_task_list(List<KeyProWorkTask> work_task_list) {
        this.work_task_list = work_task_list;
    }
}
