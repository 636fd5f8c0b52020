/*
 * Lists categories as an indented tree. Each name is prefixed with three spaces for every key in
 * its path, and CategoryRepository decides whether a category is a leaf, which sets the text
 * colour.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectCategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    private Context context;

    public SelectCategoryAdapter(Context context, List<Category> data) {
        super(R.layout.keyprocedure_item_select_category_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        // A category with two path keys, for example, gets six leading spaces before its name.
        String categoryName = buildIndent(item) + item.getName();
        helper.setText(R.id.tv_category_name, categoryName);
        // The leaf check goes through the repository singleton on every bind, keyed by the
        // category's key.
        if (CategoryRepository.getInstance().isLeafCategory(item.getKey())) {
            // 末级类别
            helper.setTextColor(R.id.tv_category_name, context.getResources().getColor(R.color.primary_text_color));
        } else {
            helper.setTextColor(R.id.tv_category_name, context.getResources().getColor(R.color.theme_secondary_text));
        }
    }

    private String buildIndent(Category category) {
        StringBuilder stringBuilder = new StringBuilder();
        // The indent depth is the number of path node keys; an empty path gives no indent.
        int size = category.getPathNodeKeys().size();
        for (int i = 0 ; i < size; i++) {
            stringBuilder.append("   ");
        }
        return stringBuilder.toString();
    }
}
