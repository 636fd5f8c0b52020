/*
 * Filter panel for statistics by area that holds one section sub-filter. It reports no condition
 * and no change, so the base class always sees it as unfiltered. Only resetSection affects the
 * sub-filter, and it discards what is chosen there.
 */
package cn.nordalix.keyprocedure.widget.filter;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.widget.filter.sub.StatisticsSectionFilterView;
import cn.nordalix.widget.filter.BaseFilterView;
import cn.nordalix.widget.filter.callback.OnFilterSelectListener;

public class StatisticsAreaFilterView extends BaseFilterView {

    private StatisticsSectionFilterView sectionFilterView;

    public StatisticsAreaFilterView(Context context) {
        super(context);
    }

    /**
     * Sets up the section filter again with a listener that does nothing, so section choices are
     * never stored anywhere.
     */
    public void resetSection() {
        sectionFilterView.setStatisticsSectionFilter(new OnFilterSelectListener() {
            @Override
            public void onFilterSelected(@Nullable Object o) {

            }
        });
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.keyprocedure_layout_statistics_area_filter_view;
    }

    @Override
    protected void initViews() {
        sectionFilterView = findViewById(R.id.v_statistics_section_filter);
    }

    /**
     * There is no condition to inspect, so this always returns false.
     */
    @Override
    protected boolean isAnyConditionSelected() {
        return false;
    }

    /**
     * With nothing stored there is nothing to compare, so this always returns false.
     */
    @Override
    protected boolean isConditionChanged() {
        return false;
    }

}
