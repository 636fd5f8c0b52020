/*
 * Lists areas with a per-area issue count, found by querying KeyProIssueManager with a filter
 * whose area id is set to the row's area. setFilter must be called before rows are bound, because
 * convert writes into the stored filter.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaIssueCountAdapter extends BaseQuickAdapter<Area, BaseViewHolder>{
    private Context context;
    private DataFilterCondition filter;

    public AreaIssueCountAdapter(Context context, List<Area> list) {
        super(R.layout.keyprocedure_item_area_with_issue_count_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Area area) {
        helper.setText(R.id.tv_area_name, area.getName());

        // The same cloned filter is reused for every row and only its area id changes, so each
        // query keeps the caller's other conditions.
        filter.setAreaId(area.getId());
        int issueCount = KeyProIssueManager.getInstance().queryIssues(filter).size();
        // A count of 0 uses the secondary text colour; any higher count uses the primary one.
        helper.setTextColor(R.id.tv_self_issue_count, issueCount > 0 ? context.getResources().getColor(R.color.theme_primary_text) : context.getResources().getColor(R.color.theme_secondary_text));
        helper.addOnClickListener(R.id.tv_self_issue_count);
        helper.setText(R.id.tv_self_issue_count, context.getString(R.string.keyprocedure_self_area_issue_count, String.valueOf(issueCount)));
    }

    public void setFilter(DataFilterCondition filter) {
        // Cloning keeps convert's per-row area changes off the caller's filter.
        this.filter = filter.clone();
    }
}
