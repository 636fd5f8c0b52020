/*
 * Lets the user walk down a category tree one level at a time and returns the chosen key or keys
 * to the caller as an activity result. Launch extras give the root key, the mode and a limit, and
 * initData passes the root key to a presenter; the root list comes back through showCategories,
 * and each tapped category comes back through onCategorySelected to push a deeper fragment. Every
 * pushed fragment becomes a back stack entry with a bread crumb title, and the crumb view mirrors
 * that stack, so tapping a crumb or pressing back returns to an earlier level. Single-select
 * finishes on a leaf, while multi-select finishes from the confirm button with comma-joined keys.
 */
package cn.nordalix.publicui.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import cn.nordalix.bizcore.db.dataobject.common.Category
import cn.nordalix.bizcore.service.base.category.CategoryBaseService
import cn.nordalix.common.util.CollectionUtils
import cn.nordalix.common.util.ToastUtils
import cn.nordalix.publicui.R
import cn.nordalix.publicui.category.CategoryPresenter
import cn.nordalix.publicui.category.CategorySelectContract
import cn.nordalix.publicui.entity.bo.CategorySelectBO
import cn.nordalix.publicui.ui.fragment.CategoryMultiSelectBreadCrumbFragment
import cn.nordalix.publicui.ui.fragment.CategorySingleSelectBreadCrumbFragment
import cn.nordalix.widget.activity.TitleBarActivity
import cn.nordalix.widget.dialog.LoadingDialogManager
import cn.nordalix.widget.crumbview.BreadCrumbView
import com.alibaba.android.arouter.launcher.ARouter

class CategorySelectActivity : TitleBarActivity(), CategorySelectContract.View2 {

    /**
     * Assigned in initData once a non-empty target key is found, then read by the confirm button,
     * showCategories and onCategorySelected.
     */
    private lateinit var presenter: CategorySelectContract.Presenter
    private lateinit var targetCategoryKey: String
    private var selectedKey: String? = null
    private var multiple = false
    /**
     * A negative value means no limit, because the confirm button checks the count only when this
     * is at least zero.
     */
    private var maxCount = -1

    fun setPresenter(presenter: CategorySelectContract.Presenter) {
        this.presenter = presenter
    }

    fun getPresenter(): CategorySelectContract.Presenter {
        return presenter
    }

    override fun isPageStatEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_select)
        setToolbarTitle(R.string.category_select)

        initData()
        initListeners()
    }

    private fun initData() {
        // In debug mode the sample categories from loadTestData are saved before the presenter
        // loads the tree.
        val isDebug = intent.getBooleanExtra("IS_DEBUG", false)
        targetCategoryKey = intent.getStringExtra("CATEGORY_KEY") ?: ""
        selectedKey = intent.getStringExtra("SELECTED_KEY")
        multiple = intent.getBooleanExtra("IS_MULTIPLE", false)
        maxCount = intent.getIntExtra("MAX", -1)
        // Without a key there is nothing to load, so a toast is shown and no presenter is created.
        if (TextUtils.isEmpty(targetCategoryKey)) {
            ToastUtils.showFormattedToast(this, "target category key is null")
            return
        }

        if (isDebug) {
            loadTestData()
        }

        setPresenter(CategoryPresenter(this))
        getPresenter().loadCategoryTree(targetCategoryKey, selectedKey, multiple)
    }

    private fun initListeners() {
        // Each newly pushed fragment adds its bread crumb title to the crumb view
        supportFragmentManager.addOnBackStackChangedListener {
            val fragmentManager = supportFragmentManager
            val count = fragmentManager.backStackEntryCount
            // A crumb is added only when the stack has grown past the crumb count, so pops never
            // add crumbs; for example, 2 crumbs and 3 entries adds the title of entry 2.
            if (findViewById<BreadCrumbView>(R.id.crumb_view)!!.getItemCount() < count) {
                findViewById<BreadCrumbView>(R.id.crumb_view)!!.addCrumb(fragmentManager.getBackStackEntryAt(count - 1).breadCrumbTitle.toString())
            }
        }

        findViewById<BreadCrumbView>(R.id.crumb_view)!!.stackChangeListener = object : BreadCrumbView.StakeChangeListener {
            override fun onBackTo(index: Int, count: Int) {
                // Crumb index i matches back stack entry i because each crumb is added as its
                // entry is pushed; flag 0 keeps that entry and pops everything above it.
                val entry = supportFragmentManager.getBackStackEntryAt(index)
                supportFragmentManager
                        .popBackStack(entry.id, 0)
            }

            override fun onChanged() {
                // The bar is hidden at the root level, where a single crumb offers nothing to go
                // back to.
                if (findViewById<BreadCrumbView>(R.id.crumb_view)!!.getItemCount() > 1) {
                    findViewById<BreadCrumbView>(R.id.crumb_view)!!.visibility = View.VISIBLE
                } else {
                    findViewById<BreadCrumbView>(R.id.crumb_view)!!.visibility = View.GONE
                }
            }
        }
        // Only multi-select needs an explicit confirm, since single-select finishes on a leaf tap.
        findViewById<Button>(R.id.btn_confirm)!!.visibility = if (multiple) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.btn_confirm)!!.setOnClickListener {
            val checkedKeys = getPresenter().getCheckedKeys()
            // With maxCount 3 and four checked keys a toast is shown and the screen stays open;
            // with 0 any non-empty selection is refused.
            if (maxCount >= 0) {
                if (checkedKeys.size > maxCount) {
                    ToastUtils.showFormattedToast(context, getString(R.string.max_select, maxCount))
                    return@setOnClickListener
                }
            }

            // For example, keys a and b become "a,b", and an empty selection becomes an empty
            // string.
            val checkedKeysStr = TextUtils.join(",", checkedKeys)
            finishWithResult(checkedKeysStr)
        }
    }

    override fun showCategories(roots: List<Category>) {
        val categorySelectBO = CategorySelectBO()
        // Roots are level 1, and onCategorySelected gives each child level one more than its
        // parent.
        categorySelectBO.level = 1
        categorySelectBO.fatherCategory = null
        categorySelectBO.categoryList = roots

        val transaction = supportFragmentManager.beginTransaction()
        // The first crumb carries the name of the target category rather than any root's name.
        transaction.setBreadCrumbTitle(getPresenter().getCategory(targetCategoryKey).name)

        if (multiple) {
            transaction.replace(R.id.frag_container, CategoryMultiSelectBreadCrumbFragment(categorySelectBO, getPresenter()))
        } else {
            transaction.replace(R.id.frag_container, CategorySingleSelectBreadCrumbFragment(categorySelectBO))
        }
        // The back stack entry is what the listener mirrors as a crumb; commitAllowingStateLoss
        // still commits after state is saved, accepting that the change may be lost on restore.
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Single-select queries children and multi-select reads them from the presenter's tree. With
     * the debug data, tapping key 2 at level 2 shows keys 4 and 5 at level 3. Tapping key 4 finds
     * no children, so single-select finishes with "4" and multi-select does nothing.
     */
    fun onCategorySelected(selectedCategory: Category, level: Int) {
        val key = selectedCategory.key
        val categoryList = if (multiple) {
            getPresenter().getChildCategoriesFromTree(key!!)
        } else {
            getPresenter().queryChildCategories(key!!)
        }

        val categorySelectBO = CategorySelectBO()
        categorySelectBO.level = level + 1
        categorySelectBO.fatherCategory = selectedCategory
        categorySelectBO.categoryList = categoryList
        if (!CollectionUtils.isEmpty(categoryList)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setBreadCrumbTitle(selectedCategory.name)
            if (multiple) {
                transaction.replace(R.id.frag_container, CategoryMultiSelectBreadCrumbFragment(categorySelectBO, getPresenter()))
            } else {
                transaction.replace(R.id.frag_container, CategorySingleSelectBreadCrumbFragment(categorySelectBO))
            }
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        } else if (!multiple) {
            // A leaf in single-select mode is the final choice
            finishWithResult(key)
        }
    }

    /**
     * The result uses the same CATEGORY_KEY extra name as the launch intent; in multi-select mode
     * it holds the comma-joined list.
     */
    private fun finishWithResult(key: String) {
        val intent = Intent()
        intent.putExtra("CATEGORY_KEY", key)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Level-by-level back handling lives in onKeyDown; this override leaves the screen at once.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var result = true
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Popping the stack and removing the last crumb together keeps both the same length,
            // since the back stack listener only ever adds crumbs.
            if (findViewById<BreadCrumbView>(R.id.crumb_view)!!.getItemCount() > 1) {
                supportFragmentManager.popBackStack()
                findViewById<BreadCrumbView>(R.id.crumb_view)!!.removeLast()
            } else {
                finish()
            }
        } else {
            result = super.onKeyDown(keyCode, event)
        }
        return result
    }

    override fun updateCheckedCount(count: Int) {
        // The confirm label shows the checked count through a format string.
        findViewById<Button>(R.id.btn_confirm)!!.text = getString(R.string.ok_with_num, count)
    }

    override fun showLoading() {
        LoadingDialogManager.getInstance().show(this)
    }

    override fun hideLoading() {
        LoadingDialogManager.getInstance().dismiss()
    }

    // Seeds a small three-level category tree for debugging
    private fun loadTestData() {
        // Children point to their parent through father_key, and path lists the ancestor keys, so
        // key 4 under 2 under 1 has path "/1/2/".
        val categories = ArrayList<Category>()
        var category = Category()
        category.key = "1"
        category.father_key = ""
        category.name = "检查项1_level1"
        category.path = "/"
        category.delete_at = 0L
        categories.add(category)

        category = Category()
        category.key = "2"
        category.father_key = "1"
        category.name = "检查项2_level2"
        category.path = "/1/"
        category.delete_at = 0L
        categories.add(category)

        category = Category()
        category.key = "3"
        category.father_key = "1"
        category.name = "检查项3_level2"
        category.path = "/1/"
        category.delete_at = 0L
        categories.add(category)

        category = Category()
        category.key = "4"
        category.father_key = "2"
        category.name = "检查项4_level3"
        category.path = "/1/2/"
        category.delete_at = 0L
        categories.add(category)

        category = Category()
        category.key = "5"
        category.father_key = "2"
        category.name = "检查项5_level3"
        category.path = "/1/2/"
        category.delete_at = 0L
        categories.add(category)

        category = Category()
        category.key = "6"
        category.father_key = "3"
        category.name = "检查项6_level3"
        category.path = "/1/3/"
        category.delete_at = 0L
        categories.add(category)

        // The sample tree is written through the category service that ARouter looks up, so the
        // presenter can load it like stored data.
        ARouter.getInstance().navigation(CategoryBaseService::class.java).saveCategories(categories)
    }
}
