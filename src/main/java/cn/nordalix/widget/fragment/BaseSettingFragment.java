/*
 * Settings base that adds two dialogs. The first confirms logout and calls the subclass's onLogout
 * only on OK. The second shows a QR code for an app download URL. It appears at once, and the code
 * image fills in once background generation finishes.
 */
package cn.nordalix.widget.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.nordalix.common.util.QrCodeUtils;
import cn.nordalix.widget.R;

import java.lang.ref.WeakReference;

public abstract class BaseSettingFragment extends BaseFragment {

    protected void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.hint);
        builder.setMessage(R.string.dialog_logout_hint_message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onLogout();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Called on the main thread from the OK click, after the dialog is dismissed. Cancel never
     * calls it.
     */
    public abstract void onLogout();

    protected void showAppDownloadDialog(String appUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.menu_app_download);
        builder.setPositiveButton(R.string.back, null);
        View appDownloadView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_app_download, null);
        ImageView qrCodeImageView = appDownloadView.findViewById(R.id.iv_app_download_qr_code);
        // A weak reference keeps the background task from holding the ImageView, and with it the
        // dialog's views, in memory if the dialog closes before the code is ready. In that case
        // get() returns null and the image is skipped.
        final WeakReference<ImageView> qrCodeImageViewRef = new WeakReference<>(qrCodeImageView);
        builder.setView(appDownloadView);
        builder.show();

        new AsyncTask<String, Integer, Bitmap>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Bitmap doInBackground(String... params) {
                // Runs off the main thread; params[0] is the appUrl handed to execute.
                Bitmap bitmap = QrCodeUtils.createQrCode(getActivity(), params[0]);
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                ImageView qrCodeImageView = qrCodeImageViewRef.get();
                // A null bitmap leaves the image view empty while the dialog stays usable.
                if (bitmap != null && qrCodeImageView != null) {
                    qrCodeImageView.setImageBitmap(bitmap);
                }
            }
        }.execute(appUrl);
    }

}
