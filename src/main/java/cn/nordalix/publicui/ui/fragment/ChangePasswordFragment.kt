/*
 * Shows a change-password dialog with fields for the old password and the new one twice; it
 * reports results through ChangePasswordCallback. Pressing OK reaches into the dialog by
 * reflection and clears its showing flag, so the automatic dismiss after the click leaves it open
 * while the input is checked and the request runs. onConfirm later sets the flag back and
 * dismisses. The order matters: dialogShowingField is only assigned inside the OK handler, so
 * onConfirm relies on OK having run first.
 */
package cn.nordalix.publicui.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import cn.nordalix.rom.KeyboardUtils
import cn.nordalix.common.util.NetworkUtils
import cn.nordalix.common.util.ToastUtils
import cn.nordalix.publicui.R
import cn.nordalix.publicui.password.ChangePasswordContract
import cn.nordalix.publicui.password.ChangePasswordPresenterImpl
import cn.nordalix.widget.edittext.ClearableEditText
import cn.nordalix.widget.hint.NetworkHint
import java.lang.reflect.Field
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/publicui/fragment/change_password")
class ChangePasswordFragment : DialogFragment(), ChangePasswordContract.ChangePasswordCallback {
    lateinit var presenter: ChangePasswordContract.ChangePasswordPresenter
    private lateinit var rootView: View
    private lateinit var etOldPassword: ClearableEditText
    private lateinit var etNewPassword: ClearableEditText
    private lateinit var etNewPasswordAgain: ClearableEditText
    private lateinit var dialogShowingField: Field

    /**
     * Restores the flag cleared by the OK handler so that dismiss() really closes the dialog, then
     * shows a success toast and hides the keyboard.
     */
    override fun onConfirm(dialog: DialogInterface) {
        try {
            dialogShowingField.set(dialog, true)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        ToastUtils.showFormattedToast(activity, getString(R.string.modify_password_success))
        KeyboardUtils.hideSoftInput(activity, rootView)
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached. During onCreate it normally is
        // attached.
        presenter = ChangePasswordPresenterImpl(this, activity!!)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_change_password, null)
        etOldPassword = rootView.findViewById<View>(R.id.et_old_password) as ClearableEditText
        etNewPassword = rootView.findViewById<View>(R.id.et_new_password) as ClearableEditText
        etNewPasswordAgain = rootView.findViewById<View>(R.id.et_new_password_again) as ClearableEditText

        val builder = AlertDialog.Builder(rootView.context)
        builder.setTitle(R.string.title_activity_change_password)
        builder.setMessage(R.string.dialog_message_change_password)
        builder.setView(rootView)

        builder.setPositiveButton(R.string.ok) { di, i ->
            val oldPassword = etOldPassword.text.toString()
            val newPassword = etNewPassword.text.toString()
            val anotherNewPassword = etNewPasswordAgain.text.toString()
            try {
                // For an AlertDialog from the support library, two superclasses up is
                // android.app.Dialog, which declares the private mShowing flag.
                val f = di.javaClass.superclass
                dialogShowingField = f.superclass.getDeclaredField("mShowing")
                dialogShowingField.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // Setting mShowing to false makes the dismiss that follows the button click return
                // early, so a failed check keeps the dialog and its input on screen.
                dialogShowingField.set(di, false)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            // The network is only checked after local validation passes. The presenter is called
            // only when both pass, and it receives the dialog.
            if (checkPasswords(oldPassword, newPassword, anotherNewPassword)) {
                if (!NetworkUtils.isNetworkAvailable(rootView.context)) {
                    NetworkHint.showNoNetwork(rootView.context)
                } else {
                    presenter.changePassword(oldPassword, newPassword, anotherNewPassword, di)
                }
            }
        }

        // Sets mShowing back to true so Cancel closes the dialog even after an earlier OK click
        // left it marked as not showing. The local val shadows the property of the same name.
        builder.setNegativeButton(R.string.cancel) { di, i ->
            try {
                val f2 = di.javaClass.superclass
                val dialogShowingField = f2.superclass.getDeclaredField("mShowing")
                dialogShowingField.isAccessible = true
                dialogShowingField.set(di, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            KeyboardUtils.hideSoftInput(activity, rootView)
        }

        return builder.create()
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false. ("x",
     * "1234567", "1234567") passes the first two checks but fails the length check, because 7 < 8.
     * ("x", "12345678", "12345678") passes all three.
     */
    private fun checkPasswords(oldPassword: String, newPassword: String, anotherNewPassword: String): Boolean {
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(anotherNewPassword)) {
            ToastUtils.showToast(activity, R.string.please_input_all_message)
            return false
        }

        if (newPassword != anotherNewPassword) {
            ToastUtils.showToast(activity, R.string.new_password_input_do_not_equals)
            return false
        }

        if (newPassword.length < 8) {
            ToastUtils.showToast(activity, R.string.new_password_input_do_not_enough)
            return false
        }

        return true
    }
}
