/*
 * Business response carrying a list of check record log entries together with a last_id value. The
 * list starts empty, so reading it before any set returns an empty list rather than null, while
 * last_id stays null until set.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckRecordLog;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.ArrayList;
import java.util.List;

public class CheckRecordLogListResponse extends BaseBizResponse {
    private Long last_id;
    private List<KeyProCheckRecordLog> check_record_list = new ArrayList<>();

    public Long getLast_id() {
        return last_id;
    }

    public void setLast_id(Long last_id) {
        this.last_id = last_id;
    }

    public List<KeyProCheckRecordLog> getCheck_record_list() {
        return check_record_list;
    }

    public void setCheck_record_list(List<KeyProCheckRecordLog> check_record_list) {
        this.check_record_list = check_record_list;
    }
}
