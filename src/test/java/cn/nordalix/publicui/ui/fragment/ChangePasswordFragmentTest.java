/*
 * Each test starts a StandInServer from the seed file, logs in as "worker" to obtain a token, and
 * opens the change-password DialogFragment by its router path inside a blank AppCompatActivity.
 * submit fills the three fields and presses the positive button. Outcomes are read from the latest
 * toast and by logging in again with the old or the new password. The retry test checks that an
 * error dialog's positive button sends the change again and that success then closes the password
 * dialog.
 */
package cn.nordalix.publicui.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.publicui.R;
import cn.nordalix.start.StartApp;

import com.alibaba.android.arouter.launcher.ARouter;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** The change password dialog, as the settings open it, against the server stand-in (C06). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {
    /**
     * A server per test, so a password changed by one test never reaches the next.
     */
    private StandInServer server;
    private AlertDialog dialog;

    @Before
    public void logIn() throws Exception {
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 100);
        server.start();
        CommonBizHttpService.Companion.initService(server.url());
        // The token from a real login is installed before the dialog exists, ahead of anything it
        // sends.
        CommonBizHttpService.Companion.resetToken(
                CommonBizHttpService.Companion.getInstance().login("worker", "secret", "").blockingGet().getToken());

        // The router must be started before build(...).navigation() can resolve the fragment path.
        TestDatabases.startRouter(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogFragment fragment = (DialogFragment) ARouter.getInstance().build("/publicui/fragment/change_password").navigation();
        fragment.show(activity.getSupportFragmentManager(), "change_password");
        // show() commits its transaction later, and idling the main looper creates the dialog so
        // that getDialog is not null.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) fragment.getDialog();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void submit(String oldPassword, String newPassword, String again) {
        ((EditText) dialog.findViewById(R.id.et_old_password)).setText(oldPassword);
        ((EditText) dialog.findViewById(R.id.et_new_password)).setText(newPassword);
        ((EditText) dialog.findViewById(R.id.et_new_password_again)).setText(again);
        // Idling afterwards runs whatever the click handler posted to the main looper.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aShortPasswordIsRefusedAndTheServerKeepsTheOldOne() {
        // "short12" has seven characters and is refused in the dialog, with a toast.
        submit("secret", "short12", "short12");

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.new_password_input_do_not_enough),
                ShadowToast.getTextOfLatestToast());
        // The old password still logs in, so the refused change never altered the server.
        assertNotNull(CommonBizHttpService.Companion.getInstance().login("worker", "secret", "").blockingGet().getToken());
    }

    @Test
    public void aValidPasswordReachesTheServer() {
        submit("secret", "longer-secret", "longer-secret");
        String done = RuntimeEnvironment.getApplication().getString(R.string.modify_password_success);
        // Waits up to 20 seconds, because the server's answer arrives from another thread and is
        // posted back.
        StartApp.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()), 20);

        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // A login with the new password shows that the server stored it.
        assertNotNull(CommonBizHttpService.Companion.getInstance().login("worker", "longer-secret", "").blockingGet().getToken());
    }

    @Test
    public void aRetryThatSucceedsClosesThePasswordDialog() {
        // A wrong old password is refused by the server; the wait ends once a dialog other than
        // the password dialog is the latest.
        submit("older-secret", "longer-secret", "longer-secret");
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != dialog, 20);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // Meanwhile the password was set to the one typed as old, so the retry is accepted.
        server.edit("users", 1, "password", "older-secret");
        // The error dialog's positive button sends the same change again.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String done = RuntimeEnvironment.getApplication().getString(R.string.modify_password_success);
        StartApp.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()), 20);

        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // After success the original password dialog is closed, not only the error dialog.
        assertFalse(dialog.isShowing());
    }
}
