/*
 * Holds shared sentinel values: -1 marks an invalid int or long.
 */
package cn.nordalix.bizbase;

public class Constants {

    /**
     * 无效值，-1
     */
    public static final Integer INVALID_INT = -1;

    /**
     * 无效类型值，-1
     */
    public static final Long INVALID_LONG = -1L;
}
