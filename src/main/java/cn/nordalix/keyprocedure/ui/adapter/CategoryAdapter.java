/*
 * Lists categories with type flags, an info icon, a total task count, an optional category count
 * and, in batch mode, a checkbox that selects all tasks of that category. The total count loads
 * through TaskCountCache under a key built from the category key, while the category count comes
 * from a map given at construction. In batch mode the caller's set of task ids is shared and
 * changed in place by the row checkboxes and fillSelection. setTasks gives the tasks those ids
 * come from, and setFilter clears the count cache before redrawing.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.nordalix.bizbase.util.EventBus;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.InformationIconHelper;
import cn.nordalix.keyprocedure.biz.category.TaskCountCache;
import cn.nordalix.keyprocedure.biz.manager.KeyProCategoryPropertyRepository;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskFilter;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.domain.rxbus.BatchSelectCountEvent;
import cn.nordalix.keyprocedure.widget.CategoryTypeFlagView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    private Context context;
    private TaskFilterCondition filter;
    /**
     * Keyed by category key; a category missing from the map counts as 0.
     */
    private HashMap<String, Integer> taskCounts;
    private List<KeyProTask> tasks = Collections.emptyList();
    private boolean batchMode = false;
    private Set<Long> selectedIds = new HashSet<>();

    public CategoryAdapter(Context context, List<Category> list, HashMap<String, Integer> taskCounts, TaskFilterCondition filter) {
        super(R.layout.keyprocedure_item_category_list, list);
        this.context = context;
        this.taskCounts = taskCounts;
        this.filter = filter;
    }

    @Override
    protected void convert(BaseViewHolder helper, Category category) {
        // Both flags are read on each bind from KeyProCategoryPropertyRepository by category key,
        // and they decide which marks the flag view shows.
        boolean isImportant = KeyProCategoryPropertyRepository.getInstance().isFigureProgressEnabled(category.getKey());
        boolean isTimeDiff = KeyProCategoryPropertyRepository.getInstance().isTypeEnabled(category.getKey());
        CategoryTypeFlagView categoryTypeFlagView = helper.getView(R.id.view_category_type_flag);
        categoryTypeFlagView.setFlagVisibility(isImportant, isTimeDiff);

        helper.setText(R.id.tv_category_name, category.getName());

        helper.addOnClickListener(R.id.iv_show_category_description);
        ImageView descriptionIcon = helper.getView(R.id.iv_show_category_description);
        InformationIconHelper.bindCategoryIcon(context, descriptionIcon, category);

        // Only the category key is in the cache key, so setFilter has to clear the cache for
        // counts to follow a new filter.
        String allCacheKey = "CATEGORY_IN_PATH_" + category.getKey();
        TextView totalCountView = helper.getView(R.id.tv_total_task_count);
        TaskCountCache.INSTANCE.loadCount(allCacheKey, totalCountView, KeyProTaskService.getInstance().withCategoryKeyInPath(category.getKey(), filter), new TaskCountCache.LoadCallback() {
            @Override
            public void onLoadStart(TextView view) {
                view.setText(view.getResources().getString(R.string.keyprocedure_task_count, "..."));
            }

            @Override
            public void onLoadFinish(TextView view, int count) {
                view.setText(view.getResources().getString(R.string.keyprocedure_task_count, "" + count));
            }
        });

        int taskCount = 0;
        if (taskCounts.containsKey(category.getKey())) {
            taskCount = taskCounts.get(category.getKey());
        }
        // BaseViewHolder.setGone shows the view when given true and hides it with GONE when given
        // false, so a zero count removes the line. For example, a map value of 3 for this key
        // shows the formatted text with 3.
        if (taskCount == 0) {
            helper.setGone(R.id.tv_category_count, false);
        } else {
            helper.setGone(R.id.tv_category_count, true);
            helper.setText(R.id.tv_category_count, context.getString(R.string.keyprocedure_total_procedure_category_count, "" + taskCount));
        }

        CheckBox selectView = helper.getView(R.id.cb_select);
        // Detached before setChecked so that rebinding does not fire a recycled row's old
        // listener.
        selectView.setOnCheckedChangeListener(null);
        if (batchMode) {
            helper.setGone(R.id.cb_select, true);
            helper.addOnClickListener(R.id.cb_select);
            // The checked state is recomputed from the shared selection on every bind, through
            // TaskFilter's path-completion check on the category key.
            selectView.setChecked(TaskFilter.getInstance().isAreaPathCompleted(category.getKey(), tasks, new ArrayList<Long>(selectedIds)));
        } else {
            helper.setGone(R.id.cb_select, false);
        }
        selectView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking adds every task id of this category from the tasks list. Unchecking
                    // removes those ids, which can drop ids also selected from another row.
                    List<Long> taskIds = KeyProTaskService.getInstance().filterTaskIdsByCategory(category.getKey(), tasks);
                    CategoryAdapter.this.selectedIds.addAll(taskIds);
                } else {
                    List<Long> taskIds = KeyProTaskService.getInstance().filterTaskIdsByCategory(category.getKey(), tasks);
                    CategoryAdapter.this.selectedIds.removeAll(taskIds);
                }
                // Lets listeners recount the shared selection.
                EventBus.getInstance().post(new BatchSelectCountEvent());
            }
        });
    }

    /** The tasks that a row's checkbox selects from. */
    public void setTasks(List<KeyProTask> tasks) {
        this.tasks = tasks;
    }

    /**
     * Clearing the cache before the redraw makes every row load its total again under the new
     * filter.
     */
    public void setFilter(TaskFilterCondition filter) {
        this.filter = filter;
        TaskCountCache.INSTANCE.clearCountCache();
        notifyDataSetChanged();
    }

    /**
     * Does nothing outside batch mode.
     */
    public void fillSelection() {
        if (batchMode) {
            for (Category category: getData()) {
                List<Long> taskIds = KeyProTaskService.getInstance().filterTaskIdsByCategory(category.getKey(), tasks);
                selectedIds.addAll(taskIds);
            }
            notifyDataSetChanged();
        }
    }

    public void enableBatchMode(Set<Long> additionallyInputArg) {
        this.batchMode = true;
        // Stored by reference, so the caller sees every change the checkboxes make.
        this.selectedIds = additionallyInputArg;
        notifyDataSetChanged();
    }

    public void disableBatchMode() {
        this.batchMode = false;
        // A new empty set leaves the caller's set holding its last selection.
        this.selectedIds = new HashSet<>();
        notifyDataSetChanged();
    }
}
