/*
 * Screen for working on the current task, with three tabs (check items, issues, records), a task
 * status bar, and a live feed of full-sync results. The task id comes from CurrentTaskManager,
 * which start() sets before launching; setupViews loads the task and closes the screen when it is
 * missing. Between onStart and onStop the activity subscribes to FullSyncTask's bundle subject,
 * and each bundle listing changes for this task's big task refreshes the matching tab fragments on
 * the UI thread. Back presses go to the fragments first, and activity results go to the fragment
 * named by setActiveFragmentTag.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.widget.TabHost;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTask;
import cn.nordalix.keyprocedure.biz.sync.full.SyncBinding;
import cn.nordalix.keyprocedure.biz.sync.model.SyncParams;
import cn.nordalix.keyprocedure.ui.fragement.CheckItemListFragment;
import cn.nordalix.keyprocedure.ui.fragement.IssueListFragment;
import cn.nordalix.keyprocedure.ui.fragement.RecordListFragment;
import cn.nordalix.keyprocedure.widget.TaskStatusControlBar;
import cn.nordalix.widget.TabViewFactory;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CheckActivity extends TitleBarActivity implements CheckItemListFragment.CheckItemListActivityCallback {

    private FragmentTabHost tabHost;
    private TaskStatusControlBar statusControlBar;
    private KeyProTask task;
    /**
     * Empty until setActiveFragmentTag is called; while no fragment has the stored tag,
     * onActivityResult forwards nothing.
     */
    private String activeFragmentTag = "";
    /**
     * Non-null only between registerSync in onStart and unregisterSync in onStop.
     */
    private SyncBinding syncListener;


    @Override
    protected boolean isPageStatEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyprocedure_activity_check);

        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.debug("CheckActivity bind sync");
        // Subscribing here and disposing in onStop means sync updates reach the tabs only while
        // the screen is started.
        registerSync();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.debug("CheckActivity unbind sync");
        unregisterSync();
    }

    private void setupViews() {
        initToolbar();

        long currentTaskId = CurrentTaskManager.getInstance().getCurrentTaskId();
        // The current task id is set by start() before launch.
        task = KeyProTaskService.getInstance().loadTask(Long.valueOf(currentTaskId));
        if (task == null) {
            // A toast is shown and the screen finishes; the return skips tab and status bar setup.
            ToastUtils.showToast(this, "\u4efb\u52a1\u5173\u8054\u9519\u8bef");
            finish();
            return;
        }
        setToolbarTitle(KeyProTaskService.getInstance().getTaskDisplayName(task));
        // Writes the loaded task's own id back as the current task.
        CurrentTaskManager.getInstance().setCurrentTaskId(task.getId());

        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);

        // Each tab's tag is its fragment's simple class name; refreshFragment and SyncConsumer
        // find fragments by these same names.
        TabHost.TabSpec tab = tabHost.newTabSpec(CheckItemListFragment.class.getSimpleName())
                .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(this, getString(R.string.keyprocedure_check_item_list)));
        tabHost.addTab(tab, CheckItemListFragment.class, null);

        tab = tabHost.newTabSpec(IssueListFragment.class.getSimpleName())
                .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(this, getString(R.string.keyprocedure_issue_list)));
        tabHost.addTab(tab, IssueListFragment.class, null);

        tab = tabHost.newTabSpec(RecordListFragment.class.getSimpleName())
                .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(this, getString(R.string.keyprocedure_record_list)));
        tabHost.addTab(tab, RecordListFragment.class, null);

        //去除TabWidget的分割线
        tabHost.getTabWidget().setDividerDrawable(null);

        //tab切换事件
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // On a tab switch, the fragment whose tag equals the new tab id is marked to
                // reload when it resumes.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabId);
                if (fragment != null && fragment instanceof BaseFragment) {
                    ((BaseFragment)fragment).setReloadOnResume(true);
                }
            }
        });

        statusControlBar = findViewById(R.id.layout_task_status_control_bar);
        // A status change refreshes only the check item list tab.
        statusControlBar.setOnTaskStatusChangeListener(new TaskStatusControlBar.TaskStatusChangeListener() {
            @Override
            public void onStatusChanged() {
                refreshFragment(CheckItemListFragment.class.getSimpleName());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first fragment whose consumeBackPress returns true ends the handling; if none does,
        // the default back action runs.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof BaseFragment.BackPressListener) {
                if (((BaseFragment.BackPressListener)fragment).consumeBackPress()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go only to the fragment whose tag was stored last; nothing is forwarded when the
        // stored tag is "CheckActivity" or when no fragment has that tag.
        if (!activeFragmentTag.equals("CheckActivity")) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(activeFragmentTag);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }
    }

    /**
     * Chooses which fragment the next onActivityResult is sent to.
     */
    public void setActiveFragmentTag(String tag) {
        this.activeFragmentTag = tag;
    }

    /**
     * Updates the role for the current project and this task, and sets the current task, before
     * launching, because setupViews reads the current task id.
     */
    public static void start(Context context, Long taskId) {
        Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
        TaskRoleManager.getInstance().updateCurrentRole(projectId, taskId);
        CurrentTaskManager.getInstance().setCurrentTaskId(taskId);
        context.startActivity(new Intent(context, CheckActivity.class));
    }


    private void registerSync() {
        syncListener = new SyncBinding() {
            @Override
            public void subscribe() {
                // The subscription is kept in SyncBinding's disposable field; unregisterSync
                // releases it through dispose().
                disposable = FullSyncTask.getInstance().getBundleSubject().subscribe(new SyncConsumer());
            }
        };
        syncListener.subscribe();
    }

    private void unregisterSync() {
        if (syncListener != null) {
            syncListener.dispose();
            syncListener = null;
        }
    }

    public void refreshFragment(String tag) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Fragments without a tag are skipped, and only the first fragment that matches the
            // tag and is Refreshable is run.
            if (fragment.getTag() != null && tag.equals(fragment.getTag()) && fragment instanceof BaseFragment.Refreshable) {
                ((BaseFragment.Refreshable)fragment).execute();
                return;
            }
        }
    }

    @Override
    public void onCheckItemsChanged() {
        // Callback from the check item list: a change there redraws the status bar.
        statusControlBar.refresh();
    }

    private class SyncConsumer implements Consumer<Bundle> {
        @Override
        public void accept(final Bundle bundle) {
            // The subject may emit on any thread, so the work is posted to the UI thread, where
            // fragments may be touched.
            CheckActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.debug("CheckActivity receive:" + bundle.toString());
                    // The value is a JSON array of SyncParams; a bundle without it is ignored.
                    String bigTaskChangeJsonStr = bundle.getString("SYNC_BIG_TASK_DATA_CHANGE");
                    if (TextUtils.isEmpty(bigTaskChangeJsonStr)) {
                        return;
                    }
                    List<SyncParams> bigTaskChangeList = new com.google.gson.Gson().fromJson(bigTaskChangeJsonStr,
                            new com.google.gson.reflect.TypeToken<List<SyncParams>>() {}.getType());
                    // Each entry is checked on its own: entries whose project id differs from this
                    // task's big task id are skipped, so one bundle can trigger several refreshes.
                    for (SyncParams syncParams : bigTaskChangeList) {
                        //当前任务有更新，则更新当前任务的相关信息
                        if (!syncParams.getProjectId().equals(task.getBig_task_id())) {
                            continue;
                        }

                        String issueListFragmentTag = IssueListFragment.class.getSimpleName();
                        String recordListFragmentTag = RecordListFragment.class.getSimpleName();
                        String checkItemListFragmentTag = CheckItemListFragment.class.getSimpleName();

                        final String syncModule = syncParams.getName();
                        // Module names map to tabs: ISSUE refreshes issues; COMPLETE_RECORD
                        // refreshes records and check items; RECORD and WORK_TASK refresh records;
                        // any other name changes nothing.
                        switch (syncModule) {
                            case "ISSUE":
                                //更新问题列表
                                refreshFragment(issueListFragmentTag);
                                break;

                            case "COMPLETE_RECORD":
                                //更新巡检记录列表
                                refreshFragment(recordListFragmentTag);

                                //更新检查项列表
                                refreshFragment(checkItemListFragmentTag);
                                break;

                            case "RECORD":
                            case "WORK_TASK":
                                //更新巡检记录列表
                                refreshFragment(recordListFragmentTag);
                                break;

                            default:
                                break;
                        }
                    }
                }
            });
        }
    }
}
