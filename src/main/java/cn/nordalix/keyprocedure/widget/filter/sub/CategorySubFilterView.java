/*
 * Shows a Category tree in a BaseSubFilterView. The roots come from a caller-supplied list or from
 * CategoryRepository's visible categories for a project. Each overload also forwards a canAdd flag
 * to the base view and stores the selection listener. Children are read from each Category object
 * through getSortedChildren, so asking for a node's children makes no repository call.
 */
package cn.nordalix.keyprocedure.widget.filter.sub;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.widget.filter.BaseSubFilterView;
import cn.nordalix.widget.filter.callback.OnFilterSelectListener;

import java.util.List;

public class CategorySubFilterView extends BaseSubFilterView<Category> {


    public CategorySubFilterView(Context context) {
        super(context);
    }

    public CategorySubFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCategoryListFilter(List<Category> categoryList, boolean canAdd, OnFilterSelectListener<Category> listener) {
        // canAdd is applied before the list is set, in the same way in both overloads.
        setCanAdd(canAdd);
        this.onFilterNodeSelectListener = listener;
        this.nodeAdapter.setNodeList(categoryList);
    }

    /**
     * Only categories that getVisibleCategories returns for this project become roots.
     */
    public void setCategoryListFilter(@NonNull Long projectId, boolean canAdd, OnFilterSelectListener<Category> listener) {
        setCanAdd(canAdd);
        this.onFilterNodeSelectListener = listener;
        List<Category> categoryList = CategoryRepository.getInstance().getVisibleCategories(projectId);
        this.nodeAdapter.setNodeList(categoryList);
    }

    @Override
    public int getItemTitleResId() {
        return R.string.keyprocedure_all_category;
    }

    @Override
    public List<Category> getChildList(Category node) {
        // The node already carries its children in sorted order.
        return node.getSortedChildren();
    }

    @Override
    public String getNodeName(Category node) {
        return node.getName();
    }
}
