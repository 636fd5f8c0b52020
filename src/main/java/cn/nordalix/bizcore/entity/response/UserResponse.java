/*
 * A response that adds a list of users to BaseBizResponse, readable only through its getter.
 */
package cn.nordalix.bizcore.entity.response;

import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.network.response.BaseBizResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserResponse extends BaseBizResponse {
    /**
     * The list is read from the JSON key "items" rather than from the field's own name.
     */
    @SerializedName("items")
    private List<User> userList;

    public List<User> getUserList() {
        return userList;
    }
}
