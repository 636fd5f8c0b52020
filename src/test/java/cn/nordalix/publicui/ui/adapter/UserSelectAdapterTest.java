/*
 * Binds UserSelectAdapter to a RecyclerView in a bare Robolectric activity and lays the list out
 * at 480x800 so that both rows exist. Each listener callback is recorded as a string in events.
 * Clicking the row views then shows that checkable mode reports checked and then unchecked for
 * repeated clicks, while single-choice mode reports a selection.
 */
package cn.nordalix.publicui.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.nordalix.bizcore.db.dataobject.common.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserSelectAdapterTest {

    /**
     * JUnit makes a new instance per test method, so each test starts with an empty list; entries
     * keep the order of the callbacks.
     */
    private final List<String> events = new ArrayList<>();

    private RecyclerView showUsers(boolean checkable) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any row is inflated, which only happens at the layout below.
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        List<User> users = Arrays.asList(user("Ann", "an"), user("Bo", "bo"));
        UserSelectAdapter adapter = new UserSelectAdapter(activity, users, checkable);
        adapter.setListener(new UserSelectAdapter.OnUserSelectListener() {
            @Override
            public void onUserSelected(User user) {
                events.add("selected " + user.getReal_name());
            }

            @Override
            public void onUserChecked(boolean checked, User user) {
                events.add((checked ? "checked " : "unchecked ") + user.getReal_name());
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The manual measure and layout bind the rows; without them getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Only the name and the spell are set, and every other field keeps User's defaults.
     */
    private static User user(String name, String spell) {
        User user = new User();
        user.setReal_name(name);
        user.setSpell(spell);
        return user;
    }

    @Test
    public void tappingARowChecksAndUnchecksThatUser() {
        RecyclerView list = showUsers(true);
        list.getChildAt(1).performClick();
        // A second click on the same row must report the opposite state for the same user.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("checked Bo", "unchecked Bo"), events);
    }

    @Test
    public void singleChoiceReportsThePickedUser() {
        RecyclerView list = showUsers(false);
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("selected Ann"), events);
    }
}
