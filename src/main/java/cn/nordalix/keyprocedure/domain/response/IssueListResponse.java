/*
 * Business response carrying a list of issues and a last_id value. The issue list starts empty, so
 * its getter returns an empty list rather than null; last_id remains null until set.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.ArrayList;
import java.util.List;

public class IssueListResponse extends BaseBizResponse {
    private Long last_id;
    private List<KeyProIssue> issue_list = new ArrayList<>();

    public Long getLast_id() {
        return last_id;
    }

    public void setLast_id(Long last_id) {
        this.last_id = last_id;
    }

    public List<KeyProIssue> getIssue_list() {
        return issue_list;
    }

    public void setIssue_list(List<KeyProIssue> issue_list) {
        this.issue_list = issue_list;
    }
}
