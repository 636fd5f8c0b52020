/*
 * Pairs a presenter that submits a password change, taking the dialog to close, with a callback
 * told about confirmation through that dialog.
 */
package cn.nordalix.publicui.password

import android.content.DialogInterface
import cn.nordalix.bizbase.callback.Callback

interface ChangePasswordContract {
    interface ChangePasswordPresenter : Callback {
        fun changePassword(oldPassword: String, newPassword: String, newPasswordConfirm: String, dialog: DialogInterface)
    }

    interface ChangePasswordCallback {
        fun onConfirm(dialog: DialogInterface)
    }
}
