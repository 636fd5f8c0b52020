/*
 * Checks for a new app version through the Pgyer update SDK and reports the result on the given
 * activity. It shows a toast when nothing is new, unless silent is set, or a dialog offering the
 * download. The static cancelled flag is shared by all checks: each checkUpdate clears it and
 * cancelUpdate sets it, so callbacks arriving after a cancel do nothing.
 */
package cn.nordalix.bizbase.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.nordalix.common.util.ToastUtils;

import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.nordalix.bizbase.R;

import java.lang.ref.WeakReference;

public class PgyUpdateHelper {

    private static boolean cancelled;

    public static void checkUpdate(final Activity activity, final boolean silent) {
        cancelled = false;
        // Held weakly so that the registered listener does not keep the activity alive.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // The update is not forced, the user may retry, and older downloaded APKs are deleted.
        new PgyUpdateManager.Builder()
                .setForced(false)
                .setUserCanRetry(true)
                .setDeleteHistroyApk(true)
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        if (cancelled) return;
                        // silent hides only this toast; an available update still shows its
                        // dialog.
                        if (!silent) {
                            ToastUtils.showToast(activityRef.get(), activityRef.get().getString(R.string.no_new_version));
                        }
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean bean) {
                        if (cancelled) return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
                        // The title is the update text with the version name in parentheses.
                        builder.setTitle(activityRef.get().getString(R.string.menu_version_update) +
                                "(" + bean.getVersionName() + ")");
                        builder.setMessage(bean.getReleaseNote());
                        builder.setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Hands the download URL from the update info to the SDK's
                                        // downloader.
                                        PgyUpdateManager.downLoadApk(bean.getDownloadURL());
                                    }
                                });
                        builder.setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        // Failures are only printed, whether or not silent is set, so the user
                        // sees nothing.
                        e.printStackTrace();
                    }
                })
                .register();
    }

    public static void cancelUpdate() {
        // Set before unregistering so that a callback already on its way is dropped.
        cancelled = true;
        PgyUpdateManager.unRegister();
    }
}
