/*
 * ViewPager builds each page through instantiateItem: a fresh GalleryItemView, filled by the
 * subclass's showPhoto, with an address label pinned to its bottom when an address exists.
 * setPrimaryItem hands the shown page's image view to GalleryViewPager, so a zoomed photo takes
 * drags instead of the pager. It also updates currentIndex and calls the page listener only when
 * the index really changes. Returning POSITION_NONE makes notifyDataSetChanged rebuild every page.
 */
package cn.nordalix.photo.ui.widget.touchgallery.GalleryWidget

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import cn.nordalix.bizbase.entity.PhotoInfo
import cn.nordalix.photo.ui.activity.MapActivity
import cn.nordalix.photo.ui.widget.touchgallery.TouchView.GalleryItemView
import cn.nordalix.photo.ui.widget.touchgallery.listener.ClickListener

/**
 * One page per photo: the photo, and under it where it was taken once that is known (a tap on it
 * opens the map). Tracks the page shown and tells the listener when it changes.
 */
abstract class TouchPagerAdapter<T : PhotoInfo>(
        protected val context: Context,
        val photos: List<T>,
        private val clickListener: ClickListener?
) : PagerAdapter() {

    interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }

    /**
     * Starts at 0 and changes only through setPrimaryItem, so showing page 0 first fires no
     * callback; the first callback comes on moving to another page.
     */
    var currentIndex: Int = 0
        private set
    private var onPageSelectedListener: OnPageSelectedListener? = null

    fun setOnPageSelectedListener(listener: OnPageSelectedListener) {
        onPageSelectedListener = listener
    }

    /**
     * Puts the photo of the page into the item view.
     */
    protected abstract fun showPhoto(itemView: GalleryItemView, photo: T)

    override fun getCount(): Int = photos.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photo = photos[position]
        val itemView = GalleryItemView(context, null)
        itemView.listener = clickListener
        showPhoto(itemView, photo)
        // Without an address there is no label and no way to open the map from this page.
        if (photo.address != null) {
            val addressView = TextView(context)
            addressView.text = photo.address
            addressView.setTextColor(ADDRESS_TEXT_COLOR)
            addressView.gravity = Gravity.CENTER
            addressView.setPadding(ADDRESS_PADDING, ADDRESS_PADDING, ADDRESS_PADDING, ADDRESS_PADDING)
            addressView.setOnClickListener {
                // Latitude and longitude are passed as the photo holds them, whether or not they
                // match the address.
                MapActivity.start(context, photo.latitude, photo.longitude, photo.address)
            }
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            itemView.addView(addressView, params)
        }
        // Index 0 puts the new page first among the container's children.
        container.addView(itemView, 0)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Works because instantiateItem returns the page view itself as the item; isViewFromObject
        // relies on the same identity.
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    /**
     * Every page is rebuilt on notifyDataSetChanged, so addresses found later are shown.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        (container as? GalleryViewPager)?.currentView = (item as GalleryItemView).imageView
        if (currentIndex != position) {
            currentIndex = position
            onPageSelectedListener?.onPageSelected(position)
        }
    }

    companion object {
        private const val ADDRESS_TEXT_COLOR = -0x1
        /**
         * setPadding takes raw pixels, so this is 24 px on every density.
         */
        private const val ADDRESS_PADDING = 24
    }
}
