package cn.nordalix.keyprocedure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizbase.entity.TakePhotoConfig;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTaskTest;
import cn.nordalix.keyprocedure.domain.biz.RecordType;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.IssueActivity;
import cn.nordalix.start.StartApp;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * The check screen's issue and record tabs and the issue editor on task 5 (Unit 102) of the
 * stand-in's seed: the checker (role 20) or the spotter (role 30) raises issues, the worker
 * (role 10) fixes them. Each user logs in on a phone of their own and syncs.
 */
@RunWith(RobolectricTestRunner.class)
public class IssueEditorTest {
    private static final long TASK = 5L;
    private StandInServer server;
    private ShadowActivity.IntentForResult editorRequest;
    private ActivityController<IssueActivity> editorController;

    @Before
    public void setUp() throws Exception {
        server = FullSyncTaskTest.startLoggedIn();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        SessionManager.getInstance().logout();
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Logs the user in on their phone and syncs project 100. */
    private void logInAndSync(String user) throws Exception {
        FullSyncTaskTest.logIn(server, user);
        FullSyncTaskTest.sync();
    }

    /** The task's check screen, opened as the task lists open it, on one of its tabs (1 issues, 2 records). */
    private static CheckActivity openCheckScreen(int tab) {
        CurrentTaskManager.getInstance().setCurrentProjectId(100L);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CheckActivity.start(from, TASK);
        CheckActivity check = (CheckActivity) StartApp.start(shadowOf(from).getNextStartedActivity());
        ((FragmentTabHost) check.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        return check;
    }

    private static List<String> shownIssues(Activity check) {
        return Screens.texts((RecyclerView) check.findViewById(R.id.rv_issue_list), R.id.tv_desc);
    }

    /** The editor the screen started for its result. */
    private IssueActivity openEditor(Activity from) {
        editorRequest = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(IssueActivity.REQUEST_CODE, editorRequest.requestCode & 0xffff);
        editorController = Robolectric.buildActivity(IssueActivity.class, editorRequest.intent).setup();
        return editorController.get();
    }

    /** The issue row with this description, opened. */
    private IssueActivity openIssue(Activity check, String desc) {
        RecyclerView list = check.findViewById(R.id.rv_issue_list);
        for (View row : Screens.rows(list)) {
            TextView shown = Screens.withText(row, desc);
            if (shown != null) {
                Screens.tap(list, shown);
                return openEditor(check);
            }
        }
        throw new AssertionError("no row " + desc);
    }

    /** The editor finished with this result, which goes back to the list that started it. */
    private void closeEditor(Activity check, IssueActivity editor, int result) {
        assertTrue(editor.isFinishing());
        assertEquals(result, shadowOf(editor).getResultCode());
        shadowOf(check).receiveResult(editorRequest.intent, result, shadowOf(editor).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private IssueActivity addIssue(CheckActivity check, String desc) {
        check.findViewById(R.id.btn_add_issue).performClick();
        IssueActivity editor = openEditor(check);
        ((EditText) editor.findViewById(R.id.et_issue_desc)).setText(desc);
        return editor;
    }

    /** Opens the dialog from the view, turns the phone, and returns the turned editor, where it is closed. */
    private IssueActivity turnWithDialog(IssueActivity editor, int opener, String tag) {
        editor.findViewById(opener).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag(tag));
        editorController.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(editorController.get().getSupportFragmentManager().findFragmentByTag(tag));
        return editorController.get();
    }

    /** Taps the grid's last tile, the add tile; the camera leaves its picture where the screen asked for it. */
    private static byte[] takePhoto(IssueActivity screen, GridView photos, String picture) throws Exception {
        layOut(photos);
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_photo_item).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        byte[] bytes = picture.getBytes(StandardCharsets.UTF_8);
        Files.write(Paths.get(((TakePhotoConfig) camera.getParcelableExtra("TAKE_PHOTO_CONFIG")).getPhotoPath()), bytes);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        return bytes;
    }

    /** Opens the fixer picker from the view and picks the person shown with this name. */
    private static void pickPerson(IssueActivity editor, View opener, String name) {
        opener.performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        Activity picker = StartApp.start(request.intent);
        ShadowLooper.idleMainLooper();
        ListView persons = picker.findViewById(R.id.lv_corrective_list);
        for (int i = 0; i < persons.getCount(); i++) {
            if (((User) persons.getItemAtPosition(i)).getReal_name().equals(name)) {
                persons.performItemClick(persons, i, i);
            }
        }
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the first photo of the issue's history and returns what the gallery it opens shows. */
    private static byte[] tapHistoryPhoto(IssueActivity viewer) throws Exception {
        ExpandableListView history = viewer.findViewById(R.id.elv_issue_desc);
        GridView photos = null;
        for (int i = 0; photos == null; i++) {
            history.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            history.layout(0, 0, 480, 1600);
            photos = history.getChildAt(i).findViewById(R.id.gv_issue_photo_desc);
        }
        return tapFirstPhoto(viewer, photos);
    }

    /** The photo grid laid out on a phone-sized screen. */
    private static void layOut(GridView photos) {
        photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 480, photos.getMeasuredHeight());
    }

    /** Taps the grid's first photo and returns what the gallery it opens shows, its only photo. */
    private static byte[] tapFirstPhoto(Activity screen, GridView photos) throws Exception {
        layOut(photos);
        photos.getChildAt(0).findViewById(R.id.iv_photo_item).performClick();
        ShadowLooper.idleMainLooper();
        Activity gallery = StartApp.start(shadowOf(screen).getNextStartedActivity());
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.photo_gallery_view)).getAdapter().getCount());
        return Files.readAllBytes(Paths.get(gallery.getIntent().getStringArrayListExtra("PATH").get(0)));
    }

    private static KeyProIssue issue(String desc) {
        DatabaseManager.getInstance().getDaoSession().clear();
        for (KeyProIssue issue : DatabaseManager.getInstance().getDaoSession().getKeyProIssueDao().loadAll()) {
            if (desc.equals(issue.getDesc())) {
                return issue;
            }
        }
        throw new AssertionError("no issue " + desc);
    }

    /** The fixer's issues to fix that have no deadline, on the check screen's issues tab. */
    private CheckActivity openIssuesToFix() throws Exception {
        logInAndSync("worker");
        CheckActivity check = openCheckScreen(1);
        Screens.withText(check.findViewById(R.id.multilayer_tab_and_filter), check.getString(R.string.uncertain)).performClick();
        return check;
    }

    /** The fixer reports the repair with a description and a photo and syncs; the issue leaves the list. */
    private void reportRepair(CheckActivity check, String text) throws Exception {
        IssueActivity fix = openIssue(check, "Crack in the wall");
        ((EditText) fix.findViewById(R.id.et_issue_desc)).setText(text);
        takePhoto(fix, fix.findViewById(R.id.gv_issue_photo), text);
        fix.findViewById(R.id.btn_issue_save).performClick();
        closeEditor(check, fix, IssueActivity.RESULT_CHANGED);
        assertEquals(Collections.emptyList(), shownIssues(check));
        FullSyncTaskTest.sync();
    }

    /** The checker finds the issue waiting for the audit and opens the audit dialog. */
    private AlertDialog openAudit(CheckActivity check) {
        Screens.withText(check.findViewById(R.id.multilayer_tab_and_filter), check.getString(R.string.wait_audit)).performClick();
        IssueActivity audit = openIssue(check, "Crack in the wall");
        audit.findViewById(R.id.btn_issue_action).performClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anIssueGoesFromTheCheckerToItsFixerAndBackUntilTheAuditPassesIt() throws Exception {
        // The checker raises it with a photo and picks the fixer, whose name shows.
        logInAndSync("checker");
        CheckActivity check = openCheckScreen(1);
        IssueActivity editor = addIssue(check, "Crack in the wall");
        byte[] crack = takePhoto(editor, editor.findViewById(R.id.gv_issue_photo), "a picture of the crack");
        TextView person = editor.findViewById(R.id.tv_issue_person);
        pickPerson(editor, person, "Li Worker");
        assertEquals("Li Worker", person.getText().toString());
        editor.findViewById(R.id.btn_issue_save).performClick();
        closeEditor(check, editor, IssueActivity.RESULT_ADDED);
        // Not synced yet, its photo opens from the phone's own file.
        Screens.withText(check.findViewById(R.id.multilayer_tab_and_filter), check.getString(R.string.issue_dynamic)).performClick();
        assertArrayEquals(crack, tapHistoryPhoto(openIssue(check, "Crack in the wall")));
        FullSyncTaskTest.sync();

        // The fixer's phone downloads the photo when tapped; the fixer reports the repair.
        check = openIssuesToFix();
        assertArrayEquals(crack, tapHistoryPhoto(openIssue(check, "Crack in the wall")));
        reportRepair(check, "Filled");
        assertEquals(Integer.valueOf(3), issue("Crack in the wall").getStatus());

        // The audit rejects it with a reason and a photo: it goes back to the fixer.
        logInAndSync("checker");
        check = openCheckScreen(1);
        AlertDialog dialog = openAudit(check);
        dialog.findViewById(R.id.radio_not_pass).performClick();
        ((EditText) dialog.findViewById(R.id.et_not_pass_desc)).setText("Still cracked");
        GridView rejectPhotos = dialog.findViewById(R.id.gv_not_pass_photo);
        assertEquals(1, rejectPhotos.getAdapter().getCount());
        IssueActivity audit = (IssueActivity) dialog.getOwnerActivity();
        takePhoto(audit, rejectPhotos, "the crack again");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        closeEditor(check, audit, IssueActivity.RESULT_CHANGED);
        KeyProIssue rejected = issue("Crack in the wall");
        assertEquals(Integer.valueOf(2), rejected.getStatus());
        // The fixer's report left the fixer unchanged, and the stand-in kept it.
        assertEquals(Long.valueOf(1L), rejected.getRepairer_id());
        boolean withPhoto = false;
        for (ShowDescInfo desc : KeyProIssueManager.getInstance().getIssueDescs(rejected.getUuid())) {
            withPhoto |= "Still cracked".equals(desc.getDesc()) && desc.getPhotoInfoList().size() == 1;
        }
        assertTrue(withPhoto);
        FullSyncTaskTest.sync();

        // Fixed again, the audit passes it, after the phone is turned, and it leaves the checker's list.
        reportRepair(openIssuesToFix(), "Filled again");
        logInAndSync("checker");
        check = openCheckScreen(1);
        openAudit(check);
        editorController.recreate();
        ShadowLooper.idleMainLooper();
        dialog = (AlertDialog) ((DialogFragment) editorController.get().getSupportFragmentManager().findFragmentByTag("AUDIT")).getDialog();
        dialog.findViewById(R.id.radio_pass).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        closeEditor(check, editorController.get(), IssueActivity.RESULT_CHANGED);
        assertEquals(Integer.valueOf(4), issue("Crack in the wall").getStatus());
        assertEquals(Collections.emptyList(), shownIssues(check));
    }

    /** The spot checker raises the issue "Loose tile" on task 1's check screen. */
    private CheckActivity spotterRaisesALooseTile() throws Exception {
        logInAndSync("spotter");
        CheckActivity check = openCheckScreen(1);
        IssueActivity editor = addIssue(check, "Loose tile");
        editor.findViewById(R.id.btn_issue_save).performClick();
        closeEditor(check, editor, IssueActivity.RESULT_ADDED);
        return check;
    }

    @Test
    public void theIssueListShowsTheIssuesOfAnArea() throws Exception {
        CheckActivity check = spotterRaisesALooseTile();
        assertEquals(Collections.singletonList("Loose tile"), shownIssues(check));

        check.findViewById(R.id.switch_filter).performClick();
        assertEquals(Collections.emptyList(), shownIssues(check));
        // Down the area tree to the task's unit, whose own issues are listed.
        RecyclerView areas = check.findViewById(R.id.rv_area);
        for (String area : Arrays.asList("Building 1", "Floor 1")) {
            assertEquals(Collections.singletonList(area), Screens.texts(areas, R.id.tv_area_name));
            Screens.tap(areas, Screens.rows(areas).get(0).findViewById(R.id.tv_area_name));
        }
        assertEquals(Collections.singletonList("Unit 102"), Screens.texts(areas, R.id.tv_area_name));
        Screens.tap(areas, Screens.rows(areas).get(0).findViewById(R.id.tv_self_issue_count));
        assertEquals(Collections.singletonList("Loose tile"), shownIssues(check));
    }

    @Test
    public void anIssueWaitingForAFixerGetsOneFromThePicker() throws Exception {
        CheckActivity check = spotterRaisesALooseTile();
        assertEquals(Integer.valueOf(1), issue("Loose tile").getStatus());

        // Under "wait appoint", the spotter opens it and picks its fixer.
        IssueActivity viewer = openIssue(check, "Loose tile");
        pickPerson(viewer, viewer.findViewById(R.id.btn_issue_action), "Li Worker");
        closeEditor(check, viewer, IssueActivity.RESULT_CHANGED);
        KeyProIssue issue = issue("Loose tile");
        assertEquals(Integer.valueOf(2), issue.getStatus());
        assertEquals(Long.valueOf(1L), issue.getRepairer_id());
        assertEquals(Collections.emptyList(), shownIssues(check));
    }

    @Test
    public void anIssueWithOnlyAPhotoIsSaved() throws Exception {
        logInAndSync("spotter");
        CheckActivity check = openCheckScreen(1);
        IssueActivity editor = addIssue(check, "");
        byte[] picture = takePhoto(editor, editor.findViewById(R.id.gv_issue_photo), "a picture of the crack");
        // Tapped before the save, the picked photo opens in the gallery.
        assertArrayEquals(picture, tapFirstPhoto(editor, editor.findViewById(R.id.gv_issue_photo)));
        editor.findViewById(R.id.btn_issue_save).performClick();
        closeEditor(check, editor, IssueActivity.RESULT_ADDED);

        String uuid = DatabaseManager.getInstance().getDaoSession().getKeyProIssueDao().loadAll().get(0).getUuid();
        List<PhotoInfo> saved = KeyProIssueManager.getInstance().getIssueDescs(uuid).get(0).getPhotoInfoList();
        assertEquals(1, saved.size());
        File kept = new File(saved.get(0).getPath());
        assertTrue(kept.getPath().startsWith(KeyProcedureConfig.issueDirPath));
        assertArrayEquals(picture, Files.readAllBytes(kept.toPath()));
    }

    /** Picks a record type in the list's filter and confirms it. */
    private static void filterRecords(Activity check, int typeName) {
        check.findViewById(R.id.tv_filter_button).performClick();
        check.findViewById(R.id.ll_record_type_filter_title).performClick();
        ListView types = check.findViewById(R.id.record_type_filter_view).findViewById(R.id.nslv_issue_status);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            if (((RecordType) types.getAdapter().getItem(i)).getName().equals(check.getString(typeName))) {
                types.performItemClick(types, i, i);
            }
        }
        check.findViewById(R.id.tv_filter_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addedRecordShowsInTheRecordListAndItsFilter() throws Exception {
        logInAndSync("spotter");
        CheckActivity check = openCheckScreen(2);
        check.findViewById(R.id.btn_add_record).performClick();
        IssueActivity editor = openEditor(check);
        // The record type and plan dialogs, each open when the phone is turned, close.
        editor = turnWithDialog(editor, R.id.tv_issue_type, "RECORD_TYPE");
        editor = turnWithDialog(editor, R.id.tv_issue_position, "PLAN");
        ((EditText) editor.findViewById(R.id.et_issue_desc)).setText("Rebar checked");
        editor.findViewById(R.id.btn_issue_save).performClick();
        closeEditor(check, editor, IssueActivity.RESULT_ADDED);
        RecyclerView list = check.findViewById(R.id.rv_record_list);
        assertEquals(Collections.singletonList("Rebar checked"), Screens.texts(list, R.id.tv_desc));

        // Filtered to the checkers' passed check items the list has none, to daily records it has it.
        filterRecords(check, R.string.keyprocedure_type_complete_record_pass);
        assertEquals(Collections.emptyList(), Screens.texts(list, R.id.tv_desc));
        filterRecords(check, R.string.keyprocedure_type_record_daily);
        assertEquals(Collections.singletonList("Rebar checked"), Screens.texts(list, R.id.tv_desc));
    }
}
