/*
 * Lets the user choose a person for a corrective step and returns the chosen user id as USER_ID
 * with RESULT_OK. The people are shown as one or two tabs of PersonListFragment that differ by
 * role type. The intent extras are read first and decide whether the optional preset-person tab,
 * role type 60, is added ahead of the corrective-person tab, role type 20. The search view in the
 * action bar forwards each query to every PersonListFragment the fragment manager holds.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;

import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.FixingPresetUserManager;
import cn.nordalix.keyprocedure.ui.fragement.PersonListFragment;
import cn.nordalix.widget.TabViewFactory;
import cn.nordalix.widget.activity.TitleBarActivity;

import java.util.List;

public class SelectPersonActivity extends TitleBarActivity {
    private FragmentTabHost tabHost;
    private SearchView searchView;
    private Long taskId;
    /**
     * Defaults to KeyProcedureConfig.invalidId when the AREA_ID extra is missing; setupTabs
     * compares it against that value.
     */
    private Long areaId;
    /**
     * May be null or empty, in which case the role type 60 tab is not offered.
     */
    private String checkItemKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyprocedure_activity_select_person);
        setToolbarTitle(getResources().getString(R.string.keyprocedure_select_corrective_person));
        // readIntent reads the intent extras that setupTabs needs to build the tabs, so the
        // order matters.
        readIntent();
        setupTabs();
    }

    @Override
    protected boolean isPageStatEnabled() {
        return true;
    }

    /**
     * 添加工具条搜索栏
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_action, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint(getResources().getString(R.string.search));
        // Both submitting and each text change filter at once; returning true marks the event as
        // handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                filterPersons(query);
                return true;
            }

            @Override public boolean onQueryTextChange(String query) {
                filterPersons(query);
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    private void readIntent() {
        taskId = getIntent().getLongExtra("TASK_ID", KeyProcedureConfig.invalidId);
        areaId = getIntent().getLongExtra("AREA_ID", KeyProcedureConfig.invalidId);
        checkItemKey = getIntent().getStringExtra("CHECK_ITEM_KEY");
    }

    /**
     * Example: with a valid area id, a non-empty check item key, a current task and assignable
     * users, tab 60 is added first and tab 20 second. If the area id is invalid, the key is empty
     * or no user is assignable, only tab 20 is added. When getCurrentTaskId returns null, the
     * method returns early, so neither tab 20 nor the clear-person listener is set up.
     */
    private void setupTabs() {

        showTitleBackground();

        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);
        tabHost.getTabWidget().setDividerDrawable(null);

        if (areaId != KeyProcedureConfig.invalidId && !TextUtils.isEmpty(checkItemKey)) {
            Long currentTaskId = CurrentTaskManager.getInstance().getCurrentTaskId();
            if (currentTaskId == null) {
                return ;
            }


            // 角色类型 60：整改预设人标签页
            if (FixingPresetUserManager.getInstance().hasAssignableUsers(currentTaskId, areaId, checkItemKey)) {
                Bundle bundle = new Bundle();
                bundle.putInt("ARG_KEY_TASK_ROLE_TYPE", 60);
                bundle.putLong("TASK_ID", taskId);
                bundle.putLong("AREA_ID", areaId);
                bundle.putString("CHECK_ITEM_KEY", checkItemKey);
                // Tab tags are the role type as text. Assignability is checked against the current
                // task id, but the bundle carries the taskId from the intent along with the area
                // and check item key.
                TabHost.TabSpec tabSpec = tabHost.newTabSpec(String.valueOf(60))
                    .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(this, getString(R.string.keyprocedure_corrective_presetor)));
                tabHost.addTab(tabSpec, PersonListFragment.class, bundle);
            }
        }
        // 角色类型 20：整改人标签页
        Bundle bundle = new Bundle();
        bundle.putLong("TASK_ID", taskId);
        bundle.putInt("ARG_KEY_TASK_ROLE_TYPE", 20);
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(String.valueOf(20))
            .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(this, getString(R.string.keyprocedure_corrective_person)));
        tabHost.addTab(tabSpec, PersonListFragment.class, bundle);


        // 清除已选中人员
        findViewById(R.id.tv_clear_person).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A user id of 0 is what the caller receives for a cleared selection.
                finishWithUser(0L);
            }
        });
    }

    /**
     * Public, so code outside this class can finish the screen with a user id; the caller gets
     * RESULT_OK and USER_ID.
     */
    public void finishWithUser(Long userId) {
        final Intent i = new Intent();
        i.putExtra("USER_ID", userId);
        setResult(Activity.RESULT_OK, i);
        finish();
    }


    /**
     * Applies the text to every PersonListFragment attached to the support fragment manager at
     * that moment; other fragments are skipped.
     */
    private void filterPersons(String text) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof PersonListFragment) {
                ((PersonListFragment) fragment).filterUsers(text);
            }
        }
    }

    /**
     * Uses request code 1, which the caller's onActivityResult has to match.
     */
    public static void startForResult(Activity activity, Long taskId, Long areaId, String checkItemKey) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("TASK_ID", taskId);
        intent.putExtra("AREA_ID", areaId);
        intent.putExtra("CHECK_ITEM_KEY", checkItemKey);
        activity.startActivityForResult(intent, 1);
    }
}
