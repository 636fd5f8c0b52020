/*
 * Crops an image file named by the PATH extra. On create it makes the navigation bar translucent,
 * hides the action bar, sizes the frame to the screen height and loads the file into the crop
 * view; if the file is missing, it shows a toast and closes. The done button exports the crop and,
 * if that yields a path, hands a TakePhotoResult built from it to the diy picture route's service.
 * A RESULT_OK for request 101 closes this screen with result code 100.
 */
package cn.nordalix.photo.ui.activity

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.nordalix.bizbase.entity.TakePhotoConfig
import cn.nordalix.bizbase.entity.TakePhotoResult
import cn.nordalix.bizcore.service.base.TakePhotoService
import cn.nordalix.rom.DensityUtil
import cn.nordalix.common.util.FileUtil
import cn.nordalix.common.util.ToastUtils
import cn.nordalix.photo.R
import cn.nordalix.photo.ui.widget.touchgallery.TouchView.CropImageView
import cn.nordalix.widget.activity.TitleBarActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/photo/activity/crop_image")
class CropImageActivity : TitleBarActivity() {

    private var imagePath: String? = null
    /**
     * Read lazily on first use, after the activity's intent is set; it is null when the extra is
     * absent.
     */
    private val path: String? by lazy { intent.getStringExtra("PATH") }
    private val mIsWebp: Boolean by lazy { intent.getBooleanExtra("IS_WEBP", false) }

    override fun isPageStatEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_activity_crop_image)
        initViews() // 页面初始化
    }

    /**
     * 页面初始化
     */
    private fun initViews() {
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.statusBarColor = Color.TRANSPARENT
        }
        hideActionBar()
        val height = DensityUtil.getScreenHeight(this)
        val frame_layout = findViewById<View>(R.id.rl_frame) as RelativeLayout
        val params = frame_layout.layoutParams
        // The existing params object is changed in place before the first layout pass, so the new
        // height applies when the view is first laid out.
        params.height = height
        //保存
        (findViewById<View>(R.id.iv_done) as ImageView).setOnClickListener {
            // The path is kept in the field because buildTakePhotoResult reads it; a null or empty
            // export keeps the user here with a failure toast.
            imagePath = (findViewById<View>(R.id.crop_view) as CropImageView).exportImage()
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtils.showToast(this@CropImageActivity, R.string.photo_crop_failed)
            } else {
                openDiyPictureService()
            }
        }
        //返回
        (findViewById<View>(R.id.iv_back) as ImageView).setOnClickListener { finish() }
        /**
         * 加载图片
         */
        if (FileUtil.isFileExists(path)) {
            (findViewById<View>(R.id.crop_view) as CropImageView).setImagePath(path)
            (findViewById<View>(R.id.crop_view) as CropImageView).setIsWebp(mIsWebp)
        } else {
            ToastUtils.showToast(this, R.string.photo_load_failed)
            finish()
        }
    }

    private fun openDiyPictureService() {
        // The cast throws if the route yields null or an object that isn't a TakePhotoService.
        val goTakePhotoService = ARouter.getInstance().build("/photo/service/go_diy_picture").navigation(this) as TakePhotoService
        val takePhotoResult = buildTakePhotoResult()
        goTakePhotoService.processResult(takePhotoResult)
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    private fun buildTakePhotoResult(): TakePhotoResult {
        // This runs only after the done handler has seen a non-empty imagePath, so the !! holds on
        // that path.
        val takePhotoConfig = TakePhotoConfig(imagePath!!)
        val takePhotoResult = TakePhotoResult(takePhotoConfig)
        takePhotoResult.activity = this
        takePhotoResult.rotate = -90
        return takePhotoResult
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request or result code just passes through to super without closing this
        // screen.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            setResult(100)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        (findViewById<View>(R.id.crop_view) as CropImageView).recycleBitmap()
        super.finish()
    }
}
