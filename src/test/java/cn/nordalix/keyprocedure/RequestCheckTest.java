/*
 * Drives the request-check and check-tracking screens under Robolectric against a server that
 * FullSyncTaskTest starts and logs into. Each test begins with project 100 synced and
 * TaskOperationMainFragment hosted in a bare AppCompatActivity, whose cards start the scope,
 * tracking and detail screens. Robolectric does not launch started activities, so each one is
 * created by hand with StartApp.start, and its result is handed back with answer; each step
 * therefore needs the intent the previous screen started. Task states are read back from the local
 * database through workStatus. Switching users goes through onTheMainScreenAs, which logs in again
 * and syncs.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.TakePhotoConfig;
import cn.nordalix.bizcore.db.dataobject.AreaDao;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.FileResource;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.service.file.FileResourceService;
import cn.nordalix.keyprocedure.biz.manager.CompleteRecordManager;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskStatusManager;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTaskTest;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckDetailActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckTrackActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.DoRequestCheckActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.RequestCheckScopeActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.SelectCategoryActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.SelectRootAreaActivity;
import cn.nordalix.keyprocedure.ui.adapter.CheckTrackAdapter;
import cn.nordalix.keyprocedure.ui.adapter.SelectCategoryAdapter;
import cn.nordalix.keyprocedure.ui.adapter.ShowDataAdapter;
import cn.nordalix.keyprocedure.ui.fragement.TaskOperationMainFragment;
import cn.nordalix.keyprocedure.ui.fragement.dialog.RequestCheckAreaPlanDialogFragment;
import cn.nordalix.keyprocedure.widget.SelectCategoryTreeView;
import cn.nordalix.start.StartApp;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Request check and check tracking from the main screen's cards, as the worker of project 100
 * after a full sync from the server stand-in: in Unit 102, tasks 3 and 5 of category C1A are open;
 * task 2 waits for check and task 1 has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestCheckTest {
    /**
     * Kept so that logOut can stop the server after each test.
     */
    private StandInServer server;
    private AppCompatActivity main;
    /**
     * Root view of the hosted fragment, where card ids are looked up; each onTheMainScreen call
     * replaces it, so views taken from an earlier one are stale.
     */
    private View cards;
    /**
     * The last check-detail start, captured by openTask or by the batch test, so that answer can
     * deliver the detail's result to the tracking screen; each detail that opens overwrites it.
     */
    private ShadowActivity.IntentForResult detailRequest;

    @Before
    public void syncedWorkerOnTheMainScreen() throws Exception {
        server = FullSyncTaskTest.startLoggedIn();
        // Trampoline schedulers run io and new-thread subscriptions on the calling thread, so
        // database and sync work is done by the time a click returns and the next assertion runs;
        // RxJavaPlugins.reset in logOut undoes this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        onTheMainScreen();
    }

    /** After a sync of project 100, the main screen's cards as the user logged in sees them. */
    private void onTheMainScreen() throws Exception {
        // The sync runs before the activity is built, so the fragment finds the synced tasks when
        // it creates its view.
        FullSyncTaskTest.sync();
        // Set before the fragment is added, so it is in place when the fragment's view is created.
        CurrentTaskManager.getInstance().setCurrentProjectId(100L);
        main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = new TaskOperationMainFragment();
        // commitNow adds the fragment synchronously, so getView on the next line already returns
        // its view instead of waiting for a looper pass.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        cards = fragment.getView();
        // Runs the main-looper work the fragment posted while it was set up, advancing
        // Robolectric's clock by 100 ms.
        idle(100);
    }

    /** The worker asks for the check of tasks 3 and 5 (working and not started) and syncs. */
    private static void workerAsksForTheCheckOfTasks3And5() throws Exception {
        // Task 3 is already being worked on, so finishing it is enough; task 5 has not started and
        // must go through startConstruction first. The sync then sends both requests to the
        // server, where the other users' phones pick them up.
        TaskStatusManager.getInstance().finishConstruction(3L, null);
        TaskStatusManager.getInstance().startConstruction(5L);
        TaskStatusManager.getInstance().finishConstruction(5L, null);
        FullSyncTaskTest.sync();
    }

    /** userName logs in on a phone of its own. */
    private void onTheMainScreenAs(String userName) throws Exception {
        // Switches the session to userName on the same server. onTheMainScreen then syncs that
        // user's data and builds a new main and cards, so any screen opened before this call
        // belongs to the previous user.
        FullSyncTaskTest.logIn(server, userName);
        onTheMainScreen();
    }

    @After
    public void logOut() {
        // The session ends before the server stops, and the scheduler hooks are reset last, so the
        // next test's setup starts from RxJava's default schedulers.
        SessionManager.getInstance().logout();
        server.stop();
        RxJavaPlugins.reset();
    }

    private static int workStatus(long taskId) {
        // detachAll empties the DAO's identity scope, so loadTask reads the row from the database
        // again instead of returning a cached entity from before a screen changed it.
        KeyProTaskService.getInstance().getTaskDao().detachAll();
        return KeyProTaskService.getInstance().loadTask(taskId).getWork_status();
    }

    private static void idle(long millis) {
        // The main looper is paused under Robolectric; idleFor advances its clock by millis and
        // runs every task that comes due in that window, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Hands a started screen's result back to the screen that started it. */
    private static void answer(Activity from, ShadowActivity.IntentForResult started, Activity done) {
        // Delivers done's result code and data to from as the answer to the given started intent,
        // as the framework would when done finishes; the idle then lets from refresh on that
        // result.
        shadowOf(from).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle(100);
    }

    /**
     * Depth-first and pre-order: returns view itself if it is a T, otherwise the first match found
     * among its children in index order, or null if the subtree holds none.
     */
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<Long> shownTaskIds(Activity track, int layoutId) {
        // Each tracking section (waiting, passed, not passed) is a layout holding its own
        // rv_issue_list, so layoutId selects which list is read.
        RecyclerView list = track.findViewById(layoutId).findViewById(R.id.rv_issue_list);
        List<Long> ids = new ArrayList<>();
        // The ids come from the adapter's data rather than from the rendered rows, so their order
        // matches the adapter positions that openTask and the batch test use.
        for (KeyProTask task : ((CheckTrackAdapter) list.getAdapter()).getData()) {
            ids.add(task.getId());
        }
        return ids;
    }

    private Activity openCheckTracking() {
        View followCard = cards.findViewById(R.id.cv_request_check_follow_action);
        // Asserting visibility first matters because performClick would still run the listener of
        // a hidden card.
        assertEquals(View.VISIBLE, followCard.getVisibility());
        followCard.performClick();
        // The card only records the start; the test takes that intent and creates the tracking
        // screen from it.
        Activity track = StartApp.start(shadowOf(main).getNextStartedActivity());
        idle(100);
        return track;
    }

    /** Taps a task in the waiting list, which opens its check detail. */
    private Activity openWaitingTask(Activity track, long taskId) {
        return openTask(track, R.id.linl_wait_check, taskId);
    }

    /** Taps a task in one of the tracking lists, which opens its check detail. */
    private Activity openTask(Activity track, int layoutId, long taskId) {
        RecyclerView list = track.findViewById(layoutId).findViewById(R.id.rv_issue_list);
        // The row is picked by the task's position in the adapter data, so Screens.rows must list
        // the rows in that same order. For example, if the waiting list holds [3, 5], tapping task
        // 5 taps row 1.
        Screens.tap(list, Screens.rows(list).get(shownTaskIds(track, layoutId).indexOf(taskId)));
        // The detail is started for a result; keeping the request lets answer return the detail's
        // outcome to the tracking screen so its lists refresh.
        detailRequest = shadowOf(track).getNextStartedActivityForResult();
        assertEquals(CheckDetailActivity.class.getName(), detailRequest.intent.getComponent().getClassName());
        Activity detail = StartApp.start(detailRequest.intent);
        idle(100);
        return detail;
    }

    @Test
    public void requestCheckMovesTheTasksUnderWaitingAndRevokingReturnsOne() {
        View requestCard = cards.findViewById(R.id.cv_do_request_check);
        assertEquals(View.VISIBLE, requestCard.getVisibility());
        requestCard.performClick();
        Activity scope = StartApp.start(shadowOf(main).getNextStartedActivity());
        assertTrue(scope instanceof RequestCheckScopeActivity);

        // The category picker opens by itself: Masonry, then its leaf Brick walls (C1A).
        idle(300);
        // After the 300 ms idle, the scope screen has started the category picker on its own,
        // without a tap.
        ShadowActivity.IntentForResult pickCategory = shadowOf(scope).getNextStartedActivityForResult();
        Activity categories = StartApp.start(pickCategory.intent);
        assertTrue(categories instanceof SelectCategoryActivity);
        SelectCategoryTreeView tree = categories.findViewById(R.id.select_category_tree_view);
        // Called twice with position 0: the first call opens the first root, Masonry, and the
        // second takes its first child, the leaf C1A, which sets the picker's result; the idle
        // between the calls lets the children load.
        tree.loadChildren(0);
        idle(100);
        tree.loadChildren(0);
        idle(100);
        assertEquals("C1A", shadowOf(categories).getResultIntent().getStringExtra("CATEGORY_KEY"));
        answer(scope, pickCategory, categories);

        // Then the area picker, with the root areas that have C1A tasks: Building 1.
        idle(300);
        ShadowActivity.IntentForResult pickArea = shadowOf(scope).getNextStartedActivityForResult();
        Activity areas = StartApp.start(pickArea.intent);
        assertTrue(areas instanceof SelectRootAreaActivity);
        RecyclerView rootAreas = areas.findViewById(R.id.rv_root_area);
        // Row 0 is the only root area offered here, Building 1.
        Screens.tap(rootAreas, Screens.rows(rootAreas).get(0));
        answer(scope, pickArea, areas);

        // Unit 102 is a chip under Floor 1; choosing it and requesting opens the check items.
        idle(100);
        // The chip is found by its text anywhere in the window, since the area it sits under has
        // no fixed row position.
        Screens.withText(scope.getWindow().getDecorView(), "Unit 102").performClick();
        scope.findViewById(R.id.btn_do_request_check).performClick();
        ShadowActivity.IntentForResult request = shadowOf(scope).getNextStartedActivityForResult();
        Activity doRequest = StartApp.start(request.intent);
        assertTrue(doRequest instanceof DoRequestCheckActivity);

        // Ticking the check item completes it with a description; the request then finishes work.
        idle(100);
        CheckBox finish = doRequest.findViewById(R.id.cb_finish);
        // Ticking the item opens the description dialog, which is then looked up by its fragment
        // tag.
        finish.setChecked(true);
        idle(100);
        AlertDialog describe = (AlertDialog) ((android.support.v4.app.DialogFragment) ((AppCompatActivity) doRequest)
                .getSupportFragmentManager().findFragmentByTag("AddDescDialogFragment")).getDialog();
        ((TextView) describe.findViewById(R.id.et_desc)).setText("Joints done");
        describe.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // count() covers the whole complete-record table, so records synced earlier count toward
        // the 2 as well.
        assertEquals(2, DatabaseManager.getInstance().getDaoSession().getKeyProCompleteRecordDao().count());
        doRequest.findViewById(R.id.btn_do_request_check).performClick();
        idle(100);
        // The result must already be RESULT_OK here, because answer passes on whatever code the
        // screen set.
        assertEquals(Activity.RESULT_OK, shadowOf(doRequest).getResultCode());
        answer(scope, request, doRequest);
        // One request covers every task in the chosen scope, so both task 3 and task 5 are
        // expected at work status 3.
        assertEquals(3, workStatus(3));
        assertEquals(3, workStatus(5));

        Activity track = openCheckTracking();
        assertTrue(track instanceof CheckTrackActivity);
        List<Long> waiting = shownTaskIds(track, R.id.linl_wait_check);
        // The list itself is the failure message, so a failing run shows which ids were actually
        // waiting.
        assertTrue(waiting.toString(), waiting.contains(3L) && waiting.contains(5L));

        // The worker revokes the request on task 5: it is worked on again and leaves the list.
        Activity detail = openWaitingTask(track, 5L);
        // The revoke writes work status 2 at once, before any result reaches tracking; only the
        // answer that follows makes the waiting list reload and drop task 5.
        detail.findViewById(R.id.btn_cancel_request_check).performClick();
        assertEquals(2, workStatus(5));
        answer(track, detailRequest, detail);
        assertFalse(shownTaskIds(track, R.id.linl_wait_check).contains(5L));
    }

    @Test
    public void theCategoryPickersSearchFindsALeafAndReturnsIt() {
        // Opened directly with only PROJECT_ID, without going through the scope screen.
        Activity categories = StartApp.start(new Intent(main, SelectCategoryActivity.class).putExtra("PROJECT_ID", 100L));
        idle(100);
        SearchView search = findView(categories.getWindow().getDecorView(), SearchView.class);
        search.setQuery("Brick", false);
        // The longer idle gives the query time to be handled before the results list is read.
        idle(700);

        // The match is listed under its root (Masonry); the root itself can't be chosen.
        RecyclerView results = categories.findViewById(R.id.rv_category_search_result);
        assertEquals(View.VISIBLE, results.getVisibility());
        List<Category> found = ((SelectCategoryAdapter) results.getAdapter()).getData();
        // The root C1 is listed before its matching leaf C1A, so row 0 is the root and row 1 the
        // leaf.
        assertEquals("C1", found.get(0).getKey());
        assertEquals("C1A", found.get(1).getKey());
        Screens.tap(results, Screens.rows(results).get(0));
        // Tapping the root neither finishes the picker nor sets a result; only the leaf in row 1
        // does.
        assertFalse(categories.isFinishing());
        Screens.tap(results, Screens.rows(results).get(1));
        assertEquals("C1A", shadowOf(categories).getResultIntent().getStringExtra("CATEGORY_KEY"));
    }

    @Test
    public void requestingBeforeTheScopeIsChosenAsksForItAndStartsNothing() {
        // No category or area is chosen before requesting.
        cards.findViewById(R.id.cv_do_request_check).performClick();
        Activity scope = StartApp.start(shadowOf(main).getNextStartedActivity());
        scope.findViewById(R.id.btn_do_request_check).performClick();
        assertEquals(scope.getString(R.string.keyprocedure_please_select_category), ShadowToast.getTextOfLatestToast());
        // Besides the toast, nothing may be started, so the check-items screen never opens without
        // a scope.
        assertNull(shadowOf(scope).getNextStartedActivity());
    }

    @Test
    public void passingInCheckDetailMovesTheTaskToPassed() throws Exception {
        // As the checker, who sees task 2 waiting after the sync.
        onTheMainScreenAs("checker");
        Activity track = openCheckTracking();
        assertTrue(shownTaskIds(track, R.id.linl_wait_check).contains(2L));

        Activity detail = openWaitingTask(track, 2L);
        detail.findViewById(R.id.btn_check_pass).performClick();
        // Passing writes work status 4 right away; the answer that follows moves the task between
        // the tracking lists.
        assertEquals(4, workStatus(2));
        answer(track, detailRequest, detail);
        assertFalse(shownTaskIds(track, R.id.linl_wait_check).contains(2L));
        // The same tracking screen now lists task 2 under passed.
        assertTrue(shownTaskIds(track, R.id.linl_check_pass).contains(2L));
    }

    /**
     * Each phone's status changes reach the others through the server: the worker asks for the
     * check of tasks 3 and 5; the checker ticks task 5's check item with a text and a photo,
     * passes it and rejects task 3; the spot checker passes task 5's spot check; the worker's next
     * sync shows all of it, and fixing task 3 asks for its check again.
     */
    @Test
    public void statusChangesPassBetweenPhones() throws Exception {
        // Runs as the worker who logged in during setup, before any user switch.
        workerAsksForTheCheckOfTasks3And5();

        onTheMainScreenAs("checker");
        Activity track = openCheckTracking();
        assertTrue(shownTaskIds(track, R.id.linl_wait_check).containsAll(Arrays.asList(3L, 5L)));
        Activity detail = openWaitingTask(track, 5L);
        ((CheckBox) detail.findViewById(R.id.cb_finish)).setChecked(true);
        idle(100);
        DialogFragment describe = (DialogFragment) ((AppCompatActivity) detail).getSupportFragmentManager().findFragmentByTag("AddDescDialogFragment");
        GridView photos = describe.getDialog().findViewById(R.id.gv_photo);
        // The first cell of the photo grid starts the camera screen for a result.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.iv_photo_item).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        // No camera runs, so the test writes a 40 by 30 JPEG itself at the path that the camera
        // intent's TakePhotoConfig names.
        TakePhotoConfig config = camera.intent.getParcelableExtra("TAKE_PHOTO_CONFIG");
        try (FileOutputStream out = new FileOutputStream(config.getPhotoPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data is null; the dialog is expected to take the photo from the path in the config,
        // not from the result.
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ((TextView) describe.getDialog().findViewById(R.id.et_desc)).setText("Joints checked");
        ((AlertDialog) describe.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        detail.findViewById(R.id.btn_check_pass).performClick();
        answer(track, detailRequest, detail);
        // The rejection of task 3 is not answered back to tracking; it only has to reach the
        // database before the sync on the next line.
        openWaitingTask(track, 3L).findViewById(R.id.btn_check_not_pass).performClick();
        // Sends the checker's changes to the server before the next user logs in.
        FullSyncTaskTest.sync();

        onTheMainScreenAs("spotter");
        // Starts the check screen for task 5 from main; the intent it starts is taken from main's
        // shadow.
        CheckActivity.start(main, 5L);
        Activity check = StartApp.start(shadowOf(main).getNextStartedActivity());
        idle(100);
        check.findViewById(R.id.tv_task_action).performClick();
        idle(100);
        // The spot-check dialog is taken as whichever dialog was shown last.
        AlertDialog spotCheck = (AlertDialog) ShadowDialog.getLatestDialog();
        spotCheck.findViewById(R.id.rb_pass).performClick();
        spotCheck.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        FullSyncTaskTest.sync();

        onTheMainScreenAs("worker");
        KeyProTask passed = KeyProTaskService.getInstance().loadTask(5L);
        // Read in order as work, check and spot-check status: task 5 is expected at 4, 3 and 3
        // after the worker's sync.
        assertEquals(Arrays.asList(4, 3, 3), Arrays.asList(passed.getWork_status(), passed.getCheck_status(), passed.getSpot_check_status()));
        KeyProTask rejected = KeyProTaskService.getInstance().loadTask(3L);
        // Read in order as work status, check status and reject count.
        assertEquals(Arrays.asList(2, 2, 2), Arrays.asList(rejected.getWork_status(), rejected.getCheck_status(), rejected.getCheck_reject_count()));
        DataFilterCondition filter = new DataFilterCondition();
        filter.setTaskId(5L);
        // The filter narrows the records to task 5, and the first one is the checker's.
        KeyProCompleteRecord record = CompleteRecordManager.getInstance().queryRecords(filter).get(0);
        // Role type 20 is expected on the record that came from the checker's phone.
        assertEquals(Integer.valueOf(20), record.getRole_type());
        ShowDescInfo checked = CompleteRecordManager.getInstance().getDescInfos(record.getUuid()).get(0);
        assertEquals("Joints checked", checked.getDesc());
        // The photo is looked up by its md5 through the file service; the file must exist on the
        // worker's phone after the sync.
        assertTrue(new File(ARouter.getInstance().navigation(FileResourceService.class)
                .getPathByMd5(checked.getPhotoInfoList().get(0).getMd5())).exists());

        track = openCheckTracking();
        assertTrue(shownTaskIds(track, R.id.linl_no_pass).contains(3L));
        // Fixing from the not-passed list asks for the check again in one tap, putting work status
        // back to 3.
        openTask(track, R.id.linl_no_pass, 3L).findViewById(R.id.btn_fix_reject_and_request_check).performClick();
        assertEquals(3, workStatus(3));
    }

    @Test
    public void aBatchCheckFromTheWaitingListPassesEachSelectedTask() throws Exception {
        workerAsksForTheCheckOfTasks3And5();
        onTheMainScreenAs("checker");
        Activity track = openCheckTracking();
        View waiting = track.findViewById(R.id.linl_wait_check);
        // The batch entrance switches the waiting list into selection mode, which shows each row's
        // cb_select.
        waiting.findViewById(R.id.cv_batch_action_entrance).performClick();
        idle(100);

        // Tasks 3 and 5 (both C1A) are ticked and checked together.
        RecyclerView list = waiting.findViewById(R.id.rv_issue_list);
        for (long taskId : new long[] {3L, 5L}) {
            // Each row is looked up from the task's position in the adapter data, since the list
            // order is not fixed by the test.
            int row = shownTaskIds(track, R.id.linl_wait_check).indexOf(taskId);
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_select).performClick();
            idle(100);
        }
        waiting.findViewById(R.id.tv_batch_check).performClick();
        detailRequest = shadowOf(track).getNextStartedActivityForResult();
        // The ids arrive in the order the rows were ticked.
        assertEquals(Arrays.asList(3L, 5L), detailRequest.intent.getSerializableExtra("BATCH_TASK_ID_ARRAY_LIST"));
        Activity detail = StartApp.start(detailRequest.intent);
        idle(100);

        detail.findViewById(R.id.btn_check_pass).performClick();
        // One pass in the batch detail moves every selected task to work status 4.
        assertEquals(4, workStatus(3));
        assertEquals(4, workStatus(5));
    }

    @Test
    public void checkDetailsMoreRecordsLinkListsEveryRecordOfTheCheckItem() {
        // Task 3's check item I1 has the synced record; a complete record makes two.
        KeyProTask task = KeyProTaskService.getInstance().loadTask(3L);
        // A complete record for the same check item I1 and category as task 3, so the detail's
        // record list gains a second entry.
        KeyProCompleteRecord record = new KeyProCompleteRecord();
        record.setBig_task_id(task.getBig_task_id());
        record.setTask_id(3L);
        record.setProject_id(100L);
        record.setCheck_item_code("I1");
        record.setSender_id(1L);
        record.setRole_type(10);
        record.setCategory_key("C1A");
        SaveDescInfo info = new SaveDescInfo();
        info.setDesc("Joints done");
        info.setPhotoInfoList(new ArrayList<>());
        // Stores the record together with its description and an empty photo list.
        CompleteRecordManager.getInstance().saveRecord(record, info);

        CheckDetailActivity.startForTask(main, task);
        Activity detail = StartApp.start(shadowOf(main).getNextStartedActivity());
        idle(100);
        detail.findViewById(R.id.tv_more_record).performClick();
        Activity records = StartApp.start(shadowOf(detail).getNextStartedActivity());
        idle(100);
        // A title row and the two records.
        ShowDataAdapter shown = (ShowDataAdapter) ((RecyclerView) records.findViewById(R.id.rv_show_data_list)).getAdapter();
        // Item 0 is the title row; the record saved here comes at position 1, ahead of the synced
        // one at position 2.
        assertEquals(3, shown.getData().size());
        assertEquals("Joints done", shown.getData().get(1).getShowData().getDesc());
        assertEquals("Joints left open", shown.getData().get(2).getShowData().getDesc());
    }

    @Test
    public void byPlanTheChosenSubAreasOnTheDrawingAreRequested() throws Exception {
        // Floor 1 gets a plan drawing (a local PNG), with Unit 102 outlined on it.
        File plan = new File(main.getFilesDir(), "floor1.png");
        // A blank 100 by 100 PNG is enough for a plan; only its size and the outline matter.
        try (FileOutputStream out = new FileOutputStream(plan)) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers the file under the key "floor1-plan", which Floor 1's drawing_md5 then refers
        // to.
        ARouter.getInstance().navigation(FileResourceService.class)
                .saveResources(Collections.singletonList(new FileResource("floor1-plan", "", plan.getPath())));
        AreaDao areas = DatabaseManager.getInstance().getDaoSession().getAreaDao();
        Area floor = areas.load(1001L);
        floor.setDrawing_md5("floor1-plan");
        areas.update(floor);
        Area unit = areas.load(1003L);
        // Four x,y corners separated by |, outlining a 30 by 30 square inside the 100 by 100 plan.
        unit.setLocation("10,10|40,10|40,40|10,40");
        areas.update(unit);

        // The scope: category C1A and Building 1, as the pickers hand them back.
        cards.findViewById(R.id.cv_do_request_check).performClick();
        // Built through an ActivityController instead of StartApp.start so that it can be
        // recreated later in the test.
        ActivityController<RequestCheckScopeActivity> scopeController =
                Robolectric.buildActivity(RequestCheckScopeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Activity scope = scopeController.get();
        idle(300);
        // Each picker's start is answered directly with the result it would return, without
        // running the picker.
        shadowOf(scope).receiveResult(shadowOf(scope).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("CATEGORY_KEY", "C1A"));
        idle(300);
        shadowOf(scope).receiveResult(shadowOf(scope).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("AREA_ID", 1000L));
        idle(100);

        // Unit 102 is chosen, then Floor 1's row opens its plan, whose button requests the chosen areas.
        Screens.withText(scope.getWindow().getDecorView(), "Unit 102").performClick();
        DialogFragment dialog = openFloorPlan(scope);
        dialog.getDialog().findViewById(R.id.btn_do_request_check).performClick();
        idle(100);

        Intent request = shadowOf(scope).getNextStartedActivity();
        assertEquals(DoRequestCheckActivity.class.getName(), request.getComponent().getClassName());
        // Only Unit 102, the one area chosen, is in the request; the other areas on the plan are
        // not.
        assertEquals(Collections.singletonList(1003L), request.getSerializableExtra("AREA_ID_ARRAY_LIST"));

        // The plan, open when the phone is turned, closes.
        assertNotNull(openFloorPlan(scope));
        // recreate destroys the activity and builds a new one, as a configuration change would;
        // the new instance must hold no plan dialog fragment.
        scopeController.recreate();
        idle(100);
        assertNull(scopeController.get().getSupportFragmentManager()
                .findFragmentByTag(RequestCheckAreaPlanDialogFragment.class.getSimpleName()));
    }

    /** Floor 1's row opens its plan. */
    private static DialogFragment openFloorPlan(Activity scope) {
        RecyclerView list = scope.findViewById(R.id.rv_area_list);
        // Taps only Floor 1's plan button; other rows are left alone, and nothing opens if no row
        // has that title.
        for (View row : Screens.rows(list)) {
            if ("Floor 1".contentEquals(((TextView) row.findViewById(R.id.tv_title_area_name)).getText())) {
                Screens.tap(list, row.findViewById(R.id.tv_show_by_plan));
            }
        }
        idle(100);
        // Returns null if no plan dialog was opened.
        return (DialogFragment) ((AppCompatActivity) scope).getSupportFragmentManager()
                .findFragmentByTag(RequestCheckAreaPlanDialogFragment.class.getSimpleName());
    }
}
