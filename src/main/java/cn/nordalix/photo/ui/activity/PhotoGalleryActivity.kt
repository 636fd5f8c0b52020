/*
 * Shows a swipeable full-screen gallery of the photo paths passed in the launching intent, titles
 * it "n/total", and saves the shown photo to the album from a menu action. onCreate reads the
 * extras, drops empty paths and remaps the start index. setupGallery then builds PhotoInfo items,
 * picks a network or file adapter by the NEED_NETWORK flag and starts resolveLocations. That
 * background chain fills each photo's coordinates, then its address, and refreshes the adapter on
 * the main thread. pagerAdapter is only assigned in setupGallery, and the location subscription is
 * disposed in onDestroy.
 */
package cn.nordalix.photo.ui.activity

import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import cn.nordalix.bizbase.entity.PhotoInfo
import cn.nordalix.bizcore.media.PhotoAlbumSaver
import cn.nordalix.bizcore.service.file.FileResourceService
import cn.nordalix.common.util.CollectionUtils
import cn.nordalix.common.util.NetworkUtils
import cn.nordalix.common.util.ToastUtils
import cn.nordalix.photo.R
import cn.nordalix.photo.helper.PhotoWriter
import cn.nordalix.photo.ui.http.SimpleHttpManager
import cn.nordalix.photo.ui.widget.touchgallery.GalleryWidget.FilePhotoPagerAdapter
import cn.nordalix.photo.ui.widget.touchgallery.GalleryWidget.GalleryViewPager
import cn.nordalix.photo.ui.widget.touchgallery.GalleryWidget.ImagePagerAdapter
import cn.nordalix.photo.ui.widget.touchgallery.GalleryWidget.TouchPagerAdapter
import cn.nordalix.photo.ui.widget.touchgallery.listener.ClickListener
import cn.nordalix.widget.activity.TitleBarActivity
import cn.nordalix.widget.dialog.LoadingDialogManager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/photo/activity/photo_gallery")
class PhotoGalleryActivity : TitleBarActivity() {
    /**
     * Resolved through ARouter when the activity is constructed; used only inside the EXIF stream
     * on an io thread, to map a local path to a stored resource url.
     */
    private val fileResourceService: FileResourceService
            = ARouter.getInstance().navigation(FileResourceService::class.java)
    /**
     * Chooses ImagePagerAdapter over FilePhotoPagerAdapter and is passed to
     * PhotoAlbumSaver.savePhoto.
     */
    private var needNetwork: Boolean = false
    /**
     * Holds the location lookup subscription so onDestroy can stop it.
     */
    private var disposable: Disposable? = null
    private lateinit var pagerAdapter: TouchPagerAdapter<PhotoInfo>
    /**
     * Assigned in setupGallery before resolveLocations starts, because the address stream reads it
     * as the fallback text when a reverse geocode fails.
     */
    private lateinit var gpsFailMessage: String

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_activity_photo_gallery)

        needNetwork = intent.getBooleanExtra("NEED_NETWORK", false)

        val position = intent.getIntExtra("POSITION", 0)
        val paths = intent.getStringArrayListExtra("PATH")

        val photoPaths = ArrayList<String>()
        // Copied into a mutable list because findPositionWithoutEmpty removes entries in place.
        photoPaths.addAll(paths.orEmpty())

        val index = findPositionWithoutEmpty(photoPaths, position)
        val count = photoPaths.size

        // Checked after filtering, so a list holding only blank paths also shows the "no photo"
        // toast and closes the screen.
        if (CollectionUtils.isEmpty(photoPaths)) {
            ToastUtils.showToast(this, R.string.photo_hint_no_photo)
            finish()
            return
        }

        // For example, index 1 with count 3 sets the title "2/3".
        showPageIndicator(index, count)

        setupGallery(photoPaths, index)
    }

    // Drops empty paths and returns the new index of the originally selected path
    private fun findPositionWithoutEmpty(photoPaths: MutableList<String>, position: Int): Int {
        // The selected path is read before empties are removed, so it can be found again after the
        // later entries shift; e.g. ["a", "", "b"] with position 2 yields "b", and the result is
        // 1. An empty list has no selected path: -1, and the caller's empty check shows "no photo".
        val photoPath = photoPaths.getOrNull(position) ?: return -1
        val iterator = photoPaths.iterator()
        while (iterator.hasNext()) {
            val path = iterator.next()
            if (TextUtils.isEmpty(path)) {
                iterator.remove()
            }
        }
        // indexOf finds the first equal string, so ["x", "a", "x"] with position 2 maps to 0; if
        // the selected path was itself empty, it was removed, indexOf gives -1 and the gallery
        // starts at 0.
        return photoPaths.indexOf(photoPath).coerceAtLeast(0)
    }

    private fun setupGallery(photoPaths: List<String>, index: Int) {
        // Only the path is set here; resolveLocations later fills in coordinates and addresses on
        // these same PhotoInfo objects.
        val photos = photoPaths.map { path ->
            val photo = PhotoInfo()
            photo.path = path
            photo
        }

        // Tapping a page closes the gallery.
        val clickListener = object : ClickListener {
            override fun onClick() {
                finish()
            }
        }

        pagerAdapter = if (needNetwork) {
            ImagePagerAdapter(this, photos, clickListener)
        } else {
            FilePhotoPagerAdapter(this, photos, clickListener)
        }
        pagerAdapter.setOnPageSelectedListener(object : TouchPagerAdapter.OnPageSelectedListener {
            override fun onPageSelected(position: Int) {
                // Uses the size of the filtered list, so the total matches the number of pages.
                showPageIndicator(position, photoPaths.size)
            }
        })

        // Keeps three pages on each side of the current one alive in the pager.
        findViewById<GalleryViewPager>(R.id.photo_gallery_view)!!.offscreenPageLimit = 3
        findViewById<GalleryViewPager>(R.id.photo_gallery_view)!!.adapter = pagerAdapter as PagerAdapter
        findViewById<GalleryViewPager>(R.id.photo_gallery_view)!!.currentItem = index
        gpsFailMessage = getString(R.string.photo_gps_request_fail)

        resolveLocations(photos)
    }

    private fun resolveLocations(photos: List<PhotoInfo>) {
        // Only warns; the lookups below still run, and failed geocodes get gpsFailMessage.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast(this, R.string.photo_can_not_query_address_without_network)
        }

        // Coordinates come from the local file, or from the remote EXIF of files stored on Qiniu
        val readExifObservable = Observable.create(ObservableOnSubscribe<List<PhotoInfo>> { emitter ->
            for (photo in photos) {
                // The local file is read first; the remote resource is consulted only when it
                // yields no coordinates.
                val latLng = PhotoWriter.readLatLng(photo.path)
                if (latLng != null) {
                    photo.latitude = latLng.latitude
                    photo.longitude = latLng.longitude
                } else {
                    val fileResource = fileResourceService.getResourceByPath(photo.path)
                    if (fileResource != null && !TextUtils.isEmpty(fileResource.url)) {
                        val url = fileResource.url
                        if (url.contains("qiniu")) {
                            // Drops any query string and appends "?exif", so ".../a.jpg?t=1"
                            // becomes ".../a.jpg?exif".
                            val qiniuExifUrl = StringBuilder().append(
                                    fileResource.url.substringBefore("?") + "?")
                                    .append("exif")
                                    .toString()
                            // A failed request leaves the coordinates null, so the address stage
                            // skips that photo.
                            val qiniuExif = try {
                                SimpleHttpManager().queryExifFromQiniu(qiniuExifUrl)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            if (qiniuExif != null) {
                                photo.longitude = qiniuExif.longitude
                                photo.latitude = qiniuExif.latitude
                            }
                        }
                    }
                }
            }

            emitter.onComplete()
        })

        // concat subscribes to this only after the EXIF stream completes, so the coordinates are
        // already filled; the whole list is emitted once at the end.
        val queryAddressObservable = Observable.create(ObservableOnSubscribe<List<PhotoInfo>> { emitter ->
            for (photo in photos) {
                // Photos lacking either coordinate keep whatever address they already had.
                if (photo.longitude != null && photo.latitude != null) {
                    val geocodeSearch = GeocodeSearch(this@PhotoGalleryActivity)
                    val latLonPoint = LatLonPoint(photo.latitude!!, photo.longitude!!)
                    // Reverse-geocodes within a 200 radius around the point.
                    val query = RegeocodeQuery(latLonPoint, 200f, "autonavi")
                    val result = try {
                        geocodeSearch.getFromLocation(query)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // An exception and a null result both end here as the fallback message.
                    photo.address = if (result != null) result.formatAddress else gpsFailMessage
                }
            }
            emitter.onNext(photos)
            emitter.onComplete()
        })

        // The single emitted list is ignored, because the photos were changed in place; the
        // adapter is just refreshed, and errors are only logged.
        disposable = Observable.concat(readExifObservable, queryAddressObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<PhotoInfo>> { pagerAdapter.notifyDataSetChanged() },
                        Consumer<Throwable> { it.printStackTrace() })
    }

    private fun showPageIndicator(position: Int, count: Int) {
        // Positions are zero-based, so one is added for display.
        setToolbarTitle(String.format("%s/%s", position + 1, count))
    }

    override fun onBackPressed() {
        if (needNetwork) {
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Closes the loading dialog from saveCurrentPhoto in case the screen is destroyed while a
        // save is running.
        LoadingDialogManager.getInstance().dismiss()

        // Stops the location chain so it cannot refresh the adapter after destruction.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }

        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.photo_menu_save_action, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            // Falls through to the superclass result for every item, including the save action.
            saveCurrentPhoto()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun saveCurrentPhoto() {
        val photos = pagerAdapter.photos
        // Reads the adapter's own list at its current index, so the saved file matches the page on
        // screen.
        val photoPath = photos[pagerAdapter.currentIndex].path

        Observable.create(ObservableOnSubscribe<String> { emitter ->
            val savedPath = PhotoAlbumSaver.savePhoto(this@PhotoGalleryActivity, photoPath, needNetwork)
            if (TextUtils.isEmpty(savedPath)) {
                emitter.onError(Throwable())
            } else {
                emitter.onNext(savedPath)
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        // Shown on subscribe and dismissed in both onNext and onError, so each
                        // outcome closes the dialog.
                        LoadingDialogManager.getInstance().show(this@PhotoGalleryActivity)
                    }

                    override fun onNext(savedPath: String) {
                        showSaveSuccess(savedPath)
                        LoadingDialogManager.getInstance().dismiss()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        ToastUtils.showToast(this@PhotoGalleryActivity, R.string.save_failed)
                        LoadingDialogManager.getInstance().dismiss()
                    }

                    override fun onComplete() {

                    }
                })
    }

    private fun showSaveSuccess(savedPath: String) {
        // The success toast includes the path the photo was saved to.
        ToastUtils.showFormattedToast(this,
                getString(R.string.photo_save_successfully_and_path_is, savedPath))
    }

    override fun isPageStatEnabled(): Boolean {
        return false
    }
}
