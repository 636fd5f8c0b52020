/*
 * Lists areas with two task counts each and, in batch mode, a checkbox that selects or clears all
 * tasks under that area. Counts load through TaskCountCache under keys built from the area id,
 * using KeyProTaskService queries that apply the current filter; setFilter and refresh clear that
 * cache so the next bind loads again. Batch mode shares a caller-owned set of task ids, which the
 * row checkboxes and fillSelection change in place. setTasks supplies the task list those ids are
 * drawn from.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.nordalix.bizbase.util.EventBus;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.category.TaskCountCache;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskFilter;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.domain.rxbus.BatchSelectCountEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AreaTaskCountAdapter extends BaseQuickAdapter<Area, BaseViewHolder>{
    private Context context;
    private TaskFilterCondition filter;
    /**
     * Empty until setTasks is called, so checkbox actions select nothing before then.
     */
    private List<KeyProTask> tasks = Collections.emptyList();
    private boolean batchMode = false;
    /**
     * Holds task ids, not area ids.
     */
    private Set<Long> selectedIds = new HashSet<>();

    public AreaTaskCountAdapter(Context context, List<Area> list, TaskFilterCondition filter) {
        super(R.layout.keyprocedure_item_area_with_task_count_list, list);
        this.context = context;
        this.filter = filter;
    }

    @Override
    protected void convert(BaseViewHolder helper, Area area) {
        helper.setText(R.id.tv_area_name, area.getName());

        // Cache keys hold only the area id and not the filter, which is why a filter change must
        // clear the cache rather than rely on new keys.
        String allCacheKey = "AREA_IN_PATH_" + area.getId().toString();
        TextView totalTaskCountView = helper.getView(R.id.tv_total_task_count);
        // The final argument true pairs with the IN_PATH key, and false with the SELF key below,
        // giving the two counts shown per row.
        TaskCountCache.INSTANCE.loadCount(allCacheKey, totalTaskCountView, KeyProTaskService.getInstance().withArea(area.getId(), filter, true), new TaskCountCache.LoadCallback() {
            @Override
            public void onLoadStart(TextView view) {
                // Shown while the count loads.
                view.setText(view.getResources().getString(R.string.keyprocedure_task_count, "..."));
            }

            @Override
            public void onLoadFinish(TextView view, int count) {
                view.setText(view.getResources().getString(R.string.keyprocedure_task_count, "" + count));
            }
        });

        String selfCacheKey = "AREA_SELF_" + area.getId().toString();
        TextView selfTaskCountView = helper.getView(R.id.tv_self_task_count);
        TaskCountCache.INSTANCE.loadCount(selfCacheKey, selfTaskCountView, KeyProTaskService.getInstance().withArea(area.getId(), filter, false), new TaskCountCache.LoadCallback() {
            @Override
            public void onLoadStart(TextView view) {
                view.setText(view.getResources().getString(R.string.keyprocedure_self_area_task_count, "..."));
            }

            @Override
            public void onLoadFinish(TextView view, int count) {
                // A count of 0 tasks in the area itself uses the secondary colour; any higher
                // count uses the primary one.
                view.setTextColor(count > 0 ? view.getResources().getColor(R.color.theme_primary_text) : view.getResources().getColor(R.color.theme_secondary_text));
                view.setText(view.getResources().getString(R.string.keyprocedure_self_area_task_count, "" + count));
            }
        });
        helper.addOnClickListener(R.id.tv_self_task_count);

        CheckBox selectView = helper.getView(R.id.cb_select);
        // Detached before setChecked so that rebinding a recycled row does not fire its old
        // listener and change the selection.
        selectView.setOnCheckedChangeListener(null);
        if (batchMode) {
            helper.setGone(R.id.cb_select, true);
            helper.addOnClickListener(R.id.cb_select);
            // Whether the area counts as completed depends on the current selection, so the
            // checked state is recomputed from selectedIds on every bind.
            selectView.setChecked(TaskFilter.getInstance().isAreaCompleted(area, tasks, new ArrayList<Long>(selectedIds)));
        } else {
            helper.setGone(R.id.cb_select, false);
        }
        // Attached outside batch mode too, but there the box is gone and cannot be toggled.
        selectView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking adds every task id under this area's path from the tasks list.
                    // Unchecking removes the same ids, which can also clear tasks selected through
                    // another row.
                    List<Long> taskIds = KeyProTaskService.getInstance().filterTaskIdsByPath(area.getId(), tasks);
                    AreaTaskCountAdapter.this.selectedIds.addAll(taskIds);
                } else {
                    List<Long> taskIds = KeyProTaskService.getInstance().filterTaskIdsByPath(area.getId(), tasks);
                    AreaTaskCountAdapter.this.selectedIds.removeAll(taskIds);
                }
                // Listeners use this event to recount the shared selection.
                EventBus.getInstance().post(new BatchSelectCountEvent());
            }
        });
    }

    /**
     * Runs a synchronous count query with the same false flag as the self count, instead of using
     * the cached value.
     */
    public boolean hasSelfTasks(int position) {
        Area area = (Area) getItem(position);
        return KeyProTaskService.getInstance().countTasksInArea(area.getId(), filter, false) > 0;
    }

    /** The tasks that a row's checkbox selects from. */
    public void setTasks(List<KeyProTask> tasks) {
        this.tasks = tasks;
    }

    public void setFilter(TaskFilterCondition filter) {
        this.filter = filter;
        TaskCountCache.INSTANCE.clearCountCache();
        notifyDataSetChanged();
    }

    /**
     * Counts are loaded again, not taken from the cache.
     */
    public void refresh() {
        TaskCountCache.INSTANCE.clearCountCache();
        notifyDataSetChanged();
    }

    /**
     * Rebinds rows without clearing the cache, so counts come from cached values where present.
     */
    public void refreshVisibleItems() {
        notifyDataSetChanged();
    }

    /**
     * Does nothing outside batch mode; inside it, adds the task ids of every listed area.
     */
    public void fillSelection() {
        if (batchMode) {
            for (Area area: getData()) {
                List<Long> taskIds = KeyProTaskService.getInstance().filterTaskIdsByPath(area.getId(), tasks);
                selectedIds.addAll(taskIds);
            }
            notifyDataSetChanged();
        }
    }

    public void enableBatchMode(Set<Long> selectedTaskIds) {
        this.batchMode = true;
        // The set is stored, not copied, so the caller and this adapter change the same selection.
        this.selectedIds = selectedTaskIds;
        notifyDataSetChanged();
    }

    public void disableBatchMode() {
        this.batchMode = false;
        // A fresh set detaches the caller's set, which keeps whatever it held.
        this.selectedIds = new HashSet<>();
        notifyDataSetChanged();
    }
}
