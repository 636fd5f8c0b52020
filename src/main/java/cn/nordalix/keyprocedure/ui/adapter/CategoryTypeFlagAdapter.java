/*
 * Shows each Category by name and asks KeyProCategoryPropertyRepository, on every bind, whether
 * figure progress and the key-procedure type are enabled for its key. It then hands both flags to
 * a CategoryTypeFlagView.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.KeyProCategoryPropertyRepository;
import cn.nordalix.keyprocedure.widget.CategoryTypeFlagView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryTypeFlagAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    private Context context;

    public CategoryTypeFlagAdapter(Context context, List<Category> data) {
        super(R.layout.keyprocedure_item_select_category_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        CategoryTypeFlagView flagView = helper.getView(R.id.view_category_type_flag);
        // Both lookups go through the singleton each time a row is bound, so a row shows the flags
        // as they were at its last bind.
        boolean isFigureProgressEnabled = KeyProCategoryPropertyRepository.getInstance().isFigureProgressEnabled(item.getKey());
        boolean isKeyProcedureEnabled = KeyProCategoryPropertyRepository.getInstance().isTypeEnabled(item.getKey());
        // The first argument is the figure-progress flag and the second the key-procedure flag;
        // that order must match setFlagVisibility.
        flagView.setFlagVisibility(isFigureProgressEnabled, isKeyProcedureEnabled);

        TextView tvCategoryName = helper.getView(R.id.tv_category_name);
        tvCategoryName.setText(item.getName());
    }
}
