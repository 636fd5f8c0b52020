package cn.nordalix.bizcore.helper

import android.content.Context
import android.text.TextUtils

import cn.nordalix.bizcore.preference.SyncPreferences

/**
 * Tells whether this module runs inside a combined app: there the user has picked a module app,
 * whose name SyncPreferences keeps; the standalone app never has one.
 */
class CombineAppHelper {
    companion object {
        fun isCombineApp(context: Context): Boolean {
            return !TextUtils.isEmpty(SyncPreferences.getInstance().currentModuleAppName)
        }
    }
}
