/*
 * Starts an in-process JDK HttpServer on a loopback port that answers two paths with fixed EXIF
 * JSON. It then checks that SimpleHttpManager turns the GPS degree, minute and second strings into
 * signed decimal degrees, and that it returns null when the tags are absent or the path is not
 * served. Each test gets a fresh server from the @Before method, which the @After method stops.
 */
package cn.nordalix.photo.ui.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SimpleHttpManagerTest {
    private HttpServer server;

    @Before
    public void startStorage() throws IOException {
        // Port 0 lets the OS pick a free port, and url reads the chosen port back from the server
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/south", "{\"GPSLatitude\":{\"val\":\"31, 14, 30\"},\"GPSLatitudeRef\":{\"val\":\"S\"},"
                + "\"GPSLongitude\":{\"val\":\"121, 28, 12\"},\"GPSLongitudeRef\":{\"val\":\"E\"}}");
        serve("/nogps", "{\"Model\":{\"val\":\"phone\"}}");
        server.start();
    }

    private void serve(String path, String json) {
        server.createContext(path, exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // Giving the exact byte length sends a fixed-length body rather than a chunked one.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @After
    public void stopStorage() {
        server.stop(0);
    }

    private String url(String path) {
        // The handler contexts match on the path only, so the "?exif" query has no effect on which
        // JSON is returned.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path + "?exif";
    }

    @Test
    public void degreesMinutesSecondsBecomeSignedDecimalDegrees() {
        SimpleHttpManager.QiniuExif exif = new SimpleHttpManager().queryExifFromQiniu(url("/south"));
        assertNotNull(exif);
        // 31 + 14/60 + 30/3600 = 31.241667, negated because the reference is S; the longitude 121
        // + 28/60 + 12/3600 = 121.47 stays positive for E.
        assertEquals(-31.241667, exif.getLatitude(), 1e-6);
        assertEquals(121.47, exif.getLongitude(), 1e-6);
    }

    @Test
    public void aPhotoWithoutGpsTagsOrAFailedQueryGivesNoPosition() {
        assertNull(new SimpleHttpManager().queryExifFromQiniu(url("/nogps")));
        // No context is registered for /missing, so the server answers 404 and the query fails.
        assertNull(new SimpleHttpManager().queryExifFromQiniu(url("/missing")));
    }
}
