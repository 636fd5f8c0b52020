/*
 * Business response carrying a list of complete records plus a last_id value. Because the list is
 * created empty at construction, its getter returns an empty list, not null, when nothing was
 * assigned; last_id, a boxed Long, stays null until set.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.ArrayList;
import java.util.List;

public class CompleteRecordListResponse extends BaseBizResponse {

    private Long last_id;
    private List<KeyProCompleteRecord> complete_record_list = new ArrayList<>();

    public Long getLast_id() {
        return last_id;
    }

    public void setLast_id(Long last_id) {
        this.last_id = last_id;
    }

    public List<KeyProCompleteRecord> getComplete_record_list() {
        return complete_record_list;
    }

    public void setComplete_record_list(List<KeyProCompleteRecord> complete_record_list) {
        this.complete_record_list = complete_record_list;
    }
}
