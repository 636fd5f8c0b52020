/*
 * Shows one category's statistics inside a single-tab FragmentTabHost. onCreate reads the category
 * key and name from the launching intent, titles the toolbar with the name, then sets up the tab.
 * The only tab hosts StatisticsProgressFragment, which receives the category key through its
 * arguments bundle. start builds the intent with the same extra keys that readIntent reads.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.widget.TabHost;

import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.ui.fragement.StatisticsProgressFragment;
import cn.nordalix.widget.TabViewFactory;
import cn.nordalix.widget.activity.TitleBarActivity;

public class StatisticsAreaDetailActivity extends TitleBarActivity {

    private Context context;
    private FragmentManager fragmentManager;
    private FragmentTabHost tabHost;

    private Long projectId;
    private String categoryKey;
    private String categoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyprocedure_activity_statistics_area_detail);
        context = this;
        fragmentManager = getSupportFragmentManager();

        // readIntent must run before the title and the tabs are set up, since both use the fields
        // it fills.
        readIntent();
        setToolbarTitle(categoryName);
        setupTabs();
    }

    private void readIntent() {
        // Falls back to KeyProcedureConfig.invalidId when the intent carries no PROJECT_ID extra.
        projectId = getIntent().getLongExtra("PROJECT_ID", KeyProcedureConfig.invalidId);
        categoryKey = getIntent().getStringExtra("CATEGORY_KEY");
        categoryName = getIntent().getStringExtra("CATEGORY_NAME");
    }

    private void setupTabs() {
        showTitleBackground();
        tabHost = findViewById(android.R.id.tabhost);
        // setup must come before addTab; tab fragments are placed into the real_tab_content
        // container.
        tabHost.setup(this, fragmentManager, R.id.real_tab_content);
        Bundle args = new Bundle();
        args.putString("CATEGORY_KEY", categoryKey);
        // The tab tag is the fragment's simple class name, and the indicator is a common tab view
        // labelled with the process string.
        TabHost.TabSpec spec = tabHost.newTabSpec(StatisticsProgressFragment.class.getSimpleName()).setIndicator(TabViewFactory.INSTANCE.createCommonTabView(context,
                getString(R.string.keyprocedure_process)));
        tabHost.addTab(spec, StatisticsProgressFragment.class, args);
    }

    @Override
    protected boolean isPageStatEnabled() {
        return true;
    }

    public static void start(Context context, String categoryKey, String categoryName) {
        Intent intent = new Intent(context, StatisticsAreaDetailActivity.class);
        intent.putExtra("CATEGORY_KEY", categoryKey);
        intent.putExtra("CATEGORY_NAME", categoryName);
        context.startActivity(intent);
    }

}
