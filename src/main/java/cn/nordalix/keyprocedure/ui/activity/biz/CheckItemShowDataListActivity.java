/*
 * Lists the recorded show-data entries of one check item within one task, and lets the user open
 * each entry. start passes the task id and check item id and launches with request code 17. The
 * adapter is filled by refreshData using a filter built from those ids. Tapping an entry opens
 * IssueActivity for that entry's task. Its result either refreshes the tapped row or reloads the
 * whole list, and any change makes Back return result 13.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.ShowDataManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.ShowData;
import cn.nordalix.keyprocedure.domain.biz.ShowDataRefreshParam;
import cn.nordalix.keyprocedure.ui.adapter.ShowDataAdapter;
import cn.nordalix.widget.activity.BaseAnalyticsActivity;
import cn.nordalix.widget.activity.TitleBarActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class CheckItemShowDataListActivity extends TitleBarActivity {

    /**
     * fromActivity must really be a BaseAnalyticsActivity, because it is cast to one to start this
     * screen for a result.
     */
    public static void start(Context fromActivity, Long taskId, String checkItemId) {
        Intent intent = new Intent(fromActivity, CheckItemShowDataListActivity.class);
        intent.putExtra("TASK_ID", taskId);
        intent.putExtra("CHECK_ITEM_ID", checkItemId);
        ((BaseAnalyticsActivity) fromActivity).startActivityForResult(intent, 17);
    }

    private Long taskId;
    private String checkItemId;

    private RecyclerView recyclerView;
    private ShowDataAdapter adapter;
    /**
     * Set by any changed, added or deleted result from IssueActivity, and read only in
     * onBackPressed.
     */
    private boolean dataChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyprocedure_activity_complete_record_list);
        readIntent();
        setupViews();
    }

    private void readIntent() {
        // A missing TASK_ID falls back to KeyProcedureConfig.invalidId.
        taskId = getIntent().getLongExtra("TASK_ID", KeyProcedureConfig.invalidId);
        checkItemId = getIntent().getStringExtra("CHECK_ITEM_ID");
    }

    private void setupViews() {
        setToolbarTitle(getString(R.string.keyprocedure_check_item_complete_record_list));
        recyclerView = findViewById(R.id.rv_show_data_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data, and refreshData fills it at the end of setupViews.
        adapter = new ShowDataAdapter(this, null);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter hides the field, so the field is reached
                // through the outer instance and asked for the row at position.
                ShowData showData = CheckItemShowDataListActivity.this.adapter.getShowDataAt(adapter, position);
                if (showData == null) {
                    return;
                }
                // Without a task there is no task id to pass on, so a toast is shown and nothing
                // opens.
                if (showData.getTask() == null) {
                    ToastUtils.showToast(CheckItemShowDataListActivity.this, getString(R.string.keyprocedure_can_not_get_task_info));
                    return;
                }
                // The data type list holds just this entry's type, and its uuid and task id
                // identify it to IssueActivity.
                ArrayList<String> dataTypes = new ArrayList<>();
                dataTypes.add(showData.getDataType());
                IssueActivity.startWithTask(
                        CheckItemShowDataListActivity.this, null, dataTypes, showData.getUuid(), showData.getTask().getId());
            }
        });

        refreshData();
    }

    private void refreshData() {
        DataFilterCondition filterCondition = new DataFilterCondition();
        filterCondition.setTaskId(taskId);
        filterCondition.setCheckItemKey(checkItemId);
        // The filter narrows to this task and check item across every data type that
        // ShowDataManager lists.
        filterCondition.setDataTypeList(ShowDataManager.getInstance().getDataTypes());
        ShowDataRefreshParam refreshParam = new ShowDataRefreshParam();
        refreshParam.setShowType(0);
        refreshParam.setShowWholeAreaPath(true);
        adapter.refresh(filterCondition, refreshParam);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A changed entry only needs its own row redrawn. Added or deleted entries change the set
        // of rows, so the full list reloads. Other result codes are ignored.
        if (requestCode == IssueActivity.REQUEST_CODE) {
            switch (resultCode) {
                case IssueActivity.RESULT_CHANGED:
                    dataChanged = true;
                    adapter.refreshSelectedItem();
                    break;
                case IssueActivity.RESULT_ADDED:
                case IssueActivity.RESULT_DELETED:
                    dataChanged = true;
                    refreshData();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Result 13 is set only after a change. Otherwise the platform default result,
        // RESULT_CANCELED, goes back.
        if (dataChanged) {
            setResult(13);
        }
        finish();
    }

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }
}
