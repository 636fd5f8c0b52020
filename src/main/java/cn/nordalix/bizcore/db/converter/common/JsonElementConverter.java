/*
 * Parses a JSON string into a JsonObject through GsonUtil and writes a JsonObject back with its
 * own toString form.
 */
package cn.nordalix.bizcore.db.converter.common;

import cn.nordalix.bizbase.util.GsonUtil;

import com.google.gson.JsonObject;

public class JsonElementConverter {
    public JsonObject fromJson(String json) {
        return GsonUtil.parseJson(json);
    }

    public String toJson(JsonObject jsonElement) {
        return jsonElement.toString();
    }
}
