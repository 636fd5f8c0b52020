package cn.nordalix.keyprocedure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizbase.entity.TakePhotoConfig;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.common.Project;
import cn.nordalix.bizcore.db.dataobject.common.Team;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.common.util.DateUtils;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.biz.manager.CompleteRecordManager;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProSyncManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.WorkTaskManager;
import cn.nordalix.keyprocedure.biz.sync.full.AutoUpdateManager;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTask;
import cn.nordalix.keyprocedure.biz.sync.model.SyncParams;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.enumeration.TaskFilterStatusEnum;
import cn.nordalix.keyprocedure.ui.activity.biz.AreaDetailActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.BatchCheckItemActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.ShowTaskListActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.TaskDetailActivity;
import cn.nordalix.keyprocedure.ui.adapter.TaskListAdapter;
import cn.nordalix.keyprocedure.ui.fragement.AddDescDialogFragment;
import cn.nordalix.keyprocedure.ui.fragement.CategoryTaskListFragment;
import cn.nordalix.keyprocedure.ui.fragement.RecordListFragment;
import cn.nordalix.photo.ui.activity.CameraActivity;
import cn.nordalix.publicui.ui.activity.CategoryAttachmentActivity;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;
import cn.nordalix.widget.photo.PhotoListAdapter;

import com.google.gson.Gson;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The task screens' jobs against a user's database filled through the program's own managers:
 * project 100 of team 10, root categories C1 (with C1A) and C2, check items under C1A, and tasks
 * whose inspection lot lies on floor 1 of block 1.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {
    private static final long USER = 7L;
    private static final long PROJECT = 100L;

    @Before
    public void setUp() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.init(app);
        SessionManager.setDefaultHost("http://127.0.0.1");
        LoginSuccessfulBO login = new LoginSuccessfulBO();
        login.setUserId(USER);
        login.setUserName("worker");
        login.setRealName("Li Worker");
        login.setPwd("secret");
        login.setToken("token");
        login.setServerId("server");
        login.setServerHost("http://127.0.0.1");
        login.setUseServerId(false);
        SessionManager.getInstance().saveLoginInfo(login);
        TestDatabases.openUser(app, USER);
        TestDatabases.startRouter(app);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());

        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        session.getTeamDao().insertOrReplace(new Team(10L, "Team", 0L, 1, Collections.<Long>emptyList(), "/", 1L, 0L));
        session.getProjectDao().insertOrReplace(new Project(PROJECT, "Project", 10L, 1, Collections.<Long>emptyList(), 1L, 0L));
        CategoryRepository.getInstance().getCategoryDao3().insertOrReplaceInTx(Arrays.asList(
                new Category(null, "", "C1", "/", 1, null, 10L, 0, "1", "Walls", null, 1L, 0L),
                new Category(null, "C1", "C1A", "/C1/", 1, null, 10L, 0, "1.1", "Plaster", null, 1L, 0L),
                new Category(null, "", "C2", "/", 1, null, 10L, 0, "2", "Floors", "Level to 2 mm", 1L, 0L)));
        session.getCheckItemDao().insertOrReplaceInTx(Arrays.asList(
                new CheckItem("", "I0", "/", 10L, "1", null, "C1A", "Surface", null, null, 1L, 0L),
                new CheckItem("I0", "I1", "/I0/", 10L, "1.1", null, "C1A", "Flatness", null, null, 1L, 0L),
                new CheckItem("", "I2", "/", 10L, "2", null, "C1A", "Corners", null, null, 1L, 0L)));
        // Every task's inspection lot lies on floor 1 of block 1.
        session.getAreaDao().insertOrReplaceInTx(Arrays.asList(
                new Area(501L, PROJECT, 0L, "Block 1", "/", 1, "", "", 1L, 1L, 0L),
                new Area(502L, PROJECT, 501L, "Floor 1", "/501/", 2, "", "", 1L, 1L, 0L)));
        session.getKeyProInspectionLotDao().insertOrReplace(new KeyProInspectionLot(300L, PROJECT, "Lot", "", "502", "/501/502/", 1L, 0L));
        CurrentTaskManager.getInstance().setCurrentProjectId(PROJECT);
    }

    @After
    public void tearDown() {
        // The session's preferences outlive this test's application.
        SessionManager.getInstance().logout();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static KeyProTask task(long id, String categoryPath, String categoryKey, int workStatus, int checkStatus) {
        return new KeyProTask(id, PROJECT, 1L, null, null, 300L, categoryKey, categoryPath + categoryKey + "/",
                workStatus, checkStatus, 1, 0, 0, null, null, null, 1700000000000L, 1700600000000L, 1L, 0L);
    }

    private static KeyProTask load(long id) {
        KeyProTaskService.getInstance().getTaskDao().detachAll();
        return KeyProTaskService.getInstance().loadTask(id);
    }

    /** The task lists as the main screen shows them, in a screen with a title bar. */
    public static class TaskListHost extends TitleBarActivity {
        @Override
        protected boolean isPageStatEnabled() {
            return false;
        }

        @Override
        public void onClick(View v) {
        }
    }

    private static TaskListHost hostTaskLists() {
        TaskListHost host = Robolectric.buildActivity(TaskListHost.class).setup().get();
        Screens.host(host, new CategoryTaskListFragment());
        return host;
    }

    private static void tapRowWithText(RecyclerView list, int id, String text) {
        for (View row : Screens.rows(list)) {
            TextView shown = Screens.withText(row.findViewById(id), text);
            if (shown != null) {
                Screens.tap(list, shown);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The check screen of a task, opened as the task lists open it. */
    private static CheckActivity openCheckScreen(Activity from, long taskId) {
        CheckActivity.start(from, taskId);
        Intent started = shadowOf(from).getNextStartedActivity();
        CheckActivity activity = Robolectric.buildActivity(CheckActivity.class, started).setup().get();
        AutoUpdateManager.getInstance().bind(activity);
        return activity;
    }

    @Test
    public void taskListShowsTheCategoryTasksTwentyAtATimeAndFilters() {
        List<KeyProTask> tasks = new ArrayList<>();
        for (long id = 1; id <= 25; id++) {
            tasks.add(task(id, "/C1/", "C1A", 1, 1));
        }
        tasks.add(task(26, "/", "C2", 2, 1));
        KeyProTaskService.getInstance().saveOrDeleteTasks(tasks);
        TaskListHost host = hostTaskLists();
        MultilayerTabAndFilterBar bar = host.findViewById(R.id.layout_task_sort_bar);
        bar.selectTab("BY_CATEGORY");
        View byCategory = host.findViewById(R.id.layout_category_task_list);
        RecyclerView categories = byCategory.findViewById(R.id.rv_category);
        RecyclerView categoryTasks = byCategory.findViewById(R.id.rv_task);

        assertEquals(Arrays.asList("Walls", "Floors"), Screens.texts(categories, R.id.tv_category_name));
        tapRowWithText(categories, R.id.tv_category_name, "Walls");
        assertEquals(Collections.singletonList("Plaster"), Screens.texts(categories, R.id.tv_category_name));
        tapRowWithText(categories, R.id.tv_category_name, "Plaster");
        TaskListAdapter adapter = (TaskListAdapter) categoryTasks.getAdapter();
        assertEquals(20, adapter.getData().size());
        // Scrolling to the last row asks for the next page.
        categoryTasks.scrollToPosition(19);
        Screens.rows(categoryTasks);
        assertEquals(25, adapter.getData().size());

        // The filter keeps the worker's tasks in work: only the floors task.
        host.findViewById(R.id.tv_filter_button).performClick();
        View filter = host.findViewById(R.id.task_status_filter_view);
        ((View) Screens.withText(filter, TaskFilterStatusEnum.WORKER_WORKING.getTitle()).getParent()).performClick();
        host.findViewById(R.id.tv_filter_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("Floors"), Screens.texts(categories, R.id.tv_category_name));
        bar.selectTab("BY_DATE");
        RecyclerView byDate = host.findViewById(R.id.rv_task_by_date);
        assertEquals(Collections.singletonList("Floors"), Screens.texts(byDate, R.id.tv_task_title));

        // The row's guide link opens the category's guide, its detail link the task's detail.
        View row = Screens.rows(byDate).get(0);
        row.findViewById(R.id.tv_category_guide).performClick();
        Intent guide = shadowOf(host).getNextStartedActivity();
        assertEquals(CategoryAttachmentActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("Level to 2 mm", guide.getExtras().getString("DESC"));
        row.findViewById(R.id.tv_task_detail).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        TaskDetailActivity detailScreen = Robolectric.buildActivity(TaskDetailActivity.class, detail).setup().get();
        assertEquals(Collections.singletonList("Block 1-Floor 1"),
                Screens.texts((RecyclerView) detailScreen.findViewById(R.id.rv_task_area), R.id.tb_area_name));
        assertEquals(DateUtils.formatDay(1700600000000L), ((TextView) detailScreen.findViewById(R.id.tv_plan_end_on_date)).getText().toString());
    }

    @Test
    public void areaListOpensAnAreasTasksAndItsDetail() {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Arrays.asList(task(1, "/C1/", "C1A", 1, 1), task(2, "/", "C2", 1, 1)));
        TaskListHost host = hostTaskLists();
        View byArea = host.findViewById(R.id.layout_area_task_list);
        RecyclerView areas = byArea.findViewById(R.id.rv_area);
        assertEquals(Collections.singletonList("Block 1"), Screens.texts(areas, R.id.tv_area_name));
        tapRowWithText(areas, R.id.tv_area_name, "Block 1");
        assertEquals(Collections.singletonList("Floor 1"), Screens.texts(areas, R.id.tv_area_name));

        byArea.findViewById(R.id.iv_area_info).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AreaDetailActivity.class.getName(), started.getComponent().getClassName());
        AreaDetailActivity detail = Robolectric.buildActivity(AreaDetailActivity.class, started).setup().get();
        assertEquals(Collections.singletonList("Block 1-Floor 1"),
                Screens.texts((RecyclerView) detail.findViewById(R.id.rv_sub_area), R.id.tb_area_name));
    }

    @Test
    public void shownTaskListShowsTheGivenTasksByCategory() {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Arrays.asList(task(1, "/C1/", "C1A", 1, 1), task(2, "/", "C2", 1, 1)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowTaskListActivity.class);
        intent.putExtra("EXTRA_KEY_ID_LIST", new ArrayList<>(Arrays.asList(1L, 2L)));
        ShowTaskListActivity activity = Robolectric.buildActivity(ShowTaskListActivity.class, intent).setup().get();

        assertEquals(Arrays.asList("Plaster", "Floors"),
                Screens.texts((RecyclerView) activity.findViewById(R.id.rv_task_list), R.id.tv_task_title));
    }

    @Test
    public void startingAndFinishingWorkOnTheCheckScreenChangesTheStatusAndQueuesItForUpload() {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Collections.singletonList(task(1, "/C1/", "C1A", 1, 1)));
        assertFalse(KeyProSyncManager.getInstance().hasPendingLogs(PROJECT));
        CheckActivity activity = openCheckScreen(hostTaskLists(), 1L);

        TextView action = activity.findViewById(R.id.tv_task_action);
        assertEquals(activity.getString(R.string.keyprocedure_task_action_worker_start), action.getText().toString());
        action.performClick();
        AutoUpdateManager.getInstance().unregister();

        assertEquals(Integer.valueOf(2), load(1).getWork_status());
        assertTrue(KeyProSyncManager.getInstance().hasPendingLogs(PROJECT));
        assertEquals(activity.getString(R.string.keyprocedure_task_action_worker_request_check), action.getText().toString());

        // No check item is required, so the worker may finish and ask for the check at once.
        action.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(3), load(1).getWork_status());
    }

    @Test
    public void theCheckScreenReloadsItsRecordsOnTheSyncsDataChangeEvent() {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Collections.singletonList(task(1, "/C1/", "C1A", 1, 1)));
        CheckActivity activity = openCheckScreen(hostTaskLists(), 1L);
        AutoUpdateManager.getInstance().unregister();
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag(RecordListFragment.class.getSimpleName());
        ShadowLooper.idleMainLooper();
        RecyclerView records = activity.findViewById(R.id.rv_record_list);
        assertEquals(0, Screens.rows(records).size());

        // The sync stores the task's start and tells which big task changed.
        WorkTaskManager.getInstance().recordStartConstruction(load(1));
        SyncParams change = new SyncParams();
        change.setProjectId(1L);
        change.setName("WORK_TASK");
        Bundle bundle = new Bundle();
        bundle.putString("SYNC_BIG_TASK_DATA_CHANGE", new Gson().toJson(Collections.singletonList(change)));
        FullSyncTask.getInstance().getBundleSubject().onNext(bundle);
        ShadowLooper.idleMainLooper();

        assertFalse(Screens.rows(records).isEmpty());
    }

    @Test
    public void theTasksCheckerPassesItThroughTheCheckDialog() {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Collections.singletonList(new KeyProTask(1L, PROJECT, 1L, null, null, 300L,
                "C1A", "/C1/C1A/", 3, 2, 1, 0, 0, null, 40L, null, 1700000000000L, 1700600000000L, 1L, 0L)));
        DatabaseManager.getInstance().getDaoSession().getKeyProUserInTaskRoleGroupDao().insert(
                new KeyProUserInTaskRoleGroup(null, PROJECT, 1L, 20, 40L, USER, 1L, 1L, 0L));
        CheckActivity activity = openCheckScreen(hostTaskLists(), 1L);

        activity.findViewById(R.id.tv_task_action).performClick();
        ShadowLooper.idleMainLooper();
        AutoUpdateManager.getInstance().unregister();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_pass).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Integer.valueOf(3), load(1).getCheck_status());
        assertEquals(Integer.valueOf(4), load(1).getWork_status());
        assertTrue(KeyProSyncManager.getInstance().hasPendingLogs(PROJECT));
    }

    @Test
    public void tickingACheckItemWithADescriptionSavesACompleteRecord() {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Collections.singletonList(task(1, "/C1/", "C1A", 1, 1)));
        CheckActivity activity = openCheckScreen(hostTaskLists(), 1L);
        ListView items = activity.findViewById(R.id.lv_check_item);
        assertEquals(2, items.getAdapter().getCount());

        // Down the tree to the leaf, whose box the worker ticks.
        items.performItemClick(items, 0, 0);
        assertEquals("Flatness", ((CheckItem) items.getAdapter().getItem(0)).getName());
        items.performItemClick(items, 0, 0);
        View tree = activity.findViewById(R.id.layout_check_item_tree);
        tree.findViewById(R.id.cb_finish).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) shown.findViewById(R.id.et_desc)).setText("Checked along the east wall");
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AutoUpdateManager.getInstance().unregister();

        DataFilterCondition filter = new DataFilterCondition();
        filter.setTaskId(1L);
        filter.setCheckItemKey("I1");
        List<KeyProCompleteRecord> records = CompleteRecordManager.getInstance().queryRecords(filter);
        assertEquals(1, records.size());
        assertEquals(Integer.valueOf(10), records.get(0).getRole_type());
        assertEquals("Checked along the east wall", CompleteRecordManager.getInstance().getDescInfos(records.get(0).getUuid()).get(0).getDesc());
        assertFalse(((CheckBox) tree.findViewById(R.id.cb_finish)).isEnabled());
        // The worker's first record starts the task.
        assertEquals(Integer.valueOf(2), load(1).getWork_status());
    }

    /**
     * Ticking a check item on the check screen opens the description dialog; its add-photo tile
     * opens the camera route for request code 102, and the camera's result, which reaches the
     * check screen, puts the photo into the dialog's photo list.
     */
    @Test
    public void aPhotoTakenFromACheckItemsDialogShowsInTheDialog() throws Exception {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Collections.singletonList(task(1, "/C1/", "C1A", 2, 1)));
        CurrentTaskManager.getInstance().setCurrentProjectId(PROJECT);
        CurrentTaskManager.getInstance().setCurrentTaskId(1L);
        CurrentTaskManager.getInstance().setCurrentRoleType(10);
        CheckActivity activity = Robolectric.buildActivity(CheckActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView items = activity.findViewById(R.id.lv_check_item);
        items.measure(0, 0);
        items.layout(0, 0, 480, 800);
        // The second root item, Corners, is a leaf.
        items.getChildAt(1).findViewById(R.id.cb_finish).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        AddDescDialogFragment dialog = (AddDescDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddDescDialogFragment");
        GridView photos = dialog.getDialog().findViewById(R.id.gv_photo);
        PhotoListAdapter adapter = (PhotoListAdapter) photos.getAdapter();
        adapter.getView(0, null, photos).findViewById(R.id.iv_photo_item).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, camera.requestCode);
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        TakePhotoConfig config = camera.intent.getParcelableExtra("TAKE_PHOTO_CONFIG");
        try (FileOutputStream out = new FileOutputStream(config.getPhotoPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertEquals(1, adapter.getPickedPhotos().size());
        assertTrue(new File(adapter.getPickedPhotos().get(0).getPath()).exists());
        assertEquals(2, photos.getAdapter().getCount());
    }

    @Test
    public void aBatchPassOnTwoTasksChangesBoth() {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Arrays.asList(
                task(1, "/C1/", "C1A", 3, 2), task(2, "/C1/", "C1A", 3, 2), task(3, "/C1/", "C1A", 3, 2)));
        // The user checks tasks in this project.
        DatabaseManager.getInstance().getDaoSession().getKeyProUserInTaskRoleGroupDao().insert(
                new KeyProUserInTaskRoleGroup(null, PROJECT, 1L, 20, 40L, USER, 1L, 1L, 0L));
        TaskListHost host = hostTaskLists();
        ((MultilayerTabAndFilterBar) host.findViewById(R.id.layout_task_sort_bar)).selectTab("BY_CATEGORY");
        View batchBar = host.findViewById(R.id.layout_batch_control_bar);
        assertEquals(View.VISIBLE, batchBar.getVisibility());

        host.findViewById(R.id.cv_batch_action_entrance).performClick();
        View pass = host.findViewById(R.id.cv_batch_check_pass);
        assertEquals(View.VISIBLE, pass.getVisibility());
        pass.performClick();
        View byCategory = host.findViewById(R.id.layout_category_task_list);
        RecyclerView categories = byCategory.findViewById(R.id.rv_category);
        tapRowWithText(categories, R.id.tv_category_name, "Walls");
        tapRowWithText(categories, R.id.tv_category_name, "Plaster");
        List<View> rows = Screens.rows((RecyclerView) byCategory.findViewById(R.id.rv_task));
        assertEquals(3, rows.size());
        rows.get(0).findViewById(R.id.cb_select).performClick();
        rows.get(1).findViewById(R.id.cb_select).performClick();
        host.findViewById(R.id.tv_select_ok).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        List<Long> passed = new ArrayList<>();
        for (long id = 1; id <= 3; id++) {
            if (load(id).getCheck_status() == 3) {
                assertEquals(Integer.valueOf(4), load(id).getWork_status());
                passed.add(id);
            }
        }
        assertEquals(2, passed.size());
        assertTrue(KeyProSyncManager.getInstance().hasPendingLogs(PROJECT));
        // Done, the bar leaves batch mode.
        assertEquals(View.VISIBLE, host.findViewById(R.id.cv_batch_action_entrance).getVisibility());
    }

    @Test
    public void aBatchCheckItemTickSavesACompleteRecordForEachSelectedTask() {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Arrays.asList(
                task(1, "/C1/", "C1A", 2, 1), task(2, "/C1/", "C1A", 2, 1), task(3, "/C1/", "C1A", 2, 1)));
        TaskListHost host = hostTaskLists();
        ((MultilayerTabAndFilterBar) host.findViewById(R.id.layout_task_sort_bar)).selectTab("BY_CATEGORY");
        host.findViewById(R.id.cv_batch_action_entrance).performClick();
        host.findViewById(R.id.cv_batch_check_item_action).performClick();
        View byCategory = host.findViewById(R.id.layout_category_task_list);
        RecyclerView categories = byCategory.findViewById(R.id.rv_category);
        tapRowWithText(categories, R.id.tv_category_name, "Walls");
        tapRowWithText(categories, R.id.tv_category_name, "Plaster");
        RecyclerView taskList = byCategory.findViewById(R.id.rv_task);
        List<View> rows = Screens.rows(taskList);
        rows.get(0).findViewById(R.id.cb_select).performClick();
        rows.get(2).findViewById(R.id.cb_select).performClick();
        List<KeyProTask> shown = ((TaskListAdapter) taskList.getAdapter()).getData();
        List<Long> selected = new ArrayList<>(Arrays.asList(shown.get(0).getId(), shown.get(2).getId()));
        Collections.sort(selected);
        host.findViewById(R.id.tv_select_ok).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BatchCheckItemActivity.class.getName(), started.getComponent().getClassName());
        BatchCheckItemActivity batch = Robolectric.buildActivity(BatchCheckItemActivity.class, started).setup().get();
        RecyclerView items = batch.findViewById(R.id.rv_check_item);
        assertEquals(Arrays.asList("Surface", "Corners"), Screens.texts(items, R.id.tv_check_item_name));
        Screens.rows(items).get(1).findViewById(R.id.cb_finish).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_desc)).setText("Corners square");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        List<Long> recorded = new ArrayList<>();
        DataFilterCondition filter = new DataFilterCondition();
        filter.setCheckItemKey("I2");
        for (KeyProCompleteRecord record : CompleteRecordManager.getInstance().queryRecords(filter)) {
            recorded.add(record.getTask_id());
        }
        Collections.sort(recorded);
        assertEquals(selected, recorded);
    }
}
