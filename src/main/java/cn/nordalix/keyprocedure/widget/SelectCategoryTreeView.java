/*
 * Tree picker for the categories of one project. loadCategories fetches the root categories for
 * that project, keeps only the visible ones, gives them to the adapter and registers the selection
 * listener. When the tree asks for a node's children, getChildren takes that node's sorted
 * children and runs them through the same visibility filter with the stored projectId. Rows are
 * labelled with the category name and rendered by CategoryTypeFlagAdapter.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.ui.adapter.CategoryTypeFlagAdapter;
import cn.nordalix.widget.tree.LevelTreeView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Category tree whose roots and children are all filtered with the same projectId passed to
 * loadCategories.
 */
public class SelectCategoryTreeView extends LevelTreeView<Category> {
    private Long projectId;

    public SelectCategoryTreeView(Context context) {
        super(context);
    }

    public SelectCategoryTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The roots are replaced through setNewData, so calling this again swaps the whole tree for
     * the new project.
     */
    public void loadCategories(Long projectId, OnNodeSelectListener<Category> onNodeSelectListener) {
        // Kept because getChildren filters children by the same projectId. Before loadCategories
        // runs it is null.
        this.projectId = projectId;
        List<Category> categoryList = CategoryRepository.getInstance()
                .queryRootCategoriesByTeam(projectId);
        List<Category> filteredCategoryList =
                CategoryRepository.getInstance()
                        .filterVisibleCategories(projectId, categoryList);
        adapter.setNewData(filteredCategoryList);
        setOnNodeSelectListener(onNodeSelectListener);
    }

    @Override
    public List<Category> getChildren(Category node) {
        // Children are filtered lazily each time the base tree asks for them, so visibility
        // reflects the current projectId.
        List<Category> subCategoryList = node.getSortedChildren();
        List<Category> filteredSubCategoryList =
                CategoryRepository.getInstance()
                        .filterVisibleCategories(projectId, subCategoryList);
        return filteredSubCategoryList;
    }

    @Override
    public String getItemText(Category node) {
        return node.getName();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; loadCategories fills it through setNewData.
        return new CategoryTypeFlagAdapter(getContext(), null);
    }
}
