/*
 * Business response holding the enterprise list; LoginActivity searches getItems() for the entered
 * enterprise id to find its server URL, and items stays null until set.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.framework.http.response.BaseBizResponse;
import cn.nordalix.inspectionframework.domain.biz.EnterpriseInfo;

import java.util.List;

public class EnterpriseResponse extends BaseBizResponse {
    private List<EnterpriseInfo> items;

    public List<EnterpriseInfo> getItems() {
        return items;
    }

    public void setItems(List<EnterpriseInfo> items) {
        this.items = items;
    }
}
