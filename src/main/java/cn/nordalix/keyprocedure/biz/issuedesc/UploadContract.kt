/*
 * Splits a photo-loading screen into a view with a loading indicator and a photo display, and a
 * presenter that turns md5 values into file paths.
 */
package cn.nordalix.keyprocedure.biz.issuedesc

import android.content.Context

import cn.nordalix.bizbase.callback.Callback

interface UploadContract {

    /**
     * showPhotos receives the index passed to loadPhotos.
     */
    interface View2 {
        fun showLoading()

        fun showPhotos(photoList: MutableList<String>, index: Int)

        fun hideLoading()
    }

    interface Presenter : Callback {
        fun loadPhotos(context: Context, md5List: MutableList<String>, index: Int)
    }
}
