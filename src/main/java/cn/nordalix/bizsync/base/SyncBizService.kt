package cn.nordalix.bizsync.base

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
     * Must be implemented; unlike configure, there is no default body.
     */
    fun start()

    /**
     * @param serviceEntry 调度实例
     */
    fun dispatch(serviceEntry: SyncServiceEntry)
}
