/*
 * Shows one level of an area breadcrumb in AreaSelectActivity for picking a single area, with rows
 * keyed by area id. Tapping a row sends the area and this level's index to onAreaSelected, and
 * tapping the row's select button ends the choice through finishWithAreaId. Which rows count as
 * selected is decided by asking the activity whether the area has child areas.
 */
package cn.nordalix.publicui.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import cn.nordalix.bizcore.db.dataobject.common.Area
import cn.nordalix.publicui.R
import cn.nordalix.publicui.ui.activity.AreaSelectActivity
import cn.nordalix.publicui.ui.adapter.LevelSelectAdapter
import cn.nordalix.widget.crumbview.BaseBreadCrumbFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

@SuppressLint("ValidFragment")
class AreaSingleSelectBreadCrumbFragment(index: Int, areaList: List<Area>) : BaseBreadCrumbFragment<Area>(index, areaList) {
    private lateinit var mFatherActivity: AreaSelectActivity
    private lateinit var mAdapter: LevelSelectAdapter<Area, Long>

    override fun loadData() {
        // Throws ClassCastException if the hosting activity is not an AreaSelectActivity.
        mFatherActivity = activity as AreaSelectActivity
        mAdapter = object : LevelSelectAdapter<Area, Long>(list) {
            // The answer comes from the activity each time, so it follows the activity's current
            // area data rather than anything stored in this adapter.
            override fun isSelected(o: Long): Boolean {
                return mFatherActivity.hasChildAreas(o)
            }
            override fun getItemKey(entity: Area): Long {
                return entity.id
            }
            override fun getItemName(entity: Area): String {
                return entity.name
            }
        }
        recyclerView?.adapter = mAdapter

        // Both listeners sit on the same RecyclerView: this one handles the row itself, and the
        // one below handles only child views.
        recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val area = baseQuickAdapter.getItem(i) as Area
                mFatherActivity.onAreaSelected(area, index)
            }
        })

        recyclerView?.addOnItemTouchListener(object: OnItemChildClickListener() {
            override fun onSimpleItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

                // Other child views are ignored, so only tv_select finishes with that area's id.
                if (view.id == R.id.tv_select) {
                    val selectedArea = baseQuickAdapter.getItem(i) as Area
                    mFatherActivity.finishWithAreaId(selectedArea.id)
                }

            }
        })
    }
}
