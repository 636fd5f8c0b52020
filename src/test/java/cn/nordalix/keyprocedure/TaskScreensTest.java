package cn.nordalix.keyprocedure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.graphics.Bitmap;

import cn.nordalix.bizbase.entity.TakePhotoConfig;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckActivity;
import cn.nordalix.photo.ui.activity.CameraActivity;
import cn.nordalix.widget.photo.PhotoListAdapter;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.shadows.ShadowActivity;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.common.Project;
import cn.nordalix.bizcore.db.dataobject.common.Team;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.biz.manager.CompleteRecordManager;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProSyncManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.sync.full.AutoUpdateManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.domain.enumeration.TaskFilterStatusEnum;
import cn.nordalix.keyprocedure.ui.activity.biz.ShowTaskListActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.TaskDetailActivity;
import cn.nordalix.keyprocedure.ui.adapter.TaskListAdapter;
import cn.nordalix.keyprocedure.ui.fragement.AddDescDialogFragment;
import cn.nordalix.keyprocedure.ui.fragement.dialog.BatchTaskActionDialogFragment;
import cn.nordalix.keyprocedure.widget.TaskStatusControlBar;

import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * The task screens' jobs against a user's database filled through the program's own managers:
 * project 100 of team 10, root categories C1 (with C1A) and C2, tasks in both.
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
                new Category(null, "", "C2", "/", 1, null, 10L, 0, "2", "Floors", null, 1L, 0L)));
        session.getCheckItemDao().insertOrReplace(new CheckItem("", "I1", "/", 10L, "1", null, "C1A", "Flatness", null, null, 1L, 0L));
    }

    @After
    public void tearDown() {
        // The session's preferences outlive this test's application.
        SessionManager.getInstance().logout();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static KeyProTask task(long id, String categoryPath, String categoryKey, int workStatus, int checkStatus) {
        return new KeyProTask(id, PROJECT, 1L, null, null, null, categoryKey, categoryPath + categoryKey + "/",
                workStatus, checkStatus, 1, 0, 0, null, null, null, null, null, 1L, 0L);
    }

    private static KeyProTask load(long id) {
        KeyProTaskService.getInstance().getTaskDao().detachAll();
        return KeyProTaskService.getInstance().loadTask(id);
    }

    @Test
    public void taskListShowsTheCategoryTasksTwentyAtATimeAndFilters() {
        List<KeyProTask> tasks = new ArrayList<>();
        for (long id = 1; id <= 25; id++) {
            tasks.add(task(id, "/C1/", "C1A", 1, 1));
        }
        tasks.add(task(26, "/", "C2", 2, 1));
        KeyProTaskService.getInstance().saveOrDeleteTasks(tasks);
        TaskFilterCondition condition = new TaskFilterCondition();
        condition.setProjectId(PROJECT);

        List<String> keys = new ArrayList<>();
        for (Category category : CategoryRepository.getInstance().queryFilteredCategories(condition)) {
            keys.add(category.getKey());
        }
        assertEquals(Arrays.asList("C1", "C2"), keys);

        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaskListAdapter adapter = new TaskListAdapter(activity, new ArrayList<KeyProTask>(), false);
        TaskFilterCondition inCategory = condition.clone();
        inCategory.setCategoryKeyInPath("C1");
        adapter.applyFilter(inCategory);
        assertEquals(20, adapter.getData().size());

        // Showing the last row asks for the next page.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 19);
        assertEquals(25, adapter.getData().size());

        TaskFilterCondition working = condition.clone();
        working.setTaskFilterStatusEnum(TaskFilterStatusEnum.WORKER_WORKING);
        adapter.applyFilter(working);
        assertEquals(1, adapter.getData().size());
        assertEquals(Long.valueOf(26), adapter.getData().get(0).getId());
    }

    @Test
    public void taskRowsShowTheirCategoryAndOpenTheTaskDetail() {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Arrays.asList(task(1, "/C1/", "C1A", 1, 1), task(2, "/", "C2", 1, 1)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowTaskListActivity.class);
        intent.putExtra("EXTRA_KEY_ID_LIST", new ArrayList<>(Arrays.asList(1L, 2L)));
        ShowTaskListActivity activity = Robolectric.buildActivity(ShowTaskListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_task_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Plaster", ((TextView) row.findViewById(R.id.tv_task_title)).getText().toString());

        row.findViewById(R.id.tv_task_detail).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void startingWorkOnTheStatusBarChangesTheStatusAndQueuesItForUpload() {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Collections.singletonList(task(1, "/C1/", "C1A", 1, 1)));
        CurrentTaskManager.getInstance().setCurrentProjectId(PROJECT);
        CurrentTaskManager.getInstance().setCurrentTaskId(1L);
        CurrentTaskManager.getInstance().setCurrentRoleType(10);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AutoUpdateManager.getInstance().bind(activity);
        assertFalse(KeyProSyncManager.getInstance().hasPendingLogs(PROJECT));

        TaskStatusControlBar bar = new TaskStatusControlBar(activity);
        TextView action = bar.findViewById(R.id.tv_task_action);
        assertEquals(activity.getString(R.string.keyprocedure_task_action_worker_start), action.getText().toString());
        action.performClick();
        AutoUpdateManager.getInstance().unregister();

        assertEquals(Integer.valueOf(2), load(1).getWork_status());
        assertTrue(KeyProSyncManager.getInstance().hasPendingLogs(PROJECT));
        assertEquals(activity.getString(R.string.keyprocedure_task_action_worker_request_check), action.getText().toString());
    }

    @Test
    public void tickingACheckItemWithADescriptionSavesACompleteRecord() {
        KeyProTaskService.getInstance().saveOrDeleteTasks(Collections.singletonList(task(1, "/C1/", "C1A", 1, 1)));
        final KeyProTask task = load(1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The listener saves as the check item tree does once the dialog hands back the description.
        AddDescDialogFragment dialog = new AddDescDialogFragment("Flatness", "", new AddDescDialogFragment.DescListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onSaved(SaveDescInfo descInfo) {
                KeyProCompleteRecord record = new KeyProCompleteRecord();
                record.setBig_task_id(task.getBig_task_id());
                record.setTask_id(task.getId());
                record.setProject_id(task.getProject_id());
                record.setCheck_item_code("I1");
                record.setSender_id(USER);
                record.setRole_type(10);
                record.setCategory_key(task.getCategory_key());
                CompleteRecordManager.getInstance().saveRecord(record, descInfo);
            }

            @Override
            public void onCancelled() {
            }
        });
        dialog.setRequirements(false, false, true);
        dialog.show(activity.getSupportFragmentManager(), "desc");
        activity.getSupportFragmentManager().executePendingTransactions();
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        ((TextView) shown.findViewById(R.id.et_desc)).setText("Checked along the east wall");
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        DataFilterCondition filter = new DataFilterCondition();
        filter.setTaskId(1L);
        filter.setCheckItemKey("I1");
        List<KeyProCompleteRecord> records = CompleteRecordManager.getInstance().queryRecords(filter);
        assertEquals(1, records.size());
        assertEquals(1, records.get(0).getUpload_flag());
        assertEquals("Checked along the east wall", CompleteRecordManager.getInstance().getDescInfos(records.get(0).getUuid()).get(0).getDesc());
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
        items.getChildAt(0).findViewById(R.id.cb_finish).performClick();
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final boolean[] confirmed = {false};
        BatchTaskActionDialogFragment dialog = new BatchTaskActionDialogFragment(51, Arrays.asList(1L, 2L), () -> confirmed[0] = true);
        dialog.show(activity.getSupportFragmentManager(), "batch");
        activity.getSupportFragmentManager().executePendingTransactions();

        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(confirmed[0]);
        for (long id : new long[]{1, 2}) {
            assertEquals(Integer.valueOf(3), load(id).getCheck_status());
            assertEquals(Integer.valueOf(4), load(id).getWork_status());
        }
        assertEquals(Integer.valueOf(2), load(3).getCheck_status());
        assertTrue(KeyProSyncManager.getInstance().hasPendingLogs(PROJECT));
    }
}
