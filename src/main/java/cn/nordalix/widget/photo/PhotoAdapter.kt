/*
 * Shows photo thumbnails in a list, with an optional add tile at index 0. convert binds each item
 * by showType: 1 is the add tile and 2 is a photo. Clicks are passed to the listeners. A long
 * press stores one photo's position in selectedPosition so its delete button shows, and
 * clearSelection resets it and rebinds that row. updateTakePhotoIcon keeps the add tile only while
 * there are fewer photos than maxSelectCount, so it runs after each add and each delete.
 */
package cn.nordalix.widget.photo

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cn.nordalix.bizbase.entity.PhotoInfo
import cn.nordalix.bizbase.util.ImageLoader
import cn.nordalix.rom.DensityUtil
import cn.nordalix.rom.ViewWidthUtils
import cn.nordalix.common.util.FileUtil
import cn.nordalix.widget.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The given list is copied with toMutableList, so inserting or removing the add tile never changes
 * the caller's list.
 */
class PhotoAdapter(
    val config: PhotoConfig2,
    data: List<PhotoInfo>
) : BaseQuickAdapter<PhotoInfo, BaseViewHolder>(R.layout.item_photo2, data.toMutableList()) {

    interface OnPhotoClickListener {
        fun onPhotoClick(photos: List<PhotoInfo>, position: Int)
    }

    interface OnPhotoActionListener {
        fun onTakePhotoClick(adapter: PhotoAdapter)
        fun onDeleteClick(adapter: PhotoAdapter, position: Int)
    }

    interface OnPhotoLoadListener {
        fun onPhotoLoaded(photo: PhotoInfo)
        fun onPhotoLoadFailed(url: String, e: Throwable)
    }

    var photoClickListener: OnPhotoClickListener? = null
    var actionListener: OnPhotoActionListener? = null
    val loadListener: OnPhotoLoadListener? = null

    /**
     * Adapter position of the one photo whose delete button is visible, or -1 when none is.
     */
    private var selectedPosition = -1

    init {
        updateTakePhotoIcon()
    }

    companion object {
        private const val TAKE_PHOTO_ICON_POSITION = 0
    }

    override fun convert(holder: BaseViewHolder, item: PhotoInfo) {
        val layout = holder.getView(R.id.fl_photo_item) as FrameLayout
        val photoView = holder.getView(R.id.iv_photo_item) as ImageView
        val deleteView = holder.getView(R.id.iv_photo_delete) as ImageView
        // This position is captured at bind time for the selection check below. The handlers read
        // adapterPosition again because inserts and removals shift items.
        val position = holder.adapterPosition

        photoView.setOnClickListener {
            if (item.showType == 1) {
                actionListener?.onTakePhotoClick(this)
            } else if (item.showType == 2) {
                clearSelection()
                // The full list, add tile included, is passed, so the position is the adapter
                // index and not the index among photos only.
                photoClickListener?.onPhotoClick(mData, holder.adapterPosition)
            }
        }

        photoView.setOnLongClickListener {
            if (config.showTakePhoto && item.showType == 2) {
                clearSelection()
                holder.setGone(R.id.iv_photo_delete, true)
                selectedPosition = holder.adapterPosition
                true
            } else {
                false
            }
        }

        deleteView.setOnClickListener {
            // The position is read before clearSelection and remove, so the listener gets the
            // index the photo had, for example 3 for the fourth item.
            val currentPosition = holder.adapterPosition
            clearSelection()
            remove(currentPosition)
            // After a delete the photo count may drop below the maximum, so the add tile comes
            // back at index 0.
            updateTakePhotoIcon()
            actionListener?.onDeleteClick(this, currentPosition)
        }

        // thumbnailSize is in dp; with the default of 58 the tile is a 58 dp square converted to
        // pixels.
        val size = DensityUtil.dp2px(mContext, config.thumbnailSize.toFloat())
        ViewWidthUtils.setSize(layout, size, size)

        if (item.showType == 1) {
            photoView.setImageBitmap(null)
            photoView.setBackgroundResource(R.drawable.bg_add_photo)
            deleteView.visibility = View.GONE
        } else if (item.showType == 2) {
            loadImage(item, photoView)
        }

        if (position == selectedPosition) {
            deleteView.visibility = View.VISIBLE
        } else {
            deleteView.visibility = View.GONE
        }
    }

    // Shows the take-photo item at the front while fewer photos than the maximum are present
    private fun updateTakePhotoIcon() {
        if (!config.showTakePhoto) return
        // Only real photos are counted: with a maximum of 20, the tile stays at 19 photos and is
        // removed at 20.
        val count = mData.count { it.showType == 2 }
        if (count < config.maxSelectCount) {
            // This check keeps a second add tile from being inserted when index 0 already holds
            // one.
            if (itemCount == 0 || getItem(TAKE_PHOTO_ICON_POSITION)?.showType != 1) {
                val info = PhotoInfo().apply { showType = 1 }
                addData(TAKE_PHOTO_ICON_POSITION, info)
            }
        } else {
            if (getItem(TAKE_PHOTO_ICON_POSITION)!!.showType == 1) {
                remove(TAKE_PHOTO_ICON_POSITION)
            }
        }
    }

    fun addPhoto(photoInfo: PhotoInfo) {
        addData(photoInfo)
        updateTakePhotoIcon()
        // Adding may remove the add tile at index 0, which shifts every index down by one and
        // would leave the stored selection on the wrong photo.
        clearSelection()
    }

    fun clearSelection() {
        val previous = selectedPosition
        selectedPosition = -1
        if (previous >= 0) {
            notifyItemChanged(previous)
        }
    }

    fun getSelectedPhotos(): List<PhotoInfo> {
        // The add tile, with showType 1, is left out.
        return data.filter { it.showType == 2 }
    }

    private fun loadImage(info: PhotoInfo, view: ImageView) {
        // The local file is tried first, then the URL, then a placeholder.
        if (FileUtil.isFileExists(info.path)) {
            ImageLoader.loadFile(mContext, info.path, view)
        } else if (!TextUtils.isEmpty(info.url)) {
            if (!TextUtils.isEmpty(config.token)) {
                loadRemoteImage(info.url, config.token, view)
            } else {
                ImageLoader.loadUrl(mContext, info.url, view)
            }
        } else {
            ImageLoader.loadPlaceholder(mContext, view)
        }
    }

    private fun loadRemoteImage(url: String, token: String, view: ImageView) {
        // The download runs on the io scheduler and the result binds on the main thread. A thrown
        // error reaches the error callback, which shows the placeholder.
        Observable.create<PhotoInfo> { emit ->
            emit.onNext(ImageLoader.downloadPhoto(mContext, url, token))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                ImageLoader.loadFile(mContext, info.path, view)
                loadListener?.onPhotoLoaded(info)
            }) { e ->
                ImageLoader.loadPlaceholder(mContext, view)
                loadListener?.onPhotoLoadFailed(url, e)
            }
    }
}
