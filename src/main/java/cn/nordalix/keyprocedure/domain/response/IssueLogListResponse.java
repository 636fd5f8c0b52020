/*
 * Business response carrying a list of issue log entries and a last_id value.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssueLog;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.ArrayList;
import java.util.List;

public class IssueLogListResponse extends BaseBizResponse {
    private Long last_id;
    /**
     * Created empty, so the getter returns an empty list instead of null when no list was
     * assigned, unless the setter is given null.
     */
    private List<KeyProIssueLog> issue_log_list = new ArrayList<>();

    public Long getLast_id() {
        return last_id;
    }

    public void setLast_id(Long last_id) {
        this.last_id = last_id;
    }

    public List<KeyProIssueLog> getIssue_log_list() {
        return issue_log_list;
    }

    public void setIssue_log_list(List<KeyProIssueLog> issue_log_list) {
        this.issue_log_list = issue_log_list;
    }
}
