/*
 * Business response carrying a list of record log entries and a last_id value.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecordLog;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.ArrayList;
import java.util.List;

public class RecordLogListResponse extends BaseBizResponse {
    private Long last_id;
    /**
     * Initialized empty, so reading it returns an empty list rather than null until the setter
     * replaces it.
     */
    private List<KeyProRecordLog> record_log_list = new ArrayList<>();

    public Long getLast_id() {
        return last_id;
    }

    public void setLast_id(Long last_id) {
        this.last_id = last_id;
    }

    public List<KeyProRecordLog> getRecord_log_list() {
        return record_log_list;
    }

    public void setRecord_log_list(List<KeyProRecordLog> record_log_list) {
        this.record_log_list = record_log_list;
    }
}
