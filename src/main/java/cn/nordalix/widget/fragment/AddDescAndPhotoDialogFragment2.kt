/*
 * Dialog that collects a trimmed description and photos in a five-column grid, with a take-photo
 * cell that opens the camera and photo taps that open a gallery. OK passes the description and
 * selected photos to listener.onConfirm and dismisses, unless required is set and no photo is
 * chosen. Cancel hides the keyboard and dismisses. A successful camera result is imported from
 * tempPhotoPath into the adapter, so the take-photo click must set that path before the result
 * arrives.
 */
package cn.nordalix.widget.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils

import cn.nordalix.bizbase.entity.PhotoInfo
import cn.nordalix.rom.KeyboardUtils
import cn.nordalix.common.dialog.DialogUtils
import cn.nordalix.common.util.CollectionUtils
import cn.nordalix.common.util.ToastUtils
import cn.nordalix.widget.PhotoHelper
import cn.nordalix.widget.R
import cn.nordalix.widget.edittext.ClearableEditText
import cn.nordalix.widget.photo.PhotoAdapter
import cn.nordalix.widget.photo.PhotoConfig2

@SuppressLint("ValidFragment")
class AddDescAndPhotoDialogFragment2 : DialogFragment() {

    private var title: String? = null
    private var description: String? = null
    private var photoDir: String? = null
    private var tempPhotoPath: String? = null
    private lateinit var photoAdapter: PhotoAdapter
    /**
     * When true, OK is refused until at least one photo is selected.
     */
    var required = false

    var listener: OnPhotoDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity!!
        val view = activity.layoutInflater.inflate(R.layout.layout_dialog_add_desc_and_photo2, null)

        val descEtv: ClearableEditText = view.findViewById(R.id.et_desc)!!
        descEtv.setText(description)
        descEtv.isFocusableInTouchMode = true
        descEtv.isFocusable = true

        val photoRv: RecyclerView = view.findViewById(R.id.rv_photo)!!
        photoRv.layoutManager = GridLayoutManager(getActivity(), 5)
        val photoConfig = PhotoConfig2()
        photoConfig.showTakePhoto = true
        photoConfig.thumbnailSize = 50
        // The grid span set above is also 5, so a full selection fits in one row of thumbnails.
        photoConfig.maxSelectCount = 5
        photoAdapter = PhotoAdapter(photoConfig, emptyList())
        photoAdapter.photoClickListener = (object : PhotoAdapter.OnPhotoClickListener {
            override fun onPhotoClick(photoInfos: List<PhotoInfo>, position: Int) {
                // Every photo's path is passed along with the tapped position, so the gallery
                // opens on the tapped photo.
                val paths = ArrayList<String>(photoInfos.map { it.path })
                PhotoHelper.openPhotoGallery(getActivity(), false, position, paths)
            }
        })
        photoAdapter.actionListener = (object : PhotoAdapter.OnPhotoActionListener {
            override fun onTakePhotoClick(basePhotoAdapter: PhotoAdapter) {
                // The path is kept in a field so that onActivityResult imports the same file the
                // camera wrote.
                tempPhotoPath = PhotoHelper.getTempImagePath(getActivity(), photoDir)
                PhotoHelper.openDiyPictureCamera(getActivity(), tempPhotoPath, true)
            }

            override fun onDeleteClick(basePhotoAdapter: PhotoAdapter, position: Int) {
            }
        })
        photoRv.adapter = photoAdapter

        val builder = AlertDialog.Builder(getActivity()!!)

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }

        builder.setView(view)

        builder.setPositiveButton(R.string.ok){ dialog: DialogInterface, _: Int ->
            val description = descEtv.text.toString().trim()
            // When a photo is required and none is selected, a toast is shown and the handler
            // returns before onConfirm, so the listener is not notified and the dialog stays open.
            DialogUtils.setDismissible(dialog as Dialog, true)
            val photos = photoAdapter.getSelectedPhotos()
            if (required && CollectionUtils.isEmpty(photos)) {
                DialogUtils.setDismissible(dialog, false)
                ToastUtils.showToast(getActivity(), R.string.issue_repair_photo_hint)
                return@setPositiveButton
            }

            // The description is trimmed, so input that is only whitespace arrives as an empty
            // string.
            listener?.onConfirm(description, photos)
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
            // Restores dismissibility so cancel closes the dialog even after a rejected OK.
            DialogUtils.setDismissible(dialog as Dialog, true)
            KeyboardUtils.hideKeyboard(getActivity()!!, view)
            dialog.dismiss()
        }

        val dialog = builder.create()
        // A touch outside the dialog does not close it; the buttons handle closing.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when the user comes back from the camera or the
        // gallery, so onShow can fire more than once.
        listener?.onShow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 拍照返回后导入照片
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            val photoInfo = PhotoHelper.importPhoto(getActivity(), tempPhotoPath, photoDir, null)
            photoAdapter.addPhoto(photoInfo!!)
        }
    }

    interface OnPhotoDialogListener {
        fun onShow()
        fun onConfirm(description: String, photos: List<PhotoInfo>)
    }

    companion object {

        private const val TAG = "AddDescAndPhotoDialogFragment2"

    }
}
