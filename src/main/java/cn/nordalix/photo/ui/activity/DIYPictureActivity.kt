/*
 * Loads a photo from the path passed in, lets the user draw on it in one of four colours, rotate
 * it and undo strokes, then renders the result and writes it back to the same path. onCreate must
 * size the square edit area before the views and the bitmap are set up, since both read viewSize.
 * Confirming renders the edit view into a bitmap and scales it to 1000 by 1000. It then adds a
 * caption and saves it as WebP or JPEG. Location lookup starts once the image has loaded, and its
 * coordinates are attached to the saved file when both are known.
 */
package cn.nordalix.photo.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import cn.nordalix.common.util.BitmapLoader
import cn.nordalix.common.util.BitmapUtils
import cn.nordalix.photo.R
import cn.nordalix.photo.helper.LocationHelper
import cn.nordalix.photo.helper.PhotoWriter
import cn.nordalix.widget.activity.TitleBarActivity
import cn.nordalix.widget.photo.DIYPictureView
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Lets the user draw on and rotate a photo, then saves it back to its path.
 */
@Route(path = "/photo/activity/diy_picture")
class DIYPictureActivity : TitleBarActivity() {

    /**
     * Source and destination at once: the thumbnail is read from this path and the edited picture
     * is saved back to it.
     */
    private val savePath: String by lazy { intent.getStringExtra("PATH") ?: "" }
    /**
     * Rotation handed to BitmapUtils.loadThumbnail when the photo is first loaded. It defaults to
     * 0 when the extra is absent.
     */
    private val rotateValue: Int by lazy { intent.getIntExtra("ROTATE", 0) }
    /**
     * Chooses saveAsWebp over saveAsJpeg in saveEditedImage.
     */
    private val isWebp: Boolean by lazy {
        intent.getBooleanExtra("IS_WEBP", false)
    }
    /**
     * Passed to BitmapUtils.appendTimestamp to build the caption text drawn onto the saved
     * picture.
     */
    private val userName: String by lazy {
        intent.getStringExtra("NAME") ?: ""
    }
    /**
     * Side length of the square edit area. It stays 0 until initWindowSize runs.
     */
    private var viewSize: Int = 0 // Width and height

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.photo_activity_picture)

        setToolbarTitle("")
        // Must run first: initViews sizes the edit view from viewSize and loadEditImage scales the
        // bitmap to it.
        initWindowSize()
        initViews()
        loadEditImage()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.photo_menu_confirm_action, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button discards the edit.
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return true
        }
        if (item.itemId == R.id.action_ok) {
            // The image is saved before the location is written, so writeLocation acts on the file
            // just written at savePath.
            saveEditedImage()
            val latitude = LocationHelper.latitude
            val longitude = LocationHelper.longitude
            // Location is attached only when both coordinates are known. Otherwise the file is
            // saved without them.
            if (latitude != null && longitude != null) {
                PhotoWriter.writeLocation(savePath, latitude,
                        longitude)
            }
            setResult(Activity.RESULT_OK)
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initWindowSize() {
        val display = windowManager.defaultDisplay
        val width = display.width
        val height = display.height
        // Takes the shorter screen side so the square fits either orientation, e.g. 1080 x 1920
        // gives 1080.
        viewSize = if (width > height) height else width
    }

    private fun initViews() {
        val redPicker = findViewById<View>(R.id.iv_edit_red) as ImageView
        // Red starts selected, matching the red paint colour set on the edit view below.
        redPicker.setBackgroundResource(R.drawable.photo_bg_diy_red_selected)

        val rotatePicker = findViewById<View>(R.id.iv_rotate) as ImageView
        // The activity is the listener for every button. onClick tells them apart by view id.
        rotatePicker.setOnClickListener(this)

        findViewById<View>(R.id.iv_edit_red)!!.setOnClickListener(this)
        findViewById<View>(R.id.iv_edit_green)!!.setOnClickListener(this)
        findViewById<View>(R.id.iv_edit_blue)!!.setOnClickListener(this)
        findViewById<View>(R.id.iv_edit_yellow)!!.setOnClickListener(this)

        findViewById<View>(R.id.tv_edit_back)!!.setOnClickListener(this)

        (findViewById<View>(R.id.mdp_picture) as DIYPictureView)
                .setPaintColor(resources.getColor(R.color.photo_diy_color_red))

        // Forces the edit view to a viewSize square, the same size used to scale the bitmap and to
        // render it when saving.
        val mpdParams = (findViewById<View>(R.id.mdp_picture) as DIYPictureView)
                .layoutParams
        mpdParams.width = viewSize
        mpdParams.height = viewSize
    }

    private fun loadEditImage() {
        // On a null load the activity finishes without setting a result, and location lookup is
        // never started.
        val bitmap = BitmapUtils.loadThumbnail(savePath, rotateValue)
        if (bitmap == null) {
            finish()
        } else {
            // Scales the loaded photo to exactly viewSize by viewSize so it matches the square
            // edit view.
            val smallBitmap = BitmapLoader.scaleBitmap(bitmap, viewSize,
                    viewSize)
            (findViewById<View>(R.id.mdp_picture) as DIYPictureView)
                    .setEditBitmap(smallBitmap)
            // Location lookup runs only once an image is in the editor; onDestroy stops it.
            LocationHelper.startLocation(this)
        }
    }

    /**
     * Handles the rotate, colour and undo buttons.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        // Every button is ignored while a stroke is in progress, so colour, rotation and undo
        // never change mid-stroke.
        if ((findViewById<View>(R.id.mdp_picture) as DIYPictureView).isDrawing) {
            return
        }
        // Each tap rotates by ROTATE_STEP; four taps make a full turn.
        if (v.id == R.id.iv_rotate) {
            (findViewById<View>(R.id.mdp_picture) as DIYPictureView)
                    .rotate(ROTATE_STEP)
        }

        // Each colour branch sets the paint colour and marks only its own button selected. For
        // example, tapping blue gives blue the selected background and red, green and yellow the
        // normal one.
        if (v.id == R.id.iv_edit_red) {
            (findViewById<View>(R.id.mdp_picture) as DIYPictureView)
                    .setPaintColor(resources.getColor(R.color.photo_diy_color_red))
            (findViewById<View>(R.id.iv_edit_red) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_red_selected)
            (findViewById<View>(R.id.iv_edit_green) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_green_normal)
            (findViewById<View>(R.id.iv_edit_blue) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_blue_normal)
            (findViewById<View>(R.id.iv_edit_yellow) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_yellow_normal)
        }
        if (v.id == R.id.iv_edit_green) {
            (findViewById<View>(R.id.mdp_picture) as DIYPictureView)
                    .setPaintColor(resources.getColor(R.color.photo_diy_color_green))
            (findViewById<View>(R.id.iv_edit_red) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_red_normal)
            (findViewById<View>(R.id.iv_edit_green) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_green_selected)
            (findViewById<View>(R.id.iv_edit_blue) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_blue_normal)
            (findViewById<View>(R.id.iv_edit_yellow) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_yellow_normal)
        }
        if (v.id == R.id.iv_edit_blue) {
            (findViewById<View>(R.id.mdp_picture) as DIYPictureView)
                    .setPaintColor(resources.getColor(R.color.photo_diy_color_blue))
            (findViewById<View>(R.id.iv_edit_red) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_red_normal)
            (findViewById<View>(R.id.iv_edit_green) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_green_normal)
            (findViewById<View>(R.id.iv_edit_blue) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_blue_selected)
            (findViewById<View>(R.id.iv_edit_yellow) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_yellow_normal)
        }
        if (v.id == R.id.iv_edit_yellow) {
            (findViewById<View>(R.id.mdp_picture) as DIYPictureView)
                    .setPaintColor(resources.getColor(R.color.photo_diy_color_yellow))
            (findViewById<View>(R.id.iv_edit_red) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_red_normal)
            (findViewById<View>(R.id.iv_edit_green) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_green_normal)
            (findViewById<View>(R.id.iv_edit_blue) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_blue_normal)
            (findViewById<View>(R.id.iv_edit_yellow) as ImageView)
                    .setBackgroundResource(R.drawable.photo_bg_diy_yellow_selected)
        }

        // Removes the most recent drawing step via DIYPictureView.undo.
        if (v.id == R.id.tv_edit_back) {
            (findViewById<View>(R.id.mdp_picture) as DIYPictureView).undo()
        }
    }

    private fun saveEditedImage() {
        val bitmap = Bitmap.createBitmap(viewSize, viewSize,
                Bitmap.Config.ARGB_8888)
        // The view is laid out at 0,0 with size viewSize before drawing, so it renders into the
        // whole square bitmap whatever its on-screen position.
        val canvas = Canvas(bitmap)
        (findViewById<View>(R.id.mdp_picture) as DIYPictureView).layout(0,
                0, viewSize, viewSize)
        (findViewById<View>(R.id.mdp_picture) as DIYPictureView).draw(canvas)

        // The output is always 1000 x 1000 whatever the screen, e.g. a 1080 square is scaled down
        // and a 720 square up, without filtering.
        val newBitmap = Bitmap.createScaledBitmap(bitmap, 1000, 1000, false)
        BitmapLoader.recycle(bitmap)

        // Each intermediate bitmap goes to BitmapLoader.recycle once the next one has been made
        // from it.
        val captionBitmap = BitmapUtils.appendCaption(newBitmap,
                BitmapUtils.appendTimestamp(userName))
        BitmapLoader.recycle(newBitmap)
        // The same path is written in either format, and the extension of savePath is not changed.
        if (isWebp) {
            BitmapUtils.saveAsWebp(captionBitmap, savePath)
        } else {
            BitmapUtils.saveAsJpeg(captionBitmap, savePath)
        }
        BitmapLoader.recycle(captionBitmap)
    }

    override fun onDestroy() {
        // Pairs with the startLocation call in loadEditImage.
        LocationHelper.stopLocation()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key reports a cancel, just like the toolbar home button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    protected override fun isPageStatEnabled(): Boolean {
        return false
    }

    companion object {

        /**
         * Angle in degrees passed to DIYPictureView.rotate on each rotate tap.
         */
        private val ROTATE_STEP = -90
    }
}
