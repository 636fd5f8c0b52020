/*
 * Fills a BaseListAdapter row for each CheckItem with its trimmed name and shows an arrow only
 * when the item has children.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.nordalix.bizbase.adapter.BaseListAdapter;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.keyprocedure.R;

import java.util.List;

public class CheckItemAdapter3 extends BaseListAdapter<CheckItem> {
    public CheckItemAdapter3(Context context, List<CheckItem> checkItemList) {
        super(context, checkItemList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.keyprocedure_item_select_check_item;
    }

    @Override
    public View bindView(int position, View convertView, BaseListAdapter<CheckItem>.ViewHolder viewHolder) {
        TextView nameView = (TextView) viewHolder.findView(R.id.tv_show_item_name);
        ImageView arrowView = (ImageView) viewHolder.findView(R.id.iv_show_item_arrow);
        //显示配置项名字
        nameView.setText(getItem(position).getName().trim());
        //控制右侧箭头显示
        if (!getItem(position).getChildren().isEmpty()) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
