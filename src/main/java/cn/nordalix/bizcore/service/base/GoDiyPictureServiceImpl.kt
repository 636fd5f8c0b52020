/*
 * Photo-result provider registered under an ARouter path. processResult passes the result's
 * activity, photo path, user name, rotation and webp flag to PhotoHelper.openDiyPicture.
 */
package cn.nordalix.bizcore.service.base

import android.content.Context

import cn.nordalix.bizbase.entity.TakePhotoResult
import cn.nordalix.widget.PhotoHelper
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/photo/service/go_diy_picture")
class GoDiyPictureServiceImpl : TakePhotoService {
    private lateinit var context: Context

    override fun processResult(result: TakePhotoResult) {
        val config = result.config
        PhotoHelper.openDiyPicture(result.activity, config.photoPath, config.userName, result.rotate, config.isWebp)
    }

    override fun init(context: Context) {
        this.context = context
    }
}
