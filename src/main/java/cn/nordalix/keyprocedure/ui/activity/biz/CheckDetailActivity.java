/*
 * Shows the check details of one task or a batch of tasks on a tab host. The static starters pack
 * a category key and a task-id list into the intent under request code 18. onCreate then reads
 * them and resolves the user's role for the first task before building the tabs. A one-task batch
 * also gets issue-list and work-record tabs, while a larger batch keeps only the detail tab and
 * hides the tab strip. The activity's result starts at 1 and becomes 2 once the detail fragment
 * reports changed tasks, and activity results are passed on to the hosted fragments.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.ui.fragement.CheckDetailFragment;
import cn.nordalix.keyprocedure.ui.fragement.IssueListFragment;
import cn.nordalix.keyprocedure.ui.fragement.RecordListFragment;
import cn.nordalix.widget.TabViewFactory;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CheckDetailActivity extends TitleBarActivity implements CheckDetailFragment.CheckDetailCallback {

    /**
     * The first id picks the current task and the role, and the list size decides which tabs
     * exist.
     */
    private ArrayList<Long> batchTaskIds;
    private int roleType;
    private String categoryKey;

    private FragmentTabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because setupTabs looks up the tab host inside it.
        setContentView(R.layout.keyprocedure_activity_check_detail);
        // initData has to run before setupTabs, which reads batchTaskIds and roleType.
        initData();
        setupTabs();
    }

    private void initData() {
        categoryKey = getIntent().getStringExtra("CATEGORY_KEY");
        batchTaskIds = (ArrayList<Long>) getIntent().getSerializableExtra("BATCH_TASK_ID_ARRAY_LIST");
        // The batch list must be non-empty, because get(0) throws on an empty list. roleType
        // holds the role type for the first task only.
        roleType = TaskRoleManager.getInstance().resolveCurrentRoleType(batchTaskIds.get(0), SessionManager.getInstance().getUserId());

        // Result 1 is set up front, so leaving without submitting still reports 1. onTasksChanged
        // later replaces it with 2.
        setResult(1);
    }

    private void setupTabs() {
        // 初始化
        setToolbarTitle(R.string.keyprocedure_check_detail);
        tabHost = findViewById(android.R.id.tabhost);
        // setup must come before any addTab; fragments are placed in the real_tab_content
        // container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);
        // Color 0 is fully transparent, so the tabs show no visible divider.
        tabHost.getTabWidget().setDividerDrawable(new ColorDrawable(0));

        // 设置当前任务
        CurrentTaskManager.getInstance().setCurrentTaskId(batchTaskIds.get(0));
        // Together with the line above, this stores the first task id and its role in
        // CurrentTaskManager before the tabs are added.
        CurrentTaskManager.getInstance().setCurrentRoleType(roleType);

        //检查详情页面
        Bundle args = CheckDetailFragment.createArguments(categoryKey, batchTaskIds);
        // Each tab tag is the fragment's simple class name, and FragmentTabHost uses that tag for
        // the fragment it adds.
        TabHost.TabSpec tabSpec1 = tabHost.newTabSpec(CheckDetailFragment.class.getSimpleName()).
                setIndicator(TabViewFactory.INSTANCE.createCommonTabView(this, getString(R.string.keyprocedure_check_detail)));
        tabHost.addTab(tabSpec1, CheckDetailFragment.class, args);

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // The tab id equals the fragment tag, so this finds the newly selected tab's
                // fragment. The instanceof test also rejects null.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabId);
                if (fragment != null && fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    baseFragment.setReloadOnResume(true);
                }
            }
        });

        //问题清单
        if (batchTaskIds.size() == 1) {
            // Only a single-task batch gets these two tabs, and both are added without arguments.
            TabHost.TabSpec tabSpec2 = tabHost.newTabSpec(IssueListFragment.class.getSimpleName())
                    .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(this, getString(R.string.keyprocedure_issue_list)));
            tabHost.addTab(tabSpec2, IssueListFragment.class, null);

            TabHost.TabSpec tabSpec3 = tabHost.newTabSpec(RecordListFragment.class.getSimpleName())
                    .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(this, getString(R.string.keyprocedure_work_record)));
            tabHost.addTab(tabSpec3, RecordListFragment.class, null);
        }
        // A one-task batch has 3 tabs and shows the title background. A batch of 2 or more has
        // only the detail tab, so the strip is hidden.
        if (tabHost.getTabWidget().getChildCount() > 1) {
            showTitleBackground();
        } else {
            tabHost.getTabWidget().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the activity, so they are handed to every non-null fragment, whatever its
        // request code.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Wraps the single task's id in a one-element list and uses the task's own category key.
     */
    public static void startForTask(Activity activity, KeyProTask task) {
        ArrayList<Long> taskIds = new ArrayList<>();
        taskIds.add(task.getId());
        launch(activity, task.getCategory_key(), taskIds);
    }

    /**
     * taskIds must be non-empty. If the first task cannot be loaded, an empty category key is
     * passed instead of null.
     */
    public static void startForTaskIds(Activity activity, List<Long> taskIds) {
        // 跳转到CheckDetailActivity
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskIds.get(0));
        String categoryKey = task != null ? task.getCategory_key() : "";
        launch(activity, categoryKey, taskIds);
    }

    @Override
    public void onTasksChanged() {
        // Replaces the default 1 set in initData. CheckTrackActivity resets all its lists on 2 and
        // refreshes only the clicked task on 1.
        setResult(2);
    }

    private static void launch(Activity activity, String categoryKey, List<Long> taskIds) {
        Intent intent = new Intent(activity, CheckDetailActivity.class);
        intent.putExtra("CATEGORY_KEY", categoryKey);
        // Copied into an ArrayList so it can be stored as a Serializable extra, which initData
        // reads back under the same key.
        intent.putExtra("BATCH_TASK_ID_ARRAY_LIST", new ArrayList<>(taskIds));
        activity.startActivityForResult(intent, 18);
    }

    @Override
    protected boolean isPageStatEnabled() {
        return true;
    }
}
