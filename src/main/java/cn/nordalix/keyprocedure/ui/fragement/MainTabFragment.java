/*
 * Builds the module's main screen as a FragmentTabHost driven by the child fragment manager, so
 * each tab is a nested fragment that the host creates and attaches. The issue and record tabs
 * receive arguments that turn off their add actions. Switching tabs marks the newly shown child
 * for a reload on its next resume. refresh shows or hides the second tab depending on
 * KeyProTaskService.isProcedureTaskEnabled for the current project. Unlike the list fragments,
 * this view and its tabs are rebuilt on every onCreateView.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.widget.TabViewFactory;
import cn.nordalix.widget.fragment.BaseFragment;

/**
 * Hosts four child tabs in fixed order: task operation, category task list, issue list, record
 * list. refresh refers to the first two by index, so reordering the addTab calls changes which
 * tab it hides.
 */
public class MainTabFragment extends BaseFragment {

    public static final String TAG = "MainTabFragment";
    private FragmentTabHost tabHost;
    private Context context;
    private FragmentManager fragmentManager;
    private View rootView;

    public MainTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.keyprocedure_fragment_main_tab, container, false);
        context = getActivity();
        // The child fragment manager nests the tab fragments inside this fragment, and
        // onTabChanged looks them up by tag through it.
        fragmentManager = this.getChildFragmentManager();
        initTabs();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initTabs() {
        tabHost = rootView.findViewById(android.R.id.tabhost);
        // setup must run before any addTab. real_tab_content is the container that the host swaps
        // tab fragments into.
        tabHost.setup(context, fragmentManager, R.id.real_tab_content);

        Bundle issueBundle = new Bundle();
        // ADD_ISSUE set to false makes IssueListFragment hide its add button. ADD_RECORD is
        // likewise set to false for the record list.
        issueBundle.putBoolean("ADD_ISSUE", false);
        Bundle recordBundle = new Bundle();
        recordBundle.putBoolean("ADD_RECORD", false);

        TabHost.TabSpec taskOperationTabSpec = tabHost.newTabSpec(TaskOperationMainFragment.class.getSimpleName())
                .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(
                        context, getString(R.string.keyprocedure_category_task_operation)));
        tabHost.addTab(taskOperationTabSpec, TaskOperationMainFragment.class, null);


        TabHost.TabSpec categoryTaskListTabSpec = tabHost.newTabSpec(CategoryTaskListFragment.class.getSimpleName())
                .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(
                        context, getString(R.string.keyprocedure_category_task_list)));
        tabHost.addTab(categoryTaskListTabSpec, CategoryTaskListFragment.class, null);

        TabHost.TabSpec issueListTabSpec = tabHost.newTabSpec(IssueListFragment.class.getSimpleName())
                .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(
                        context, getString(R.string.keyprocedure_issue_list)));
        tabHost.addTab(issueListTabSpec, IssueListFragment.class, issueBundle);

        TabHost.TabSpec recordListTabSpec = tabHost.newTabSpec(RecordListFragment.class.getSimpleName())
                .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(
                        context, getString(R.string.keyprocedure_record_list)));
        tabHost.addTab(recordListTabSpec, RecordListFragment.class, recordBundle);


        // 去除分割线
        tabHost.getTabWidget().setDividerDrawable(null);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // The tab id is the fragment's simple class name, which the host uses as the
                // fragment tag. A set reloadOnResume makes the issue and check item fragments reload
                // on their next onResume.
                Fragment fragment = getChildFragmentManager().findFragmentByTag(tabId);
                if (fragment != null && fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).setReloadOnResume(true);
                }
            }
        });
        // Applied only once the tabs exist, because refresh indexes the tab widget's children.
        refresh();
    }
    public void refresh() {
        Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
        // For a project where the check passes, the second tab is hidden and the first tab is
        // clicked, which also selects the first tab if the hidden one was active. With no project,
        // or one where the check fails, the second tab is shown again.
        if (projectId != null && KeyProTaskService.getInstance().isProcedureTaskEnabled(projectId)) {
            tabHost.getTabWidget().getChildAt(1).setVisibility(View.GONE);
            tabHost.getTabWidget().getChildAt(0).performClick();
        } else {
            tabHost.getTabWidget().getChildAt(1).setVisibility(View.VISIBLE);
        }
    }
}
