/*
 * Decodes each page's local photo synchronously when the page is built, bounded by MAX_SIZE on
 * each side, then reveals the image and hides the loading spinner.
 */
package cn.nordalix.photo.ui.widget.touchgallery.GalleryWidget

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import cn.nordalix.bizbase.entity.PhotoInfo
import cn.nordalix.common.util.BitmapLoader
import cn.nordalix.photo.ui.widget.touchgallery.TouchView.GalleryItemView
import cn.nordalix.photo.ui.widget.touchgallery.listener.ClickListener

/**
 * Pages whose photos are local files, decoded at once at most MAX_SIZE on a side.
 */
class FilePhotoPagerAdapter(context: Context, photos: List<PhotoInfo>, clickListener: ClickListener?)
    : TouchPagerAdapter<PhotoInfo>(context, photos, clickListener) {

    override fun showPhoto(itemView: GalleryItemView, photo: PhotoInfo) {
        // When decoding yields null, the item view is left as GalleryItemView made it, spinner
        // included.
        val bitmap = BitmapLoader.decodeSampledBitmap(photo.path, MAX_SIZE, MAX_SIZE) ?: return
        itemView.imageView.setImageBitmap(bitmap)
        itemView.imageView.visibility = View.VISIBLE
        // Hides only direct ProgressBar children of the item view; nested ones stay as they are.
        for (i in 0 until itemView.childCount) {
            if (itemView.getChildAt(i) is ProgressBar) itemView.getChildAt(i).visibility = View.GONE
        }
    }

    companion object {
        private const val MAX_SIZE = 1500
    }
}
