package cn.nordalix.photo.ui.widget.touchgallery.GalleryWidget

import android.content.Context
import cn.nordalix.bizbase.entity.PhotoInfo
import cn.nordalix.photo.ui.widget.touchgallery.TouchView.GalleryItemView
import cn.nordalix.photo.ui.widget.touchgallery.listener.ClickListener

/**
 * Pages whose photos are loaded by the image loader, from a url or a file.
 */
class ImagePagerAdapter(context: Context, photos: List<PhotoInfo>, clickListener: ClickListener?)
    : TouchPagerAdapter<PhotoInfo>(context, photos, clickListener) {

    override fun showPhoto(itemView: GalleryItemView, photo: PhotoInfo) {
        itemView.setUrl(photo.path)
    }
}
