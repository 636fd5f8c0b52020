package cn.nordalix.bizsync.base

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

import cn.nordalix.bizsync.model.SyncServiceEntry

/**
 * 业务同步组件的标准接口。
 */
interface SyncBizService : IProvider {

    /**
     * 可选，默认不做任何处理。
     */
    fun configure(host: String, token: String) {}

    /**
     * The services take their context under this name; ARouter hands it in through init.
     */
    fun setContext(context: Context)

    override fun init(context: Context) = setContext(context)

    /**
     * Stops the running dispatch; SyncControlService calls it when a task is stopped.
     */
    fun stop()

    /**
     * @param serviceEntry 调度实例
     */
    fun dispatch(serviceEntry: SyncServiceEntry)
}
