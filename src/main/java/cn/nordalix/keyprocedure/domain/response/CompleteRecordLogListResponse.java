/*
 * Business response carrying a list of complete record log entries and a last_id value.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecordLog;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.ArrayList;
import java.util.List;

public class CompleteRecordLogListResponse extends BaseBizResponse {

    private Long last_id;
    /**
     * Starts as an empty list, so callers can iterate it without a null check unless the setter is
     * later passed null.
     */
    private List<KeyProCompleteRecordLog> complete_record_log_list = new ArrayList<>();

    public Long getLast_id() {
        return last_id;
    }

    public void setLast_id(Long last_id) {
        this.last_id = last_id;
    }

    public List<KeyProCompleteRecordLog> getComplete_record_log_list() {
        return complete_record_log_list;
    }

    public void setComplete_record_log_list(List<KeyProCompleteRecordLog> complete_record_log_list) {
        this.complete_record_log_list = complete_record_log_list;
    }
}
