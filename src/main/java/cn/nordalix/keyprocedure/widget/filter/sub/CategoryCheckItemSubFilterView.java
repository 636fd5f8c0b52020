package cn.nordalix.keyprocedure.widget.filter.sub;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CheckItemNodeBuilder;
import cn.nordalix.keyprocedure.domain.biz.CategoryCheckItemNode;
import cn.nordalix.widget.filter.BaseSubFilterView;
import cn.nordalix.widget.filter.callback.OnFilterSelectListener;

import java.util.List;

/**
 * Check-item tree for one project; nodes are built by CheckItemNodeBuilder rather than read from
 * the database objects directly.
 */
public class CategoryCheckItemSubFilterView extends BaseSubFilterView<CategoryCheckItemNode> {

    /**
     * Stays null until setCategoryCheckItemFilter runs, and getChildList depends on it.
     */
    private Long projectId;

    public CategoryCheckItemSubFilterView(Context context) {
        super(context);
    }

    public CategoryCheckItemSubFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCategoryCheckItemFilter(Long projectId, @Nullable Long taskId, OnFilterSelectListener<CategoryCheckItemNode> listener) {
        // Must be stored before any child list is requested, since child nodes are built against
        // this project.
        this.projectId = projectId;
        List<CategoryCheckItemNode> nodeList = CheckItemNodeBuilder.getInstance().loadRootNodes(projectId, taskId);
        this.nodeAdapter.setNodeList(nodeList);
        setOnFilterNodeSelectListener(listener);
    }

    @Override
    public int getItemTitleResId() {
        return R.string.keyprocedure_all_check_item;
    }

    @Override
    public List<CategoryCheckItemNode> getChildList(CategoryCheckItemNode node) {
        // Uses the project from the last setCategoryCheckItemFilter call.
        return CheckItemNodeBuilder.getInstance().loadChildNodes(projectId, node);
    }

    @Override
    public String getNodeName(CategoryCheckItemNode node) {
        return node.getName();
    }
}
