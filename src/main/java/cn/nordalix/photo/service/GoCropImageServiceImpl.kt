/*
 * This ARouter service turns a photo result into the crop step. processResult takes the activity
 * and config carried by the result and hands both to PhotoHelper.openCropImage, which opens
 * cropping for that activity. init only stores the context.
 */
package cn.nordalix.photo.service

import android.content.Context
import cn.nordalix.bizbase.entity.TakePhotoResult
import cn.nordalix.bizcore.service.base.TakePhotoService
import cn.nordalix.widget.PhotoHelper
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/photo/service/go_crop_image")
class GoCropImageServiceImpl : TakePhotoService {
    private var appContext: Context? = null

    override fun onResultReceived(result: TakePhotoResult) {
        super.onResultReceived(result)
    }

    override fun processResult(result: TakePhotoResult) {
        val config = result.config
        val activity = result.activity
        PhotoHelper.openCropImage(activity, config)
    }

    override fun init(context: Context) {
        appContext = context
    }

}
