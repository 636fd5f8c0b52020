package cn.nordalix.bizbase;

/**
 * Inherits the -1 sentinels and adds fixed numeric codes and location keys.
 */
public class AppConstants extends Constants {

    /**
     * The id of the root team and project, where one is set; null: none, so no team or project is
     * treated as the root (ProjectServiceImpl.queryProjects).
     */
    public static Long rootId;

    public static class Code {

        public static final Integer CODE_ZERO = 0;

        public static final Integer CODE_ONE = 1;

        public static final Integer CODE_TWO = 2;
    }

    public static class LocationKeys {
        public static String longitudeKey = "LONGITUDE";
    }
}
