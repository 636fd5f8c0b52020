/*
 * Binds one row per QualityCategoryStat of a category statistics tree. Each row shows the one-pass
 * rate as a percentage, highlighted when it falls below a threshold, the category name styled by
 * depth, flag labels for category types, and an expand arrow. The adapter keeps no tree state of
 * its own. Arrow clicks go to an OnCategoryActionListener, which collapses the row, expands loaded
 * children or loads them, and tapping the row card opens the detail screen for that category.
 * setPassRateThreshold should be called before rows are bound, since convert reads that field on
 * every bind.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.statistics.QualityCategoryStat;
import cn.nordalix.keyprocedure.ui.activity.biz.StatisticsAreaDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryTreeAdapter extends BaseQuickAdapter<QualityCategoryStat, BaseViewHolder> {

    /**
     * Used for colours, drawables and starting the detail activity; it is set only by the public
     * constructor, after the private one returns.
     */
    private Context context;
    private CategoryTreeAdapter.OnCategoryActionListener listener;
    /**
     * Rates strictly below this value are highlighted; it stays 0.0 until set, so by default no
     * non-negative rate is highlighted.
     */
    private double passRateThreshold;

    public CategoryTreeAdapter(Context context, List<QualityCategoryStat> data) {
        this(R.layout.keyprocedure_item_process_mutil_expandable, data);
        this.context = context;
    }

    private CategoryTreeAdapter(int layoutResId, List<QualityCategoryStat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final QualityCategoryStat stat) {
        double taskCheckPassRate = stat.getTaskOnePassRate();
        if (taskCheckPassRate < passRateThreshold) {
            holder.setTextColor(R.id.tv_one_pass, context.getResources().getColor(R.color.keyprocedure_statistics_value_highlight));
        } else {
            holder.setTextColor(R.id.tv_one_pass, context.getResources().getColor(R.color.second_text_color));
        }
        // The rate is a fraction: 0.8567 becomes 85.67 after scaling and is shown as "85.67%",
        // rounded to two decimals.
        String sc = String.format("%.2f", taskCheckPassRate * 100.00);
        holder.setText(R.id.tv_one_pass, sc + "%");
        holder.setText(R.id.tv_desc, stat.getCategoryName());
        //判断字体是否加粗
        int level = stat.getLevel();
        TextView textView = holder.getView(R.id.tv_desc);
        // Holders are reused across levels, so the else branch is needed to clear bold text left
        // from an earlier top-level row.
        if (level == 0) {
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.getPaint().setFakeBoldText(false);
        }

        //根据不同类型设置不同的颜色
        switch (level) {
            // Levels 0 to 4 map to five colours, and any other level, deeper or negative, reuses
            // the fifth.
            case 0:
                textView.setTextColor(context.getResources().getColor(R.color.keyprocedure_tree_level1));
                break;
            case 1:
                holder.setTextColor(R.id.tv_desc, context.getResources().getColor(R.color.keyprocedure_tree_level2));
                break;
            case 2:
                holder.setTextColor(R.id.tv_desc, context.getResources().getColor(R.color.keyprocedure_tree_level3));
                break;
            case 3:
                holder.setTextColor(R.id.tv_desc, context.getResources().getColor(R.color.keyprocedure_tree_level4));
                break;
            case 4:
                holder.setTextColor(R.id.tv_desc, context.getResources().getColor(R.color.keyprocedure_tree_level5));
                break;
            default:
                holder.setTextColor(R.id.tv_desc, context.getResources().getColor(R.color.keyprocedure_tree_level5));
                break;
        }

        //设置箭头图标显示
        if (stat.isHasSub()) {
            // In this helper setGone(id, true) makes the view visible and false makes it GONE, so
            // the arrow shows only for rows that have children.
            holder.setGone(R.id.iv_indicator, true);
        } else {
            holder.setGone(R.id.iv_indicator, false);
            // This runs after the level switch, so for rows without children the leaf colour
            // overrides the level colour.
            holder.setTextColor(R.id.tv_desc, context.getResources().getColor(R.color.keyprocedure_tree_leaf));
        }

        //根据展开收缩状态设置箭头方向
        if (stat.isExpanded()) {
            // At bind time the arrow follows the stat's expanded flag; the click handler below
            // swaps the icon again without changing that flag.
            holder.setImageDrawable(R.id.iv_indicator, context.getResources().getDrawable(R.drawable.ic_expandup1));
        } else {
            holder.setImageDrawable(R.id.iv_indicator, context.getResources().getDrawable(R.drawable.ic_expanddown1));
        }



        //设置任务类型等标志
        List<String> types = stat.getCategoryTyps();

        if (!CollectionUtils.isEmpty(types)) {
            if (types.contains("FIGURE")) {
                holder.setGone(R.id.tv1, true);
            } else {
                holder.setGone(R.id.tv1, false);
            }

            if (types.contains("KEY")) {
                holder.setGone(R.id.tv2, true);
            } else {
                holder.setGone(R.id.tv2, false);
            }
        } else {
            holder.setGone(R.id.tv1, false);
            holder.setGone(R.id.tv2, false);
        }

        //箭头监听
        holder.getView(R.id.iv_indicator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener a click does nothing, not even the icon swap.
                if (listener == null) {
                    return;
                }


                // The icon is changed on this holder right away, and the stat itself is not
                // modified here.
                if (stat.isExpanded()) {
                    listener.onCollapse(stat);
                    holder.setImageDrawable(R.id.iv_indicator, context.getResources().getDrawable(R.drawable.ic_expanddown1));
                } else {
                    holder.setImageDrawable(R.id.iv_indicator, context.getResources().getDrawable(R.drawable.ic_expandup1));
                    //若子树为空,则查询子树,否则直接展开
                    if (!CollectionUtils.isEmpty(stat.getSubItems())) {
                        listener.onExpand(stat);
                    } else {
                        listener.onLoadSubItems(stat);
                    }
                }

            }
        });

        holder.getView(R.id.card_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card opens the detail screen whether or not a listener is set.
                StatisticsAreaDetailActivity.start(context, stat.getCategoryKey(), stat.getCategoryName());
            }
        });
    }

    /**
     * Only rows bound after this call use the new value; rows already on screen keep their colour
     * until they are rebound.
     */
    public void setPassRateThreshold(double passRateThreshold) {
        this.passRateThreshold = passRateThreshold;
    }

    /**
     * The click handlers read this field at click time, so a new listener, or null to turn arrow
     * actions off, also applies to rows already bound.
     */
    public void setListener(OnCategoryActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the arrow. onLoadSubItems is used when a collapsed row has no loaded sub-items,
     * and onExpand when it does.
     */
    public interface OnCategoryActionListener {
        void onCollapse(QualityCategoryStat stat);

        void onExpand(QualityCategoryStat stat);

        void onLoadSubItems(QualityCategoryStat stat);
    }
}
