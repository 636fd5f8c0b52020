/*
 * Wraps Glide for the app's image needs: loading files, URLs or drawables into ImageViews, loading
 * bitmaps into custom targets, and blocking downloads to files. Every ImageView load passes
 * through applyOptions. It sets automatic disk caching, uses the shared placeholder as both the
 * placeholder and the error image, and can add a crop with rounded corners.
 */
package cn.nordalix.bizbase.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.annotation.DrawableRes
import android.widget.ImageView
import cn.nordalix.bizbase.entity.PhotoInfo
import cn.nordalix.common.util.FileMd5Util
import cn.nordalix.common.util.FileUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.nordalix.bizbase.R
import java.io.File
import java.util.concurrent.ExecutionException

object ImageLoader {
    @JvmOverloads
    fun loadPlaceholder(context: Context, imageView: ImageView, centerCrop: Boolean = false) {
        loadResource(context, R.drawable.bg_image_place_holder, imageView, centerCrop)
    }

    @JvmOverloads
    fun loadFile(context: Context, filePath: String, imageView: ImageView, centerCrop: Boolean = false) {
        applyOptions(Glide.with(context).load("file://${filePath.trim { it <= ' ' }}"), imageView, centerCrop)
    }

    @JvmOverloads
    fun loadUrl(context: Context, url: String, imageView: ImageView, centerCrop: Boolean = false) {
        applyOptions(Glide.with(context).load(Uri.parse(url)), imageView, centerCrop)
    }

    fun loadResource(context: Context, @DrawableRes drawableResId: Int, imageView: ImageView, centerCrop: Boolean) {
        applyOptions(Glide.with(context).load(drawableResId), imageView, centerCrop)
    }

    /**
     * Integer.MIN_VALUE for both sizes is Glide's original-size value. get() blocks until the
     * download finishes, so this must run off the main thread; failures come back as
     * ExecutionException.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun downloadFile(context: Context, url: String): File = Glide.with(context)
            .downloadOnly()
            .load(Uri.parse(url))
            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .get() as File

    @Throws(ExecutionException::class, InterruptedException::class)
    fun downloadPhoto(context: Context, url: String, photoLocalDir: String): PhotoInfo {
        val file = downloadFile(context, url)
        val md5 = FileMd5Util.getFileMd5(file)
        // The md5 is appended directly to photoLocalDir, so the directory must end with a
        // separator. Identical content maps to the same path: directory /p/ and md5 abc give
        // /p/abc.
        val photoLocalPath = "$photoLocalDir$md5"
        FileUtil.copyFile(file.absolutePath, photoLocalPath)
        return PhotoInfo().apply {
            this.md5 = md5
            path = photoLocalPath
            this.url = url
        }
    }

    /**
     * RESOURCE caching stores only the decoded result, not the source data.
     */
    fun loadBitmap(context: Context, imageUrl: String, target: Target<Bitmap>) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.placeholderOf(R.drawable.bg_image_place_holder))
                .apply(RequestOptions.errorOf(R.drawable.bg_image_place_holder))
                .into(target)
    }

    private fun applyOptions(requestBuilder: RequestBuilder<Drawable>, imageView: ImageView, centerCrop: Boolean) {
        requestBuilder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.placeholderOf(R.drawable.bg_image_place_holder))
                .apply(RequestOptions.errorOf(R.drawable.bg_image_place_holder))
        if (centerCrop) {
            // The crop fills the view first, then the corners are rounded with a 12-pixel radius.
            requestBuilder.apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(12))))
        }
        // into starts the request, so every option has to be applied before this line.
        requestBuilder.into(imageView)
    }
}
