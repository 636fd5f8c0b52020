/*
 * Runs a portrait camera screen that captures a JPEG with android.hardware.Camera or takes an
 * image from a gallery picker. It writes the image to the configured photo path and hands a
 * TakePhotoResult to a TakePhotoService looked up through ARouter. Adding the SurfaceView in
 * initControls leads PreviewSurfaceCallback to open the camera when the surface appears, set sizes
 * and orientation, and release the camera when the surface goes away. Touch handlers on the
 * surface drive pinch zoom and tap-to-focus, while an accelerometer listener keeps rotation
 * current for the result. The capture, album and custom-button paths each set mServicePath before
 * notifying, because the album path switches it to a crop service.
 */
package cn.nordalix.photo.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.nordalix.bizbase.entity.TakePhotoConfig
import cn.nordalix.bizbase.entity.TakePhotoResult
import cn.nordalix.bizcore.service.base.TakePhotoService
import cn.nordalix.common.log.LogUtils
import cn.nordalix.rom.DensityUtil
import cn.nordalix.common.util.BitmapLoader
import cn.nordalix.common.util.FileUtil
import cn.nordalix.common.util.GalleryHelper
import cn.nordalix.common.util.SensorUtil
import cn.nordalix.common.util.ToastUtils
import cn.nordalix.photo.R
import cn.nordalix.photo.helper.ResolutionSorter
import cn.nordalix.widget.activity.TitleBarActivity
import cn.nordalix.widget.statusbar.StatusBarUtil
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/photo/activity/camera")
class CameraActivity : TitleBarActivity() {

    /**
     * Read once from the launching intent's TAKE_PHOTO_CONFIG extra; if the extra is missing, the
     * cast of null to the non-null type throws on first access, which happens in initControls.
     */
    private val mConfig: TakePhotoConfig by lazy {
        intent.getParcelableExtra<Parcelable>("TAKE_PHOTO_CONFIG") as TakePhotoConfig
    }

    private val mScreenWidth: Int by lazy {
        DensityUtil.getScreenSize(this).x
    }

    private val mScreenHeight: Int by lazy {
        DensityUtil.getScreenSize(this).y
    }

    /**
     * Height of the content area; together with mScreenWidth it sizes the top and bottom bars and
     * bounds the preview in setPreviewSize.
     */
    private val mContentHeight: Int by lazy {
        DensityUtil.getContentHeight(this)
    }

    /**
     * Non-null only between PreviewSurfaceCallback.surfaceCreated and surfaceDestroyed; user
     * actions either check it for null or catch the failure.
     */
    private var camera: Camera? = null
    /**
     * Holds TOUCH_SINGLE or TOUCH_ZOOM, or 0 before the first touch; only TOUCH_ZOOM lets
     * ACTION_MOVE change the zoom.
     */
    private var touchState: Int = 0
    /**
     * Finger spacing when the second pointer went down; zoom is computed against this value, not
     * against the previous move.
     */
    private var startSpacing: Float = 0.toFloat()
    private var sensorManager: SensorManager? = null
    private var sensorListener: SensorEventListener? = null
    /**
     * Chosen once by configureParameters and kept for the activity's life, so a recreated surface
     * reuses the same sizes, and setPreviewSize runs only on the first choice.
     */
    private var pictureSize: Camera.Size? = null
    private var previewSize: Camera.Size? = null
    /**
     * Overwritten by each accelerometer event via SensorUtil.getRotation; onActivityResult forces
     * it to -90 for album images just before building the result.
     */
    private var rotation: Int = 0
    private var touchX: Float = 0.toFloat()
    private var touchY: Float = 0.toFloat()
    /**
     * Vertical gap computed by setPreviewSize and added to the focus indicator's top margin.
     */
    private var previewTopOffset: Int = 0
    /**
     * Set true by the album path and false by the shutter button; buildTakePhotoResult reads it to
     * flag the config bundle.
     */
    private var fromAlbum: Boolean = false
    /**
     * Route of the TakePhotoService notified next; initControls assigns it before any click can
     * read it.
     */
    private lateinit var mServicePath: String

    private var galleryHelper: GalleryHelper? = GalleryHelper(this)

    override fun isPageStatEnabled(): Boolean = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        this.setContentView(R.layout.photo_activity_camera)
        this.hideActionBar()
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black))
        // Sensor registration comes first, so rotation is already updating before the camera can
        // capture; initControls ends by adding the preview surface, which starts camera opening.
        this.initSensor()
        this.initControls()
    }

    private fun initSensor() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        if (sensorManager != null) {
            // If this returns null, rotation keeps its last value, starting at 0, unless events
            // arrive.
            val defaultSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensorListener = object : SensorEventListener {
                override fun onSensorChanged(sensorEvent: SensorEvent) {
                    this@CameraActivity.rotation = SensorUtil.getRotation(sensorEvent)
                }

                override fun onAccuracyChanged(sensor: Sensor, i: Int) {
                }
            }
            // SENSOR_DELAY_GAME gives frequent updates, so rotation stays close to the device pose
            // at the shutter moment; the listener stays registered until onDestroy.
            sensorManager!!.registerListener(sensorListener, defaultSensor, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()

        if (this.sensorManager != null) {
            this.sensorManager!!.unregisterListener(this.sensorListener)
        }
    }

    private fun initControls() {
        // Returning true consumes every touch on the control bar, so touches there are not passed
        // on to views beneath it.
        this.findViewById<RelativeLayout>(R.id.rl_camera_control_bar)!!.setOnTouchListener { _, _ -> true }
        this.initPreviewThumbnail()

        // Take photo from album
        if (mConfig.showAlbum) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            this.findViewById<ImageView>(R.id.btn_from_album)!!.visibility = View.VISIBLE
        } else {
            this.findViewById<ImageView>(R.id.btn_from_album)!!.visibility = View.INVISIBLE
        }
        // Default route; album results later switch it to the crop service, and each capture
        // resets it from mConfig.
        this.mServicePath = mConfig.servicePath
        this.findViewById<ImageView>(R.id.btn_from_album)!!.setOnClickListener { view -> this@CameraActivity.openGalleryPicker() }

        this.findViewById<ImageView>(R.id.iv_take_photo)!!.setOnClickListener { view ->
            this@CameraActivity.fromAlbum = false
            if (this@CameraActivity.camera != null) {
                this@CameraActivity.takePicture(this@CameraActivity.camera!!)
            }
        }
        this.findViewById<ImageView>(R.id.iv_camera_light)!!.setOnClickListener { view ->
            if (this@CameraActivity.camera != null) {
                this@CameraActivity.toggleFlashMode(this@CameraActivity.camera!!)
            }
        }
        this.findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener { _ -> onBackPressed() }

        // 处理界面自定义按钮
        if (mConfig.btnCustomDrawableId != null) {
            this.findViewById<ImageView>(R.id.btn_custom)!!.visibility = View.VISIBLE
            this.findViewById<ImageView>(R.id.btn_custom)!!.setImageDrawable(resources.getDrawable(mConfig.btnCustomDrawableId!!))
            this.findViewById<ImageView>(R.id.btn_custom)!!.setOnClickListener {
                // Resets the route, then calls onResultReceived rather than processResult, passing
                // the current rotation and fromAlbum state without capturing anything.
                mServicePath = mConfig.servicePath
                val takePhotoService = ARouter.getInstance()
                        .build(mServicePath).navigation(this) as TakePhotoService
                takePhotoService.onResultReceived(buildTakePhotoResult())
            }
        }

        // Adjust layout
        val layoutParams = this.findViewById<RelativeLayout>(R.id.rl_top_controller)!!.layoutParams
        // Top bar and bottom control bar each get half the height left after a square of screen
        // width; e.g. content 1800 and width 1080 give (1800 - 1080) / 2 = 360 px each.
        layoutParams.height = (mContentHeight - mScreenWidth) / 2
        var height = (mContentHeight - mScreenWidth) / 2

        (this.findViewById<RelativeLayout>(R.id.rl_camera_control_bar)!!.layoutParams).height = height

        // Runs last: attaching the SurfaceView to the frame leads to surfaceCreated, which opens
        // the camera.
        this.initPreview()
    }

    private fun initPreview() {
        val surfaceView = SurfaceView(this)
        surfaceView.isFocusable = true
        surfaceView.setBackgroundColor(40)
        surfaceView.holder.addCallback(PreviewSurfaceCallback())
        surfaceView.holder.setType(3)
        surfaceView.holder.setKeepScreenOn(true)
        // The listener returns false, so the click listener below still receives the tap that
        // triggers focus.
        surfaceView.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    this@CameraActivity.touchX = motionEvent.x
                    this@CameraActivity.touchY = motionEvent.y
                    // A new first finger always restarts in single mode, dropping any earlier zoom
                    // gesture.
                    this@CameraActivity.touchState = TOUCH_SINGLE
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Zoom mode starts only when the first two fingers are over 10 px apart, so
                    // startSpacing is normally well above zero in ACTION_MOVE.
                    this@CameraActivity.startSpacing = this@CameraActivity.calcSpacing(motionEvent)
                    if (this@CameraActivity.calcSpacing(motionEvent) > 10.0f) {
                        this@CameraActivity.touchState = TOUCH_ZOOM
                    }
                }
                // Lifting any finger ends zoom mode; zoom mode begins only at a second pointer
                // going down, so ACTION_MOVE calls calcSpacing only while two pointers exist.
                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> this@CameraActivity.touchState = TOUCH_SINGLE
                MotionEvent.ACTION_MOVE -> if (this@CameraActivity.touchState != TOUCH_SINGLE && this@CameraActivity.touchState == TOUCH_ZOOM) {
                    val newDist = this@CameraActivity.calcSpacing(motionEvent)
                    if (newDist > 10.0f) {
                        // Scale sets a target level, not a step: spacing 200 to 600 gives scale 2
                        // and zoom level 2, while 200 to 300 gives 0.5, which truncates to 0.
                        // Pinching in gives a negative scale, multiplied by 10, which zoomCamera
                        // turns into level 0.
                        var scale = (newDist - startSpacing) / startSpacing
                        if (scale < 0) {
                            scale *= 10
                        }
                        this@CameraActivity.camera?.let { this@CameraActivity.zoomCamera(it, scale.toInt()) }
                    }
                }
            }
            false
        }

        // Touch to focus
        surfaceView.setOnClickListener {
            try {
                // Uses the tap position saved at ACTION_DOWN; a null camera throws here and the
                // exception is only printed, but the focus indicator below is still shown.
                focusCamera(this@CameraActivity.camera!!, this@CameraActivity.touchX.toInt(), this@CameraActivity.touchY.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The indicator shrinks from 1.5x to normal size about its own centre over 800 ms, and
            // the postDelayed below hides it after the same 800 ms.
            val scaleAnimation = ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scaleAnimation.duration = 800
            val ivFocus = this@CameraActivity.findViewById<ImageView>(R.id.iv_focus)!!
            ivFocus.setBackgroundDrawable(ivFocus.resources.getDrawable(R.drawable.photo_ic_focus_focusing))
            val params = RelativeLayout.LayoutParams(this@CameraActivity.findViewById<ImageView>(R.id.iv_focus)!!.layoutParams)
            // Margins place the indicator 60 px up and left of the touch, and previewTopOffset is
            // added on the vertical axis to move from surface coordinates to the parent's.
            params.setMargins(this@CameraActivity.touchX.toInt() - 60, this@CameraActivity.touchY.toInt() - 60 + previewTopOffset, 0, 0)
            ivFocus.layoutParams = params
            ivFocus.visibility = View.VISIBLE
            ivFocus.startAnimation(scaleAnimation)
            this@CameraActivity.findViewById<ImageView>(R.id.iv_focus)!!.postDelayed({
                this@CameraActivity.findViewById<ImageView>(R.id.iv_focus)!!.visibility = View.INVISIBLE
            }, 800)
        }

        this.findViewById<android.widget.FrameLayout>(R.id.fl_camera_preview)!!.addView(surfaceView)
    }

    /**
     * Fits the preview frame on the portrait screen to a camera size given with width as the
     * longer side: screen width times width/height gives the frame height, capped by the content
     * height. E.g. 640x480 on a 1080-wide, 1800-tall content area gives 1080x1440 and
     * previewTopOffset 180. 1920x1080 gives 1920 > 1800, so the frame becomes 1012x1800 with
     * offset 0. A width exactly equal to the screen width is used unscaled.
     */
    fun setPreviewSize(width: Int, height: Int) {
        val frameLayout = this.findViewById<android.widget.FrameLayout>(R.id.fl_camera_preview)!!
        val layoutParams = frameLayout.layoutParams
        val minSite = Math.min(width, height)
        if (width < mScreenWidth) {
            val ratio = width.toDouble() / height
            val currentHeight = (mScreenWidth * ratio).toInt()
            if (currentHeight > mContentHeight) {
                layoutParams.height = mContentHeight
                layoutParams.width = (mContentHeight / ratio).toInt()
            } else {
                layoutParams.width = mScreenWidth
                layoutParams.height = currentHeight
            }
        } else {
            if (width > mScreenWidth) {
                val ratio = width.toDouble() / height
                layoutParams.width = mScreenWidth
                val currentHeight = (mScreenWidth * ratio).toInt()
                if (currentHeight > mContentHeight) {
                    layoutParams.height = mContentHeight
                    layoutParams.width = (mContentHeight / ratio).toInt()
                } else {
                    layoutParams.width = mScreenWidth
                    layoutParams.height = currentHeight
                }
            } else {
                layoutParams.width = width
                layoutParams.height = height
            }
        }
        // Half the unused content height, e.g. (1800 - 1440) / 2 = 180; the focus indicator uses
        // it.
        previewTopOffset = (mContentHeight - layoutParams.height) / 2

        this.findViewById<FrameLayout>(R.id.fl_camera_preview)!!.requestLayout()
    }

    private fun initPreviewThumbnail() {
        try {
            var projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED)
            // Sorted newest-modified first, so only the first row is read; any failure is printed
            // and the album button keeps its default look.
            val cursor = this.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")
            try {
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst()
                    // Uses the DATA path of the newest image; the thumbnail becomes the button's
                    // background, not its source image.
                    val bitmap = BitmapLoader.createThumbnail(BitmapLoader.decodeSampledBitmap(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)), THUMBNAIL_SIZE, THUMBNAIL_SIZE))
                    this.findViewById<ImageView>(R.id.btn_from_album)!!.setBackgroundDrawable(BitmapDrawable(this.resources, bitmap))
                }
            } finally {
                // Closed in finally so a decode failure does not leave the cursor open.
                cursor?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    public override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        var handled: Boolean
        when (menuItem.itemId) {
            android.R.id.home -> {
                // The toolbar home item acts like back: it cancels and finishes.
                this.setResult(Activity.RESULT_CANCELED)
                this.finish()
                handled = true
                return handled
            }
            else -> handled = super.onOptionsItemSelected(menuItem)
        }
        return handled
    }

    private fun writePhotoFile(photoBytes: ByteArray) {
        // Overwrites whatever is at the configured path with the JPEG bytes from the camera.
        val photoFile = File(mConfig.photoPath)
        try {
            FileOutputStream(photoFile).use { outStream ->
                outStream.write(photoBytes)

                // Reached only if the write succeeded. Any exception here, including one from the
                // service, is printed and reported with a failure toast.
                this.notifyTakePhotoService()
                ToastUtils.showToast(this, R.string.photo_take_photo_success)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showFormattedToast(this, getString(R.string.photo_take_photo_failed))
        }
    }

    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back sets RESULT_CANCELED and finishes, then still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.setResult(Activity.RESULT_CANCELED)
            this.finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode:Int, data: Intent?) {
        // handleActivityResult decides whether this result belongs to the gallery picker. Only
        // then is the first selected file copied over the photo path and sent to the crop service
        // route, with rotation fixed at -90 instead of the sensor value.
        if (galleryHelper != null && galleryHelper!!.handleActivityResult(requestCode, resultCode, data)) {
            val uri = galleryHelper!!.getSelectedFiles()[0]
            FileUtil.copyFile(uri.absolutePath, mConfig.photoPath)
            this.rotation = -90
            fromAlbum = true
            mServicePath = "/photo/service/go_crop_image"
            this.notifyTakePhotoService()
        }

        // Separately from the gallery branch, codes 101 and 109 with RESULT_OK or 100 finish this
        // screen with result=success. Any other request code re-enables the shutter button that
        // takePicture disabled.
        when (requestCode) {
            101, 109 -> if (resultCode == Activity.RESULT_OK || resultCode == 100) {
                val it = Intent()
                it.putExtra("result", "success")
                setResult(Activity.RESULT_OK, it)
                finish()
            }
            else -> {
                val ivTakePhoto = findViewById<ImageView>(R.id.iv_take_photo)!!
                ivTakePhoto.isClickable = true
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 计算两点间的距离
     */
    private fun calcSpacing(event: MotionEvent?): Float {
        // Reads pointers 0 and 1, so callers must pass only events with at least two pointers;
        // gives the straight-line distance, e.g. offsets 30 and 40 give 50.
        if (event == null) {
            return 0f
        }
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * Sets an absolute zoom level: negative values become 0 and larger ones are clamped to
     * maxZoom, e.g. 7 with maxZoom 5 gives 5. Smooth zoom moves there when supported; otherwise
     * the parameters are set at once. Errors from the camera are printed.
     */
    private fun zoomCamera(camera: Camera, zoomValue: Int) {
        try {
            val params = camera.getParameters()
            if (!params.isZoomSupported) {
                return
            }
            var toZoom = zoomValue
            toZoom += 0
            var zoom = 0
            if (toZoom >= 0) {
                zoom = if (toZoom > camera.getParameters().maxZoom) camera.getParameters().maxZoom else toZoom
            }
            // 比较硬件情况取平滑缩放值
            if (camera.getParameters().isSmoothZoomSupported) {
                camera.startSmoothZoom(zoom)
            } else {
                val zoomParams = camera.getParameters()
                zoomParams.setZoom(zoom)
                camera.setParameters(zoomParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Cancels any running focus, points metering at the tap, and starts focusing again 100 ms
     * later on a background thread.
     */
    private fun focusCamera(camera: Camera, x: Int, y: Int) {
        camera.cancelAutoFocus()

        // 获取相机参数：
        val parameters = camera.parameters
        this.setMeteringAreas(parameters, x, y)

        // 设置相机参数
        camera.parameters = parameters

        scheduleAutoFocus()
    }

    private fun setMeteringAreas(parameters: Camera.Parameters, x: Int, y: Int) {
        if (parameters.maxNumMeteringAreas > 0) {
            val listMeteringArea = ArrayList<Camera.Area>()
            // Map the touch point onto the camera's -1000..1000 area coordinates
            val x1 = -x * 2000 / mScreenWidth + 1000
            val y1 = y * 2000 / mScreenHeight - 1000

            // Axes are swapped, which fits the 90 degree display orientation: screen y sets the
            // horizontal range and mirrored screen x the vertical range. Each is a 200-wide box,
            // with its near edge pushed to -1000 or 1000 within 100 of a border. E.g. a centre tap
            // on 1080x1920 gives x1 = 0, y1 = 0 and Rect(-100, -100, 100, 100).
            val left = if (y1 < -900) -1000 else y1 - 100
            val top = if (x1 < -900) -1000 else x1 - 100

            val right = if (y1 > 900) 1000 else y1 + 100
            val bottom = if (x1 > 900) 1000 else x1 + 100

            val areaRect = Rect(left, top, right, bottom) // 区域
            val areaRectArea = Camera.Area(areaRect, 800) // 权重
            listMeteringArea.add(areaRectArea)
            parameters.setMeteringAreas(listMeteringArea)
        }

        // The focus mode is set even when metering areas are unsupported.
        parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
    }

    private fun showCameraError() {
        ToastUtils.showToast(this, R.string.photo_open_camera_fail)
    }

    /**
     * Waits 100 ms on a new thread, then starts autofocus if a camera is still open; on success
     * configureParameters re-applies sizes and restarts the preview.
     */
    private fun scheduleAutoFocus() {

        object : Thread() {
            override fun run() {
                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                // The camera is read after the sleep, since surfaceDestroyed may have released and
                // nulled it meanwhile.
                val cam = camera ?: return
                try {
                    cam.autoFocus { success, camera ->
                        if (success) {
                            configureParameters(camera)
                        }
                    }// success == true表示聚焦成功，否则失败
                } catch (e: RuntimeException) {
                    // The preview stopped or the camera was released while this thread slept.
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Applies JPEG format, the cached or newly chosen sizes, continuous-picture focus and the 90
     * degree orientation. A rejected parameter set is only printed, and the preview starts either
     * way. Called from surfaceCreated and after each successful autofocus; its cancelAutoFocus
     * ends that focus cycle.
     */
    private fun configureParameters(camera: Camera) {
        val parameters = camera.parameters
        parameters.pictureFormat = ImageFormat.JPEG

        if (this.pictureSize == null) {
            this.pictureSize = choosePictureSize(camera)
        }
        if (this.previewSize == null) {
            // The preview choice uses the picture size's width/height ratio as its sort target.
            this.previewSize = choosePreviewSize(camera, this.pictureSize!!)
        }
        if (this.pictureSize != null) {
            parameters.setPictureSize(this.pictureSize!!.width, this.pictureSize!!.height)
        }
        if (this.previewSize != null) {
            parameters.setPreviewSize(this.previewSize!!.width, this.previewSize!!.height)
        }

        parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE

        this.setDisplayOrientation(camera)

        try {
            camera.parameters = parameters
        } catch (e: Exception) {
            e.printStackTrace()
        }

        camera.startPreview()
        camera.cancelAutoFocus()
    }

    /**
     * Copies the supported preview sizes, drops those under MIN_PREVIEW_AREA, sorts toward the
     * picture ratio with ResolutionSorter and takes the first, also resizing the preview frame to
     * it. With no list, or nothing left after filtering, the camera's current preview size is
     * returned and the frame keeps its layout.
     */
    private fun choosePreviewSize(camera: Camera, pictureSizeIn: Camera.Size): Camera.Size {
        var defaultPreviewResolution = camera.parameters.previewSize
        var sizes = camera.parameters.supportedPreviewSizes
        if (sizes != null) {
            val supportedPreviewResolutions = ArrayList(sizes)
            val targetPictureRatio = pictureSizeIn.width.toDouble() / pictureSizeIn.height

            // Remove unsuitable sizes.
            val iterator = supportedPreviewResolutions.iterator()
            while (iterator.hasNext()) {
                val size = iterator.next()
                if (size.width * size.height < MIN_PREVIEW_AREA) {
                    iterator.remove()
                }
            }

            ResolutionSorter.sortBySize(supportedPreviewResolutions, targetPictureRatio)

            if (!supportedPreviewResolutions.isEmpty()) {
                this.setPreviewSize(supportedPreviewResolutions[0].width, supportedPreviewResolutions[0].height)
                defaultPreviewResolution = supportedPreviewResolutions[0]
            }
            return defaultPreviewResolution
        }
        return defaultPreviewResolution
    }

    /**
     * Filters the list from the parameters by the same minimum area and sorts toward
     * TARGET_ASPECT_RATIO 1.0, the same shape as the screen-width square left between the bars.
     * Falls back to the current picture size if no size remains.
     */
    private fun choosePictureSize(camera: Camera): Camera.Size {
        val supportedPicResolutions = camera.getParameters().getSupportedPictureSizes()
        // Remove unsuitable sizes.
        val iterator = supportedPicResolutions.iterator()
        while (iterator.hasNext()) {
            val size = iterator.next()
            if (size.width * size.height < MIN_PREVIEW_AREA) {
                iterator.remove()
            }
        }
        var defaultPictureResolution = camera.getParameters().pictureSize

        ResolutionSorter.sortBySize(supportedPicResolutions, TARGET_ASPECT_RATIO)

        if (!supportedPicResolutions.isEmpty()) {
            defaultPictureResolution = supportedPicResolutions.get(0)
        }
        return defaultPictureResolution
    }

    private fun setDisplayOrientation(camera: Camera) {
        try {
            // Looked up by reflection and called with 90, so the landscape sensor image shows
            // upright on a portrait screen; lookup or call failures are only logged.
            val setDisplayOrientation = camera.javaClass.getMethod("setDisplayOrientation", *arrayOf<Class<*>>(Integer.TYPE))
            if (setDisplayOrientation != null) {
                setDisplayOrientation.invoke(camera, 90)
            }
        } catch (e: Exception) {
            LogUtils.error("图像出错")
        }

    }

    /**
     * Ties the camera's lifetime to the preview surface.
     */
    private inner class PreviewSurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            if (null == camera) {

                try {
                    // Camera.open() returns null when there is no back-facing camera; that, or any
                    // failure to open, ends in the catch and shows the error toast.
                    this@CameraActivity.camera = Camera.open()
                    this@CameraActivity.camera!!.setPreviewDisplay(holder)
                    this@CameraActivity.configureParameters(camera!!)
                    camera!!.startPreview()
                } catch (error: Throwable) {
                    error.printStackTrace()
                    showCameraError()
                }

            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            // Each size or format change restarts the delayed autofocus, which on success
            // re-applies the parameters.
            this@CameraActivity.scheduleAutoFocus()
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {

            try {
                // Releasing and nulling here lets the next surfaceCreated open a fresh camera;
                // exceptions are ignored.
                if (null != camera) {
                    camera!!.stopPreview()
                    camera!!.release()
                    camera = null
                }
            } catch (ignore: Exception) {

            }

        }

    }

    /**
     * Cycles OFF to ON to AUTO to OFF among the supported modes, updating the light icon to match;
     * from ON it goes straight to OFF if AUTO is unsupported. Any other current mode, or no flash
     * support, leaves everything unchanged.
     */
    private fun toggleFlashMode(camera: Camera?) {
        if (camera != null && camera.parameters.supportedFlashModes != null) {
            val parameters = camera.parameters
            var flashModeNow: String? = parameters.flashMode
            val sfmList = camera.parameters.supportedFlashModes

            if (Camera.Parameters.FLASH_MODE_OFF == flashModeNow &&
                    sfmList.contains(Camera.Parameters.FLASH_MODE_ON)) {
                flashModeNow = Camera.Parameters.FLASH_MODE_ON
                parameters.flashMode = flashModeNow
                this.findViewById<ImageView>(R.id.iv_camera_light)!!.setImageResource(R.mipmap.photo_ic_camera_open_light)
                camera.parameters = parameters
            } else if (Camera.Parameters.FLASH_MODE_ON == flashModeNow) {
                if (sfmList.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                    flashModeNow = Camera.Parameters.FLASH_MODE_AUTO
                    parameters.flashMode = flashModeNow
                    this.findViewById<ImageView>(R.id.iv_camera_light)!!.setImageResource(R.mipmap.photo_ic_camera_auto_light)
                } else if (sfmList.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    flashModeNow = Camera.Parameters.FLASH_MODE_OFF
                    parameters.flashMode = flashModeNow
                    this.findViewById<ImageView>(R.id.iv_camera_light)!!.setImageResource(R.mipmap.photo_ic_camera_close_light)
                }
                camera.setParameters(parameters)
            } else if (Camera.Parameters.FLASH_MODE_AUTO == flashModeNow &&
                    sfmList.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                flashModeNow = Camera.Parameters.FLASH_MODE_OFF
                parameters.flashMode = flashModeNow
                this.findViewById<ImageView>(R.id.iv_camera_light)!!.setImageResource(R.mipmap.photo_ic_camera_close_light)
                camera.setParameters(parameters)
            }
        }
    }

    private fun takePicture(camera: Camera) {
        try {
            val ivTakePhoto = this.findViewById<ImageView>(R.id.iv_take_photo)!!
            // Disabled until the picture callback or the error path below re-enables it, so
            // repeated taps cannot start a second capture.
            ivTakePhoto.isClickable = false

            // A non-null shutter callback makes the camera play its shutter sound; raw data is not
            // requested, and only the JPEG callback handles the image.
            camera.takePicture(Camera.ShutterCallback { }, null, Camera.PictureCallback { data, cameraTmp ->
                this@CameraActivity.mServicePath = mConfig.servicePath
                this@CameraActivity.writePhotoFile(data)

                val ivTakePhoto = findViewById<ImageView>(R.id.iv_take_photo)!!
                ivTakePhoto.isClickable = true

                // The preview stops after a capture, so it is restarted for the next shot.
                cameraTmp.startPreview()
            })

        } catch (error: Throwable) {
            ToastUtils.showFormattedToast(this, getString(R.string.photo_take_photo_failed))

            val ivTakePhoto = this.findViewById<ImageView>(R.id.iv_take_photo)!!
            ivTakePhoto.isClickable = true

            error.printStackTrace()
            try {
                camera.startPreview()
            } catch (th: Throwable) {
                th.printStackTrace()
            }

        }

    }

    private fun openGalleryPicker() {
        // Creates a new helper each time the gallery opens; onActivityResult uses whichever helper
        // is current.
        this.galleryHelper = GalleryHelper(this)
        // When openGallery returns false, the user is asked to install a gallery app.
        if (!this.galleryHelper!!.openGallery(this.resources.getString(R.string.photo_please_select_image))) {
            ToastUtils.showToast(this, R.string.photo_please_install_gallery_app)
        }
    }

    /**
     * Adds IS_PHOTO_FROM_ALBUM to the config's own bundle only for album images, then wraps the
     * config with the current rotation and this activity.
     */
    private fun buildTakePhotoResult(): TakePhotoResult {
        if (fromAlbum) {
            mConfig.bundle.putBoolean("IS_PHOTO_FROM_ALBUM", true)
        }
        val takePhotoResult = TakePhotoResult(mConfig)
        takePhotoResult.rotate = rotation
        takePhotoResult.activity = this
        return takePhotoResult
    }

    private fun notifyTakePhotoService() {
        // Looks up the service at mServicePath on every call and passes it a fresh result; a route
        // that does not yield a TakePhotoService makes the cast throw.
        val takePhotoService = ARouter.getInstance().build(mServicePath).navigation(this) as TakePhotoService
        takePhotoService.processResult(buildTakePhotoResult())
    }


    companion object {
        /**
         * Edge length requested for the album button's thumbnail.
         */
        private val THUMBNAIL_SIZE = 100
        private val TOUCH_SINGLE = 1
        private val TOUCH_ZOOM = 2
        /**
         * 320 * 240 * 2 = 153600 pixels, the smallest area kept for both preview and picture
         * sizes; e.g. 480x320 is exactly that and stays, while 320x240 is removed.
         */
        private val MIN_PREVIEW_AREA = 320 * 240 * 2
        private val TARGET_ASPECT_RATIO = 1.0 // 1:1
    }
}
