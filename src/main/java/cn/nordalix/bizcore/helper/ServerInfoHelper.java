/*
 * Reads the Android version number and URL from the server info resources JSON, at v1.android.ver
 * and v1.android.url.
 */
package cn.nordalix.bizcore.helper;

import cn.nordalix.bizbase.Constants;
import cn.nordalix.bizcore.entity.biz.ServerInfo;

public class ServerInfoHelper {
    public static Integer getServerVersion(ServerInfo serverInfo) {
        Integer ver = Constants.INVALID_INT;
        try {
            // Any missing level or wrong type throws and is caught, leaving Constants.INVALID_INT.
            // For example, {"v1":{"android":{"ver":7}}} gives 7.
            ver = serverInfo.getResources().getAsJsonObject("v1").getAsJsonObject("android").getAsJsonPrimitive("ver").getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ver;
    }

    public static String getServerUrl(ServerInfo serverInfo) {
        String url = "";
        try {
            // Uses the same path as the version, and any failure leaves the empty string.
            url = serverInfo.getResources().getAsJsonObject("v1").getAsJsonObject("android").getAsJsonPrimitive("url").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }
}
