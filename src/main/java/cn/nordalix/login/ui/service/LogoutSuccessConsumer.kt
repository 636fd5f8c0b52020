/*
 * Handles a successful logout response by writing a fixed debug line; the response content is
 * ignored.
 */
package cn.nordalix.login.ui.service

import cn.nordalix.common.log.LogUtils
import cn.nordalix.network.response.EmptyResponse
import io.reactivex.functions.Consumer

internal object LogoutSuccessConsumer : Consumer<EmptyResponse> {

    override fun accept(emptyResponse: EmptyResponse) {
        LogUtils.debug("logout succeed")
    }
}
