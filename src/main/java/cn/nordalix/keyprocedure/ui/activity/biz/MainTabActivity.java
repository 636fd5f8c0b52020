/*
 * Main screen of the key-procedure module: a tab host with task, statistics and settings tabs,
 * plus a project spinner and a sync label placed in the toolbar. On every resume it reloads
 * projects and teams from the network (only when standalone and online), then picks an initial
 * project from intent extras, the saved current project, or a one-project list. Picking a project
 * runs onProjectChanged, which stores it as current, stops a running full sync, rebinds auto
 * update, updates the task role and sync hint, and refreshes the tab in view. SyncPresenter runs
 * the sync and reports back through the SyncContract.View2 callbacks, which post their label,
 * hint, progress and dialog changes to the UI thread. Progress is subscribed in onStart and
 * disposed in onStop.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.nordalix.bizbase.Constants;
import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.PgyUpdateHelper;
import cn.nordalix.bizbase.util.push.PushManager;
import cn.nordalix.bizcore.db.dataobject.common.Project;
import cn.nordalix.bizcore.entity.dto.ModuleTeamProjectDTO;
import cn.nordalix.bizcore.helper.base.BaseBizHelper;
import cn.nordalix.bizcore.preference.SyncPreferences;
import cn.nordalix.bizcore.service.base.ProjectService;
import cn.nordalix.bizcore.service.base.TeamService;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.bizcrash.exception.BizExceptions;
import cn.nordalix.common.dialog.DialogCallback;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.NetworkUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.category.ProcedureSyncHelper;
import cn.nordalix.keyprocedure.biz.manager.CategoryTaskRelationRepository;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.biz.sync.SyncContract;
import cn.nordalix.keyprocedure.biz.sync.SyncPresenter;
import cn.nordalix.keyprocedure.biz.sync.full.AutoUpdateManager;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTask;
import cn.nordalix.keyprocedure.biz.sync.full.SyncBinding;
import cn.nordalix.keyprocedure.ui.fragement.CategoryTaskListFragment;
import cn.nordalix.keyprocedure.ui.fragement.IssueListFragment;
import cn.nordalix.keyprocedure.ui.fragement.MainTabFragment;
import cn.nordalix.keyprocedure.ui.fragement.RecordListFragment;
import cn.nordalix.keyprocedure.ui.fragement.StatisticsMainFragment;
import cn.nordalix.keyprocedure.ui.fragement.StatisticsSelectBuildingFragment;
import cn.nordalix.keyprocedure.ui.fragement.setting.SettingList4CombineFragment;
import cn.nordalix.keyprocedure.ui.fragement.setting.SettingListFragment;
import cn.nordalix.widget.TabViewFactory;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.dialog.LoadingDialogManager;
import cn.nordalix.widget.fragment.BaseFragment;
import cn.nordalix.widget.spinner.SingleSpinner;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Opened through ARouter by this path; the intent may carry long extras PROJECT_ID and TEAM_ID,
 * read in selectInitialProject.
 */
@Route(path = "/keyprocedure/activity/main")
public class MainTabActivity extends TitleBarActivity implements SyncContract.View2, StatisticsMainFragment.StatisticsEntryListener {
    private static final String TAG = "MainTabActivity";

    /**
     * Set to this activity in onCreate; the anonymous callbacks use it for toasts, the error
     * dialog and retrying a sync.
     */
    private Context activityContext;
    private FragmentTabHost tabHost;
    private SingleSpinner<Project> projectSpinner;
    private TextView syncStatusView;
    /**
     * True while the hint drawable is on the sync label. It is set and cleared only inside the
     * runnables posted by showSyncHint and hideSyncHint, and onResume asks the presenter for a
     * hint only while it is false.
     */
    private boolean syncHintShown = false;
    private SyncContract.Presenter presenter;
    /**
     * Created in onStart and disposed and nulled in onStop, so it exists only while the activity
     * is started.
     */
    private SyncBinding syncTask;
    /**
     * Both services are looked up through ARouter when the activity instance is built, before
     * onCreate runs.
     */
    private ProjectService projectService = ARouter.getInstance().navigation(ProjectService.class);
    private TeamService teamService = ARouter.getInstance().navigation(TeamService.class);

    /**
     * Becomes true once the intent supplied a project or team id, so later resumes skip
     * selectInitialProject instead of reapplying the intent over the user's choice.
     */
    private boolean intentHandled = false;
    /**
     * Null until the first project is chosen through the spinner; the sync button and the error
     * dialog's retry pass it to the presenter.
     */
    private Long selectedProjectId;
    /**
     * Set when the project changes while the task or statistics tab is showing; cleared the next
     * time the task tab is chosen, after its fragments refresh.
     */
    private boolean needsTabRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyprocedure_activity_main);
        setToolbarTitle("");
        activityContext = this;
        // Runs before the presenter is created and before any view is set up.
        ProcedureSyncHelper.INSTANCE.syncAccount();
        presenter = new SyncPresenter(this);
        // The update check runs only outside the combined app; onStop cancels it under the same
        // check.
        if (!BaseBizHelper.isInCombineApp(this)) {
            PgyUpdateHelper.checkUpdate(this, true);
        }

        // Push is enabled for the id of the logged-in user from SessionManager.
        PushManager.getInstance(this).enable(SessionManager.getInstance().getUserId());
        // Must run here, because onResume and the presenter callbacks use projectSpinner and
        // syncStatusView, which setupViews creates.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes to the front, the current task id is reset to
        // KeyProcedureConfig.invalidId.
        CurrentTaskManager.getInstance().setCurrentTaskId(KeyProcedureConfig.invalidId);
        if (!syncHintShown) {
            // On the first resume selectedProjectId is still null, and that null is what the
            // presenter receives.
            presenter.updateSyncHint(selectedProjectId);
        }
        // Runs on every resume, so the project list is fetched and the initial selection checked
        // each time the screen returns.
        loadSyncData();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.debug(TAG + " bind sync");
        // The SyncBinding stores the presenter's progress subscription in its disposable, which
        // dispose in onStop releases.
        syncTask = new SyncBinding() {
            @Override
            public void subscribe() {
                disposable = presenter.subscribeProgress();
            }
        };
        syncTask.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();

        LogUtils.debug(TAG + " unbind sync");
        // Disposing ends the progress subscription made in onStart; nulling lets the next onStart
        // build a fresh binding.
        if (syncTask != null) {
            syncTask.dispose();
            syncTask = null;
        }
        if (!BaseBizHelper.isInCombineApp(this)) {
            PgyUpdateHelper.cancelUpdate();
        }
    }

    private void setupViews() {
        // The up arrow is removed only in the standalone app; in the combined app it stays.
        if (!BaseBizHelper.isInCombineApp(this)) {
            disableHomeAsUp();
        }

        // 初始化同步
        syncStatusView = new TextView(this);
        // The label starts with the sync text; showMessage later swaps it for progress text and
        // back.
        syncStatusView.setText(getString(R.string.sync));
        syncStatusView.setTextColor(Color.WHITE);
        syncStatusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.primary_text_size));
        // Placed on the right of the toolbar at full height, with 30 px of right padding, opposite
        // the spinner added on the left.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        syncStatusView.setPadding(0, 0, 30, 0);
        getToolbar().addView(syncStatusView, layoutParams);
        syncStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSyncButtonClick();
            }
        });

        // 初始化Tab
        tabHost = findViewById(android.R.id.tabhost);
        // R.id.realtabcontent is the container each tab's fragment is placed in.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // A ColorDrawable of color 0 is fully transparent, so no divider is drawn between tabs.
        tabHost.getTabWidget().setDividerDrawable(new ColorDrawable(0));

        // The array must hold at least three titles, used at indices 0, 1 and 2.
        String[] navigationDrawerItemTitleArray = getResources().getStringArray(R.array.keyprocedure_main_tab_title_array);
        TabHost.TabSpec taskTab = tabHost.newTabSpec(MainTabFragment.TAG).setIndicator(
                TabViewFactory.INSTANCE.createTabView(this, Integer.valueOf(R.drawable.ic_task_select), navigationDrawerItemTitleArray[0]));
        // The task tab is added first, so it has index 0; isFirstTabSelected depends on this
        // order.
        tabHost.addTab(taskTab, MainTabFragment.class, null);

        TabHost.TabSpec statisticsTab = tabHost.newTabSpec(StatisticsSelectBuildingFragment.TAG).setIndicator(
                TabViewFactory.INSTANCE.createTabView(this, Integer.valueOf(R.drawable.ic_score_statistics), navigationDrawerItemTitleArray[1]));
        // The statistics tab is added second, with index 1, which isSecondTabSelected checks.
        tabHost.addTab(statisticsTab, StatisticsSelectBuildingFragment.class, null);

        // The settings tab uses a different fragment and tag in each app mode; either tag falls
        // into the else branch of the tab listener.
        if (BaseBizHelper.isInCombineApp(this)) {
            TabHost.TabSpec settingTab = tabHost.newTabSpec(SettingList4CombineFragment.TAG).setIndicator(
                    TabViewFactory.INSTANCE.createTabView(this, Integer.valueOf(R.drawable.ic_setting), navigationDrawerItemTitleArray[2]));
            tabHost.addTab(settingTab, SettingList4CombineFragment.class, null);
        } else {
            TabHost.TabSpec settingTab = tabHost.newTabSpec(SettingListFragment.TAG).setIndicator(
                    TabViewFactory.INSTANCE.createTabView(this, Integer.valueOf(R.drawable.ic_setting), navigationDrawerItemTitleArray[2]));
            tabHost.addTab(settingTab, SettingListFragment.class, null);
        }
        // The task tab is current at start, so the title background is shown to match it.
        showTitleBackground();

        // tabId is the tag given to newTabSpec, so comparing it with the fragment TAG constants
        // tells the tabs apart.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabId.equals(MainTabFragment.TAG)) {
                    setToolbarTitle("");
                    showSyncView();
                    showTitleBackground();
                    showProjectSpinner();
                    // Applies a refresh that was put off while the project changed on another tab.
                    if (needsTabRefresh) {
                        refreshMainTabFragments();
                        needsTabRefresh = false;
                    }

                } else if (tabId.equals(StatisticsSelectBuildingFragment.TAG)) {
                    hideSyncView();
                    setToolbarTitle("");
                    showTitleBackground();
                    showProjectSpinner();
                } else {
                    setToolbarTitle(R.string.setting);
                    hideSyncView();
                    hideProjectSpinner();
                    hideTitleBackground();
                }
            }
        });

        // 初始化项目选择器
        projectSpinner = new SingleSpinner<Project>(this, new ArrayList<Project>(), new SingleSpinner.OnItemSelectListener<Project>() {
            @Override
            public void onItemSelect(Project item, int position) {
                onProjectChanged(item.getId());
            }
        }) {
            @Override
            public String getItemText(Project item) {
                return item.getName();
            }
        };
        // This prompt stays until a project is selected or setNoProjectState changes it.
        projectSpinner.setSpinnerText(getString(R.string.select_project));

        Toolbar.LayoutParams spinnerLayoutParams = new Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        // Only the top and bottom get padding, 20 px each.
        projectSpinner.setPadding(0, 20, 0, 20);
        getToolbar().addView(projectSpinner, spinnerLayoutParams);
    }

    private void onSyncButtonClick() {
        // There are three cases: with a project chosen, the sync starts; with no projects stored,
        // a toast shows; otherwise the picker opens so the user can choose first.
        if (selectedProjectId != null) {
            presenter.startSync(this, selectedProjectId);

        } else if (projectService.getAllProjects().isEmpty()) {
            ToastUtils.showToast(this, R.string.not_join_project);

        } else {
            showProjectPicker();
        }
    }

    private void loadSyncData() {
        // In the combined app, or with no network, the stored project list is used as it is.
        if (!BaseBizHelper.isInCombineApp(this) && NetworkUtils.isNetworkAvailable(this)) {
            CommonBizHttpService.Companion.getInstance().getModuleTeamProject(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ModuleTeamProjectDTO>() {
                        @Override
                        public void accept(ModuleTeamProjectDTO moduleTeamProjectDTO) {
                            // Projects and teams are replaced before selectInitialProject, so its
                            // query sees the new data.
                            projectService.replaceAll(moduleTeamProjectDTO.getProjects());
                            teamService.replaceAll(moduleTeamProjectDTO.getTeams());
                            selectInitialProject();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // On a network error the selection still runs, using whatever projects
                            // are already stored.
                            selectInitialProject();
                            LogUtils.error(throwable.getMessage());
                        }
                    });
        } else {
            selectInitialProject();
        }
    }

    private void selectInitialProject() {
        // Skipped once the intent has been applied, so user choices made later are not overridden.
        if (intentHandled) {
            return;
        }

        // A missing extra gives Constants.INVALID_LONG; the values are boxed, so they are compared
        // below with equals.
        Long projectId = getIntent().getLongExtra("PROJECT_ID", Constants.INVALID_LONG);
        Long teamId = getIntent().getLongExtra("TEAM_ID", Constants.INVALID_LONG);

        boolean hasProject = !projectId.equals(Constants.INVALID_LONG);
        boolean hasTeam = !teamId.equals(Constants.INVALID_LONG);
        // Without either extra the flag stays false, and the selection below runs again on each
        // resume.
        if (hasTeam || hasProject) {
            intentHandled = true;
        }

        // The team and project ids are passed as they are, with the invalid marker for any that is
        // missing.
        List<Project> remoteProjects = projectService.queryProjects(teamId, projectId);
        // With no matching projects, the spinner shows the no-project text and the current project
        // is cleared.
        if (CollectionUtils.isEmpty(remoteProjects)) {
            setNoProjectState(true);
            return;
        }
        // The spinner's items are replaced before any branch below looks them up by id.
        projectSpinner.setData(remoteProjects);

        // 处理Intent参数、本地保存的当前项目、项目数量 3种情况，决定选择哪个项目
        if (hasTeam && hasProject) {
            // Both the team and the project are given: the project from the intent is selected
            // directly.
            selectSpinnerProject(projectId);

        } else if (hasTeam && !hasProject) {
            // Only a team is given: a single project is chosen for the user, while two or more
            // leave the prompt, e.g. 3 matches show the select-project text.
            if (remoteProjects.size() == 1) {
                selectSpinnerProject(remoteProjects.get(0).getId());
            } else {
                setNoProjectState(false);
            }

        } else if (!hasTeam && !hasProject) {
            // No extras: the saved current project is tried first, then a single project, then the
            // prompt.
            Long currentProjectId = CurrentTaskManager.getInstance().getCurrentProjectId();
            if (currentProjectId != null && !currentProjectId.equals(Constants.INVALID_LONG)) {
                switchProject(currentProjectId);

            } else if (remoteProjects.size() == 1) {
                selectSpinnerProject(remoteProjects.get(0).getId());
            } else {
                setNoProjectState(false);
            }
        }
    }

    private void switchProject(final Long projectId) {
        // If the project's task relations are already stored, it is selected at once; otherwise
        // they are rebuilt on an io thread first.
        if (CategoryTaskRelationRepository.getInstance().hasTasks(projectId)) {
            selectSpinnerProject(projectId);
        } else {
            Completable.create(new CompletableOnSubscribe() {
                @Override
                public void subscribe(CompletableEmitter e) {
                    CategoryTaskRelationRepository.getInstance().refreshRelations(projectId.longValue());
                    e.onComplete();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // The loading dialog opens when the subscription starts, here on the
                            // calling main thread, and closes on completion or error.
                            LoadingDialogManager.getInstance().show(MainTabActivity.this);
                        }

                        @Override
                        public void onComplete() {
                            selectSpinnerProject(projectId);
                            LoadingDialogManager.getInstance().dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // The project is still selected after a failed refresh, so the spinner
                            // never stays waiting.
                            selectSpinnerProject(projectId);
                            LoadingDialogManager.getInstance().dismiss();
                        }
                    });
        }
    }

    /**
     * A linear search by id over the spinner's items; the first match is selected, and with no
     * match the selection stays as it is.
     */
    private void selectSpinnerProject(Long projectId) {
        List<Project> projects = projectSpinner.getDataList();
        for (int i = 0; i < projects.size(); i++) {
            if (projects.get(i).getId().equals(projectId)) {
                projectSpinner.selectItem(i);
                break;
            }
        }
    }

    private void setNoProjectState(boolean noProject) {
        // In both cases the current project is set to the invalid marker; the flag only decides
        // the spinner text, no-project versus select-project.
        CurrentTaskManager.getInstance().setCurrentProjectId(Constants.INVALID_LONG);
        if (noProject) {
            projectSpinner.setSpinnerText(getString(R.string.no_project));
        } else {
            projectSpinner.setSpinnerText(getString(R.string.select_project));
        }
    }

    /**
     * The project id last handled; on the first call it is null, and equals(null) is false, so
     * that call goes ahead.
     */
    private Long lastProjectId;

    private void onProjectChanged(Long projectId) {
        // Picking the project that is already current does nothing.
        if (projectId.equals(lastProjectId)) {
            return;
        }
        lastProjectId = projectId;

        selectedProjectId = projectId;
        CurrentTaskManager.getInstance().setCurrentProjectId(selectedProjectId);
        // A full sync still running is stopped, and the label reset to the sync text, before the
        // new project is used.
        if (FullSyncTask.getInstance().isRunning()) {
            showMessage(getString(R.string.sync));
            FullSyncTask.getInstance().stop();
        }
        // Auto update is bound only when the Wi-Fi auto-sync preference is on, and unregistered
        // otherwise.
        if (SyncPreferences.getInstance().isAutoSyncByWifi()) {
            AutoUpdateManager.getInstance().bind(this);
        } else {
            AutoUpdateManager.getInstance().unregister();
        }
        TaskRoleManager.getInstance().updateCurrentRole(projectId, null);
        presenter.updateSyncHint(selectedProjectId);

        // The tab in view is refreshed now, and needsTabRefresh is set as well, so the task tab
        // refreshes again on its next selection.
        if (tabHost != null && isFirstTabSelected()) {
            refreshMainTabFragments();
            needsTabRefresh = true;
        }

        // Refreshing statistics also sets needsTabRefresh, so the task tab catches up with the new
        // project when it is opened.
        if (tabHost != null && isSecondTabSelected()) {
            refreshStatisticsFragments();
            needsTabRefresh = true;
        }

    }

    public void showProjectPicker() {
        // Shows a toast instead of an empty popup when the spinner has no items.
        if (projectSpinner.getItemCount() <= 0) {
            ToastUtils.showToast(this, getString(R.string.not_join_project));
        } else {
            projectSpinner.showPopup();
        }
    }

    public void showSyncView() {
        syncStatusView.setVisibility(View.VISIBLE);
    }

    public void hideSyncView() {
        syncStatusView.setVisibility(View.GONE);
    }

    public void showProjectSpinner() {
        if (projectSpinner.getVisibility() != View.VISIBLE) {
            projectSpinner.setVisibility(View.VISIBLE);
        }
    }

    public void hideProjectSpinner() {
        if (projectSpinner.getVisibility() != View.GONE) {
            projectSpinner.setVisibility(View.GONE);
        }
    }

    // presenter callback
    @Override
    public void showSyncHint() {
        // The hint is added only once. hideSyncHint is the only place that clears the flag.
        if (syncHintShown) {
            return;
        }

        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Drawable unfold = getResources().getDrawable(R.drawable.ic_sync_hint);
                // setCompoundDrawables draws with the drawable's bounds, so they are set here to
                // 20 by 20 px.
                unfold.setBounds(0, 0, 20, 20);
                syncStatusView.setCompoundDrawables(unfold, null, null, null);
                syncStatusView.setCompoundDrawablePadding(10);
                syncHintShown = true;
            }
        });
    }

    @Override
    public void hideSyncHint() {
        if (!syncHintShown) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes every compound drawable from the label, the hint included.
                syncStatusView.setCompoundDrawables(null, null, null, null);
                syncHintShown = false;
            }
        });
    }

    @Override
    public void showSlowNetwork() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(activityContext, getString(R.string.network_slow));
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // Sets the text directly; the callers here call it from the UI thread or from inside
        // posted runnables.
        syncStatusView.setText(msg);
    }

    @Override
    public void showProgress(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NumberFormat percentInstance = NumberFormat.getPercentInstance();
                percentInstance.setMaximumFractionDigits(0);
                // Progress is read on a scale of 100000 for the whole: 45000 becomes 0.45 and
                // shows as "45%". With no fraction digits, 12345 shows as "12%".
                String percent = percentInstance.format((float) progress / 100000);
                showMessage(percent + " " + getString(R.string.stop_sync));
            }
        });
    }

    @Override
    public void onSyncEnded(final boolean isAutoSync) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(getString(R.string.sync));

                // The role is reloaded for the project just synced, since a sync can change the
                // stored data.
                TaskRoleManager.getInstance().updateCurrentRole(selectedProjectId, null);
                // Only the task tab is refreshed here, and needsTabRefresh is left as it is.
                if (tabHost != null && isFirstTabSelected()) {
                    refreshMainTabFragments();
                }
                // The done toast appears only after a manual sync. Task roles and visible task
                // lists are refreshed either way.
                if (!isAutoSync) {
                    ToastUtils.showToast(activityContext, getString(R.string.sync_done));
                }
            }
        });
    }

    @Override
    public void showError(final boolean isAutoSync, final BizException error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(getString(R.string.sync));
                // An automatic sync only resets the label and shows no error dialog.
                if (isAutoSync) {
                    return;
                }

                // activityContext is this activity, so the cast holds.
                BizExceptions.showErrorDialog((Activity) activityContext, error, new DialogCallback() {
                    @Override
                    public void onRetry(DialogInterface dialog) {
                        // Retry starts sync again for the selected project.
                        presenter.startSync(activityContext, selectedProjectId);
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancel only dismisses the dialog; the label was already reset above.
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Child fragments of the task tab get the back press first; the first BackPressListener
        // that consumes it ends handling.
        Fragment tabFragment = getSupportFragmentManager().findFragmentByTag(MainTabFragment.TAG);
        if (tabFragment != null) {
            List<Fragment> fragmentList = tabFragment.getChildFragmentManager().getFragments();
            for (Fragment fragment : fragmentList) {
                if (null != fragment && fragment instanceof BaseFragment.BackPressListener && ((BaseFragment.BackPressListener) fragment).consumeBackPress()) {
                    //consume back press event by fragment
                    return;
                }
            }
        }

        // The screen cannot be left while a full sync runs; a toast explains why.
        if (FullSyncTask.getInstance().isRunning()) {
            ToastUtils.showToast(this, getString(R.string.syncing_no_exit));

        } else {
            // In the combined app, leaving clears the current project and unregisters auto update
            // before the activity closes.
            if (BaseBizHelper.isInCombineApp(this)) {
                CurrentTaskManager.getInstance().setCurrentProjectId(Constants.INVALID_LONG);
                AutoUpdateManager.getInstance().unregister();
            }
            super.onBackPressed();
        }
    }

    public boolean isFirstTabSelected() {
        // Index 0 is the task tab because setupViews adds it first.
        return tabHost.getCurrentTab() == 0;
    }

    public boolean isSecondTabSelected() {
        // Index 1 is the statistics tab, the second added in setupViews.
        return tabHost.getCurrentTab() == 1;
    }

    /**
     * Refreshes the task tab itself, then clears filters or reloads each child by type, and
     * finally runs execute on visible Refreshable children. Does nothing if the tab fragment has
     * not been created.
     */
    public void refreshMainTabFragments() {
        Fragment tabFragment = getSupportFragmentManager().findFragmentByTag(MainTabFragment.TAG);
        if (tabFragment == null) {
            return;
        }
        ((MainTabFragment) tabFragment).refresh();
        List<Fragment> tabFragments = tabFragment.getChildFragmentManager().getFragments();
        for (Fragment fragment : tabFragments) {
            if (fragment instanceof CategoryTaskListFragment) {
                ((CategoryTaskListFragment) fragment).clearFilterPopup();
            } else if (fragment instanceof IssueListFragment) {
                ((IssueListFragment) fragment).refresh();
            } else if (fragment instanceof RecordListFragment) {
                ((RecordListFragment) fragment).clearFilterView();
            }
            // Only visible Refreshable children reload, so hidden pages are not reloaded here.
            if (fragment instanceof BaseFragment.Refreshable && fragment.isVisible()) {
                ((BaseFragment.Refreshable) fragment).execute();
            }
        }
    }

    /**
     * Unlike refreshMainTabFragments, every Refreshable child runs execute, visible or not.
     */
    public void refreshStatisticsFragments() {
        Fragment tabFragment = getSupportFragmentManager().findFragmentByTag(StatisticsSelectBuildingFragment.TAG);
        if (tabFragment == null) {
            return;
        }
        List<Fragment> tabFragments = tabFragment.getChildFragmentManager().getFragments();
        for (Fragment fragment : tabFragments) {
            if (fragment instanceof BaseFragment.Refreshable) {
                ((BaseFragment.Refreshable) fragment).execute();
            }
        }
    }

    @Override
    public void hideTabHost() {
        // Hides the whole tab bar and content host; showTabHost brings it back.
        tabHost.setVisibility(View.GONE);
    }

    @Override
    public void showTabHost() {
        tabHost.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isPageStatEnabled() {
        return true;
    }
}
