/*
 * Parses server-info JSON with the app's shared Gson and checks that ServerInfoHelper reads the
 * app version and download url from resources.v1.android. When that entry is absent, it must give
 * Constants.INVALID_INT and an empty string instead of failing.
 */
package cn.nordalix.bizcore.helper;

import static org.junit.Assert.assertEquals;

import cn.nordalix.bizbase.Constants;
import cn.nordalix.bizbase.util.GsonUtil;
import cn.nordalix.bizcore.entity.biz.ServerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerInfoHelperTest {

    private static ServerInfo parse(String json) {
        return GsonUtil.getGson().fromJson(json, ServerInfo.class);
    }

    @Test
    public void readsVersionAndUrlFromTheServerEntry() {
        ServerInfo info = parse("{\"enterprise_id\":\"e1\",\"server_url\":\"http://127.0.0.1:1\","
                + "\"resources\":{\"v1\":{\"android\":{\"ver\":7,\"url\":\"http://127.0.0.1:1/app\"}}}}");
        // The JSON key enterprise_id is read back through getId.
        assertEquals("e1", info.getId());
        assertEquals(Integer.valueOf(7), ServerInfoHelper.getServerVersion(info));
        assertEquals("http://127.0.0.1:1/app", ServerInfoHelper.getServerUrl(info));
    }

    @Test
    public void missingEntryGivesTheInvalidMarkers() {
        // v1 is present but empty, so the helper has to cope with a missing android entry one
        // level down.
        ServerInfo info = parse("{\"enterprise_id\":\"e1\",\"resources\":{\"v1\":{}}}");
        assertEquals(Constants.INVALID_INT, ServerInfoHelper.getServerVersion(info));
        assertEquals("", ServerInfoHelper.getServerUrl(info));
    }
}
