/*
 * Shows one level of an area breadcrumb inside AreaSelectActivity, listing areas with a checkbox
 * each. Tapping a row passes the area and this level's index to the activity's onAreaSelected.
 * Checkbox states live only in this fragment's adapter, as one flag per row indexed by adapter
 * position, and are put back onto the checkbox each time a row is bound.
 */
package cn.nordalix.publicui.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import cn.nordalix.bizcore.db.dataobject.common.Area
import cn.nordalix.publicui.R
import cn.nordalix.publicui.ui.activity.AreaSelectActivity
import cn.nordalix.widget.crumbview.BaseBreadCrumbFragment
import com.buildware.widget.indeterm.IndeterminateCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener

@SuppressLint("ValidFragment")
class AreaMultiSelectBreadCrumbFragment(index: Int, areaList: List<Area>) : BaseBreadCrumbFragment<Area>(index, areaList) {
    private lateinit var mFatherActivity: AreaSelectActivity
    private lateinit var mAdapter: AreaAdapter

    override fun loadData() {
        // Throws ClassCastException if the hosting activity is not an AreaSelectActivity.
        mFatherActivity = activity as AreaSelectActivity
        mAdapter = AreaAdapter(list)
        recyclerView?.adapter = mAdapter

        recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View,
                              i: Int) {
                val area = baseQuickAdapter.getItem(i) as Area
                mFatherActivity.onAreaSelected(area, index)
            }
        })
    }

    private inner class AreaAdapter constructor(data: List<Area>) : BaseQuickAdapter<Area, BaseViewHolder>(R.layout.item_cardview_name_and_checkbox, data) {
        /**
         * One flag per area in list order; with no header, adapter position equals the data index,
         * so the third area uses checkedStates[2].
         */
        private val checkedStates = ArrayList<Boolean>()

        /**
         * Starts every area unchecked; an empty list leaves the flags empty.
         */
        init {
            var i = 0
            for (area in data) {
                checkedStates.add(i, false)
                i++
            }
        }

        override fun convert(baseViewHolder: BaseViewHolder, area: Area) {
            val position = baseViewHolder.adapterPosition
            baseViewHolder.setText(R.id.tv_name, area.name)
            val cb = baseViewHolder.getView<IndeterminateCheckBox>(R.id.cb)
            // The listener is replaced before the state is set, so a recycled view's old listener
            // cannot write the restored value into the previous row's slot if setting the state
            // notifies it.
            cb.setOnStateChangedListener(object : IndeterminateCheckBox.OnStateChangedListener {
                override fun onStateChanged(view: IndeterminateCheckBox?, checked: Boolean?) {
                    // A null checked value throws here.
                    checkedStates[position] = checked!!
                }
            })
            cb.state = checkedStates[position]
        }
    }
}
