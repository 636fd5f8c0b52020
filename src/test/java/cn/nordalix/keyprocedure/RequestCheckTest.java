package cn.nordalix.keyprocedure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTaskTest;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckDetailActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckTrackActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.DoRequestCheckActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.RequestCheckScopeActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.SelectCategoryActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.SelectRootAreaActivity;
import cn.nordalix.keyprocedure.ui.adapter.CheckTrackAdapter;
import cn.nordalix.keyprocedure.ui.fragement.TaskOperationMainFragment;
import cn.nordalix.keyprocedure.widget.SelectCategoryTreeView;
import cn.nordalix.publicui.ui.activity.PickersTest;
import cn.nordalix.start.StartApp;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/**
 * Request check and check tracking from the main screen's cards, as the worker of project 100
 * after a full sync from the server stand-in: in Unit 102, tasks 3 and 5 of category C1A are open;
 * task 2 waits for check and task 1 has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestCheckTest {
    private StandInServer server;
    private AppCompatActivity main;
    private View cards;
    private ShadowActivity.IntentForResult detailRequest;

    @Before
    public void syncedWorkerOnTheMainScreen() throws Exception {
        server = FullSyncTaskTest.startLoggedIn();
        FullSyncTaskTest.sync();
        CurrentTaskManager.getInstance().setCurrentProjectId(100L);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = new TaskOperationMainFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        cards = fragment.getView();
        idle(100);
    }

    @After
    public void logOut() {
        SessionManager.getInstance().logout();
        server.stop();
        RxJavaPlugins.reset();
    }

    private static int workStatus(long taskId) {
        KeyProTaskService.getInstance().getTaskDao().detachAll();
        return KeyProTaskService.getInstance().loadTask(taskId).getWork_status();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Hands a started screen's result back to the screen that started it. */
    private static void answer(Activity from, ShadowActivity.IntentForResult started, Activity done) {
        shadowOf(from).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle(100);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<Long> shownTaskIds(Activity track, int layoutId) {
        RecyclerView list = track.findViewById(layoutId).findViewById(R.id.rv_issue_list);
        List<Long> ids = new ArrayList<>();
        for (KeyProTask task : ((CheckTrackAdapter) list.getAdapter()).getData()) {
            ids.add(task.getId());
        }
        return ids;
    }

    private Activity openCheckTracking() {
        View followCard = cards.findViewById(R.id.cv_request_check_follow_action);
        assertEquals(View.VISIBLE, followCard.getVisibility());
        followCard.performClick();
        Activity track = StartApp.start(shadowOf(main).getNextStartedActivity());
        idle(100);
        return track;
    }

    /** Taps a task in the waiting list, which opens its check detail. */
    private Activity openWaitingTask(Activity track, long taskId) {
        RecyclerView list = track.findViewById(R.id.linl_wait_check).findViewById(R.id.rv_issue_list);
        PickersTest.tapRow(list, shownTaskIds(track, R.id.linl_wait_check).indexOf(taskId));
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
        ShadowActivity.IntentForResult pickCategory = shadowOf(scope).getNextStartedActivityForResult();
        Activity categories = StartApp.start(pickCategory.intent);
        assertTrue(categories instanceof SelectCategoryActivity);
        SelectCategoryTreeView tree = categories.findViewById(R.id.select_category_tree_view);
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
        PickersTest.tapRow((RecyclerView) areas.findViewById(R.id.rv_root_area), 0);
        answer(scope, pickArea, areas);

        // Unit 102 is a chip under Floor 1; choosing it and requesting opens the check items.
        idle(100);
        findText(scope.getWindow().getDecorView(), "Unit 102").performClick();
        scope.findViewById(R.id.btn_do_request_check).performClick();
        ShadowActivity.IntentForResult request = shadowOf(scope).getNextStartedActivityForResult();
        Activity doRequest = StartApp.start(request.intent);
        assertTrue(doRequest instanceof DoRequestCheckActivity);

        // Ticking the check item completes it with a description; the request then finishes work.
        idle(100);
        CheckBox finish = doRequest.findViewById(R.id.cb_finish);
        finish.setChecked(true);
        idle(100);
        AlertDialog describe = (AlertDialog) ((android.support.v4.app.DialogFragment) ((AppCompatActivity) doRequest)
                .getSupportFragmentManager().findFragmentByTag("AddDescDialogFragment")).getDialog();
        ((TextView) describe.findViewById(R.id.et_desc)).setText("Joints done");
        describe.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(2, DatabaseManager.getInstance().getDaoSession().getKeyProCompleteRecordDao().count());
        doRequest.findViewById(R.id.btn_do_request_check).performClick();
        idle(100);
        assertEquals(Activity.RESULT_OK, shadowOf(doRequest).getResultCode());
        answer(scope, request, doRequest);
        assertEquals(3, workStatus(3));
        assertEquals(3, workStatus(5));

        Activity track = openCheckTracking();
        assertTrue(track instanceof CheckTrackActivity);
        List<Long> waiting = shownTaskIds(track, R.id.linl_wait_check);
        assertTrue(waiting.toString(), waiting.contains(3L) && waiting.contains(5L));

        // The worker revokes the request on task 5: it is worked on again and leaves the list.
        Activity detail = openWaitingTask(track, 5L);
        detail.findViewById(R.id.btn_cancel_request_check).performClick();
        assertEquals(2, workStatus(5));
        answer(track, detailRequest, detail);
        assertFalse(shownTaskIds(track, R.id.linl_wait_check).contains(5L));
    }

    @Test
    public void passingInCheckDetailMovesTheTaskToPassed() {
        // The worker is also made checker of the big task's tasks (role group 2).
        DatabaseManager.getInstance().getDaoSession().getKeyProUserInTaskRoleGroupDao().insert(
                new KeyProUserInTaskRoleGroup(99L, 100L, 500L, 20, 2L, 1L, 0L, 0L, 0L));
        Activity track = openCheckTracking();
        assertTrue(shownTaskIds(track, R.id.linl_wait_check).contains(2L));

        Activity detail = openWaitingTask(track, 2L);
        detail.findViewById(R.id.btn_check_pass).performClick();
        assertEquals(4, workStatus(2));
        answer(track, detailRequest, detail);
        assertFalse(shownTaskIds(track, R.id.linl_wait_check).contains(2L));
        assertTrue(shownTaskIds(track, R.id.linl_check_pass).contains(2L));
    }
}
