/*
 * Lists the check items for a batch of tasks whose ids arrive in the launching intent; the item
 * set is taken from the category of the first task. The ids and items feed a CheckItemAdapter,
 * which loads its flags once it is attached. An info icon in the toolbar opens the task list for
 * the same ids. Results from activities started here are passed on to every attached fragment.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.common.util.DrawableUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CheckItemRepository;
import cn.nordalix.keyprocedure.ui.adapter.CheckItemAdapter;
import cn.nordalix.widget.activity.TitleBarActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BatchCheckItemActivity extends TitleBarActivity {

    private RecyclerView checkItemList;
    private CheckItemAdapter adapter;
    private List<Long> taskIds = Collections.emptyList();
    /**
     * Stays empty unless at least one task id arrives, in which case loadCheckItems replaces it.
     */
    private List<CheckItem> checkItems = Collections.emptyList();

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.keyprocedure_activity_batch_check_item);

        loadCheckItems();
        setupViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The fragment list is null-checked before it is walked, and every fragment gets the same
        // request and result codes.
        List<Fragment> list = getSupportFragmentManager().getFragments();

        if (list != null) {
            for (Fragment fragment : list) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void loadCheckItems() {
        // The extra is read back as the ArrayList put in by start().
        taskIds = (ArrayList) getIntent().getSerializableExtra("EXTRA_KEY_ID_LIST");
        if (taskIds != null && taskIds.size() > 0) {
            // Only the first id is used to pick the category, so the listed items belong to that
            // task's category.
            checkItems = CheckItemRepository.getInstance().getCheckItemsInTaskCategory(taskIds.get(0));
        }
    }

    private void setupViews() {
        setToolbarTitle(getString(R.string.keyprocedure_batch_check_item_action));

        ImageView iconView = new ImageView(BatchCheckItemActivity.this);
        iconView.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.ic_information, R.color.white));
        // The icon is added straight into the toolbar view, after the title has been set.
        getToolbar().addView(iconView);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh ArrayList is built because start() takes an ArrayList.
                ShowTaskListActivity.start(BatchCheckItemActivity.this, new ArrayList<>(taskIds));
            }
        });

        checkItemList = findViewById(R.id.rv_check_item);
        checkItemList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckItemAdapter(this, taskIds, checkItems);
        checkItemList.setAdapter(adapter);
        // Flags are loaded only after the adapter is attached to the list.
        adapter.loadFlags();
    }

    public static void start(Context context, ArrayList<Long> taskIds) {
        Intent intent = new Intent(context, BatchCheckItemActivity.class);
        // The key must match the one read in loadCheckItems.
        intent.putExtra("EXTRA_KEY_ID_LIST", taskIds);
        context.startActivity(intent);
    }
}
