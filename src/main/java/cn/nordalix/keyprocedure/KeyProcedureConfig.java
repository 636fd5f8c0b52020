/*
 * Static constants for the key-procedure module: yes/no labels, -1 as the invalid id, and
 * directory paths.
 */
package cn.nordalix.keyprocedure;

import cn.nordalix.bizbase.AppConstants;
import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.rom.KeyboardUtils;

import java.io.File;

public class KeyProcedureConfig extends AppConstants {

    public static String yesLabel = "是";
    public static String noLabel = "否";
    public static final Long invalidId = -1L;
    public static String dirName = File.separator + "keyprocedure";
    /**
     * This is evaluated when the class initializes, so the first use of any static field here
     * needs the app context. The result is the root path plus "/keyprocedure/issue/" when the
     * separator is '/'.
     */
    @Deprecated
    public static String issueDirPath = KeyboardUtils.getRootPath(BizApplication.getAppContext())
            + dirName + File.separator + "issue" + File.separator;
}
