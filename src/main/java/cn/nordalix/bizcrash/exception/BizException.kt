/*
 * Wraps a caught throwable with a business code, server result, hint text and extra key-value
 * messages, while its stack trace is the wrapped throwable's.
 */
package cn.nordalix.bizcrash.exception

import java.io.PrintStream
import java.io.PrintWriter
import java.io.Serializable
import java.util.HashMap

/**
 * 自定义业务异常类
 */
class BizException(code: String, originalThrowable: Throwable) : Throwable(), Serializable {
    // 业务异常 code
    var code: String = code

    // 业务中捕捉到的异常
    val originalThrowable: Throwable = originalThrowable

    // 服务器返回结果
    var serverResult = 0

    // 提示信息
    var hintMsg = ""

    /**
     * Filled through putCustomMsg; a repeated key replaces the earlier value.
     */
    val customMsgMap = HashMap<String, String>()

    fun putCustomMsg(key: String, value: String) {
        customMsgMap[key] = value
    }

    /**
     * All three printStackTrace overloads print the original throwable's trace, not this
     * wrapper's.
     */
    override fun printStackTrace() {
        originalThrowable.printStackTrace()
    }

    override fun printStackTrace(err: PrintStream) {
        originalThrowable.printStackTrace(err)
    }

    override fun printStackTrace(err: PrintWriter) {
        originalThrowable.printStackTrace(err)
    }
}
