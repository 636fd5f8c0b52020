/*
 * Sends a password change through CommonBizHttpService and handles the outcome on the Android main
 * thread. On success the callback, if still set, is told first and then the password dialog is
 * dismissed. On failure the error is wrapped with code C06 and shown in an error dialog whose
 * retry calls changePassword again with the same values. Calling run clears the callback, so
 * responses that arrive later only close dialogs.
 */
package cn.nordalix.publicui.password

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.support.v4.app.FragmentActivity

import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.bizcrash.exception.BizExceptions
import cn.nordalix.common.dialog.DialogCallback
import cn.nordalix.network.response.EmptyResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class ChangePasswordPresenterImpl (callback: ChangePasswordContract.ChangePasswordCallback?,
                                   val activity: FragmentActivity): ChangePasswordContract.ChangePasswordPresenter {

    /**
     * Set to null by run; the private setter stops other code from reassigning it.
     */
    var callback: ChangePasswordContract.ChangePasswordCallback? = callback
        private set

    /**
     * The subscription is not kept, hence the lint suppression; nothing here can cancel the
     * request.
     */
    @SuppressLint("CheckResult")
    override fun changePassword(oldPassword: String, newPassword: String, newPasswordConfirm: String, dialog: DialogInterface) {
        CommonBizHttpService.getInstance()
            .changePassword(oldPassword, newPassword, newPasswordConfirm)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer<EmptyResponse> {
                    callback?.onConfirm(dialog)
                    dialog.dismiss()
                },
                Consumer<Throwable> {
                    val bizException = BizExceptions.wrapException(it, "C06")
                    // The password dialog gets a second name because the handlers' own dialog
                    // parameter shadows it.
                    val passwordDialog = dialog
                    BizExceptions.showErrorDialog(activity, bizException, false, object : DialogCallback {
                        // Retry resends the same three values. The password dialog is passed on as
                        // the one to close when that attempt succeeds.
                        override fun onRetry(dialog: DialogInterface) {
                            changePassword(oldPassword, newPassword, newPasswordConfirm, passwordDialog)
                            dialog.dismiss()
                        }

                        // Cancel closes only the error dialog; the password dialog stays open.
                        override fun onCancel(dialog: DialogInterface) {
                            dialog.dismiss()
                        }
                    })
                }
            )
    }

    override fun run() {
        callback = null

    }
}
