/*
 * Drives the statistics screens under Robolectric against a local test server that a full-sync
 * helper starts with a session already logged in, with project 100 set as current before each
 * test. Each test opens the statistics tab in a bare FragmentActivity and clicks through to a
 * detail screen. It then builds that activity from the Intent the host only recorded as started,
 * and reads counts from its TextViews. RxJava's io scheduler is swapped for trampoline in every
 * test, and the Android main-thread scheduler in every test but one, so server calls finish inside
 * the call that starts them. Teardown resets both Rx hooks, logs out and stops the server.
 */
package cn.nordalix.keyprocedure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTaskTest;
import cn.nordalix.keyprocedure.ui.activity.biz.StatisticsAreaDetailActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.StatisticsBuildingActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.StatisticsNewActivity;
import cn.nordalix.keyprocedure.ui.fragement.StatisticsBuildingFragment;
import cn.nordalix.keyprocedure.ui.fragement.StatisticsProcedureFragment;
import cn.nordalix.keyprocedure.ui.fragement.StatisticsProgressFragment;
import cn.nordalix.keyprocedure.ui.fragement.StatisticsQualityConditionFragment;
import cn.nordalix.keyprocedure.ui.fragement.StatisticsSelectBuildingFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * The statistics screens, each opened from the statistics tab, against the stand-in server, which
 * counts its own seeded tasks of project 100.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsScreensTest {
    /**
     * Started fresh in logIn and stopped in logOut; the building test also edits its task rows
     * through it between two picks.
     */
    private StandInServer server;
    /**
     * Set only by openStatisticsTab; the test that builds its own controller leaves it null and
     * reads no started Intent.
     */
    private FragmentActivity host;

    @Before
    public void logIn() throws Exception {
        // The server starts and a session exists before the current project id is set, and both
        // come before any screen is built.
        server = FullSyncTaskTest.startLoggedIn();
        CurrentTaskManager.getInstance().setCurrentProjectId(100L);
    }

    @After
    public void logOut() {
        // The Rx hooks are reset first, so trampolines or an error handler set by a test that
        // failed midway do not carry over to the next test.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        SessionManager.getInstance().logout();
        server.stop();
    }

    /** The statistics tab as the main screen shows it, with its server calls answered in turn. */
    private StatisticsSelectBuildingFragment openStatisticsTab() {
        // Trampoline runs io work at once on the calling thread instead of a background pool, and
        // with the main-thread handler trampolined too, results reach the screen without waiting
        // for the looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // setup() takes the activity through create, start and resume, so the transaction below
        // commits onto a resumed host.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatisticsSelectBuildingFragment tab = new StatisticsSelectBuildingFragment();
        // commitNow attaches the fragment synchronously; the idle after it runs whatever the
        // fragment posted to the main looper while it was being created.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** A category's progress: project 100's tasks of C1A (one not started, one under way, one checked). */
    @Test
    public void progressOfACategoryCountsItsAreasTasks() {
        StatisticsSelectBuildingFragment tab = openStatisticsTab();
        ((TabHost) tab.getView().findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        // The previous line clicks the tab at index 1; idling lets the tab host attach the
        // procedure fragment, which is then found by its simple class name as the tag.
        ShadowLooper.idleMainLooper();
        Fragment procedures = tab.getChildFragmentManager().findFragmentByTag(StatisticsProcedureFragment.class.getSimpleName());
        RecyclerView list = procedures.getView().findViewById(R.id.rv_process);
        // A RecyclerView has no child views until it is measured and laid out, so
        // findViewByPosition would return null without this step.
        layOut(list);
        // The indicator on the first row opens that row's children; a second layout is needed
        // before position 1, checked below as Brick walls, exists as a view.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_indicator).performClick();
        layOut(list);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Brick walls", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
        row.performClick();
        // The click only records the Intent on the host's shadow and launches nothing, so the
        // detail activity is built from that Intent next.
        Intent started = shadowOf(host).getNextStartedActivity();

        StatisticsAreaDetailActivity detail = Robolectric.buildActivity(StatisticsAreaDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment fragment = detail.getSupportFragmentManager().findFragmentByTag(StatisticsProgressFragment.class.getSimpleName());
        // The four counts add up to 3, the C1A tasks of project 100; the wait-check count is 0
        // because none of them waits for a check.
        assertEquals("1", text(fragment, R.id.tv_not_start_count));
        assertEquals("1", text(fragment, R.id.tv_working_count));
        assertEquals("0", text(fragment, R.id.tv_wait_check_count));
        assertEquals("1", text(fragment, R.id.tv_check_pass_count));
        // One passed task out of three gives 100.0 / 3 = 33.333..., which %.2f formats in the
        // default locale as 33.33, followed by a percent sign.
        assertEquals(String.format("%.2f", 100.0 / 3) + "%", text(fragment, R.id.tv_check_pass_rate));
    }

    /** Left before the server answers, the procedure statistics drop the answers. */
    @Test
    public void procedureStatisticsLeftBeforeTheServerAnswersDropTheAnswers() {
        // Only io is trampolined, so results meant for the main thread stay queued on the looper;
        // the looper is not idled after the tab click until the host has been destroyed.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava routes to its global handler are collected here instead of being
        // thrown, and the test passes only if none arrive after the screen is gone.
        RxJavaPlugins.setErrorHandler(errors::add);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        StatisticsSelectBuildingFragment tab = new StatisticsSelectBuildingFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        ((TabHost) tab.getView().findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        // Runs the tab host's pending transaction without idling the looper, so the procedure
        // fragment exists while its main-thread answers are still queued.
        tab.getChildFragmentManager().executePendingTransactions();
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag(StatisticsProcedureFragment.class.getSimpleName()));

        // The host goes through pause, stop and destroy before any queued answer runs; the idle
        // that follows delivers the answers after the fragment's screen is gone.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.emptyList(), errors);
    }

    /**
     * Building statistics: the statistics tab's building list opens Building 1; picking category
     * C1A counts its units as the stand-in rates them from its tasks (Unit 101 all checked,
     * Unit 102 under way).
     */
    @Test
    public void buildingStatisticsCountsItsUnitsByStatus() throws Exception {
        // A full sync runs before the tab is opened, so the building list below is built only
        // after the sync has finished.
        FullSyncTaskTest.sync();
        StatisticsSelectBuildingFragment tab = openStatisticsTab();
        Fragment buildings = tab.getChildFragmentManager().findFragmentByTag(StatisticsBuildingFragment.class.getSimpleName());
        RecyclerView list = buildings.getView().findViewById(R.id.rv_list);
        layOut(list);
        // getItemCount counts the adapter's data, not the laid-out rows, so this proves Building 1
        // is the only building in the list.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        // The row itself is cast to TextView, so each row of this list is a single TextView
        // showing the building's name.
        assertEquals("Building 1", ((TextView) row).getText().toString());
        row.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();

        StatisticsBuildingActivity building = Robolectric.buildActivity(StatisticsBuildingActivity.class, started).setup().get();
        // Both names are tapped in the open filter before it is confirmed: first the parent
        // category Masonry, then its child Brick walls.
        pickCategory(building, "Masonry", "Brick walls");

        assertEquals("Brick walls", text(building, R.id.tv_category_name));
        assertEquals("2", text(building, R.id.tv_apartment_num));
        assertEquals("0", text(building, R.id.tv_work_not_start_num));
        assertEquals("1", text(building, R.id.tv_working_num));
        // Two units in all, with one under way: 1 of 2 is shown as 50%.
        assertEquals("50%", text(building, R.id.tv_working_percent));
        assertEquals("0", text(building, R.id.tv_wait_check_num));
        assertEquals("1", text(building, R.id.tv_check_pass_num));

        // Plastering's tasks move to Brick walls, so picking Plastering finds no unit: 0%.
        server.edit("tasks", 2, "category_path_and_key", "/C1/C1A/");
        // No sync runs after these edits, so the zero counts below come from the server's own
        // count over its edited rows.
        server.edit("tasks", 4, "category_path_and_key", "/C1/C1A/");
        pickCategory(building, "Plastering");
        assertEquals("Plastering", text(building, R.id.tv_category_name));
        assertEquals("0", text(building, R.id.tv_apartment_num));
        // With no unit counted, the percentage reads 0%.
        assertEquals("0%", text(building, R.id.tv_working_percent));
    }

    /** The statistics tab's link opens the new statistics, whose progress tab counts all the project's tasks. */
    @Test
    public void newStatisticsShowTheProjectsProgress() {
        StatisticsSelectBuildingFragment tab = openStatisticsTab();
        tab.getView().findViewById(R.id.tv_new_statistics).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        // The host only records the Intent, so its target class is checked before the activity is
        // built from it.
        assertEquals(StatisticsNewActivity.class.getName(), started.getComponent().getClassName());

        StatisticsNewActivity statistics = Robolectric.buildActivity(StatisticsNewActivity.class, started).setup().get();
        // The statistics content is a fragment declared in the layout at that id, and its root
        // view is itself the TabHost used below.
        Fragment main = statistics.getSupportFragmentManager().findFragmentById(R.id.fragment_statistics_main);
        TabHost tabs = (TabHost) main.getView();
        // The area and quality tabs show too, before the progress tab.
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // getView is non-null only once the quality fragment's view exists, which shows that the
        // tab at index 1 was really displayed.
        assertNotNull(main.getChildFragmentManager().findFragmentByTag(StatisticsQualityConditionFragment.class.getSimpleName()).getView());
        // The progress tab sits at index 2, after the area and quality tabs.
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        ShadowLooper.idleMainLooper();

        Fragment progress = main.getChildFragmentManager().findFragmentByTag(StatisticsProgressFragment.class.getSimpleName());
        // Counts across the whole project: 2 not started, 1 working, 1 waiting for check and 1
        // passed make five tasks.
        assertEquals("2", text(progress, R.id.tv_not_start_count));
        assertEquals("1", text(progress, R.id.tv_working_count));
        assertEquals("1", text(progress, R.id.tv_wait_check_count));
        assertEquals("1", text(progress, R.id.tv_check_pass_count));
    }

    private static void layOut(RecyclerView list) {
        // A measure spec of 0 means UNSPECIFIED with size 0, so the list measures to its content;
        // the fixed 480 by 800 layout then places its visible rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
    }

    /** Clicks the nearest clickable view around the text shown. */
    private static void clickText(View root, String shown) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, and
        // only the first match in tree order is used.
        root.findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // Climbs parent by parent until a view has a click listener; if none has one up to the
        // window's root, the cast of a parent that is not a View throws ClassCastException.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Opens the building's category filter, taps each name in turn and confirms the last. */
    private static void pickCategory(StatisticsBuildingActivity building, String... names) {
        // The filter panel must be open before its names can be found by searching the window's
        // decor view.
        building.findViewById(R.id.tv_filter).performClick();
        for (String name : names) {
            // Searching the decor view rather than the activity's content also reaches the filter
            // panel, wherever it sits in the window.
            clickText(building.getWindow().getDecorView(), name);
        }
        // Confirming applies the picks, and idling runs the resulting reload before the caller
        // reads the counts.
        building.findViewById(R.id.tv_filter_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
