/*
 * Business response carrying a list of work task log entries and a last_id value. The log list is
 * created empty, so its getter returns an empty list, not null, until replaced; last_id stays null
 * until set.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTaskLog;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.ArrayList;
import java.util.List;

public class WorkTaskLogListResponse extends BaseBizResponse {
    private Long last_id;
    private List<KeyProWorkTaskLog> work_task_log_list = new ArrayList<>();

    public Long getLast_id() {
        return last_id;
    }

    public void setLast_id(Long last_id) {
        this.last_id = last_id;
    }

    public List<KeyProWorkTaskLog> getWork_task_log_list() {
        return work_task_log_list;
    }

    public void setWork_task_log_list(List<KeyProWorkTaskLog> work_task_log_list) {
        this.work_task_log_list = work_task_log_list;
    }
}
