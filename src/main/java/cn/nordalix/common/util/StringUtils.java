package cn.nordalix.common.util;

import java.util.UUID;

public class StringUtils {

    /** Null-safe equality: two nulls are equal. */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
