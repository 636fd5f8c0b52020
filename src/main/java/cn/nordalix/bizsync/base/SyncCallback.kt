package cn.nordalix.bizsync.base

import android.os.Bundle

import cn.nordalix.bizcrash.exception.BizException
import cn.nordalix.bizsync.model.ProgressEntry

/**
 * 同步解答回调
 */
interface SyncCallback {

    /**
     * 有错误发生
     * @param bizException 异常对象
     * @param bundle 回调参数
     */
    fun onError(type: Int, bizException: BizException, bundle: Bundle)

    /**
     * 计划进度改变
     * @param progressList 进度参数
     */
    fun onProgress(type: Int, progressList: List<ProgressEntry>)

    /**
     * 任务进入到下一个阶段
     * @param position 当前阶段索引
     */
    fun onStepChanged(type: Int, position: Int, serviceName: String)

    /**
     * 所有任务已经完成
     */
    fun onAllCompleted(type: Int)
}
