/*
 * Shows an AlertDialog with a prefilled description field and a photo grid, checks the input when
 * OK is pressed, and reports the outcome to a DescListener. Tapping the grid's add tile starts the
 * camera through PhotoHelper with a temporary file path kept in photoPath. When the capture
 * returns, onActivityResult imports that file into the same adapter, so the field links the two
 * calls. The flags from setRequirements are read when the add tile is tapped and when OK is
 * pressed, so they must be set before then.
 */
package cn.nordalix.keyprocedure.ui.fragement;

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

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.common.dialog.DialogUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.rom.KeyboardUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.widget.PhotoHelper;
import cn.nordalix.widget.edittext.ClearableEditText;
import cn.nordalix.widget.gridview.NoScrollGridView;
import cn.nordalix.widget.photo.PhotoConfig;
import cn.nordalix.widget.photo.PhotoListAdapter;

import java.util.Collections;

/**
 * Dialog collecting a trimmed description and picked photos, and handing them to a DescListener.
 * All state comes from the constructor and setRequirements, not from fragment arguments, so a copy
 * that the system recreates closes itself.
 */
@SuppressLint("ValidFragment")
public class AddDescDialogFragment extends DialogFragment {
    private String title;
    private String desc;
    /**
     * All three flags start false, so without setRequirements the dialog accepts an empty
     * description and no photos.
     */
    private boolean photoRequired = false;
    private boolean descRequired = false;
    private boolean photoEnabled = false;
    private DescListener listener;
    private View contentView;
    private PhotoListAdapter photoAdapter;
    /**
     * Target file of the current camera capture, set on each add click and read back in
     * onActivityResult.
     */
    private String photoPath;
    /**
     * Cached in onCreateDialog so the adapter callbacks can launch the camera and gallery from the
     * host activity.
     */
    private Activity activity;

    public AddDescDialogFragment() {
    }

    public AddDescDialogFragment(String title, String desc, DescListener listener) {
        this.title = title;
        this.desc = desc;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.closeIfRecreated(this, listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        contentView = getActivity().getLayoutInflater()
                .inflate(R.layout.keyprocedure_dialog_add_desc, null);

        final ClearableEditText descEditText = contentView.findViewById(R.id.et_desc);
        descEditText.setText(desc);
        descEditText.setFocusableInTouchMode(true);
        descEditText.setFocusable(true);

        NoScrollGridView photoGridView = contentView.findViewById(R.id.gv_photo);
        PhotoConfig photoConfig = new PhotoConfig();
        photoConfig.setAddEnabled(true);
        photoConfig.setItemSize(50);
        // The grid starts empty; captured photos are added when onActivityResult passes this
        // adapter to importPhoto.
        photoAdapter =
                new PhotoListAdapter(getActivity(), Collections.EMPTY_LIST, photoConfig);
        photoAdapter.setChangeListener(new PhotoListAdapter.ChangeListener() {
            @Override
            public void onAddClick(PhotoListAdapter photoListAdapter) {
                // A fresh temporary path is taken for each capture, because onActivityResult reads
                // the file location from this field and not from the returned Intent.
                photoPath = PhotoHelper.getTempImagePath(activity, KeyProcedureConfig.issueDirPath);
                String cameraCustomerName = SessionManager.getInstance().getDisplayName();
                PhotoHelper.openCamera(activity, photoPath, cameraCustomerName, photoEnabled);
            }

            @Override
            public void onDeleteClick(PhotoListAdapter photoListAdapter, int position) {
            }
        });
        photoAdapter.setClickListener(new PhotoListAdapter.ClickListener() {
            @Override
            public void onPhotoClick(PhotoListAdapter photoListAdapter, int position) {
                // Opens the gallery at the tapped index over the adapter's current photo paths.
                PhotoHelper.openPhotoGallery(activity, false, position,
                        photoListAdapter.getPhotoPaths());
            }
        });

        photoGridView.setAdapter(photoAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // TextUtils.isEmpty covers both null and "", so in either case the dialog is built without
        // a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        builder.setView(contentView);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Keep the dialog open while the input is incomplete
                DialogUtils.setDismissible(getDialog(), true);

                // Photos are demanded when either flag is set, so enabling photos alone also makes
                // at least one picture mandatory; this check runs first, so with both inputs
                // missing only the photo toast appears.
                if ((photoRequired || photoEnabled)
                        && photoAdapter.getPickedPhotos().isEmpty()) {
                    // Each failed check marks the dialog non-dismissible before returning, so
                    // neither the listener nor the success toast is reached.
                    DialogUtils.setDismissible(getDialog(), false);
                    ToastUtils.showToast(getActivity(),
                            R.string.keyprocedure_check_item_must_add_photo);
                    return;
                }

                // The text is trimmed before the test, so input of only spaces, such as "   ",
                // counts as empty.
                if (descRequired && TextUtils.isEmpty(descEditText.getText().toString().trim())) {
                    DialogUtils.setDismissible(getDialog(), false);
                    ToastUtils.showToast(getActivity(),
                            R.string.keyprocedure_check_item_must_add_desc);
                    return;
                }

                SaveDescInfo descInfo = new SaveDescInfo();
                // The saved description is trimmed as well; when descRequired is false an empty
                // string can be passed on.
                descInfo.setDesc(descEditText.getText().toString().trim());
                descInfo.setPhotoInfoList(photoAdapter.getPickedPhotos());

                // Without a listener the input is dropped, but the success toast below is still
                // shown.
                if (listener != null) {
                    listener.onSaved(descInfo);
                }

                ToastUtils.showToast(getActivity(), R.string.oper_success);
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogUtils.setDismissible(getDialog(), true);

                if (listener != null) {
                    listener.onCancelled();
                }

                // Hides the soft keyboard opened for the description field before the dialog goes
                // away.
                KeyboardUtils.hideSoftInput(getActivity(), contentView);
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        // Touches outside the dialog do not close it, so typed text and photos are not lost by a
        // stray tap.
        dialog.setCanceledOnTouchOutside(false);

        // Called while the dialog is being built, before it is actually on screen.
        if (listener != null) {
            listener.onShown();
        }

        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores the dismissible state that a failed OK check may have cleared.
        DialogUtils.setDismissible(getDialog(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 102: result of the camera capture
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            String fileDirPath = KeyProcedureConfig.issueDirPath;
            // Copies the captured file at photoPath into the issue directory and adds it to the
            // grid; a cancelled capture leaves the grid unchanged.
            PhotoHelper.importPhoto(getActivity(), photoPath, fileDirPath, photoAdapter);
        }
    }

    public void setRequirements(boolean photoRequired, boolean photoEnabled, boolean descRequired) {
        this.photoRequired = photoRequired;
        this.photoEnabled = photoEnabled;
        this.descRequired = descRequired;
    }

    public interface DescListener {
        void onShown();

        void onSaved(SaveDescInfo descInfo);

        void onCancelled();
    }
}
