/*
 * Builds the multipart pieces Retrofit calls take. String fields become text/plain UTF-8 bodies
 * keyed for @PartMap, and a File becomes an octet-stream form part named after the file.
 */
package cn.nordalix.network.util;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart parts for form fields and files.
 */
public class RequestBodyUtils {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType BINARY = MediaType.parse("application/octet-stream");

    private RequestBodyUtils() {
    }

    public static TreeMap<String, RequestBody> toRequestBodyMap(Map<String, String> params) {
        TreeMap<String, RequestBody> map = new TreeMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty body instead of being dropped, so the part is still
            // present.
            map.put(entry.getKey(), RequestBody.create(TEXT, entry.getValue() == null ? "" : entry.getValue()));
        }
        return map;
    }

    public static MultipartBody.Part createFilePart(String name, File file) {
        // The body streams the file only when the request is written, so a missing file fails at
        // send time, not here.
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(BINARY, file));
    }
}
