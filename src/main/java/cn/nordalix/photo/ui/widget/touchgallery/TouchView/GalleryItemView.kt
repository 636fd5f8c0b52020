/*
 * Shows one gallery image that loads asynchronously: a full-size TouchImageView starts hidden
 * while a centred progress bar shows. setUrl hands a Bitmap target to ImageLoader, and that
 * target's callback hides the bar and reveals the image. Taps on the image and taps on the
 * surrounding layout both go to the same optional listener, so a click anywhere in the item
 * reaches it.
 */
package cn.nordalix.photo.ui.widget.touchgallery.TouchView

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import cn.nordalix.bizbase.util.ImageLoader
import cn.nordalix.photo.ui.widget.touchgallery.listener.ClickListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 显示图片详情项
 */
open class GalleryItemView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val progressBarLazy: Lazy<ProgressBar> = lazy {
        ProgressBar(context, null, android.R.attr.progressBarStyle)
    }
    protected val mProgressBar: ProgressBar by progressBarLazy
    var listener: ClickListener? = null

    private var imageViewLazy: Lazy<TouchImageView> = lazy {
        TouchImageView(context)
    }

    val imageView: TouchImageView by imageViewLazy


    /**
     * This block runs after the property initializers above, so the first use of imageView and
     * mProgressBar here creates the lazy children. The image is added first and kept GONE, which
     * leaves the progress bar as the only visible content until a bitmap arrives.
     */
    init {

        var rllp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        imageView!!.setLayoutParams(rllp)
        addView(imageView)
        imageView!!.setVisibility(View.GONE)
        imageView!!.setOnClickListener { listener?.onClick() }

        rllp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        rllp.addRule(RelativeLayout.CENTER_VERTICAL)
        // Margins are in pixels, so the 30 horizontal inset does not scale with screen density.
        rllp.setMargins(30, 0, 30, 0)
        mProgressBar!!.setLayoutParams(rllp)
        mProgressBar!!.setIndeterminate(false)
        mProgressBar!!.setMax(100)
        addView(mProgressBar)
        // 点击空白位置时通知监听器
        setOnClickListener { listener?.onClick() }
    }

    private val imageTarget: SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>() {


        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            mProgressBar.setVisibility(View.GONE)
            // Each load forces MATRIX scaling, which replaces any type set earlier through
            // setScaleType.
            imageView!!.setScaleType(ImageView.ScaleType.MATRIX)
            imageView!!.setImageBitmap(bitmap)
            imageView!!.setVisibility(View.VISIBLE)
        }
    }


    open fun setUrl(imageUrl: String) {
        ImageLoader.loadBitmap(context, imageUrl, imageTarget)
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        imageView!!.setScaleType(scaleType)
    }

}
