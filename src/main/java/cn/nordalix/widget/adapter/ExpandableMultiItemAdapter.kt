package cn.nordalix.widget.adapter

import android.support.v7.widget.RecyclerView

import cn.nordalix.widget.recyclerview.helper.AdapterAttachHelper
import com.chad.library.a.a.a_2
import com.chad.library.a.a.b.c
import com.chad.library.a.a.c_2

abstract class ExpandableMultiItemAdapter<T>(data: List<T>?) : a_2<T, c_2>(data) where T : c {

    companion object {
        val TYPE_ITEM = 1
        val TYPE_CHILD = 2
    }

    /**
     * Runs from the superclass init, before any subclass property initializers have run, so
     * setupItemTypes implementations must not read the subclass's own fields.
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

    override fun a(holder: c_2) {
        super.a(holder)
        AdapterAttachHelper.onViewAttachedToWindow(holder, this, TYPE_ITEM)
    }
}
