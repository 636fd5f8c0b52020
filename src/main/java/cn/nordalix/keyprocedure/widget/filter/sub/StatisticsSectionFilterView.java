/*
 * Offers one fixed building-filter option, SECTION, under a title of R.string.all, with no child
 * level below it. The list is built when setStatisticsSectionFilter is called, which also
 * registers the listener.
 */
package cn.nordalix.keyprocedure.widget.filter.sub;

import android.content.Context;
import android.util.AttributeSet;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.enumeration.BuildingFilterEnum;
import cn.nordalix.widget.filter.BaseSubFilterView;
import cn.nordalix.widget.filter.callback.OnFilterSelectListener;

import java.util.ArrayList;
import java.util.List;

public class StatisticsSectionFilterView extends BaseSubFilterView<BuildingFilterEnum> {

    public StatisticsSectionFilterView(Context context) {
        super(context);
    }

    public StatisticsSectionFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getItemTitleResId() {
        return R.string.all;
    }

    public void setStatisticsSectionFilter(OnFilterSelectListener<BuildingFilterEnum> listener) {
        setOnFilterNodeSelectListener(listener);
        List<BuildingFilterEnum> filter = new ArrayList<>();
        // The list is built fresh on each call and always holds exactly one option.
        filter.add(BuildingFilterEnum.SECTION);
        this.nodeAdapter.setNodeList(filter);
    }

    @Override
    public List<BuildingFilterEnum> getChildList(BuildingFilterEnum node) {
        // Returns null rather than an empty list, because no option here has children.
        return null;
    }

    @Override
    public String getNodeName(BuildingFilterEnum node) {
        // The text shown comes from the enum's getValue.
        return node.getValue();
    }
}
