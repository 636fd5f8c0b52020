/*
 * Turns JSON strings from a web page bridge into JsCallNativeMessage and ErrorEvent objects,
 * printing parse failures instead of throwing them.
 */
package cn.nordalix.bizbase.util;

import cn.nordalix.bizbase.entity.js.ErrorEvent;
import cn.nordalix.bizbase.entity.js.JsCallNativeMessage;

import com.google.gson.JsonObject;

public class JsBridgeUtil {

    public static JsCallNativeMessage parseJsCallMessage(String msg) {
        JsCallNativeMessage jsCallMessage = new JsCallNativeMessage();
        try {
            JsonObject jsonObject = GsonUtil.parseJson(msg);
            // Expects {"action": string, "data": object}; on any failure the message keeps
            // whatever was set before it, for example an action without data.
            jsCallMessage.setAction(jsonObject.get("action").getAsString());
            jsCallMessage.setData(jsonObject.getAsJsonObject("data").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsCallMessage;
    }

    public static ErrorEvent parseErrorEvent(String msg) {
        ErrorEvent errorEvent = new ErrorEvent();
        try {
            // On a parse exception the empty ErrorEvent created above is returned.
            errorEvent = GsonUtil.getGson().fromJson(msg, ErrorEvent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorEvent;
    }
}
