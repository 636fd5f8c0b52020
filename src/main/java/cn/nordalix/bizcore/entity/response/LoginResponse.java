/*
 * A response that adds a User and a token string to BaseBizResponse; both have only getters and
 * may be null.
 */
package cn.nordalix.bizcore.entity.response;

import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.network.response.BaseBizResponse;

public class LoginResponse extends BaseBizResponse {
    private User user;
    private String token;

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
