/*
 * Logs a failed logout's error message at debug level; a throwable with a null or empty message
 * logs nothing.
 */
package cn.nordalix.login.ui.service

import android.text.TextUtils
import cn.nordalix.common.log.LogUtils
import io.reactivex.functions.Consumer

internal object LogoutErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        if (!TextUtils.isEmpty(throwable.message)) {
            LogUtils.debug(throwable.message!!)
        }
    }
}
