/*
 * A response that adds a list of ServerInfo items to BaseBizResponse, read-only here and null
 * until filled.
 */
package cn.nordalix.bizcore.entity.response;

import cn.nordalix.bizcore.entity.biz.ServerInfo;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class EnterpriseResponse extends BaseBizResponse {
    private List<ServerInfo> items;

    public List<ServerInfo> getItems() {
        return items;
    }
}
