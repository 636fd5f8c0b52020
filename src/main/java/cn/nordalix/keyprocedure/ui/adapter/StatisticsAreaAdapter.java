/*
 * Binds per-area statistics rows to one fixed layout; the only work done for each row is hiding
 * the latest-progress text and its dot line when the constructor flag is false.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.statistics.StatisticsAreaProcess;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StatisticsAreaAdapter extends BaseQuickAdapter<StatisticsAreaProcess, BaseViewHolder> {

    private boolean showLatestProcess;

    public StatisticsAreaAdapter(List<StatisticsAreaProcess> processList, boolean showLatestProcess) {
        this(R.layout.keyprocedure_item_statistics_area, processList);
        this.showLatestProcess = showLatestProcess;
    }

    private StatisticsAreaAdapter(int layoutResId, List<StatisticsAreaProcess> processList) {
        super(layoutResId, processList);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsAreaProcess item) {
        // 不显示最新进度时隐藏相关控件
        if (!this.showLatestProcess){
            // When the flag is true nothing is changed here, so both views keep the visibility the
            // layout gives them.
            helper.setGone(R.id.tv_latest_process, false);
            helper.setGone(R.id.linl_dot_line, false);
        }
    }
}
