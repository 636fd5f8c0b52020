/*
 * Shows one level of a category breadcrumb in CategorySelectActivity with a checkbox per category
 * and a "select all" header row. The checked state belongs to the presenter, not the fragment:
 * loadData reads the checked keys for this level's father category, and each checkbox change is
 * written back through setCategoryChecked. Tapping a row passes the category and level index to
 * onCategorySelected. onResume rebinds every row whenever this level comes back into view.
 */
package cn.nordalix.publicui.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.nordalix.bizcore.db.dataobject.common.Category
import cn.nordalix.publicui.R
import cn.nordalix.publicui.entity.bo.CategorySelectBO
import cn.nordalix.publicui.category.CategorySelectContract
import cn.nordalix.publicui.ui.activity.CategorySelectActivity
import cn.nordalix.publicui.ui.adapter.CheckableListAdapter
import cn.nordalix.widget.crumbview.BaseBreadCrumbFragment
import com.buildware.widget.indeterm.IndeterminateCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

@SuppressLint("ValidFragment")
class CategoryMultiSelectBreadCrumbFragment(private val categorySelectBO: CategorySelectBO, private val mPresenter: CategorySelectContract.Presenter) : BaseBreadCrumbFragment<Category>(categorySelectBO.level, categorySelectBO.categoryList) {
    private lateinit var mFatherActivity: CategorySelectActivity
    private lateinit var mAdapter: CheckableListAdapter<Category, String>

    override fun loadData() {
        mFatherActivity = activity as CategorySelectActivity
        // With no father category, the presenter is asked for checked keys with a null key.
        val key = if (categorySelectBO.fatherCategory != null) categorySelectBO.fatherCategory!!.key else null
        val checkedKeySet = mPresenter.getCheckedState(key)
        val onItemCheckListener = object : CheckableListAdapter.OnItemCheckListener<String> {
            // Forwards each check made through the adapter to the presenter by category key; the
            // position is not used.
            override fun onItemChecked(key: String, checked: Boolean, position: Int) {
                mPresenter.setCategoryChecked(key, checked)
            }
        }
        mAdapter = object : CheckableListAdapter<Category, String>(categorySelectBO.categoryList, checkedKeySet, onItemCheckListener) {
            override fun getItemKey(entity: Category): String {
                return entity.key
            }

            override fun getItemName(entity: Category): String {
                return entity.name
            }
        }
        // 指定“全选”item
        val headerView = LayoutInflater.from(activity).inflate(R.layout.item_cardview_only_name, FrameLayout(activity!!))
        val tvName = headerView.findViewById<View>(R.id.tv_name) as TextView
        tvName.setText(R.string.select_all)
        // Tapping the header flips all rows through the adapter's toggleAll.
        headerView.setOnClickListener { mAdapter.toggleAll() }
        mAdapter.addHeaderView(headerView)
        mAdapter.bindToRecyclerView(recyclerView)

        recyclerView?.adapter = mAdapter

        recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val category = adapter.getItem(i) as Category
                mFatherActivity.onCategorySelected(category, index)
            }
        })

        recyclerView?.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Only the checkbox child is handled here; other child clicks do nothing.
                if (view.id == R.id.cb) {
                    val cb = view as IndeterminateCheckBox
                    // The new state is the opposite of what the box shows now, so a checked box
                    // sends false for that category's key.
                    val newState = !cb.isChecked
                    // The item is typed as nullable, and the !! on the next line throws if no
                    // category is found at that position.
                    val category = (adapter as CheckableListAdapter<*, *>).getItem(i) as Category?
                    mPresenter.setCategoryChecked(category!!.key, newState)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Forces every row to rebind from the adapter's current data when the fragment resumes.
        mAdapter.notifyDataSetChanged()
    }
}
