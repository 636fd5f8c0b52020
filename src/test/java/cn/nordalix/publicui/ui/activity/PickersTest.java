/*
 * Seeds the test database through the service classes, starts each picker with the intent extras
 * its callers use, taps a row and reads the result the activity set. shownList lays out the decor
 * view at a fixed 480x800 and returns the first shown RecyclerView in depth-first order, so taps
 * and waits always target the page now on screen. Rows appear asynchronously, so StartApp.waitFor
 * drives the main looper until enough rows exist. openDatabase runs before each test, ahead of any
 * service write.
 */
package cn.nordalix.publicui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.Project;
import cn.nordalix.bizcore.db.dataobject.common.Team;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.bizcore.entity.biz.SelectPersonTagInfo;
import cn.nordalix.bizcore.service.base.ProjectServiceImpl;
import cn.nordalix.bizcore.service.base.TeamServiceImpl;
import cn.nordalix.bizcore.service.base.UserServiceImpl;
import cn.nordalix.bizcore.service.base.area.AreaBaseServiceImpl;
import cn.nordalix.bizcore.service.base.category.CategoryBaseServiceImpl;
import cn.nordalix.start.StartApp;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each picker, started by intent as its callers do, returns the row tapped. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private Application app;

    @Before
    public void openDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both set-up calls come before any test body, because every test first writes through the
        // services and then starts a picker.
        TestDatabases.openUser(app, 4L);
        TestDatabases.startRouter(app);
    }

    /** The list shown in the picker's current page once it has been laid out. */
    private static RecyclerView shownList(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A forced exact 480x800 layout gives the list a size so that it binds child rows; a list
        // that was never laid out has no children to tap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return find(root);
    }

    private static RecyclerView find(View view) {
        // isShown needs the view and all its ancestors to be visible, so lists on hidden pages are
        // passed over.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no visible list exists yet, which the callers' wait conditions check for.
        return null;
    }

    /** A finger down and up on the row's middle, as the list's touch listeners see a tap. */
    private static void tapRow(Activity activity, int row) {
        // Waits up to 10 seconds for a row at index row; each shownList call repeats the layout.
        StartApp.waitFor(() -> shownList(activity) != null && shownList(activity).getChildCount() > row, 10);
        RecyclerView list = shownList(activity);
        View child = list.getChildAt(row);
        // Ten pixels in from the left edge, vertically centred: a row spanning top 48 to bottom
        // 144 is touched at y 96.
        float x = child.getLeft() + 10;
        float y = (child.getTop() + child.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up comes 10 ms later, so the pair reads as
        // a tap and not as a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the handlers posted to the main looper, so the result is set before the assertions
        // read it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void areaPickerReturnsTheLeafTapped() {
        // Area 1 is shown first, and tapping it is expected to open a page whose first row is area
        // 5, the area the picker returns.
        new AreaBaseServiceImpl().saveAreas(Arrays.asList(
                new Area(1L, 11L, 0L, "Building 1", "/", 1, null, null, 1L, 1L, 0L),
                new Area(5L, 11L, 1L, "Floor 1", "/1/", 2, null, null, 5L, 1L, 0L)));
        Intent intent = new Intent(app, AreaSelectActivity.class).putExtra("AREA_IDS", "1");
        Activity activity = Robolectric.buildActivity(AreaSelectActivity.class, intent).setup().get();

        tapRow(activity, 0);
        // Tapping before the first row becomes area 5 would hit area 1 again on the old page.
        StartApp.waitFor(() -> shownList(activity).getChildCount() > 0
                && ((Area) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) shownList(activity).getAdapter()).getItem(0)).getId() == 5L, 10);
        tapRow(activity, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The area id comes back as a string extra, not a long.
        assertEquals("5", shadowOf(activity).getResultIntent().getStringExtra("AREA_ID"));
    }

    @Test
    public void categoryPickerReturnsTheLeafTapped() {
        // Row 1 is expected to be "cure", the second of the two entries listed under key "top".
        new CategoryBaseServiceImpl().saveCategories(Arrays.asList(
                new Category(null, "", "top", "/", 1, null, 3L, 0, "1", "Concrete", null, 1L, 0L),
                new Category(null, "top", "pour", "/top/", 1, null, 3L, 0, "1", "Pouring", null, 1L, 0L),
                new Category(null, "top", "cure", "/top/", 1, null, 3L, 0, "2", "Curing", null, 1L, 0L)));
        Intent intent = new Intent(app, CategorySelectActivity.class).putExtra("CATEGORY_KEY", "top");
        Activity activity = Robolectric.buildActivity(CategorySelectActivity.class, intent).setup().get();

        // tapRow sends real touch events, because this list reacts to touches rather than to
        // performClick.
        tapRow(activity, 1);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("cure", shadowOf(activity).getResultIntent().getStringExtra("CATEGORY_KEY"));
    }

    @Test
    public void personPickerReturnsThePersonTapped() {
        new UserServiceImpl().saveUsers(Arrays.asList(
                new User(1L, "worker", "Li Worker", "", "", 1L, 0L),
                new User(2L, "checker", "Zhao Checker", "", "", 1L, 0L)));
        // A single tab named "Checker" lists user ids "1" and "2"; its name matches the NAME
        // extra.
        ArrayList<SelectPersonTagInfo> tabs = new ArrayList<>(Arrays.asList(
                new SelectPersonTagInfo("Checker", new ArrayList<>(Arrays.asList("1", "2")))));
        Intent intent = new Intent(app, SelectPersonActivity.class).putExtra("NAME", "Checker")
                .putExtra("LIST", tabs).putExtra("PATH", "/bizcore/service/select_person");
        Activity activity = Robolectric.buildActivity(SelectPersonActivity.class, intent).setup().get();
        // At least two rows must exist before row 1 is clicked.
        StartApp.waitFor(() -> shownList(activity) != null && shownList(activity).getChildCount() > 1, 10);

        // These rows respond to a plain click, so no touch events are needed.
        shownList(activity).getChildAt(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Row 1 is expected to be user 2; 0 is only the default for a missing extra, so an absent
        // result fails.
        assertEquals(2L, shadowOf(activity).getResultIntent().getLongExtra("USER_ID", 0L));
    }

    @Test
    public void projectPickerReturnsTheProjectTapped() {
        Team team = new Team();
        team.setId(11L);
        team.setTeam_name("East");
        // Team 11 must exist before the projects that refer to it are stored.
        new TeamServiceImpl().replaceAll(Arrays.asList(team));
        new ProjectServiceImpl().replaceAll(Arrays.asList(
                new Project(100L, "Tower A", 11L, 0, null, 1L, 0L),
                new Project(101L, "Tower B", 11L, 0, null, 1L, 0L)));
        Activity activity = Robolectric.buildActivity(SelectProjectActivity.class, new Intent(app, SelectProjectActivity.class)).setup().get();
        // Three rows for two projects means row 0 is not a project; row 2 is expected to be
        // project 101.
        StartApp.waitFor(() -> shownList(activity) != null && shownList(activity).getChildCount() > 2, 10);

        shownList(activity).getChildAt(2).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(101L, shadowOf(activity).getResultIntent().getLongExtra("PROJECT_ID", 0L));
    }
}
