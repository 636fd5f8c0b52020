/*
 * Drives the task screens under Robolectric after a full sync of project 100: the category, area,
 * date and plan lists hosted in a TaskListHost, the check screen, the task and area details, and
 * the batch actions. Each test starts from the worker's synced phone, with RxJava's io and
 * main-thread schedulers replaced by trampoline so that database work and screen updates complete
 * inside the click. Tests in which the checker acts first call syncedChecker, which logs in as the
 * checker and syncs again. Screens are reached as a user reaches them, by tapping rows through
 * Screens.tap or clicking views, and each activity is built from the Intent the previous screen
 * recorded. Results are checked on screen and by reloading tasks and records from the database
 * through the app's managers.
 */
package cn.nordalix.keyprocedure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.TakePhotoConfig;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.DateUtils;
import cn.nordalix.keyprocedure.biz.manager.CompleteRecordManager;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProSyncManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskStatusManager;
import cn.nordalix.keyprocedure.biz.manager.WorkTaskManager;
import cn.nordalix.keyprocedure.biz.sync.full.AutoUpdateManager;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTask;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTaskTest;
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
import cn.nordalix.keyprocedure.ui.fragement.dialog.BatchTaskActionDialogFragment;
import cn.nordalix.photo.ui.activity.CameraActivity;
import cn.nordalix.publicui.ui.activity.CategoryAttachmentActivity;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;
import cn.nordalix.widget.photo.PhotoListAdapter;

import com.google.gson.Gson;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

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
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * The task screens' jobs on the server stand-in's seed as shipped, after a full sync of project
 * 100 as the worker (or, where the checker acts, as the checker on a phone of its own): Masonry's
 * leaves Brick walls (C1A: task 1 passed in Unit 101, task 3 in work and task 5 not started in
 * Unit 102) and Plastering (C1B: task 2 waiting for check, task 4 not started).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {
    /**
     * Project id of the synced data, used as the current project and for the pending-upload
     * checks.
     */
    private static final long PROJECT = 100L;
    private StandInServer server;
    /**
     * Set by openCheckScreen, or directly by a test, so recreate can later be called on the same
     * check screen.
     */
    private ActivityController<CheckActivity> checkController;

    @Before
    public void syncedWorker() throws Exception {
        server = FullSyncTaskTest.startLoggedIn();
        FullSyncTaskTest.sync();
        CurrentTaskManager.getInstance().setCurrentProjectId(PROJECT);
        // With both trampolines in place, a click's database writes and screen updates are done
        // when performClick returns, except in the test that swaps the main-thread handler for a
        // TestScheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void logOut() {
        // The Rx hooks are reset last, so a TestScheduler installed by a test does not carry over
        // into the next one.
        SessionManager.getInstance().logout();
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The checker (role 20 in every task) logs in on a phone of its own and syncs. */
    private void syncedChecker() throws Exception {
        // Logs in as the checker on the same server and syncs again, then sets the current project
        // once more after that sync.
        FullSyncTaskTest.logIn(server, "checker");
        FullSyncTaskTest.sync();
        CurrentTaskManager.getInstance().setCurrentProjectId(PROJECT);
    }

    private static KeyProTask load(long id) {
        // Clears the DAO's cached entities so each load reads the stored row, not an object a
        // screen may still hold.
        KeyProTaskService.getInstance().getTaskDao().detachAll();
        return KeyProTaskService.getInstance().loadTask(id);
    }

    /** The task lists as the main screen shows them, in a screen with a title bar. */
    public static class TaskListHost extends TitleBarActivity {
        @Override
        protected boolean isPageStatEnabled() {
            // Page statistics are switched off for this host.
            return false;
        }

        /**
         * Left empty, so clicks routed to the title bar's handler do nothing on this host.
         */
        @Override
        public void onClick(View v) {
        }
    }

    private static TaskListHost hostTaskLists() {
        // setup() resumes the host before Screens.host commits the fragment and idles the looper,
        // so work the lists post while loading has already run when this returns.
        TaskListHost host = Robolectric.buildActivity(TaskListHost.class).setup().get();
        Screens.host(host, new CategoryTaskListFragment());
        return host;
    }

    /** The laid-out row whose view of the given id shows the text. */
    private static View rowWithText(RecyclerView list, int id, String text) {
        // Screens.rows lays the list out first; each row's view of that id is searched with
        // withText, which also accepts the text followed by a bracketed count, as in "Masonry
        // (3)".
        for (View row : Screens.rows(list)) {
            if (Screens.withText(row.findViewById(id), text) != null) {
                return row;
            }
        }
        // Thrown when no laid-out row shows the text, which includes rows beyond the 480 by 1600
        // layout.
        throw new AssertionError("no row " + text);
    }

    private static void tapRowWithText(RecyclerView list, int id, String text) {
        // The tap targets the matching TextView inside the row, not the whole row, so that view's
        // position on screen decides where the touch lands.
        Screens.tap(list, Screens.withText(rowWithText(list, id, text).findViewById(id), text));
    }

    /** The check screen of a task, opened as the task lists open it. */
    private CheckActivity openCheckScreen(Activity from, long taskId) {
        // CheckActivity.start only records the Intent on the shadow of the calling screen; the
        // check screen is built from that Intent and taken to resumed with setup().
        CheckActivity.start(from, taskId);
        Intent started = shadowOf(from).getNextStartedActivity();
        checkController = Robolectric.buildActivity(CheckActivity.class, started).setup();
        CheckActivity activity = checkController.get();
        // The check screen is bound to AutoUpdateManager as it is when opened normally; tests
        // unregister it once they no longer need updates.
        AutoUpdateManager.getInstance().bind(activity);
        return activity;
    }

    @Test
    public void taskListShowsTheCategoryTasksTwentyAtATimeAndFilters() {
        // The seed has three Brick walls tasks; a page takes twenty, so 22 more not started are
        // saved on the phone through the app's task service.
        List<KeyProTask> more = new ArrayList<>();
        // Ids 6 to 27 add 22 tasks, so Brick walls holds 3 + 22 = 25 tasks, which need two pages:
        // 20 and then 5.
        for (long id = 6; id <= 27; id++) {
            more.add(new KeyProTask(id, PROJECT, 500L, 2L, 1L, 2L, "C1A", "/C1/C1A/", 1, 1, 1, 0, 0, 1L, 2L, 3L, 0L, 0L, 1L, 0L));
        }
        KeyProTaskService.getInstance().saveOrDeleteTasks(more);
        TaskListHost host = hostTaskLists();
        MultilayerTabAndFilterBar bar = host.findViewById(R.id.layout_task_sort_bar);
        bar.selectTab("BY_CATEGORY");
        View byCategory = host.findViewById(R.id.layout_category_task_list);
        RecyclerView categories = byCategory.findViewById(R.id.rv_category);
        RecyclerView categoryTasks = byCategory.findViewById(R.id.rv_task);

        // Only the top category shows until Masonry is tapped and its two children appear below
        // it.
        assertEquals(Collections.singletonList("Masonry"), Screens.texts(categories, R.id.tv_category_name));
        tapRowWithText(categories, R.id.tv_category_name, "Masonry");
        assertEquals(Arrays.asList("Brick walls", "Plastering"), Screens.texts(categories, R.id.tv_category_name));
        tapRowWithText(categories, R.id.tv_category_name, "Brick walls");
        TaskListAdapter adapter = (TaskListAdapter) categoryTasks.getAdapter();
        // Only the first page of 20 tasks is loaded when the category opens.
        assertEquals(20, adapter.getData().size());
        // Scrolling to the last row asks for the next page.
        categoryTasks.scrollToPosition(19);
        // Laying out after the scroll to position 19 binds the last loaded row, which loads the
        // next page: 20 + 5 = 25.
        Screens.rows(categoryTasks);
        assertEquals(25, adapter.getData().size());

        // The filter keeps the worker's tasks in work again after a rejection: only task 3, of
        // Brick walls.
        host.findViewById(R.id.tv_filter_button).performClick();
        View filter = host.findViewById(R.id.task_status_filter_view);
        ((View) Screens.withText(filter, TaskFilterStatusEnum.WORKER_WORKING_NOT_PASS.getTitle()).getParent()).performClick();
        // The status row was clicked through the parent of its title; confirming applies it, and
        // the idle runs the reload before the lists are read again.
        host.findViewById(R.id.tv_filter_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Under the filter Masonry is again the only top category, and it opens to Brick walls
        // alone, because task 3 is the only match.
        assertEquals(Collections.singletonList("Masonry"), Screens.texts(categories, R.id.tv_category_name));
        tapRowWithText(categories, R.id.tv_category_name, "Masonry");
        assertEquals(Collections.singletonList("Brick walls"), Screens.texts(categories, R.id.tv_category_name));
        bar.selectTab("BY_DATE");
        RecyclerView byDate = host.findViewById(R.id.rv_task_by_date);
        // The date list applies the same filter and shows a single row, titled Brick walls.
        assertEquals(Collections.singletonList("Brick walls"), Screens.texts(byDate, R.id.tv_task_title));

        // The row's guide link opens the category's guide, its detail link the task's detail.
        View row = Screens.rows(byDate).get(0);
        // Each link records an Intent on the host, and they are read back in order with
        // getNextStartedActivity.
        row.findViewById(R.id.tv_category_guide).performClick();
        Intent guide = shadowOf(host).getNextStartedActivity();
        assertEquals(CategoryAttachmentActivity.class.getName(), guide.getComponent().getClassName());
        // The guide's DESC extra carries the category's guide text from the synced data.
        assertEquals("Fill every joint", guide.getExtras().getString("DESC"));
        row.findViewById(R.id.tv_task_detail).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        TaskDetailActivity detailScreen = Robolectric.buildActivity(TaskDetailActivity.class, detail).setup().get();
        // The detail names task 3's area by its full path, Building 1-Floor 1-Unit 102.
        assertEquals(Collections.singletonList("Building 1-Floor 1-Unit 102"),
                Screens.texts((RecyclerView) detailScreen.findViewById(R.id.rv_task_area), R.id.tb_area_name));
        // The expected date is formatted by the same DateUtils.formatDay call, so it follows the
        // same format and default time zone as the screen.
        assertEquals(DateUtils.formatDay(1710000000000L), ((TextView) detailScreen.findViewById(R.id.tv_plan_end_on_date)).getText().toString());
    }

    @Test
    public void areaListOpensAnAreasTasksAndItsDetail() {
        TaskListHost host = hostTaskLists();
        View byArea = host.findViewById(R.id.layout_area_task_list);
        RecyclerView areas = byArea.findViewById(R.id.rv_area);
        // The area list starts at the top area; tapping Building 1 replaces the rows with its only
        // child, Floor 1.
        assertEquals(Collections.singletonList("Building 1"), Screens.texts(areas, R.id.tv_area_name));
        tapRowWithText(areas, R.id.tv_area_name, "Building 1");
        assertEquals(Collections.singletonList("Floor 1"), Screens.texts(areas, R.id.tv_area_name));

        // The info icon opens the area detail, whose sub-area list names Floor 1 by its full path
        // under Building 1.
        byArea.findViewById(R.id.iv_area_info).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AreaDetailActivity.class.getName(), started.getComponent().getClassName());
        AreaDetailActivity detail = Robolectric.buildActivity(AreaDetailActivity.class, started).setup().get();
        assertEquals(Collections.singletonList("Building 1-Floor 1"),
                Screens.texts((RecyclerView) detail.findViewById(R.id.rv_sub_area), R.id.tb_area_name));
    }

    @Test
    public void shownTaskListShowsTheGivenTasksByCategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowTaskListActivity.class);
        // The ids go in as an ArrayList extra under EXTRA_KEY_ID_LIST; the screen shows one row
        // per task, titled by category: task 1 as Brick walls, task 2 as Plastering.
        intent.putExtra("EXTRA_KEY_ID_LIST", new ArrayList<>(Arrays.asList(1L, 2L)));
        ShowTaskListActivity activity = Robolectric.buildActivity(ShowTaskListActivity.class, intent).setup().get();

        assertEquals(Arrays.asList("Brick walls", "Plastering"),
                Screens.texts((RecyclerView) activity.findViewById(R.id.rv_task_list), R.id.tv_task_title));
    }

    @Test
    public void startingAndFinishingWorkOnTheCheckScreenChangesTheStatusAndQueuesItForUpload() {
        // No upload is pending before the click, so the true result below can only come from the
        // start action.
        assertFalse(KeyProSyncManager.getInstance().hasPendingLogs(PROJECT));
        CheckActivity activity = openCheckScreen(hostTaskLists(), 5L);

        TextView action = activity.findViewById(R.id.tv_task_action);
        // Task 5 has not been started, so the worker is offered the start action.
        assertEquals(activity.getString(R.string.keyprocedure_task_action_worker_start), action.getText().toString());
        action.performClick();
        AutoUpdateManager.getInstance().unregister();

        // Starting sets work status 2 and queues a log for upload; the same action view then
        // offers the request for a check.
        assertEquals(Integer.valueOf(2), load(5).getWork_status());
        assertTrue(KeyProSyncManager.getInstance().hasPendingLogs(PROJECT));
        assertEquals(activity.getString(R.string.keyprocedure_task_action_worker_request_check), action.getText().toString());

        // No check item is required, so the worker may finish and ask for the check at once.
        action.performClick();
        // The request asks for confirmation in an AlertDialog; idling shows it, and its positive
        // button confirms it.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Once confirmed, the task's work status moves on from 2 to 3.
        assertEquals(Integer.valueOf(3), load(5).getWork_status());
    }

    @Test
    public void theCheckScreenReloadsItsRecordsOnTheSyncsDataChangeEvent() {
        CheckActivity activity = openCheckScreen(hostTaskLists(), 5L);
        AutoUpdateManager.getInstance().unregister();
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag(RecordListFragment.class.getSimpleName());
        // Switches to the records tab by its tag, the fragment's simple class name, and idles so
        // the record list is created.
        ShadowLooper.idleMainLooper();
        RecyclerView records = activity.findViewById(R.id.rv_record_list);
        // Task 5 has no records before the start below is stored.
        assertEquals(0, Screens.rows(records).size());

        // The sync stores the task's start and tells which big task changed.
        WorkTaskManager.getInstance().recordStartConstruction(load(5));
        // The start is stored directly through the manager and not by the screen, so only the
        // event below can make the screen reload its records.
        SyncParams change = new SyncParams();
        change.setProjectId(500L);
        change.setName("WORK_TASK");
        Bundle bundle = new Bundle();
        // The change list travels as JSON under SYNC_BIG_TASK_DATA_CHANGE and is pushed through
        // FullSyncTask's bundle subject, the same way the sync sends it.
        bundle.putString("SYNC_BIG_TASK_DATA_CHANGE", new Gson().toJson(Collections.singletonList(change)));
        FullSyncTask.getInstance().getBundleSubject().onNext(bundle);
        ShadowLooper.idleMainLooper();

        assertFalse(Screens.rows(records).isEmpty());
    }

    @Test
    public void theTasksCheckerPassesItThroughTheCheckDialog() throws Exception {
        // The checker logs in and syncs before the screen is built, so task 2, which waits for a
        // check, offers the checker's action.
        syncedChecker();
        CheckActivity activity = openCheckScreen(hostTaskLists(), 2L);

        // The check dialog, open when the phone is turned, closes.
        activity.findViewById(R.id.tv_task_action).performClick();
        ShadowLooper.idleMainLooper();
        // Once the click has run, the check dialog's fragment is found by its tag.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TaskCheckDialogFragment"));
        // recreate rebuilds the activity as turning the phone does; the old activity object is
        // dropped and the new one is taken from the controller.
        checkController.recreate();
        ShadowLooper.idleMainLooper();
        activity = checkController.get();
        // After recreation the check dialog is gone, so the checker opens the check again from the
        // action view.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TaskCheckDialogFragment"));

        activity.findViewById(R.id.tv_task_action).performClick();
        ShadowLooper.idleMainLooper();
        AutoUpdateManager.getInstance().unregister();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the pass option inside the dialog before confirming with the positive button.
        dialog.findViewById(R.id.rb_pass).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Passing sets check status 3 and work status 4 and queues logs for upload.
        assertEquals(Integer.valueOf(3), load(2).getCheck_status());
        assertEquals(Integer.valueOf(4), load(2).getWork_status());
        assertTrue(KeyProSyncManager.getInstance().hasPendingLogs(PROJECT));
    }

    @Test
    public void tickingACheckItemWithADescriptionSavesACompleteRecord() {
        CheckActivity activity = openCheckScreen(hostTaskLists(), 5L);
        ListView items = activity.findViewById(R.id.lv_check_item);
        // Task 5's list shows two root check items, and the one at position 1 has children.
        assertEquals(2, items.getAdapter().getCount());

        // Down the tree to the leaf under Corners, whose box the worker ticks.
        items.performItemClick(items, 1, 1);
        // Clicking position 1 replaced the rows with its children, the first of which is Corners
        // plumb; clicking it opens the item's view with its own box.
        assertEquals("Corners plumb", ((CheckItem) items.getAdapter().getItem(0)).getName());
        items.performItemClick(items, 0, 0);
        View tree = activity.findViewById(R.id.layout_check_item_tree);
        // Ticking opens a description dialog; the text typed into its et_desc field is saved with
        // the positive button.
        tree.findViewById(R.id.cb_finish).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) shown.findViewById(R.id.et_desc)).setText("Checked along the east wall");
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AutoUpdateManager.getInstance().unregister();

        // Records are looked up by task 5 and check item key I4, the key of the ticked leaf.
        DataFilterCondition filter = new DataFilterCondition();
        filter.setTaskId(5L);
        filter.setCheckItemKey("I4");
        List<KeyProCompleteRecord> records = CompleteRecordManager.getInstance().queryRecords(filter);
        assertEquals(1, records.size());
        // The record carries role type 10, the role of the worker session that ticked it.
        assertEquals(Integer.valueOf(10), records.get(0).getRole_type());
        assertEquals("Checked along the east wall", CompleteRecordManager.getInstance().getDescInfos(records.get(0).getUuid()).get(0).getDesc());
        // Once the item has a record, its box is disabled, so the item cannot be ticked a second
        // time.
        assertFalse(((CheckBox) tree.findViewById(R.id.cb_finish)).isEnabled());
        // The worker's first record starts the task.
        assertEquals(Integer.valueOf(2), load(5).getWork_status());
    }

    /**
     * Ticking a check item on the check screen opens the description dialog; its add-photo tile
     * opens the camera route for request code 102, and the camera's result, which reaches the
     * check screen, puts the photo into the dialog's photo list. Turned then, the screen closes the
     * dialog and leaves the item to tick again.
     */
    @Test
    public void aPhotoTakenFromACheckItemsDialogShowsInTheDialog() throws Exception {
        // The check screen is built with no Intent, so the task and role it shows come from
        // CurrentTaskManager: here task 3 with role type 10.
        CurrentTaskManager.getInstance().setCurrentTaskId(3L);
        CurrentTaskManager.getInstance().setCurrentRoleType(10);
        checkController = Robolectric.buildActivity(CheckActivity.class).setup();
        CheckActivity activity = checkController.get();
        ShadowLooper.idleMainLooper();
        ListView items = activity.findViewById(R.id.lv_check_item);
        // A ListView has no child rows until it is measured and laid out; spec 0 is unspecified,
        // and the 480 by 800 layout places the first rows.
        items.measure(0, 0);
        items.layout(0, 0, 480, 800);
        // The first root item, Joints filled, is a leaf.
        items.getChildAt(0).findViewById(R.id.cb_finish).performClick();
        // The dialog fragment is committed without waiting; running pending transactions makes it
        // findable by its tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        AddDescDialogFragment dialog = (AddDescDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddDescDialogFragment");
        GridView photos = dialog.getDialog().findViewById(R.id.gv_photo);
        PhotoListAdapter adapter = (PhotoListAdapter) photos.getAdapter();
        // While no photo is picked, position 0 of the photo grid is the add tile; building its
        // view and clicking it starts the camera for a result.
        adapter.getView(0, null, photos).findViewById(R.id.iv_photo_item).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, camera.requestCode);
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The config names the file the camera is to write; the test writes a 40 by 30 JPEG there
        // itself instead of running the camera.
        TakePhotoConfig config = camera.intent.getParcelableExtra("TAKE_PHOTO_CONFIG");
        try (FileOutputStream out = new FileOutputStream(config.getPhotoPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result reaches the check screen with the camera's own request Intent, and the screen
        // passes it on to the open dialog.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertEquals(1, adapter.getPickedPhotos().size());
        assertTrue(new File(adapter.getPickedPhotos().get(0).getPath()).exists());
        // One picked photo plus the add tile makes 2 entries in the grid.
        assertEquals(2, photos.getAdapter().getCount());

        // Recreating drops the dialog without saving, so the leaf's box is enabled and still
        // unticked.
        checkController.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(checkController.get().getSupportFragmentManager().findFragmentByTag("AddDescDialogFragment"));
        items = checkController.get().findViewById(R.id.lv_check_item);
        items.measure(0, 0);
        items.layout(0, 0, 480, 800);
        CheckBox box = items.getChildAt(0).findViewById(R.id.cb_finish);
        assertTrue(box.isEnabled() && !box.isChecked());
    }

    /**
     * Runs on a 360 by 640 dp screen with native graphics, so text is measured and wrapped with
     * real fonts at phone width.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneEverySortTabShowsOnOneLineAndSortByPlanShowsTheNoPlanHint() {
        TaskListHost host = hostTaskLists();
        ShadowLooper.idleMainLooper();
        RadioGroup tabs = host.findViewById(R.id.rg_tab);
        // Four sort tabs, each of which must fit on one line.
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            assertEquals(tab.getText().toString(), 1, tab.getLineCount());
            // Brought on screen, the whole tab shows.
            tab.requestRectangleOnScreen(new Rect(0, 0, tab.getWidth(), tab.getHeight()), true);
            // requestRectangleOnScreen asks the scrolling parent to bring the whole tab into view
            // at once, and idling lets the scroll take effect.
            ShadowLooper.idleMainLooper();
            Rect shown = new Rect();
            assertTrue(tab.getGlobalVisibleRect(shown));
            // The visible part must be as wide as the tab itself, so no tab is clipped by the edge
            // of the screen.
            assertEquals(tab.getWidth(), shown.width());
        }

        // Finds the plan tab by its label and clicks it; the plan list then shows, with the
        // no-plan hint visible.
        Screens.withText(tabs, host.getString(R.string.keyprocedure_sort_by_plan)).performClick();
        View plan = host.findViewById(R.id.layout_plan_task_list);
        assertEquals(View.VISIBLE, plan.getVisibility());
        TextView hint = plan.findViewById(R.id.tv_no_plan_set_hint);
        assertTrue(hint.isShown());
        assertEquals(host.getString(R.string.keyprocedure_no_plan), hint.getText().toString());
    }

    @Test
    public void aBatchPassListsOnlyTheTasksItFitsAndPassesThoseOfATickedCategory() throws Exception {
        TaskListHost host = hostTaskLists();
        // Prepares the batch pass as the checker and returns the listed ids, 3 and 5; the positive
        // button of the confirm dialog then runs the pass.
        List<Long> shown = askForBatchPassOfBrickWalls(host);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        for (long id : shown) {
            // Each listed task passes, with check status 3 and work status 4.
            assertEquals(Integer.valueOf(3), load(id).getCheck_status());
            assertEquals(Integer.valueOf(4), load(id).getWork_status());
        }
        // Task 2 of Plastering still waits.
        assertEquals(Integer.valueOf(3), load(2).getWork_status());
        assertTrue(KeyProSyncManager.getInstance().hasPendingLogs(PROJECT));
        // Done, the bar leaves batch mode and Brick walls lists passed task 1 again.
        assertEquals(View.VISIBLE, host.findViewById(R.id.cv_batch_action_entrance).getVisibility());
        View byCategory = host.findViewById(R.id.layout_category_task_list);
        RecyclerView categories = byCategory.findViewById(R.id.rv_category);
        tapRowWithText(categories, R.id.tv_category_name, "Masonry");
        tapRowWithText(categories, R.id.tv_category_name, "Brick walls");
        // Outside batch mode Brick walls lists 3 rows again, including passed task 1, which the
        // batch pass had not listed.
        assertEquals(3, Screens.rows((RecyclerView) byCategory.findViewById(R.id.rv_task)).size());
    }

    /** Turned before the pass reports back, the screen drops the batch's dialog, and the tasks pass. */
    @Test
    public void aBatchPassRunningWhenThePhoneIsTurnedStillPassesItsTasks() throws Exception {
        // Built through its controller so the host can be recreated while the pass is still
        // running.
        ActivityController<TaskListHost> controller = Robolectric.buildActivity(TaskListHost.class).setup();
        Screens.host(controller.get(), new CategoryTaskListFragment());
        List<Long> shown = askForBatchPassOfBrickWalls(controller.get());
        // From here on, main-thread Rx work waits on this TestScheduler, so the pass's report back
        // is held until triggerActions runs.
        TestScheduler main = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> main);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The host is recreated while the report is held; triggerActions releases the report only
        // after that.
        controller.recreate();
        main.triggerActions();
        ShadowLooper.idleMainLooper();
        Fragment screen = controller.get().getSupportFragmentManager().findFragmentByTag("screen");
        // The recreated fragment, found by the "screen" tag that Screens.host gave it, holds no
        // batch dialog.
        assertNull(screen.getChildFragmentManager().findFragmentByTag(BatchTaskActionDialogFragment.class.getSimpleName()));
        for (long id : shown) {
            assertEquals(Integer.valueOf(3), load(id).getCheck_status());
        }
    }

    /**
     * The worker asks for the check of Brick walls tasks 3 and 5 (as the request check does) and
     * syncs; on the checker's phone, which then has tasks 3 and 5 waiting beside passed task 1,
     * the batch pass lists just those two under the ticked Brick walls, and OK asks to confirm.
     */
    private List<Long> askForBatchPassOfBrickWalls(TaskListHost host) throws Exception {
        // As the worker: task 3 is finished, and task 5 is started and then finished, so both ask
        // for a check; the sync then uploads this before the checker logs in and syncs.
        TaskStatusManager.getInstance().finishConstruction(3L, null);
        TaskStatusManager.getInstance().startConstruction(5L);
        TaskStatusManager.getInstance().finishConstruction(5L, null);
        FullSyncTaskTest.sync();
        syncedChecker();
        ((MultilayerTabAndFilterBar) host.findViewById(R.id.layout_task_sort_bar)).selectTab("BY_CATEGORY");
        View batchBar = host.findViewById(R.id.layout_batch_control_bar);
        // On the category view the batch controls show for the checker.
        assertEquals(View.VISIBLE, batchBar.getVisibility());

        // The entrance opens the batch actions; the pass action must be visible before it is
        // picked.
        host.findViewById(R.id.cv_batch_action_entrance).performClick();
        View pass = host.findViewById(R.id.cv_batch_check_pass);
        assertEquals(View.VISIBLE, pass.getVisibility());
        pass.performClick();
        View byCategory = host.findViewById(R.id.layout_category_task_list);
        RecyclerView categories = byCategory.findViewById(R.id.rv_category);
        tapRowWithText(categories, R.id.tv_category_name, "Masonry");
        // The box on the Brick walls row ticks the whole category, and tapping its name then opens
        // its task list.
        rowWithText(categories, R.id.tv_category_name, "Brick walls").findViewById(R.id.cb_select).performClick();
        tapRowWithText(categories, R.id.tv_category_name, "Brick walls");
        RecyclerView taskList = byCategory.findViewById(R.id.rv_task);
        // Lays out the task list so the adapter has been bound, then reads the ids from its data.
        Screens.rows(taskList);
        List<Long> shown = new ArrayList<>();
        for (KeyProTask task : ((TaskListAdapter) taskList.getAdapter()).getData()) {
            shown.add(task.getId());
        }
        // Sorted, because only which tasks are listed is checked, not their order.
        Collections.sort(shown);
        assertEquals(Arrays.asList(3L, 5L), shown);
        // OK, with the category ticked, opens the confirm dialog that the caller answers.
        host.findViewById(R.id.tv_select_ok).performClick();
        ShadowLooper.idleMainLooper();
        return shown;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void selectAllOnTheAreaViewSelectsTheTasksTheActionFitsInAnOpenedAreaAndOnTheAreaRows() {
        TaskListHost host = hostTaskLists();
        RecyclerView areas = host.findViewById(R.id.layout_area_task_list).findViewById(R.id.rv_area);
        TextView ok = host.findViewById(R.id.tv_select_ok);
        // The worker's Start work fits tasks 4 and 5, both in Unit 102; first inside its task list.
        host.findViewById(R.id.cv_batch_action_entrance).performClick();
        // Picks Start work as the batch action, then opens Building 1 and Floor 1 and taps Unit
        // 102's own task count to open its task list.
        host.findViewById(R.id.cv_batch_start_work).performClick();
        tapRowWithText(areas, R.id.tv_area_name, "Building 1");
        tapRowWithText(areas, R.id.tv_area_name, "Floor 1");
        // The tap lands near the start of the count view, where the list's touch listeners see it
        // on that row.
        Screens.tap(areas, rowWithText(areas, R.id.tv_area_name, "Unit 102").findViewById(R.id.tv_self_task_count));
        // On a phone the opened task list leaves the batch bar's OK whole on screen.
        host.getWindow().getDecorView().requestLayout();
        // The decor view is laid out again, so OK's place on screen reflects the opened task list.
        ShadowLooper.idleMainLooper();
        Rect shown = new Rect();
        assertTrue(ok.getGlobalVisibleRect(shown));
        // The visible height must equal the full height, so OK is not cut off at the bottom of the
        // screen.
        assertEquals(ok.getHeight(), shown.height());
        host.findViewById(R.id.tv_select_all).performClick();
        // Select all picks only the tasks that Start work fits, tasks 4 and 5, and OK's text shows
        // the count of 2.
        assertEquals("OK (2 selected)", ok.getText().toString());
        // Cancel leaves batch mode, so the action has to be picked again below.
        host.findViewById(R.id.tv_select_cancel).performClick();

        // Then on the top area row, Building 1.
        host.findViewById(R.id.cv_batch_action_entrance).performClick();
        host.findViewById(R.id.cv_batch_start_work).performClick();
        host.findViewById(R.id.tv_select_all).performClick();
        // With the area rows and Building 1 at the top, select all finds the same 2 tasks.
        assertEquals("OK (2 selected)", ok.getText().toString());
        ok.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String asked = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The confirmation text begins with the number of tasks the action applies to.
        assertTrue(asked, asked.startsWith("Apply to 2 tasks"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After confirming, both tasks have work status 2.
        assertEquals(Integer.valueOf(2), load(4).getWork_status());
        assertEquals(Integer.valueOf(2), load(5).getWork_status());
    }

    @Test
    public void aBatchCheckItemTickSavesACompleteRecordForEachSelectedTask() {
        TaskListHost host = hostTaskLists();
        ((MultilayerTabAndFilterBar) host.findViewById(R.id.layout_task_sort_bar)).selectTab("BY_CATEGORY");
        host.findViewById(R.id.cv_batch_action_entrance).performClick();
        // The check item batch action is picked before any task is selected.
        host.findViewById(R.id.cv_batch_check_item_action).performClick();
        View byCategory = host.findViewById(R.id.layout_category_task_list);
        RecyclerView categories = byCategory.findViewById(R.id.rv_category);
        tapRowWithText(categories, R.id.tv_category_name, "Masonry");
        tapRowWithText(categories, R.id.tv_category_name, "Brick walls");
        RecyclerView taskList = byCategory.findViewById(R.id.rv_task);
        List<View> rows = Screens.rows(taskList);
        // Selects the first and third rows; their ids are read from the adapter's data at the same
        // positions, which match the children while the list is laid out from its top.
        rows.get(0).findViewById(R.id.cb_select).performClick();
        rows.get(2).findViewById(R.id.cb_select).performClick();
        List<KeyProTask> shown = ((TaskListAdapter) taskList.getAdapter()).getData();
        List<Long> selected = new ArrayList<>(Arrays.asList(shown.get(0).getId(), shown.get(2).getId()));
        Collections.sort(selected);
        // OK opens the batch check item screen for the selected tasks.
        host.findViewById(R.id.tv_select_ok).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BatchCheckItemActivity.class.getName(), started.getComponent().getClassName());
        BatchCheckItemActivity batch = Robolectric.buildActivity(BatchCheckItemActivity.class, started).setup().get();
        RecyclerView items = batch.findViewById(R.id.rv_check_item);
        // The batch screen lists Brick walls' root check items by name.
        assertEquals(Arrays.asList("Joints filled", "Corners"), Screens.texts(items, R.id.tv_check_item_name));
        // Ticking the first item, Joints filled, opens the description dialog; saving it writes a
        // record for each selected task.
        Screens.rows(items).get(0).findViewById(R.id.cb_finish).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_desc)).setText("Joints full");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        List<Long> recorded = new ArrayList<>();
        DataFilterCondition filter = new DataFilterCondition();
        // Filtered only by item key I1, so records of any task are returned; the sorted task ids
        // must equal the selected ones exactly, with none missing and none extra.
        filter.setCheckItemKey("I1");
        for (KeyProCompleteRecord record : CompleteRecordManager.getInstance().queryRecords(filter)) {
            recorded.add(record.getTask_id());
        }
        Collections.sort(recorded);
        assertEquals(selected, recorded);
    }
}
