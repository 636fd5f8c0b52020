package cn.nordalix.common.util;

import java.util.UUID;

public class StringUtils2 {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
