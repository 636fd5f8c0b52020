package cn.nordalix.bizbase.context

import android.content.Context

/**
 * 用于在只有 context 的情况下初始化 component，或在 component 不再使用时释放依赖的 context。<br/>
 * 如果 component 中要存储 context，必须使用弱引用存储，并考虑 leak 问题。<br/>
 */
open class ContextGuard {
    /**
     * Both hooks are no-ops here; subclasses override only what they need.
     */
    open fun initContext(context: Context) {

    }
    open fun releaseContext(context: Context) {

    }
}
