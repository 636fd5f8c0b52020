/*
 * Shares one Gson, configured to write null fields, and one JsonParser across the app.
 */
package cn.nordalix.bizbase.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GsonUtil {

    private static Gson gson = null;
    private static JsonParser parser = null;

    static {
        if (gson == null) {
            // serializeNulls keeps null fields in toJson output as "key": null instead of dropping
            // them.
            gson = new GsonBuilder().serializeNulls().create();
        }
        if (parser == null) {
            parser = new JsonParser();
        }
    }

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public static JsonObject parseJson(String jsonStr) {
        // Throws if the text is not valid JSON or its top level is not an object.
        return parser.parse(jsonStr).getAsJsonObject();
    }
}
