package cn.nordalix.bizcore.helper.base;

import android.content.Context;

import cn.nordalix.bizcore.helper.CombineAppHelper;

public class BaseBizHelper {

    /**
     * Whether this module runs inside a combined app, whose host did the login: the main screen then
     * shows the combined settings, checks no update and clears the current project on leaving.
     */
    public static boolean isInCombineApp(Context context) {
        return CombineAppHelper.Companion.isCombineApp(context);
    }
}
