/*
 * Base adapter for multi-type lists. Its constructor calls the subclass's setupItemTypes, and it
 * hands itself and TYPE_ITEM to AdapterAttachHelper when it is attached to a RecyclerView and
 * again whenever a row view is attached to the window.
 */
package cn.nordalix.widget.adapter

import android.support.v7.widget.RecyclerView

import cn.nordalix.widget.recyclerview.helper.AdapterAttachHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.BaseViewHolder

abstract class ExpandableMultiItemAdapter<T>(data: List<T>?) : BaseMultiItemQuickAdapter<T, BaseViewHolder>(data) where T : MultiItemEntity {

    companion object {
        /**
         * TYPE_ITEM is the type that both attach callbacks pass to AdapterAttachHelper.
         */
        val TYPE_ITEM = 1
        val TYPE_CHILD = 2
    }

    /**
     * This runs during base-class construction, so setupItemTypes executes before any subclass
     * property initializer and must not depend on subclass fields.
     */
    init {
        setupItemTypes()
    }

    // 设置 itemType
    protected abstract fun setupItemTypes()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        AdapterAttachHelper.onAttachedToRecyclerView(recyclerView, this, TYPE_ITEM)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        AdapterAttachHelper.onViewAttachedToWindow(holder, this, TYPE_ITEM)
    }
}
