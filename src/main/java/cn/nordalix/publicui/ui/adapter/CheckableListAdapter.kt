/*
 * Binds a list to rows of a name and a three-state checkbox, keeping one Boolean? per data item in
 * checkedStates. Subclasses supply each item's key and name. A tap on a box or a call to toggleAll
 * updates the state and reports the key to the listener.
 */
package cn.nordalix.publicui.ui.adapter

import android.widget.CompoundButton

import cn.nordalix.publicui.R

import com.buildware.widget.indeterm.IndeterminateCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class CheckableListAdapter<T, K>(
    data: List<T>, checkedMapInput: Map<K, Boolean>?, private val listener: OnItemCheckListener<K>) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_cardview_name_and_checkbox, data) {
    /**
     * Indexed like data; null means indeterminate.
     */
    private val checkedStates = mutableListOf<Boolean?>()

    abstract fun getItemKey(item: T): K

    abstract fun getItemName(item: T): String

    init {
        for (k in data.indices) {
            checkedStates.add(false)
        }
        // Keys missing from the map give null, so a map of {a: true} over keys a and b gives
        // [true, null].
        checkedMapInput?.let {
            for (k in data.indices)
                checkedStates[k] = it[getItemKey(data[k])]
        }
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        val pos = helper.adapterPosition
        // index subtracts getHeaderLayoutCount() from the adapter position to address checkedStates. The listener
        // still receives the raw position.
        val index = pos - getHeaderLayoutCount()
        helper.setText(R.id.tv_name, getItemName(item))
        helper.addOnClickListener(R.id.cb)
        val cb = helper.getView<IndeterminateCheckBox>(R.id.cb)
        // Cleared before setState so that restoring a recycled row's state does not fire the
        // previous item's listener.
        cb.setOnCheckedChangeListener(null)
        // a null state shows the box as indeterminate
        cb.setState(checkedStates[index])
        cb.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            checkedStates[index] = isChecked
            listener.onItemChecked(getItemKey(item), isChecked, pos)
        }
    }

    fun toggleAll() {
        // If every state is true, all become false; anything else, including null or mixed states,
        // makes all true.
        val isChecked = checkedStates.all { it == true }
        val checked = !isChecked
        for (j in data.indices) {
            checkedStates[j] = checked
            listener.onItemChecked(getItemKey(data[j]), checked, j)
        }
        notifyDataSetChanged()
    }

    interface OnItemCheckListener<K> {
        fun onItemChecked(key: K, checked: Boolean, position: Int)
    }
}
