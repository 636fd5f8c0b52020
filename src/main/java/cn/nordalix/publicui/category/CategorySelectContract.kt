/*
 * Pairs a category presenter with the view it drives. The presenter loads categories and tracks
 * checked keys, while View2 receives category lists, checked counts and loading-state toggles.
 */
package cn.nordalix.publicui.category

import cn.nordalix.bizbase.callback.Callback
import cn.nordalix.bizcore.db.dataobject.common.Category

interface CategorySelectContract {

    /**
     * Extends Callback, whose run() the presenter implementation uses to release its view.
     */
    interface Presenter : Callback {
        fun getCategory(categoryKey: String): Category
        fun loadCategoryTree(topKey: String, checkedKeys: String?, withTree: Boolean)
        fun setCategoryChecked(categoryKey: String, checked: Boolean)
        fun getCheckedKeys(): List<String>
        fun queryChildCategories(categoryKey: String): List<Category>
        fun getChildCategoriesFromTree(categoryKey: String): List<Category>
        fun getCheckedState(categoryKey: String?): Map<String, Boolean>?
    }

    interface View2 {
        fun showCategories(categories: List<Category>)
        fun updateCheckedCount(checkedCount: Int)
        fun showLoading()
        fun hideLoading()
    }
}
