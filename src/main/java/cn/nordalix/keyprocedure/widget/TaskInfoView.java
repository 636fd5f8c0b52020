/*
 * Compound row that inflates a data-bound layout into itself and fills three texts. The first is
 * the category's full name, with flags and an info icon. The second is the full names of the
 * listed areas, and the third is the names of the listed users. Every value is looked up by key or
 * id through repository and manager singletons at call time. The single-user overload wraps the id
 * in a list and delegates, so both paths render the same way.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.CategoryItemBinding;
import cn.nordalix.keyprocedure.biz.InformationIconHelper;
import cn.nordalix.keyprocedure.biz.category.CategoryFlagHelper;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.biz.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoView extends LinearLayout {

    private CategoryItemBinding binding;

    public TaskInfoView(Context context) {
        this(context, null);
    }

    public TaskInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true attaches the inflated views as children of this LinearLayout. The binding
        // is kept so setTaskInfo can reach the text views.
        binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_view_task_info, this, true);
    }

    public void setTaskInfo(String categoryKey, List<Long> areaIdList, Long assignUserId) {
        List<Long> assignUserIdList = new ArrayList<>();
        // A null id still gives a one-element list.
        assignUserIdList.add(assignUserId);
        setTaskInfo(categoryKey, areaIdList, assignUserIdList);
    }

    public void setTaskInfo(String categoryKey, List<Long> areaIdList, List<Long> checkRequestUserIdList) {
        // The category is looked up by key twice: once for the full-name text and flags, and once
        // for the entity the icon helper needs.
        String categoryFullName = CategoryRepository.getInstance().getCategoryFullName(categoryKey);
        binding.categoryNameText.setText(categoryFullName);
        CategoryFlagHelper.applyCategoryFlags(binding.categoryNameText, categoryKey);
        Category category = CategoryRepository.getInstance().getCategoryByKey(categoryKey);
        InformationIconHelper.bindCategoryIcon(getContext(), binding.categoryDescriptionIcon, category);

        String areaListName = AreaService.getInstance().getAreaFullNames(areaIdList);
        binding.areaListNameText.setText(areaListName);
        // All user ids are turned into one string and shown in a single text view.
        String checkRequestUserName = UserManager.getInstance().getUserNames(checkRequestUserIdList);
        binding.requestCheckUserNameText.setText(checkRequestUserName);
    }
}
