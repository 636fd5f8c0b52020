/*
 * Fetches remote splash-page settings and keeps a local copy of the splash image, with its
 * location recorded in shared preferences. loadSplash stores an availability flag and two time
 * values, then starts a download only when the remote URL is new or the saved file is gone. The
 * download runs on the IO scheduler. The file's path and source URL are saved together only after
 * the file exists on disk. Errors from either stage are only printed.
 */
package cn.nordalix.login.ui.splash

import android.content.Context

import cn.nordalix.bizbase.util.FilePaths
import cn.nordalix.bizbase.util.SharedPrefsHelper
import cn.nordalix.bizcore.config.SplashConfig
import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.common.util.FileUtil
import cn.nordalix.common.util.NetworkUtils
import cn.nordalix.network.DefaultHttpApi
import cn.nordalix.network.entity.HttpDownloadResult

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SplashPresenter : SplashContract.Presenter {

    override fun loadSplash(context: Context) {
        // When the splash is switched off in config, nothing is fetched or stored.
        if (!SplashConfig.isShowSplash(context)) {
            return
        }
        CommonBizHttpService.getInstance().getSplashPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    if (response != null) {
                        val prefsHelper = SharedPrefsHelper.getInstance()
                        // The availability flag and times are written for every non-null response,
                        // even one whose URL is null.
                        prefsHelper.putBoolean("is_splash_avaliable", true)
                        // Both time values are multiplied by 1000L before storing, so 5 becomes
                        // 5000, and the product is a Long.
                        prefsHelper.putLong("custom_splash_show_time", response.show_time!! * 1000L)
                        prefsHelper.putLong("custom_splash_end_time", response.end_time!! * 1000L)

                        val remoteUrl = response.url
                        val localUrl = SharedPrefsHelper.getInstance().getString("custom_splash_url")
                        val localPath = SharedPrefsHelper.getInstance().getString("custom_splash_path")
                        // A download needs a non-null URL, and either a missing local file or a
                        // URL that differs from the saved one.
                        if (remoteUrl != null && (remoteUrl != localUrl || !FileUtil.isFileExists(localPath))) {
                            downloadSplash(context, remoteUrl)
                        }
                    }
                }, ErrorLogger)
    }

    private fun downloadSplash(context: Context, url: String) {
        // Without a network the download is skipped silently. The next loadSplash call will try
        // again, because the saved URL or file still does not match.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return
        }
        val targetDir = FilePaths.getFileDir(context, "common", 1, 102)
        val singleObserver = Single.create(SplashDownloadSource(url, targetDir))
        singleObserver
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashDownloadConsumer(url), StackTraceLogger)
    }

    override fun run() {}

    private class SplashDownloadSource(private val url: String, private val dir: String) : SingleOnSubscribe<HttpDownloadResult> {
        @Throws(Exception::class)
        override fun subscribe(e: SingleEmitter<HttpDownloadResult>) {
            // The download client is built from the common service's host, while the splash URL
            // comes from the response.
            val httpApi = DefaultHttpApi(CommonBizHttpService.host)
            val httpDownloadResult = httpApi.download(url, dir)

            e.onSuccess(httpDownloadResult)
        }
    }

    private class SplashDownloadConsumer(private val remoteUrl: String) : Consumer<HttpDownloadResult> {
        @Throws(Exception::class)
        override fun accept(httpDownloadResult: HttpDownloadResult) {
            // The path and URL change only when the downloaded file exists. After a failed write
            // the old pair stays, so the next loadSplash sees a URL mismatch and downloads again.
            if (FileUtil.isFileExists(httpDownloadResult.diskPath)) {
                val prefsHelper = SharedPrefsHelper.getInstance()
                prefsHelper.putString("custom_splash_path", httpDownloadResult.diskPath)
                prefsHelper.putString("custom_splash_url", remoteUrl)
            }
        }
    }

    /**
     * Both error consumers only print the stack trace: this one for the settings request,
     * StackTraceLogger for the download.
     */
    private object ErrorLogger : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private object StackTraceLogger : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
