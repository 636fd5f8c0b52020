/*
 * Presents a category picker and pushes its results to a View2. It either builds a full checkable
 * category tree off the main thread, or lists one category's direct children synchronously. The
 * built tree is the shared state behind checking, checked-key lists and checked-state queries, and
 * until one exists those calls do nothing or return empty or null. run() drops the view, after
 * which every view call is skipped by its safe call.
 */
package cn.nordalix.publicui.category

import android.text.TextUtils
import cn.nordalix.bizcore.db.dataobject.common.Category
import cn.nordalix.bizcore.entity.condition.CategoryFilterCondition
import cn.nordalix.bizcore.service.base.category.CategoryBaseService
import cn.nordalix.bizcore.service.base.category.CategoryTreeService
import cn.nordalix.common.model.tree.TreeModel
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CategoryPresenter(private var view: CategorySelectContract.View2?) : CategorySelectContract.Presenter {
    var categoryBaseService: CategoryBaseService = ARouter.getInstance().navigation(CategoryBaseService::class.java)
    var categoryTreeService: CategoryTreeService = ARouter.getInstance().navigation(CategoryTreeService::class.java)
    private var tree: TreeModel<Category, String>? = null


    override fun getCategory(categoryKey: String): Category {
        return categoryBaseService.getCategory(categoryKey)
    }

    /**
     * With withTree false, no tree is built, so the tree-based calls keep whatever tree an earlier
     * call built, or stay empty.
     */
    override fun loadCategoryTree(topKey: String, checkedKeys: String?, withTree: Boolean) {
        if (withTree) {
            view?.showLoading()
            // 使用 RxJava 异步构建分类树
            Single.create(object : SingleOnSubscribe<TreeModel<Category, String>> {
                override fun subscribe(e: SingleEmitter<TreeModel<Category, String>>) {
                    e.onSuccess(categoryTreeService.buildTree(topKey))
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<TreeModel<Category, String>> { result ->
                        tree = result
                        // Checked keys are applied only after the tree is stored, because checking
                        // goes through the tree.
                        if (checkedKeys != null) {
                            checkKeys(checkedKeys)
                        }
                        view?.showCategories(result!!.rootEntityList)
                        view?.hideLoading()
                    }, Consumer<Throwable> { throwable ->
                        view?.hideLoading()
                        throwable.printStackTrace()
                    })


        } else {
            val topCategory = categoryBaseService.getCategory(topKey)
            view?.showCategories(topCategory.children)
        }
    }

    private fun checkKeys(keys: String?) {
        if (!TextUtils.isEmpty(keys)) {
            // Trailing empty entries are dropped, so "a,b," yields [a, b]; an empty entry in the
            // middle, as in "a,,b", is kept and passed on.
            val keyArr: Array<String> =
                    keys!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (key in keyArr) {
                // Each key triggers its own updateCheckedCount call, carrying the checked-leaf
                // count at that point.
                setCategoryChecked(key, true)
            }
        }
    }

    /**
     * Queries the category service by father key and does not use the built tree, unlike
     * getChildCategoriesFromTree.
     */
    override fun queryChildCategories(categoryKey: String): List<Category> {
        val filterCondition = CategoryFilterCondition()
        filterCondition.fatherKey = categoryKey
        return categoryBaseService.queryCategories(filterCondition)
    }

    override fun getChildCategoriesFromTree(categoryKey: String): List<Category> {
        return tree?.getChildrenEntityByKey(categoryKey) ?: listOf()
    }

    override fun setCategoryChecked(categoryKey: String, checked: Boolean) {
        tree?.setChecked(categoryKey, checked, true)
        view?.updateCheckedCount(getCheckedKeys().size)
    }

    override fun getCheckedKeys(): List<String> {
        return tree?.checkedLeaf ?: listOf()
    }

    override fun getCheckedState(categoryKey: String?): Map<String, Boolean>? {
        return tree?.getCheckedState(categoryKey)
    }

    override fun run() {
        view = null
    }
}
