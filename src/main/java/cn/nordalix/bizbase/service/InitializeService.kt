/*
 * Runs one-off library setup on the IntentService worker thread: pinyin conversion with a city
 * dictionary, the call to b.a(), and a global RxJava error handler. Callers launch it through
 * start, which sends a plain Intent; the intent's contents are ignored.
 */
package cn.nordalix.bizbase.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.a.a.a.b
import com.github.promeg.pinyinhelper.Pinyin
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException
import java.util.concurrent.RejectedExecutionException

class InitializeService : IntentService("InitializeService") {

    override fun onHandleIntent(intent: Intent?) {
        // 拼音库 TinyPinyin 的初始化
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(application)))
        b.a()
        //初始化RxJava的错误处理
        setupRxErrorHandler()
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, InitializeService::class.java)
            context.startService(intent)
        }
    }

    private fun setupRxErrorHandler() {
        // This replaces any existing global handler, so errors that RxJava cannot deliver to a
        // subscriber end up in ErrorHandler.
        RxJavaPlugins.setErrorHandler(ErrorHandler)
    }

    private object ErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
            // Undeliverable wrappers are unwrapped so that the checks below test the real cause.
            var cause: Throwable? = throwable
            if (throwable is UndeliverableException) {
                cause = throwable.cause
            }
            // Rejected tasks and I/O, socket and interrupt errors are only printed, then
            // swallowed.
            if (cause is RejectedExecutionException) {
                return
            }
            if (cause is IOException || cause is SocketException) {
                return
            }
            if (cause is InterruptedException) {
                return
            }
            // Null-pointer, illegal-argument and illegal-state errors go to the current thread's
            // uncaught handler. Any other type is only printed.
            if ((cause is NullPointerException) || (cause is IllegalArgumentException)) {
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), cause)
                return
            }
            if (cause is IllegalStateException) {
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), cause)
                return
            }
        }
    }
}
