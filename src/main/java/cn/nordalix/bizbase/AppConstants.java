package cn.nordalix.bizbase;

/**
 * Inherits the -1 sentinels and adds fixed numeric codes and location keys.
 */
public class AppConstants extends Constants {

    /**
     * The team and project id that stand for "no particular one": MainTabActivity asks for the projects
     * with the -1 sentinels when its intent names none, and gets them all.
     */
    public static final Long rootId = INVALID_LONG;

    public static class Code {

        public static final Integer CODE_ZERO = 0;

        public static final Integer CODE_ONE = 1;

        public static final Integer CODE_TWO = 2;
    }

    public static class LocationKeys {
        public static String longitudeKey = "LONGITUDE";
    }
}
