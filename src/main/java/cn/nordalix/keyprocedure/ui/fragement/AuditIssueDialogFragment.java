/*
 * Shows an audit dialog on an IssueActivity host in which the user chooses pass or reject;
 * choosing reject reveals a prefilled reason field and a photo grid. OK builds a SaveDescInfo and
 * hands it to onPass with a fixed text or to onReject with the trimmed reason, then dismisses.
 * Photos come from the camera: onAddClick stores the target file in photoPath, and that field is
 * saved in the instance state so onActivityResult can still import the file after the fragment is
 * recreated. A copy created without a listener uses the host activity instead, and onResume
 * reports the fragment's tag to that host.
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
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.rom.KeyboardUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.ui.activity.biz.IssueActivity;
import cn.nordalix.widget.PhotoHelper;
import cn.nordalix.widget.edittext.ClearableEditText;
import cn.nordalix.widget.gridview.NoScrollGridView;
import cn.nordalix.widget.photo.PhotoConfig;
import cn.nordalix.widget.photo.PhotoListAdapter;

import java.util.Collections;

@SuppressLint("ValidFragment")
public class AuditIssueDialogFragment extends DialogFragment {
    private View contentView;
    /**
     * Null when the no-argument constructor is used; onCreateDialog then fills it with the host
     * activity.
     */
    private AuditListener listener;
    private PhotoListAdapter photoAdapter;
    /**
     * Written in onAddClick and carried through onSaveInstanceState and onCreate, so the path
     * outlives a recreation during the camera round trip.
     */
    private String photoPath;
    private IssueActivity activity;

    public AuditIssueDialogFragment() {
    }

    public AuditIssueDialogFragment(AuditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast means the host must be an IssueActivity; any other host throws
        // ClassCastException here.
        activity = (IssueActivity) getActivity();
        if (listener == null) {
            // Recreated by the system: the host that opened the dialog is its listener.
            listener = activity;
        }
        contentView = getActivity().getLayoutInflater()
                .inflate(R.layout.keyprocedure_include_audit_issue_content, null);

        TextView auditIssueInfoTV = contentView.findViewById(R.id.tv_audit_issue_info);
        auditIssueInfoTV.setText(getResources().getString(R.string.keyprocedure_pass_issue_audit));

        final ClearableEditText notPassDescCET = contentView.findViewById(R.id.et_not_pass_desc);
        // The reason is prefilled, so a reject without editing sends this default text.
        notPassDescCET.setText(getString(R.string.keyprocedure_not_pass_audit));

        final NoScrollGridView photoGridView = contentView.findViewById(R.id.gv_not_pass_photo);

        PhotoConfig photoConfig = new PhotoConfig();
        photoConfig.setAddEnabled(true);
        photoConfig.setItemSize(50);

        photoAdapter =
                new PhotoListAdapter(getActivity(), Collections.EMPTY_LIST, photoConfig);
        photoAdapter.setClickListener(new PhotoListAdapter.ClickListener() {
            @Override
            public void onPhotoClick(PhotoListAdapter photoListAdapter, int position) {
                PhotoHelper.openPhotoGallery(activity, false, position,
                        photoListAdapter.getPhotoPaths());
            }
        });
        photoAdapter.setChangeListener(new PhotoListAdapter.ChangeListener() {
            @Override
            public void onAddClick(PhotoListAdapter photoListAdapter) {
                photoPath = PhotoHelper.getTempImagePath(activity, KeyProcedureConfig.issueDirPath);
                String cameraCustomerName = SessionManager.getInstance().getDisplayName();
                // Passes false where AddDescDialogFragment passes its photoEnabled flag.
                PhotoHelper.openCamera(activity, photoPath, cameraCustomerName, false);
            }

            @Override
            public void onDeleteClick(PhotoListAdapter photoListAdapter, int position) {
            }
        });
        photoGridView.setAdapter(photoAdapter);

        final RadioGroup rg_audit = contentView.findViewById(R.id.rg_audit);
        rg_audit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                // On pass, the keyboard is hidden while the field is still visible, and then the
                // field loses focusability and is hidden along with the grid.
                if (id == R.id.radio_pass) {
                    KeyboardUtils.hideSoftInput(getActivity(), notPassDescCET);
                    notPassDescCET.setFocusableInTouchMode(false);
                    notPassDescCET.setFocusable(false);
                    notPassDescCET.setVisibility(View.GONE);
                    photoGridView.setVisibility(View.GONE);
                } else {
                    notPassDescCET.setFocusableInTouchMode(true);
                    notPassDescCET.setFocusable(true);
                    notPassDescCET.setVisibility(View.VISIBLE);
                    photoGridView.setVisibility(View.VISIBLE);
                }
                // Photos are cleared on every switch, so pictures taken for a reject are discarded
                // when switching to pass and then back.
                photoAdapter.clearPhotos();
                photoAdapter.notifyDataSetChanged();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.keyprocedure_audit_opinion));

        builder.setView(contentView);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SaveDescInfo descInfo = new SaveDescInfo();

                // The picked photos are attached before branching, so onPass receives them too,
                // although switching to pass empties the grid.
                descInfo.setPhotoInfoList(photoAdapter.getPickedPhotos());

                // With no button checked the id is -1, which is not radio_pass, so the dialog
                // falls through to the reject branch.
                int id = rg_audit.getCheckedRadioButtonId();
                if (id == R.id.radio_pass) {
                    descInfo.setDesc(getString(R.string.keyprocedure_pass_the_audit));
                    if (listener != null) {
                        listener.onPass(descInfo);
                    }
                } else {
                    // The reason is not checked; a trimmed empty field reaches onReject as "".
                    descInfo.setDesc(((ClearableEditText) contentView
                            .findViewById(R.id.et_not_pass_desc)).getText().toString().trim());
                    if (listener != null) {
                        listener.onReject(descInfo);
                    }
                }
                dialog.dismiss();
                ToastUtils.showToast(getActivity(), getString(R.string.oper_success));
            }

        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the keyboard that may still be open for the reason field before
                // dismissing.
                KeyboardUtils.hideSoftInput(getActivity(), contentView);
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands the fragment's tag to the host on every resume, including after recreation.
        activity.setFragmentTag(getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 102: result of the camera capture
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            String fileDirPath = KeyProcedureConfig.issueDirPath;
            PhotoHelper.importPhoto(getActivity(), photoPath, fileDirPath, photoAdapter);
        }
    }

    /**
     * IssueActivity must implement this interface, since onCreateDialog assigns the host to the
     * listener field.
     */
    public interface AuditListener {
        void onPass(SaveDescInfo saveDescInfo);

        void onReject(SaveDescInfo saveDescInfo);
    }
}
