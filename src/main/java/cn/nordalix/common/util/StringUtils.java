package cn.nordalix.common.util;

public class StringUtils {

    /** Null-safe equality: two nulls are equal. */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
