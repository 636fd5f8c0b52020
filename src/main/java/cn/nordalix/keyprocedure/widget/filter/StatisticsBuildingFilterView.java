/*
 * Filter panel for building statistics with a single category sub-filter. bindCondition connects
 * that sub-filter to a StatisticsBuildingFilterCondition, and each choice writes a category key
 * into it, or null when the choice is cleared. show() takes a snapshot, and isConditionChanged
 * compares the category key against it. A condition must be bound before the base class asks about
 * the state.
 */
package cn.nordalix.keyprocedure.widget.filter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.biz.StatisticsBuildingFilterCondition;
import cn.nordalix.keyprocedure.widget.filter.sub.CategorySubFilterView;
import cn.nordalix.widget.filter.BaseFilterView;
import cn.nordalix.widget.filter.callback.OnFilterSelectListener;

public class StatisticsBuildingFilterView extends BaseFilterView {

    private CategorySubFilterView categoryFilterView;

    private StatisticsBuildingFilterCondition condition;
    private StatisticsBuildingFilterCondition originalCondition;

    public StatisticsBuildingFilterView(Context context) {
        super(context);
    }

    @Override
    protected boolean isAnyConditionSelected() {
        return condition.isAnyConditionSelected();
    }

    /**
     * Only the category key is compared. TextUtils.equals treats two nulls as equal, so clearing
     * an empty filter is not a change. This needs the snapshot from show().
     */
    @Override
    protected boolean isConditionChanged() {
        return !TextUtils.equals(condition.getCategoryKey(), originalCondition.getCategoryKey());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.keyprocedure_layout_statistics_building_filter_view;
    }

    @Override
    protected void initViews() {
        categoryFilterView = findViewById(R.id.category_filter_view);
    }

    /**
     * The project id from the condition selects which categories the sub-filter lists, and the
     * false flag is passed to it.
     */
    public void bindCondition(StatisticsBuildingFilterCondition condition) {
        Long projectId = condition.getProjectId();
        this.condition = condition;

        categoryFilterView.setCategoryListFilter(projectId, false, new OnFilterSelectListener<Category>() {
            @Override
            public void onFilterSelected(@Nullable Category category) {
                if (category != null) {
                    StatisticsBuildingFilterView.this.condition.setCategoryKey(category.getKey());
                } else {
                    StatisticsBuildingFilterView.this.condition.setCategoryKey(null);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();

        // Without a bound condition no snapshot is taken, and originalCondition keeps its earlier
        // value.
        if (condition != null) {
            originalCondition = condition.clone();
        }
    }
}
