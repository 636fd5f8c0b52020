/*
 * Reply holding the KeyProBigTask list under big_task_list; with no setter, the field is filled
 * only when the reply is built.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProBigTask;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class BigTaskListResponse extends BaseBizResponse {
    private List<KeyProBigTask> big_task_list;

    public List<KeyProBigTask> getBig_task_list() {
        return big_task_list;
    }
}
