/*
 * Shows one level of a category bread-crumb as a single-choice list. loadData fills the list from
 * categorySelectBO.categoryList, labels each row with the category name, and never marks a row as
 * selected. A tap passes the chosen Category and this fragment's index to the hosting
 * CategorySelectActivity. The fragment must therefore be hosted by that activity.
 */
package cn.nordalix.publicui.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import cn.nordalix.bizcore.db.dataobject.common.Category
import cn.nordalix.publicui.entity.bo.CategorySelectBO
import cn.nordalix.publicui.ui.activity.CategorySelectActivity
import cn.nordalix.publicui.ui.adapter.LevelSelectAdapter
import cn.nordalix.widget.crumbview.BaseBreadCrumbFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 *
 * 单选
 */
@SuppressLint("ValidFragment")
class CategorySingleSelectBreadCrumbFragment(private val categorySelectBO: CategorySelectBO) : BaseBreadCrumbFragment<Category>(categorySelectBO.level, categorySelectBO.categoryList) {

    /**
     * Assigned in loadData before the touch listener is added, so it is set whenever a row tap is
     * handled.
     */
    private lateinit var fatherActivity : CategorySelectActivity

    override fun loadData() {
        // Throws ClassCastException if the fragment is attached to any other activity.
        fatherActivity = activity as CategorySelectActivity
        recyclerView?.adapter = object : LevelSelectAdapter<Category, String>(categorySelectBO.categoryList) {
            override fun getItemName(entity: Category): String {
                return entity.name
            }

            override fun getItemKey(entity: Category): String {
                return entity.key
            }

            // Returns false for every key, so no row is drawn as selected in this single-select
            // mode.
            override fun isSelected(key: String): Boolean {
                return false
            }
        }

        recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val category = adapter.getItem(position) as Category
                // The activity gets both the tapped category and the index of this crumb level.
                fatherActivity.onCategorySelected(category, index)
            }
        })
    }
}
