/*
 * Shows an alert dialog that collects a trimmed description and a list of photos, checks them
 * against two required flags, and passes both to a callback when OK is pressed. onCreateDialog
 * builds the views and the photo adapter. The adapter's add cell opens the camera with a temporary
 * path kept in photoUri, and onActivityResult later imports that file into the same adapter, so
 * both steps rely on one fragment instance. The callback also hears about every onResume.
 */
package cn.nordalix.widget.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.rom.KeyboardUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.widget.PhotoHelper;
import cn.nordalix.widget.R;
import cn.nordalix.widget.edittext.ClearableEditText;
import cn.nordalix.widget.gridview.NoScrollGridView;
import cn.nordalix.widget.photo.PhotoConfig;
import cn.nordalix.widget.photo.PhotoListAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Title, description, required flags and callback are plain fields. They are not read from
 * arguments or saved instance state; the opener sets the callback, title and flags before show.
 */
@SuppressLint("ValidFragment")
public class AddDescAndPhotoDialogFragment extends DialogFragment {
    public static final String TAG = "AddDescAndPhotoDialogFragment";
    private DescAndPhotoCallback callback;
    private String title;
    private String description;
    private PhotoListAdapter photoAdapter;
    private String photoUri;
    private String photoDirectory;
    private String photoName;
    private boolean descRequired;
    private boolean photoRequired;
    private View dialogView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog gives the view its own container
        // through setView.
        dialogView = getActivity().getLayoutInflater()
            .inflate(R.layout.layout_dialog_add_desc_and_photo, null);
        final ClearableEditText descEditText = dialogView.findViewById(R.id.et_desc);
        descEditText.setText(description);
        descEditText.setFocusableInTouchMode(true);
        descEditText.setFocusable(true);

        NoScrollGridView photoGrid = dialogView.findViewById(R.id.gv_photo);
        PhotoConfig photoConfig = new PhotoConfig();
        photoConfig.setAddEnabled(true);
        photoConfig.setItemSize(50);
        // The adapter starts empty with the add cell enabled. Photos enter only through
        // importPhoto in onActivityResult, and getPickedPhotos reads them back on OK. An item size
        // of 50 is passed to the config unchanged.
        photoAdapter = new PhotoListAdapter(getActivity(), Collections.<PhotoInfo>emptyList(), photoConfig);
        photoAdapter.setClickListener(new PhotoListAdapter.ClickListener() {
            @Override
            public void onPhotoClick(PhotoListAdapter adapter, int position) {
                PhotoHelper.openPhotoGallery(getActivity(), false, position, adapter.getPhotoPaths());
            }
        });
        photoAdapter.setChangeListener(new PhotoListAdapter.ChangeListener() {
            @Override
            public void onAddClick(PhotoListAdapter adapter) {
                // The temporary path goes into a field, not a local, because the camera result
                // arrives later in onActivityResult, which needs the same path.
                photoUri = PhotoHelper.getTempImagePath(getActivity(), photoDirectory);
                PhotoHelper.openCamera(getActivity(), photoUri, photoName, false);
            }

            @Override
            public void onDeleteClick(PhotoListAdapter adapter, int position) {
            }
        });
        photoGrid.setAdapter(photoAdapter);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
            .setTitle(title)
            .setView(dialogView)
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    KeyboardUtils.hideKeyboard(getActivity(), dialogView);
                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.ok, null);
        final AlertDialog alertDialog = builder.create();
        // Touching outside does not close the dialog; Cancel, back, or an OK that passes
        // validation does.
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // getButton only returns the button once the dialog is shown, which is why the
                // click handler is attached here.
                Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The description is checked first and then the photos. The first failed
                        // rule shows its toast and returns, so the dialog stays open. Example:
                        // with both flags set, empty text and no photos, only the description hint
                        // appears.
                        String description = descEditText.getText().toString().trim();
                        if (descRequired && TextUtils.isEmpty(description)) {
                            ToastUtils.showToast(getActivity(), R.string.issue_repair_desc_hint);
                            return;
                        }
                        List<PhotoInfo> photos = photoAdapter.getPickedPhotos();
                        if (photoRequired && CollectionUtils.isEmpty(photos)) {
                            ToastUtils.showToast(getActivity(), R.string.issue_repair_photo_hint);
                            return;
                        }
                        // With no callback set, OK still closes the dialog and shows the success
                        // toast.
                        if (callback != null) {
                            callback.onConfirmed(description, photos);
                        }
                        alertDialog.dismiss();
                        ToastUtils.showToast(getActivity(), R.string.do_successfully);
                    }
                });
            }
        });

        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, including the return from the camera or the gallery.
        if (callback != null) {
            callback.onResumed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // Only request code 102 is handled. With RESULT_OK, the file at photoUri is imported
            // into photoAdapter. Any other code, or a cancelled result, is ignored.
            case 102: {
                if (resultCode == Activity.RESULT_OK) {
                    PhotoHelper.importPhoto(getActivity(), photoUri, photoDirectory, photoAdapter);
                }
                break;
            }
        }
    }

    public void setCallback(DescAndPhotoCallback callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Both flags default to false, so without this call OK accepts an empty description and no
     * photos.
     */
    public void setRequirements(boolean descRequired, boolean photoRequired) {
        this.descRequired = descRequired;
        this.photoRequired = photoRequired;
    }

    /**
     * onConfirmed receives the trimmed description, which may be empty when it is not required,
     * and the adapter's picked photo list.
     */
    public interface DescAndPhotoCallback {
        void onResumed();

        void onConfirmed(String description, List<PhotoInfo> photos);
    }

}
