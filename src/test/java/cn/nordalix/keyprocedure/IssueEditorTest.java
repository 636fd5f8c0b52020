package cn.nordalix.keyprocedure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizbase.entity.TakePhotoConfig;
import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.Project;
import cn.nordalix.bizcore.db.dataobject.common.Team;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssueLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.common.util.FileMd5Util;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.domain.biz.RecordType;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;
import cn.nordalix.keyprocedure.domain.biz.SaveIssueInfo;
import cn.nordalix.keyprocedure.ui.activity.biz.IssueActivity;
import cn.nordalix.keyprocedure.ui.fragement.IssueListFragment;
import cn.nordalix.keyprocedure.ui.fragement.RecordListFragment;
import cn.nordalix.network.entity.FileUploadInfo;
import cn.nordalix.network.file.FileUploader;
import cn.nordalix.network.file.upload.UploadListener;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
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

import standin.server.StandInServer;

/**
 * The check screen's issue and record lists and their editor on task 1 (category C1) of project
 * 100 (area 501 through its inspection lot), as user 7 with the current role 30.
 */
@RunWith(RobolectricTestRunner.class)
public class IssueEditorTest {
    private static final long USER = 7L;
    private static final long PROJECT = 100L;
    private static final long TASK = 1L;

    @Before
    public void setUp() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.init(app);
        SessionManager.setDefaultHost("http://127.0.0.1");
        LoginSuccessfulBO login = new LoginSuccessfulBO();
        login.setUserId(USER);
        login.setUserName("checker");
        login.setRealName("Checker");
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
        session.getAreaDao().insertOrReplace(new Area(501L, PROJECT, 0L, "Block 1", "/", 1, "", "", 1L, 1L, 0L));
        CategoryRepository.getInstance().getCategoryDao3().insertOrReplace(new Category(null, "", "C1", "/", 1, null, 10L, 0, "1", "Walls", null, 1L, 0L));
        session.getKeyProInspectionLotDao().insertOrReplace(new KeyProInspectionLot(300L, PROJECT, "Lot", "", "501", "/501/", 1L, 0L));
        KeyProTaskService.getInstance().saveOrDeleteTasks(Collections.singletonList(
                new KeyProTask(TASK, PROJECT, 1L, null, null, 300L, "C1", "/C1/", 1, 1, 1, 0, 0, null, null, 50L, null, null, 1L, 0L)));
        // The user spot-checks the task.
        session.getKeyProUserInTaskRoleGroupDao().insert(new KeyProUserInTaskRoleGroup(null, PROJECT, 1L, 30, 50L, USER, 1L, 1L, 0L));
        CurrentTaskManager.getInstance().setCurrentProjectId(PROJECT);
        CurrentTaskManager.getInstance().setCurrentTaskId(TASK);
        CurrentTaskManager.getInstance().setCurrentRoleType(30);
    }

    @After
    public void tearDown() {
        SessionManager.getInstance().logout();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private Intent lastEditorIntent;

    /** Hosts a list screen of the check screen's tabs in a plain activity. */
    private static FragmentActivity hostList(Fragment list) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Screens.host(host, list);
        return host;
    }

    /** Starts the editor from the list's add button, types the description, saves, and hands the result back. */
    private void addThroughEditor(FragmentActivity host, int addButton, String desc, Long person) {
        host.findViewById(addButton).performClick();
        IssueActivity activity = openEditor(host);
        ((EditText) activity.findViewById(R.id.et_issue_desc)).setText(desc);
        if (person != null) {
            activity.findViewById(R.id.tv_issue_person).performClick();
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("USER_ID", person));
        }
        activity.findViewById(R.id.btn_issue_save).performClick();
        closeEditor(host, activity, 11);
    }

    private IssueActivity openEditor(FragmentActivity host) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(13, started.requestCode & 0xffff);
        lastEditorIntent = started.intent;
        return Robolectric.buildActivity(IssueActivity.class, started.intent).setup().get();
    }

    /** The editor finished with the result its callers expect, which goes back to the list that started it. */
    private void closeEditor(FragmentActivity host, IssueActivity editor, int result) {
        assertTrue(editor.isFinishing());
        assertEquals(result, shadowOf(editor).getResultCode());
        shadowOf(host).receiveResult(lastEditorIntent, result, shadowOf(editor).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static void tapDesc(RecyclerView list, String desc) {
        for (View row : Screens.rows(list)) {
            TextView shown = Screens.withText(row, desc);
            if (shown != null) {
                Screens.tap(list, shown);
                return;
            }
        }
        throw new AssertionError("no row " + desc);
    }

    @Test
    public void raisedIssueWithPersonShowsInTheIssueListThenPassesTheAudit() {
        FragmentActivity host = hostList(new IssueListFragment());
        RecyclerView list = host.findViewById(R.id.rv_issue_list);
        addThroughEditor(host, R.id.btn_add_issue, "Crack in the wall", 8L);

        List<KeyProIssue> issues = DatabaseManager.getInstance().getDaoSession().getKeyProIssueDao().loadAll();
        assertEquals(1, issues.size());
        KeyProIssue issue = issues.get(0);
        assertEquals(Long.valueOf(8L), issue.getRepairer_id());
        assertEquals(Integer.valueOf(2), issue.getStatus());
        assertEquals(Long.valueOf(501L), issue.getArea_id());
        // A checker's care tab holds the issues waiting for a fixer or an audit; this one has its fixer.
        assertEquals(Collections.emptyList(), Screens.texts(list, R.id.tv_desc));
        MultilayerTabAndFilterBar bar = host.findViewById(R.id.multilayer_tab_and_filter);
        bar.selectTab("DYNAMIC");
        assertEquals(Collections.singletonList("Crack in the wall"), Screens.texts(list, R.id.tv_desc));

        // The fixer reports it fixed; the checker finds it under "wait audit", opens it and passes the audit.
        SaveIssueInfo fixed = new SaveIssueInfo();
        fixed.setUuid(issue.getUuid());
        fixed.setStatus(3);
        SaveDescInfo fixDesc = new SaveDescInfo();
        fixDesc.setDesc("Filled");
        fixDesc.setPhotoInfoList(new ArrayList<>());
        KeyProIssueManager.getInstance().saveIssue(fixed, fixDesc);
        bar.selectTab("CARE");
        Screens.withText(bar, host.getString(R.string.wait_audit)).performClick();
        assertEquals(Collections.singletonList("Crack in the wall"), Screens.texts(list, R.id.tv_desc));

        tapDesc(list, "Crack in the wall");
        IssueActivity editor = openEditor(host);
        editor.findViewById(R.id.btn_issue_action).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radio_pass).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        closeEditor(host, editor, 10);

        DatabaseManager.getInstance().getDaoSession().clear();
        assertEquals(Integer.valueOf(4), KeyProIssueManager.getInstance().loadIssue(issue.getUuid()).getStatus());
        // Passed, it leaves the checker's care tab.
        assertEquals(Collections.emptyList(), Screens.texts(list, R.id.tv_desc));
    }

    @Test
    public void theIssueListShowsTheIssuesOfAnArea() {
        FragmentActivity host = hostList(new IssueListFragment());
        addThroughEditor(host, R.id.btn_add_issue, "Loose tile", null);
        RecyclerView list = host.findViewById(R.id.rv_issue_list);
        assertEquals(Collections.singletonList("Loose tile"), Screens.texts(list, R.id.tv_desc));

        host.findViewById(R.id.switch_filter).performClick();
        RecyclerView areas = host.findViewById(R.id.rv_area);
        assertEquals(Collections.singletonList("Block 1"), Screens.texts(areas, R.id.tv_area_name));
        assertEquals(Collections.emptyList(), Screens.texts(list, R.id.tv_desc));
        Screens.tap(areas, Screens.rows(areas).get(0).findViewById(R.id.tv_self_issue_count));
        assertEquals(Collections.singletonList("Loose tile"), Screens.texts(list, R.id.tv_desc));
    }

    @Test
    public void anIssueWaitingForAFixerGetsOneAndARejectedAuditSendsItBack() {
        FragmentActivity host = hostList(new IssueListFragment());
        RecyclerView list = host.findViewById(R.id.rv_issue_list);
        addThroughEditor(host, R.id.btn_add_issue, "Loose tile", null);
        String uuid = DatabaseManager.getInstance().getDaoSession().getKeyProIssueDao().loadAll().get(0).getUuid();

        // Under "wait appoint", the checker opens it and picks its fixer.
        tapDesc(list, "Loose tile");
        IssueActivity editor = openEditor(host);
        editor.findViewById(R.id.btn_issue_action).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("USER_ID", 8L));
        closeEditor(host, editor, 10);
        DatabaseManager.getInstance().getDaoSession().clear();
        KeyProIssue issue = KeyProIssueManager.getInstance().loadIssue(uuid);
        assertEquals(Integer.valueOf(2), issue.getStatus());
        assertEquals(Long.valueOf(8L), issue.getRepairer_id());
        assertEquals(Collections.emptyList(), Screens.texts(list, R.id.tv_desc));

        // Reported fixed, the audit rejects it with a reason and it goes back to the fixer.
        SaveIssueInfo fixed = new SaveIssueInfo();
        fixed.setUuid(uuid);
        fixed.setStatus(3);
        SaveDescInfo fixDesc = new SaveDescInfo();
        fixDesc.setDesc("Glued");
        fixDesc.setPhotoInfoList(new ArrayList<>());
        KeyProIssueManager.getInstance().saveIssue(fixed, fixDesc);
        IssueActivity.startWithTask(host, null, new ArrayList<>(Collections.singletonList("ISSUE")), uuid, TASK);
        editor = openEditor(host);
        editor.findViewById(R.id.btn_issue_action).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radio_not_pass).performClick();
        ((EditText) dialog.findViewById(R.id.et_not_pass_desc)).setText("Still loose");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        closeEditor(host, editor, 10);
        DatabaseManager.getInstance().getDaoSession().clear();
        assertEquals(Integer.valueOf(2), KeyProIssueManager.getInstance().loadIssue(uuid).getStatus());
        List<String> descs = new ArrayList<>();
        for (ShowDescInfo desc : KeyProIssueManager.getInstance().getIssueDescs(uuid)) {
            descs.add(desc.getDesc());
        }
        assertTrue(descs.contains("Still loose"));
    }

    @Test
    public void anIssueWithOnlyAPhotoIsSaved() throws Exception {
        FragmentActivity host = hostList(new IssueListFragment());
        host.findViewById(R.id.btn_add_issue).performClick();
        IssueActivity editor = openEditor(host);
        GridView photos = editor.findViewById(R.id.gv_issue_photo);
        photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 480, photos.getMeasuredHeight());
        photos.getChildAt(0).findViewById(R.id.iv_photo_item).performClick();

        // The camera leaves its picture where the editor asked for it.
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        TakePhotoConfig config = camera.getExtras().getParcelable("TAKE_PHOTO_CONFIG");
        byte[] picture = "a picture of the crack".getBytes(StandardCharsets.UTF_8);
        Files.write(Paths.get(config.getPhotoPath()), picture);
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, new Intent());
        editor.findViewById(R.id.btn_issue_save).performClick();
        closeEditor(host, editor, 11);

        String uuid = DatabaseManager.getInstance().getDaoSession().getKeyProIssueDao().loadAll().get(0).getUuid();
        List<PhotoInfo> saved = KeyProIssueManager.getInstance().getIssueDescs(uuid).get(0).getPhotoInfoList();
        assertEquals(1, saved.size());
        File kept = new File(saved.get(0).getPath());
        assertTrue(kept.getPath().startsWith(KeyProcedureConfig.issueDirPath));
        assertArrayEquals(picture, Files.readAllBytes(kept.toPath()));
    }

    @Test
    public void anIssuesPhotoIsDownloadedFromTheServerWhenTapped() throws Exception {
        StandInServer server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 100);
        server.start();
        try {
            CommonBizHttpService.Companion.initService(server.url());
            String token = CommonBizHttpService.Companion.getInstance().login("worker", "secret", "").blockingGet().getToken();
            CommonBizHttpService.Companion.resetParam(token);
            // The fixer's phone uploaded its photo; the sync brought the issue's log, which names it.
            byte[] picture = "a picture of the crack".getBytes(StandardCharsets.UTF_8);
            File photo = File.createTempFile("photo", ".jpg");
            Files.write(photo.toPath(), picture);
            String md5 = FileMd5Util.getFileMd5(photo);
            final List<String> uploaded = new ArrayList<>();
            new FileUploader.Builder().token(token).client(CommonBizHttpService.Companion.getClient())
                    .infos(Collections.singletonList(new FileUploadInfo(md5, photo.getPath())))
                    .listener(new UploadListener() {
                        public void setTotalCount(int totalCount) {
                        }

                        public void onFileUploaded(String fileMd5) {
                            uploaded.add(fileMd5);
                        }

                        public void onUploadError(String fileMd5, Throwable throwable) {
                        }

                        public void onUploadFinished(boolean hasErrors, List<String> errorMessageList) {
                        }
                    }).build().start();
            assertEquals(Collections.singletonList(md5), uploaded);
            KeyProIssue issue = new KeyProIssue();
            issue.setUuid("issue-1");
            issue.setProject_id(PROJECT);
            issue.setTask_id(TASK);
            issue.setStatus(2);
            DatabaseManager.getInstance().getDaoSession().getKeyProIssueDao().insert(issue);
            KeyProIssueLog log = new KeyProIssueLog();
            log.setUuid("log-1");
            log.setIssue_uuid("issue-1");
            log.setDesc("Crack in the wall");
            log.setAttachment_md5_list(md5);
            log.setSender_id(8L);
            log.setUpdate_at(1L);
            DatabaseManager.getInstance().getDaoSession().getKeyProIssueLogDao().insert(log);

            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            IssueActivity.startWithTask(host, null, new ArrayList<>(Collections.singletonList("ISSUE")), "issue-1", TASK);
            IssueActivity viewer = openEditor(host);
            ExpandableListView descs = viewer.findViewById(R.id.elv_issue_desc);
            GridView photos = null;
            for (int i = 0; photos == null; i++) {
                descs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
                descs.layout(0, 0, 480, 1600);
                photos = descs.getChildAt(i).findViewById(R.id.gv_issue_photo_desc);
            }
            photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            photos.layout(0, 0, 480, photos.getMeasuredHeight());
            photos.getChildAt(0).findViewById(R.id.iv_photo_item).performClick();
            ShadowLooper.idleMainLooper();

            Intent gallery = shadowOf(viewer).getNextStartedActivity();
            List<String> paths = gallery.getExtras().getStringArrayList("PATH");
            assertArrayEquals(picture, Files.readAllBytes(Paths.get(paths.get(0))));
        } finally {
            server.stop();
        }
    }

    /** Picks a record type in the list's filter and confirms it. */
    private static void filterRecords(FragmentActivity host, int typeName) {
        host.findViewById(R.id.tv_filter_button).performClick();
        host.findViewById(R.id.ll_record_type_filter_title).performClick();
        ListView types = host.findViewById(R.id.record_type_filter_view).findViewById(R.id.nslv_issue_status);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            if (((RecordType) types.getAdapter().getItem(i)).getName().equals(host.getString(typeName))) {
                types.performItemClick(types, i, i);
            }
        }
        host.findViewById(R.id.tv_filter_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addedRecordShowsInTheRecordListAndItsFilter() {
        FragmentActivity host = hostList(new RecordListFragment());
        addThroughEditor(host, R.id.btn_add_record, "Rebar checked", null);
        RecyclerView list = host.findViewById(R.id.rv_record_list);
        assertEquals(Collections.singletonList("Rebar checked"), Screens.texts(list, R.id.tv_desc));

        // Filtered to the checkers' passed check items the list has none, to daily records it has it.
        filterRecords(host, R.string.keyprocedure_type_complete_record_pass);
        assertEquals(Collections.emptyList(), Screens.texts(list, R.id.tv_desc));
        filterRecords(host, R.string.keyprocedure_type_record_daily);
        assertEquals(Collections.singletonList("Rebar checked"), Screens.texts(list, R.id.tv_desc));
    }
}
