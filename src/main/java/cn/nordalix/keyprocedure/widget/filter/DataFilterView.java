/*
 * Filter panel for data records. It writes the user's choices straight into a bound
 * DataFilterCondition through four sub-filters: issue status, record type, area and an optional
 * category check item. bindCondition must run before the panel is used; it wires each sub-filter
 * callback to the condition. show() takes a snapshot that isConditionChanged compares against. The
 * status and record-type sections fold open and shut through their title rows, and each selection
 * closes its own section by simulating a click on that row.
 */
package cn.nordalix.keyprocedure.widget.filter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.domain.biz.CategoryCheckItemNode;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.RecordType;
import cn.nordalix.keyprocedure.domain.enumeration.IssueStatusEnum;
import cn.nordalix.keyprocedure.widget.filter.sub.AreaSubFilterView;
import cn.nordalix.keyprocedure.widget.filter.sub.CategoryCheckItemSubFilterView;
import cn.nordalix.keyprocedure.widget.filter.sub.IssueStatusFilterView;
import cn.nordalix.keyprocedure.widget.filter.sub.RecordTypeFilterView;
import cn.nordalix.widget.filter.BaseFilterView;
import cn.nordalix.widget.filter.callback.OnFilterSelectListener;

import java.util.ArrayList;
import java.util.List;

public class DataFilterView extends BaseFilterView {

    private LinearLayout statusFilterTitle;
    private ImageView statusFilterIndicator;
    private TextView statusFilterText;
    private LinearLayout recordTypeFilterTitle;
    private TextView recordTypeFilterText;
    private ImageView recordTypeFilterIndicator;
    private AreaSubFilterView areaFilterView;
    private CategoryCheckItemSubFilterView categoryCheckItemFilterView;
    private IssueStatusFilterView issueStatusFilterView;
    private RecordTypeFilterView recordTypeFilterView;

    /**
     * The condition object the sub-filters change in place; the caller keeps the same reference
     * and sees each selection.
     */
    private DataFilterCondition condition;
    /**
     * Snapshot taken by show(); it is null until the first show, and isConditionChanged reads it.
     */
    private DataFilterCondition originalCondition;
    /**
     * The data types as they were at bind time. The status and record-type callbacks restore the
     * condition's list from this.
     */
    private List<String> dataTypeList;
    /**
     * Saved from bindCondition; it decides whether the category check item sub-filter is wired or
     * hidden.
     */
    private boolean showCategoryCheckItem;

    public DataFilterView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        statusFilterTitle = findViewById(R.id.ll_status_filter_title);
        statusFilterText = findViewById(R.id.tv_status_filter_title);
        statusFilterIndicator = findViewById(R.id.iv_status_filter_indicator);
        issueStatusFilterView = findViewById(R.id.issue_status_filter_view);
        statusFilterTitle.setOnClickListener(this);

        recordTypeFilterTitle = findViewById(R.id.ll_record_type_filter_title);

        recordTypeFilterText = findViewById(R.id.tv_record_type_filter_title);

        recordTypeFilterIndicator = findViewById(R.id.iv_record_type_filter_indicator);
        recordTypeFilterView = findViewById(R.id.record_type_filter_view);
        recordTypeFilterTitle.setOnClickListener(this);

        areaFilterView = findViewById(R.id.area_filter_view);

        categoryCheckItemFilterView = findViewById(R.id.category_check_item_filter_view);
    }

    /**
     * Reads the project, task and data types from the condition, then sets up each sub-filter with
     * a callback that writes into it. Both the status and record-type callbacks set the data type
     * list, so whichever was chosen last decides its value.
     */
    public void bindCondition(DataFilterCondition condition, boolean showCategoryCheckItem) {
        this.condition = condition;
        dataTypeList = condition.getDataTypeList();

        this.showCategoryCheckItem = showCategoryCheckItem;
        Long projectId = condition.getProjectId();
        Long taskId = condition.getTaskId();
        // The role is read once here and given to both the status and record-type sub-filters.
        int currentUserRoleType = CurrentTaskManager.getInstance().getCurrentRoleType();
        // The status section applies only when the bound data types include "ISSUE"; otherwise it
        // is hidden and the status is never changed from here.
        if (dataTypeList.contains("ISSUE")) {
            issueStatusFilterView.setStatusFilter(dataTypeList, currentUserRoleType, new IssueStatusFilterView.OnStatusSelectListener() {
                @Override
                public void onStatusSelected(@Nullable IssueStatusEnum issueStatusEnum) {
                    // A positive key narrows the data types to "ISSUE" and sets that status. A key
                    // of 0 drops "ISSUE" and keeps the other types, leaving the status as it is. A
                    // negative key restores the bound list and clears the status.
                    if (issueStatusEnum.getKey() > 0) {
                        DataFilterView.this.condition.setDataType("ISSUE");
                        DataFilterView.this.condition.setStatus(issueStatusEnum.getKey());
                    } else if (issueStatusEnum.getKey() == 0) {
                        // A copy is needed because the bound list must stay whole for the
                        // negative-key branch and the record-type "ALL" case to restore from.
                        List<String> dataTypeList = new ArrayList<>(DataFilterView.this.dataTypeList);
                        dataTypeList.remove("ISSUE");
                        DataFilterView.this.condition.setDataTypeList(dataTypeList);
                    } else {
                        DataFilterView.this.condition.setDataTypeList(DataFilterView.this.dataTypeList);
                        DataFilterView.this.condition.setStatus(null);
                    }
                    // The ALL entry shows a fixed "all state" label; any other entry shows its own
                    // value text.
                    if (issueStatusEnum.getKey() == IssueStatusEnum.ALL.getKey()) {
                        statusFilterText.setText(getResources().getString(R.string.keyprocedure_all_state));
                    } else {
                        statusFilterText.setText(issueStatusEnum.getValue());
                    }
                    // The simulated click goes through onClick, which folds the status section
                    // shut after a choice.
                    statusFilterTitle.performClick();
                }
            });
        } else {
            statusFilterTitle.setVisibility(GONE);
            issueStatusFilterView.setVisibility(GONE);
        }

        // Unlike the status section, the record-type section is always wired, whatever the data
        // types are.
        recordTypeFilterView.setRecordTypes(dataTypeList, currentUserRoleType, new RecordTypeFilterView.OnRecordTypeSelectListener() {
            @Override
            public void onRecordTypeSelected(@Nullable RecordType recordType) {
                // An "ALL" record type clears typ and the role filter and restores the bound data
                // types. Any other type copies its typ, data types and role types into the
                // condition.
                if (recordType.getDataTypeList().contains("ALL")) {
                    recordTypeFilterText.setText(getContext().getString(R.string.keyprocedure_all_record_type));
                    DataFilterView.this.condition.setTyp(null);
                    DataFilterView.this.condition.setDataTypeList(dataTypeList);
                    DataFilterView.this.condition.setRoleTypeList(new ArrayList<Integer>());
                } else {
                    recordTypeFilterText.setText(recordType.getName());
                    DataFilterView.this.condition.setTyp(recordType.getTyp());
                    DataFilterView.this.condition.setDataTypeList(recordType.getDataTypeList());
                    DataFilterView.this.condition.setRoleTypeList(recordType.getRoleTypeList());
                }
                // Folds the record-type section shut through onClick, the same way as the status
                // title.
                recordTypeFilterTitle.performClick();
            }
        });

        // A null area means no area was chosen, and the area filter is cleared.
        areaFilterView.setAreaListFilter(projectId, taskId, new OnFilterSelectListener<Area>() {
            @Override
            public void onFilterSelected(@Nullable Area area) {
                if (area != null) {
                    DataFilterView.this.condition.setAreaIdInPath(area.getId());
                } else {
                    DataFilterView.this.condition.setAreaIdInPath(null);
                }
            }
        });

        // When check items are not shown, the node in the condition is never set from here.
        if (showCategoryCheckItem) {
            categoryCheckItemFilterView.setCategoryCheckItemFilter(projectId, taskId, new OnFilterSelectListener<CategoryCheckItemNode>() {
                @Override
                public void onFilterSelected(@Nullable CategoryCheckItemNode categoryCheckItemNode) {
                    DataFilterView.this.condition.setCategoryCheckItemNode(categoryCheckItemNode);
                }
            });
        } else {
            categoryCheckItemFilterView.setVisibility(GONE);
        }
    }

    /**
     * Returns true as soon as any single-value field is set. After that, a non-empty data type
     * list also counts as selected. For example, with all fields null and data types ["ISSUE"] the
     * result is true. With both lists empty the result is false.
     */
    @Override
    protected boolean isAnyConditionSelected() {
        if (condition.getStatus() != null) {
            return true;
        }
        if (condition.getTyp() != null) {
            return true;
        }
        if (condition.getAreaIdInPath() != null) {
            return true;
        }
        if (condition.getCategoryCheckItemNode() != null) {
            return true;
        }
        if (condition.getCheckItemKey() != null) {
            return true;
        }
        if (condition.getDataTypeList().isEmpty() && !condition.getDataTypeList().contains("ALL")) {
            return !condition.getRoleTypeList().isEmpty() || condition.getRoleTypeList().contains("ALL");
        }
        return true;
    }

    /**
     * Compares the live condition with the snapshot from show(), so show() must have run first.
     * Lists are compared as sets of the same size and order is ignored: ["ISSUE","RECORD"] against
     * ["RECORD","ISSUE"] counts as unchanged, while ["ISSUE"] against ["RECORD"] counts as
     * changed.
     */
    @Override
    protected boolean isConditionChanged() {
        if (originalCondition.getStatus() != condition.getStatus()) {
            return true;
        }
        if (originalCondition.getTyp() != condition.getTyp()) {
            return true;
        }
        // A null-safe comparison of area ids: null against null is unchanged, and null against a
        // value is changed.
        if (originalCondition.getAreaIdInPath() == null ? condition.getAreaIdInPath() != null : !originalCondition.getAreaIdInPath().equals(condition.getAreaIdInPath())) {
            return true;
        }
        if (originalCondition.getCategoryCheckItemNode() == null) {
            if (condition.getCategoryCheckItemNode() != null) {
                return true;
            }
        } else if (!originalCondition.getCategoryCheckItemNode().equals(condition.getCategoryCheckItemNode())) {
            return true;
        }
        if (originalCondition.getCheckItemKey() != condition.getCheckItemKey()) {
            return true;
        }

        List<String> originalDataTypeList = originalCondition.getDataTypeList();
        List<String> dataTypeList = condition.getDataTypeList();
        // Checking the size first means a list that only grew or shrank counts as changed, even
        // when every original entry is still present.
        if (originalDataTypeList.size() == dataTypeList.size()) {
            for (String im : originalDataTypeList) {
                if (!dataTypeList.contains(im)) {
                    return true;
                }
            }
        } else {
            return true;
        }

        List<Integer> originalRoleTypeList = originalCondition.getRoleTypeList();
        List<Integer> roleTypeList = condition.getRoleTypeList();
        if (originalRoleTypeList.size() == roleTypeList.size()) {
            for (Integer im : originalRoleTypeList) {
                if (!roleTypeList.contains(im)) {
                    return true;
                }
            }
        } else {
            return true;
        }

        // Every field and both lists matched the snapshot.
        return false;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.keyprocedure_layout_show_data_filter_view;
    }

    /**
     * The base class handles the click first; then the two title rows fold their own sections open
     * or shut.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        int viewId = v.getId();
        if (viewId == R.id.ll_status_filter_title) {
            toggleStatusFilter();
        } else if (viewId == R.id.ll_record_type_filter_title) {
            toggleRecordTypeFilter();
        }
    }

    @Override
    public void show() {
        super.show();

        // snapshot used to detect whether the condition changed while shown
        originalCondition = condition.clone();
    }

    /**
     * Shows or hides the status list and flips the arrow icon to match. This runs both on a title
     * tap and after each status choice.
     */
    private void toggleStatusFilter() {
        if (issueStatusFilterView.getVisibility() == VISIBLE) {
            issueStatusFilterView.setVisibility(GONE);
            statusFilterIndicator.setBackgroundResource(R.drawable.ic_expanddown1);
        } else {
            issueStatusFilterView.setVisibility(VISIBLE);
            statusFilterIndicator.setBackgroundResource(R.drawable.ic_expandup1);
        }
    }

    /**
     * Shows or hides the record-type list and flips its arrow icon, the same way as the status
     * section.
     */
    private void toggleRecordTypeFilter() {
        if (recordTypeFilterView.getVisibility() == VISIBLE) {
            recordTypeFilterView.setVisibility(GONE);
            recordTypeFilterIndicator.setBackgroundResource(R.drawable.ic_expanddown1);
        } else {
            recordTypeFilterView.setVisibility(VISIBLE);
            recordTypeFilterIndicator.setBackgroundResource(R.drawable.ic_expandup1);
        }
    }
}
