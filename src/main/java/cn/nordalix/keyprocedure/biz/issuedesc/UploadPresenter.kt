/*
 * Turns a list of photo md5 values into displayable file paths for the view. Local files from the
 * file resource service are used directly when every md5 resolves to an existing file. Otherwise,
 * if a network is available, the whole list is downloaded on the IO scheduler and the result is
 * delivered on the main thread. The loading indicator wraps only the download path, and the
 * caller's index is passed unchanged to showPhotos.
 */
package cn.nordalix.keyprocedure.biz.issuedesc

import android.content.Context

import cn.nordalix.bizbase.util.FilePaths
import cn.nordalix.bizcore.media.PhotoDownloader
import cn.nordalix.bizcore.service.file.FileResourceService
import cn.nordalix.common.util.FileUtil
import cn.nordalix.common.util.NetworkUtils
import cn.nordalix.common.util.ToastUtils
import cn.nordalix.keyprocedure.R
import com.alibaba.android.arouter.launcher.ARouter

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class UploadPresenter(val view: UploadContract.View2) : UploadContract.Presenter {

    override fun loadPhotos(mContext: Context, md5List: MutableList<String>, index: Int) {
        // The phone's own files when it has them all (a photo not synced yet is on no server),
        // else downloaded by md5.
        val files = ARouter.getInstance().navigation(FileResourceService::class.java)
        // Paths missing on disk are dropped, so the size check below catches any missing file.
        // With 3 md5s and 2 existing files, the sizes 2 and 3 differ and the download path runs.
        val localPaths = md5List.map { files.getPathByMd5(it) }.filter { FileUtil.isFileExists(it) }
        // The isNotEmpty check sends an empty md5 list to the download path instead of showing an
        // empty list.
        if (localPaths.isNotEmpty() && localPaths.size == md5List.size) {
            view.showPhotos(localPaths.toMutableList(), index)
            return
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showFormattedToast(mContext, mContext.getString(R.string.no_network))
            return
        }
        view.showLoading()
        // Every md5 in the list is downloaded, including photos already present locally.
        val downloadSingle = Single.create<MutableList<String>>(DownloadSource(mContext, md5List))

        downloadSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<MutableList<String>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(pathList: MutableList<String>) {
                        view.showPhotos(pathList, index)
                        view.hideLoading()
                    }

                    // Any failure shows a toast and hides the loading indicator without calling
                    // showPhotos.
                    override fun onError(e: Throwable) {
                        ToastUtils.showFormattedToast(mContext, mContext.getString(R.string.loading_photo_failed))
                        view.hideLoading()
                    }

                })
    }

    override fun run() {

    }

    private class DownloadSource(private val context: Context, private val md5List: MutableList<String>) : SingleOnSubscribe<MutableList<String>> {

        @Throws(Exception::class)
        override fun subscribe(e: SingleEmitter<MutableList<String>>) {
            val path = FilePaths.getFileDir(context, "gongxu", 1, 1)
            val files = PhotoDownloader.downloadFiles(md5List, path, true)
            // An exception thrown by downloadFiles reaches onError through Single.create.
            // Otherwise the returned list is emitted once.
            e.onSuccess(files)
        }

    }

}
