/*
 * Binds a list to name rows. Each row's tv_select marker is visible only when the subclass reports
 * that item's key as selected, and taps on the marker are registered as child clicks.
 */
package cn.nordalix.publicui.ui.adapter

import cn.nordalix.publicui.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class LevelSelectAdapter<T, K>(data: List<T>) :
        BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_cardview_name_and_level, data) {
    abstract fun getItemKey(item: T): K

    abstract fun getItemName(item: T): String

    abstract fun isSelected(key: K): Boolean

    override fun convert(helper: BaseViewHolder, item: T) {
        helper.addOnClickListener(R.id.tv_select)
        helper.setText(R.id.tv_name, getItemName(item))
        if (isSelected(getItemKey(item)))
            helper.setVisible(R.id.tv_select, true)
        else helper.setVisible(R.id.tv_select, false)
    }
}
