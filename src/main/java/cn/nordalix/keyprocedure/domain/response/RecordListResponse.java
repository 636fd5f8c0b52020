/*
 * One page of KeyProRecord rows together with the last_id cursor. Neither field has a setter, and
 * last_id, being a Long, is null when the reply leaves it out.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecord;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

/**
 * One page of records; last_id 0 marks the last page.
 */
public class RecordListResponse extends BaseBizResponse {
    private Long last_id;
    private List<KeyProRecord> record_list;

    public Long getLast_id() {
        return last_id;
    }

    public List<KeyProRecord> getRecord_list() {
        return record_list;
    }
}
