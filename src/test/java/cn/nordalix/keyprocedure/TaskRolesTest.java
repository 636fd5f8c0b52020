/*
 * Tests the checker's view of the date-sorted task list after a full sync made as the checker:
 * rejecting an already passed task, keeping one row per task when a sync and a reload overlap, and
 * the hint shown for a task with no drawing. Setup starts the test server, logs in as the checker,
 * syncs, and sets project 100. It then trampolines RxJava's io scheduler and hosts the task list
 * fragment in an AppCompatActivity with the date tab selected. The helpers read task ids from the
 * date list's adapter and open a task by tapping its row, then pass the Intent the host recorded
 * to StartApp.start, which returns the opened screen. Teardown logs out, stops the server and
 * resets the Rx hooks.
 */
package cn.nordalix.keyprocedure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTaskTest;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.SaveIssueInfo;
import cn.nordalix.keyprocedure.ui.adapter.TaskListAdapter;
import cn.nordalix.keyprocedure.ui.fragement.CategoryTaskListFragment;
import cn.nordalix.start.StartApp;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * The checker of project 100 after a full sync from the server stand-in, on the task list sorted
 * by date: task 1 has passed its check, tasks 2 to 5 have not.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRolesTest {
    private StandInServer server;
    /**
     * Kept as the controller, not just the activity, so a test can pause the host before opening a
     * task and resume it later.
     */
    private ActivityController<AppCompatActivity> host;
    private CategoryTaskListFragment tasks;
    /**
     * The date-sorted list, looked up only after the BY_DATE tab has been selected.
     */
    private RecyclerView byDate;

    @Before
    public void syncedCheckerOnTheDateList() throws Exception {
        server = FullSyncTaskTest.startLoggedIn();
        // startLoggedIn already sets up a session; this switches it to the checker, and the sync
        // that follows runs under that login.
        FullSyncTaskTest.logIn(server, "checker");
        FullSyncTaskTest.sync();
        CurrentTaskManager.getInstance().setCurrentProjectId(100L);
        // Only io is trampolined, so main-thread work still waits on the looper, which
        // Screens.rows and Screens.tap idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        tasks = Screens.host(host.get(), new CategoryTaskListFragment());
        ((MultilayerTabAndFilterBar) host.get().findViewById(R.id.layout_task_sort_bar)).selectTab("BY_DATE");
        byDate = host.get().findViewById(R.id.rv_task_by_date);
    }

    @After
    public void logOut() {
        SessionManager.getInstance().logout();
        server.stop();
        RxJavaPlugins.reset();
    }

    private List<Long> shownTaskIds() {
        // Laying out first ensures the adapter has been bound and queued work has run; ids then
        // come from the adapter's data in list order, so rows beyond the screen are counted too.
        Screens.rows(byDate);
        List<Long> ids = new ArrayList<>();
        for (KeyProTask task : ((TaskListAdapter) byDate.getAdapter()).getData()) {
            ids.add(task.getId());
        }
        return ids;
    }

    /** Taps the task's row, which opens its check screen. */
    private Activity openTask(long taskId) {
        // indexOf turns the task id into its adapter position, which is used as an index into the
        // laid-out children; this works while every row fits the 1600-pixel layout, and an id not
        // shown gives -1, so get throws.
        Screens.tap(byDate, Screens.rows(byDate).get(shownTaskIds().indexOf(taskId)));
        return StartApp.start(shadowOf(host.get()).getNextStartedActivity());
    }

    @Test
    public void theCheckerIsOfferedToCheckAPassedTaskAgainAndRejectsIt() {
        Activity check = openTask(1L);
        TextView action = check.findViewById(R.id.tv_task_action);
        // Task 1 has already passed its check, so the checker's action offered on it is the reject
        // text.
        assertEquals(check.getString(R.string.keyprocedure_task_action_checker_reject), action.getText().toString());

        action.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the reject and its database write finish before the task is read back.
        ShadowLooper.idleMainLooper();
        // detachAll drops the entities the DAO has cached, so loadTask reads the stored row and
        // not an object held from before the reject.
        KeyProTaskService.getInstance().getTaskDao().detachAll();
        KeyProTask task = KeyProTaskService.getInstance().loadTask(1L);
        // The reject leaves work status 2 on the task and counts one reject.
        assertEquals(Integer.valueOf(2), task.getWork_status());
        assertEquals(Integer.valueOf(1), task.getCheck_reject_count());
    }

    @Test
    public void theDateListKeepsOneRowPerTaskAcrossTwoSyncs() throws Exception {
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), shownTaskIds());

        // The checker raises two issues on task 1, as its check screen's editor saves them.
        host.pause();
        // The host was paused first, so the list does not reload while the check screen is in
        // front; resuming it below starts the list's own reload.
        Activity check = openTask(1L);
        for (String desc : new String[] {"Joint open", "Brick cracked"}) {
            // Each issue is filled in as the editor fills it: area 1002, role type 20, repairer 1
            // and status 2, with one text description and an empty photo list.
            SaveIssueInfo issue = new SaveIssueInfo();
            issue.setTask(KeyProTaskService.getInstance().loadTask(1L));
            issue.setAreaId(1002L);
            issue.setRoleType(20);
            issue.setCondition(0);
            issue.setPlanEndOnTime(0L);
            issue.setTyp(1);
            issue.setRepairerId(1L);
            issue.setStatus(2);
            SaveDescInfo text = new SaveDescInfo();
            text.setDesc(desc);
            text.setPhotoInfoList(new ArrayList<>());
            KeyProIssueManager.getInstance().saveIssue(issue, text);
        }
        check.finish();

        // The sync ends as the checker comes back: the main screen's refresh, posted from the
        // sync's thread, and the list's own reload on return are in flight together.
        FullSyncTaskTest.sync();
        new Handler(Looper.getMainLooper()).post(tasks::execute);
        host.resume();
        // Still five ids, each appearing once: the two overlapping loads must not add a second
        // copy of any row.
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), shownTaskIds());
    }

    @Test
    public void aTaskWithoutADrawingShowsTheHintAndNoSpinner() {
        // Row 0 is task 1, the first in date order; its detail link records the Intent that the
        // next line starts.
        Screens.rows(byDate).get(0).findViewById(R.id.tv_task_detail).performClick();
        Activity detail = StartApp.start(shadowOf(host.get()).getNextStartedActivity());
        TextView hint = detail.findViewById(R.id.tv_no_plan_set_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(detail.getString(R.string.keyprocedure_no_plan), hint.getText().toString());
        // The hint is visible and the loading spinner is GONE, so no drawing load stays on screen
        // for a task that has no drawing.
        assertEquals(View.GONE, detail.findViewById(R.id.pb_loading_plan).getVisibility());
    }
}
