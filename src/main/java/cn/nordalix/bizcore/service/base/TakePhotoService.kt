/*
 * ARouter provider contract for handling a photo result, with an optional result hook and a
 * required processing step.
 */
package cn.nordalix.bizcore.service.base

import cn.nordalix.bizbase.entity.TakePhotoResult

import com.alibaba.android.arouter.facade.template.IProvider

interface TakePhotoService : IProvider {
    // No-op unless an implementation overrides it
    fun onResultReceived(result: TakePhotoResult) {
    }

    fun processResult(result: TakePhotoResult)
}
