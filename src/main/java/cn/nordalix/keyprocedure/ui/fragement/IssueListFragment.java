/*
 * Lists issues of the current task under a CARE tab, whose tags depend on the user's role type,
 * and a DYNAMIC tab, with an optional per-area view and a filter dialog. execute is the single
 * reload path. First, buildFilterCondition clones the user's filter and adds the tab's status and
 * repairer limits. Next, loadCounts updates the tab and tag counts from a copy. Then the selected
 * tag and area are applied, and loadIssues picks an ordering and display type by tab and role.
 * Tab, tag and filter events call refreshByTag, which feeds only the area view, and then execute.
 * suppressTagEvents stops bar events from reloading until the first onResume, and again after
 * refresh.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.dataobject.KeyProIssueDao;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.AreaIssueListBinding;
import cn.nordalix.keyprocedure.biz.category.DataFilterHelper;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.ShowData;
import cn.nordalix.keyprocedure.domain.biz.ShowDataRefreshParam;
import cn.nordalix.keyprocedure.ui.adapter.ShowDataAdapter;
import cn.nordalix.keyprocedure.ui.activity.biz.IssueActivity;
import cn.nordalix.keyprocedure.widget.AreaIssueListLayout;
import cn.nordalix.keyprocedure.widget.filter.DataFilterView;
import cn.nordalix.widget.adapter.ExpandableMultiItemAdapter;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;
import cn.nordalix.widget.decoration.ListItemDecoration;
import cn.nordalix.widget.adapter.DividerConfig;
import cn.nordalix.widget.dialog.LoadingDialogManager;
import cn.nordalix.widget.filter.BaseFilterView.FilterViewChangeListener;
import cn.nordalix.widget.fragment.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IssueListFragment extends BaseFragment implements BaseFragment.Refreshable,
        BaseFragment.BackPressListener {

    private AreaIssueListBinding binding;

    private ShowDataAdapter adapter;
    private Long taskId;
    private int roleType;
    private Long areaId;
    /**
     * Holds just ISSUE after initData and is set on every condition buildFilterCondition returns.
     */
    private ArrayList<String> dataTypeList;
    /**
     * Set by the area switch. When true, execute also limits the list to areaId once an area has
     * been opened.
     */
    private boolean showByArea = false;
    /**
     * Holds what the user picks in the filter view. Tab, status, repairer and tag limits are
     * applied to the condition built from its clone, not to this object.
     */
    private DataFilterCondition filterCondition;

    /**
     * Key of the active tab, CARE or DYNAMIC. It decides the statuses in buildFilterCondition,
     * whether counts load, which loader runs, and how onActivityResult reloads.
     */
    private String tabType = "CARE";
    /**
     * CARE tag keys in display order, filled once in initViews by role type. It stays empty for
     * roles other than 10, 20 and 30.
     */
    private List<String> tabTags = new ArrayList<>();
    /**
     * An empty value means no tag limit. It is reset to the first CARE tag whenever the CARE tab
     * is picked.
     */
    private String selectedTag = "";

    private DataFilterView filterView;
    private View rootView;

    protected boolean showSortByArea = false;
    /**
     * Both are read from the arguments only on the first view creation. A missing key yields
     * false, so whenever arguments exist without ADD_ISSUE, the add button is hidden.
     */
    protected boolean addIssue = true;

    /**
     * 在首次 onResume 之前忽略标签切换事件。
     */
    private boolean suppressTagEvents = true;

    public IssueListFragment() {
        // initData replaces this condition on the first view creation.
        filterCondition = new DataFilterCondition();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view, bar tabs and listeners are built only once. refresh clears rootView so that
        // the next call rebuilds everything from the current task data.
        if (rootView == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                showSortByArea = bundle.getBoolean("SHOW_SORT_BY_AREA");
                addIssue = bundle.getBoolean("ADD_ISSUE");
            }
            binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_fragment_issue_list, container, false);
            rootView = binding.getRoot();
            initData();
            initViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // reloadOnResume is set by the host on a tab switch. The reload happens here, and from
        // this point on, tab and tag events are let through.
        if (reloadOnResume) {
            execute();
        }

        reloadOnResume = false;
        // Lifted only here, so any bar event raised before the first resume, such as during setup
        // in initViews, triggers no load.
        suppressTagEvents = false;
    }

    private void initData() {
        // Role and task are snapshots taken from CurrentTaskManager when the view is built.
        roleType = CurrentTaskManager.getInstance().getCurrentRoleType();
        taskId = CurrentTaskManager.getInstance().getCurrentTaskId();

        dataTypeList = new ArrayList<>();
        dataTypeList.add("ISSUE");

        filterView = null;
        filterCondition = new DataFilterCondition();
        filterCondition.setProjectId(CurrentTaskManager.getInstance().getCurrentProjectId());
        filterCondition.setTaskId(taskId);
        filterCondition.setDataTypeList(dataTypeList);
    }

    private void initViews() {
        // Hidden when the host disabled adding through ADD_ISSUE, and always for role type 10.
        if (!addIssue || roleType == 10) {
            binding.addIssueButton.setVisibility(View.GONE);
        } else {
            binding.addIssueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startAddIssue();
                }
            });
            binding.addIssueButton.setVisibility(View.VISIBLE);
        }

        binding.tabAndFilterBar.addTab("CARE", R.string.wait_deal_matter);
        // Role type 10 gets five CARE tags, and role types 20 and 30 get two tags keyed "1" and
        // "3". Other roles get none. tabTags must list the same keys in the same order, because
        // its first entry becomes the default tag.
        if (roleType == 10) {
            binding.tabAndFilterBar.addTag("CARE", "EXCEED",
                    R.string.exceed);
            binding.tabAndFilterBar.addTag("CARE", "RECENT",
                    R.string.recent);
            binding.tabAndFilterBar.addTag("CARE", "THREE_TO_SEVEN",
                    R.string.three_to_seven);
            binding.tabAndFilterBar.addTag("CARE", "LONG",
                    R.string.longer);
            binding.tabAndFilterBar.addTag("CARE", "NO_TIME",
                    R.string.uncertain);
            tabTags.add("EXCEED");
            tabTags.add("RECENT");
            tabTags.add("THREE_TO_SEVEN");
            tabTags.add("LONG");
            tabTags.add("NO_TIME");

        } else if (roleType == 20 || roleType == 30) {
            binding.tabAndFilterBar.addTag("CARE", String.valueOf(1),
                    R.string.wait_appoint);
            binding.tabAndFilterBar.addTag("CARE", String.valueOf(3),
                    R.string.wait_audit);
            tabTags.add(String.valueOf(1));
            tabTags.add(String.valueOf(3));
        }
        // With no tags, selectedTag stays empty, so no tag filter is applied.
        if (!CollectionUtils.isEmpty(tabTags)) {
            selectedTag = tabTags.get(0);
        }

        binding.tabAndFilterBar.addTab("DYNAMIC", R.string.issue_dynamic);
        binding.tabAndFilterBar.selectTab("CARE");
        binding.tabAndFilterBar.setOnTagChangeListener(new MultilayerTabAndFilterBar.OnTagChangeListener() {
            @Override
            public void onTabChange(MultilayerTabAndFilterBar.Tab tab) {
                if (suppressTagEvents) {
                    return;
                }
                // Example: picking DYNAMIC sets selectedTag to "". Picking CARE as role type 20
                // resets it to "1", the first tag, dropping any earlier tag choice.
                tabType = tab.getKey();
                if (tabType.equals("CARE") && !CollectionUtils.isEmpty(tabTags)) {
                    selectedTag = tabTags.get(0);
                } else {
                    selectedTag = "";
                }
                refreshByTag();
                execute();
            }

            @Override
            public void onTagChange(MultilayerTabAndFilterBar.Tag item) {
                if (suppressTagEvents) {
                    return;
                }
                // A null tag means the tag was deselected. The list then falls back to the tab's
                // own limits with no tag filter, and tabType is kept.
                if (item == null) {
                    selectedTag = "";
                } else {
                    tabType = item.getTabKey();
                    selectedTag = item.getKey();
                }
                refreshByTag();
                execute();
            }
        });

        adapter = new ShowDataAdapter(getActivity(), null);
        binding.issueList.addItemDecoration(new ListItemDecoration.Builder(DividerConfig.Defaults.create()).build());
        binding.issueList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.issueList.setAdapter(adapter);

        binding.issueList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShowData showData = IssueListFragment.this.adapter.getShowDataAt(adapter, position);
                if (showData == null) {
                    return;
                }

                // Rows without a task cannot be opened, because IssueActivity is started with the
                // task id, so a toast is shown instead.
                if (showData.getTask() == null) {
                    ToastUtils.showToast(getContext(), getString(R.string.keyprocedure_can_not_get_task_info));
                    return;
                }

                ArrayList<String> dataTypeList = new ArrayList<>();
                dataTypeList.add(showData.getDataType());
                IssueActivity.startWithTask(getContext(), IssueListFragment.this, dataTypeList,showData.getUuid(), showData.getTask().getId());
            }
        });

        binding.areaIssueList.setOnAreaIssueOpenListener(new AreaIssueListLayout.OnAreaIssueOpenListener() {
            @Override
            public void onAreaOpen(Area area) {
                // Opening an area shows the list and reloads it limited to that area, since
                // showByArea is on whenever this layout is visible.
                binding.issueList.setVisibility(View.VISIBLE);
                areaId = area.getId();
                execute();
            }

            @Override
            public void onRefresh() {
                // Hides the flat list while the area layout refreshes; the list becomes visible
                // again when an area is opened.
                binding.issueList.setVisibility(View.INVISIBLE);
            }
        });

        // The by-area switch is offered only when a task id exists.
        if (taskId != null) {
            binding.tabAndFilterBar.addSwitch(R.string.see_by_area, new MultilayerTabAndFilterBar.OnSwitchChangeListener() {
                @Override
                public void onSwitchChange(boolean isOn) {
                    showByArea = isOn;
                    // Switching on shows the area layout and feeds it the tag condition. Switching
                    // off restores the flat list and reloads it. areaId is kept but ignored while
                    // showByArea is false.
                    if (showByArea) {
                        binding.areaIssueList.setVisibility(View.VISIBLE);
                        binding.issueList.setVisibility(View.INVISIBLE);
                        loadAreaIssues();
                    } else {
                        binding.areaIssueList.setVisibility(View.GONE);
                        binding.issueList.setVisibility(View.VISIBLE);
                        execute();
                    }
                }
            });
        }

        binding.tabAndFilterBar.setOnFilterBtnClickListener(new MultilayerTabAndFilterBar.OnFilterBtnClickListener() {
            @Override
            public void onFilterBtnClick() {
                if (filterView == null) {
                    filterView = new DataFilterView(activity);
                    // Binds the same filterCondition that buildFilterCondition clones, so choices
                    // made in the dialog show up in the next execute.
                    filterView.bindCondition(filterCondition, true);
                    filterView.setFilterViewChangeListener(new FilterViewChangeListener() {
                        @Override
                        public void onFilterChanged(boolean filterOn) {
                            binding.tabAndFilterBar.setFilterSelected(filterOn);
                            // Area issues and the list reload whether the filter is on or off.
                            refreshByTag();
                            execute();
                        }

                        @Override
                        public void onClose() {
                        }
                    });
                }
                filterView.show();
            }
        });
    }

    private DataFilterCondition buildFilterCondition() {
        // CARE limits: role type 10 gets status 2 and only issues whose repairer is the signed-in
        // user; other roles get statuses 1 and 3. On DYNAMIC, statusList stays empty and
        // repairerId null.
        List<Integer> statusList = new ArrayList<>();
        Long repairerId = null;
        if (tabType.equals("CARE")) {
            if (roleType == 10) {
                statusList.add(2);
                repairerId = SessionManager.getInstance().getUserId();
            } else {
                statusList.add(1);
                statusList.add(3);
            }
        }

        // Project, task, data types and repairer are set after copying, so they override whatever
        // the user's filter holds for those fields.
        DataFilterCondition condition = DataFilterHelper.copyCondition(statusList, filterCondition.clone());
        condition.setProjectId(CurrentTaskManager.getInstance().getCurrentProjectId());
        condition.setTaskId(taskId);
        condition.setDataTypeList(dataTypeList);
        condition.setRepairerId(repairerId);
        return condition;
    }

    private DataFilterCondition applyFilterTag(DataFilterCondition condition, String tag) {
        // Changes and returns the same condition, so any caller holding the original reference
        // also sees the tag applied.
        DataFilterHelper.applyRepairFilter(condition, tag);
        return condition;
    }

    private DataFilterCondition buildConditionForTag(String tag) {
        DataFilterCondition condition = buildFilterCondition();
        applyFilterTag(condition, tag);
        return condition;
    }

    private void loadCounts(DataFilterCondition condition) {
        // Counts are requested only on the CARE tab; DYNAMIC requests none.
        if (tabType.equals("CARE")) {
            // 在条件副本上统计数量
            DataFilterCondition countCondition = condition.clone();
            // The copy is taken before execute applies the tag and area to condition, so the
            // counts cover the whole tab. The callbacks write per-tab counts and per-tag counts to
            // the bar.
            DataFilterHelper.countCareIssues(countCondition, new Consumer<Map<String, Integer>>() {
                @Override
                public void accept(Map<String, Integer> countMap) {
                    binding.tabAndFilterBar.setTabCount(countMap);
                }
            });
            DataFilterHelper.countIssuesByRepairTypes(countCondition, tabTags, new Consumer<Map<String, Integer>>() {
                @Override
                public void accept(Map<String, Integer> countMap) {
                    binding.tabAndFilterBar.setTagCount(countMap);
                }
            });
        }
    }

    @Override
    public void execute() {
        // 没选择项目，不刷新
        if (CurrentTaskManager.getInstance().getCurrentProjectId() == null) {
            return;
        }
        // 列表尚未初始化时不加载
        if (adapter == null) {
            return;
        }

        // Order matters: counts are taken from condition before applyFilterTag changes it in
        // place. onlyTabCondition is that same object with the selected tag applied, plus the area
        // when the by-area view has an opened area.
        DataFilterCondition condition = buildFilterCondition();
        loadCounts(condition);
        DataFilterCondition onlyTabCondition = applyFilterTag(condition, selectedTag);
        if (showByArea && areaId != null) {
            onlyTabCondition.setAreaId(areaId);
        }
        loadIssues(onlyTabCondition);
    }

    private void loadIssues(DataFilterCondition filterCondition) {
        LogUtils.debug("加载一次issue列表");
        // Example: CARE as role type 10 loads by plan end date descending with show type 1. CARE
        // for other roles loads by status ascending with show type 2. DYNAMIC loads by update time
        // descending with show type 0. Any other tab key loads nothing.
        if (tabType.equals("CARE")) {
            if (roleType == 10) {
                loadPlanEndList(filterCondition);
            } else {
                loadStatusList(filterCondition);
            }
        } else if (tabType.equals("DYNAMIC")) {
            loadDynamicList(filterCondition);
        }
    }

    private void loadAreaIssues() {
        // Runs only while the area view is on. It gets the condition for the selected tag without
        // the area limit, and the loading dialog spans only the hand-over of the condition.
        if (showByArea) {
            LoadingDialogManager.getInstance().show(activity);
            DataFilterCondition filterCondition = buildConditionForTag(selectedTag);
            binding.areaIssueList.setFilterCondition(filterCondition);
            LoadingDialogManager.getInstance().dismiss();
        }
    }

    protected void loadDynamicList(DataFilterCondition condition) {
        condition.setOrderProperty(KeyProIssueDao.Properties.Update_at);
        condition.setOrderAscOrDesc("desc");
        ShowDataRefreshParam showDataRefreshParam = new ShowDataRefreshParam();
        showDataRefreshParam.setShowType(0);
        showDataRefreshParam.setShowWholeAreaPath(true);
        // Each row shows task info only when there is no real task id, that is, when taskId is
        // null or equals KeyProcedureConfig.invalidId. The other two loaders apply the same rule.
        showDataRefreshParam.setShowTaskInfo(taskId == null || taskId == KeyProcedureConfig.invalidId);
        adapter.refresh(condition, showDataRefreshParam);
    }

    protected void loadPlanEndList(DataFilterCondition condition) {
        condition.setOrderProperty(KeyProIssueDao.Properties.Plan_end_on);
        condition.setOrderAscOrDesc("desc");
        ShowDataRefreshParam showDataRefreshParam = new ShowDataRefreshParam();
        showDataRefreshParam.setShowType(1);
        showDataRefreshParam.setShowWholeAreaPath(true);
        showDataRefreshParam.setShowTaskInfo(taskId == null || taskId == KeyProcedureConfig.invalidId);
        adapter.refresh(condition, showDataRefreshParam);
    }

    protected void loadStatusList(DataFilterCondition condition) {
        condition.setOrderProperty(KeyProIssueDao.Properties.Status);
        condition.setOrderAscOrDesc("asc");
        ShowDataRefreshParam showDataRefreshParam = new ShowDataRefreshParam();
        showDataRefreshParam.setShowType(2);
        showDataRefreshParam.setShowWholeAreaPath(true);
        showDataRefreshParam.setShowTaskInfo(taskId == null || taskId == KeyProcedureConfig.invalidId);
        adapter.refresh(condition, showDataRefreshParam);
    }

    private void startAddIssue() {
        ArrayList<String> dataTypeList = new ArrayList<>();
        dataTypeList.add("ISSUE");
        // Starts the add flow for an issue in the current task with no check item key.
        IssueActivity.startWithBatchTasks(getContext(), this, dataTypeList,taskId, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != IssueActivity.REQUEST_CODE) {
            return;
        }

        // On CARE, the whole list and the counts are reloaded through execute; on other tabs, only
        // the opened row is refreshed. Added or deleted issues always reload the list, and other
        // result codes are ignored.
        switch (resultCode) {
            case IssueActivity.RESULT_CHANGED:
                if (tabType.equals("CARE")) {
                    execute();
                } else {
                    adapter.refreshSelectedItem();
                }
                break;
            case IssueActivity.RESULT_ADDED:
            case IssueActivity.RESULT_DELETED:
                execute();
                break;
        }
    }

    @Override
    public boolean consumeBackPress() {
        // Returns false until the filter view has been opened once.
        if (filterView != null) {
            return filterView.handleBackPress();
        }
        return false;
    }

    /**
     * Only pushes the tag condition to the area view; every caller follows it with execute to
     * reload the list.
     */
    private void refreshByTag() {
        loadAreaIssues();
    }


    /**
     * Makes the next onCreateView rebuild the view, filter view and task data, and blocks bar
     * events until the next onResume. The current view and adapter are left as they are until
     * then.
     */
    public void refresh() {
        filterView = null;
        rootView = null;
        suppressTagEvents = true;
    }

}
