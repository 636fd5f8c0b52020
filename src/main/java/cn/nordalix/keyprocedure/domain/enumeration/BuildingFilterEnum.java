package cn.nordalix.keyprocedure.domain.enumeration;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.keyprocedure.R;

/**
 * The entries of the statistics section filter; the title is read from a string resource.
 */
public enum BuildingFilterEnum {

    SECTION(BizApplication.getAppContext().getString(R.string.keyprocedure_statistics_section));

    private final String value;

    BuildingFilterEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
