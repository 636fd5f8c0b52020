/*
 * Submits the tasks of one category in the chosen areas for a check. start passes project id,
 * category key and area ids under request code 16. loadData fetches the matching tasks and the
 * category's check items, and setupViews lists them below a task-info header. The button submits
 * only once TaskFilter reports every task checked. submitCheck then updates the task statuses on
 * an io thread and, back on the main thread, finishes with RESULT_OK.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.TimeUtil;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.CheckItemBinding;
import cn.nordalix.keyprocedure.biz.manager.CheckItemRepository;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskFilter;
import cn.nordalix.keyprocedure.biz.manager.TaskStatusManager;
import cn.nordalix.keyprocedure.ui.adapter.CheckItemAdapter2;
import cn.nordalix.keyprocedure.widget.TaskInfoView;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoRequestCheckActivity extends TitleBarActivity {

    private Long projectId;
    private String categoryKey;
    private ArrayList<Long> areaIds;

    /**
     * These empty lists are placeholders until loadData replaces both.
     */
    private List<KeyProTask> tasks = Collections.emptyList();
    private List<CheckItem> checkItems = Collections.emptyList();
    private CheckItemAdapter2 taskAdapter;
    private CheckItemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as content, so the generated binding gives direct
        // access to the list and the button.
        binding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.keyprocedure_activity_do_request_check, null, false);
        setContentView(binding.getRoot());
        loadData();
        setupViews();
    }

    private void loadData() {
        // A missing PROJECT_ID falls back to KeyProcedureConfig.invalidId.
        projectId = getIntent().getLongExtra("PROJECT_ID", KeyProcedureConfig.invalidId);
        categoryKey = getIntent().getStringExtra("CATEGORY_KEY");
        areaIds = (ArrayList<Long>) getIntent().getSerializableExtra("AREA_ID_ARRAY_LIST");
        // Both lists are loaded before the UI is built, because setupViews hands them
        // straight to the adapter.
        tasks = KeyProTaskService.getInstance().queryTasksForAreas(projectId, categoryKey, areaIds);
        checkItems = CheckItemRepository.getInstance().getCheckItemsInCategory(categoryKey);
    }

    private void setupViews() {
        setToolbarTitle(R.string.keyprocedure_do_request_check);

        View list_header = LayoutInflater.from(this).inflate(R.layout.keyprocedure_layout_check_item_list_header, null);
        TaskInfoView taskInfoView = list_header.findViewById(R.id.view_task_info);
        // The header shows the category, the chosen areas and the current user.
        taskInfoView.setTaskInfo(categoryKey, areaIds, SessionManager.getInstance().getUserId());
        TextView tvListTitle = list_header.findViewById(R.id.tv_check_item_list_title);
        tvListTitle.setText(R.string.keyprocedure_please_confirm_finish_these_check_item);
        binding.checkItemList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same lists loaded in loadData. The header is added before the
        // adapter is attached, and reloadData runs last.
        taskAdapter = new CheckItemAdapter2(this, tasks, checkItems, false, 10);
        taskAdapter.addHeaderView(list_header);
        binding.checkItemList.setAdapter(taskAdapter);
        taskAdapter.reloadData();

        // This click is the only path to submitCheck, and it is blocked until every task counts as
        // checked.
        binding.doRequestCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先判断是否所有必检项都已完成检查
                if (TaskFilter.getInstance().isAllTasksChecked(tasks)) {
                    submitCheck();
                } else {
                    // 弹出提示：必须完成全部必检项方才能提请检查
                    ToastUtils.showToast(DoRequestCheckActivity.this, R.string.keyprocedure_must_finish_all_require_must_check_item);
                }
            }
        });
    }

    private void submitCheck() {
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Tasks whose work status is 1 go through startConstruction first, so that every
                // task has been started before finishConstruction.
                for (KeyProTask task : tasks) {
                    if (task.getWork_status() == 1) {
                        TaskStatusManager.getInstance().startConstruction(task.getId());
                    }
                }
                // The time is read once, so every task in the batch gets the same finish time.
                Long now = TimeUtil.getCurrentTime();
                for (KeyProTask task : tasks) {
                    TaskStatusManager.getInstance().finishConstruction(task.getId(), now);
                }

                // This is reached only after every call above returns. An exception thrown by any
                // of them goes to onError instead.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // Runs when the subscription starts, before the work begins on the io scheduler,
                // so the loading dialog covers the whole submission.
                LoadingDialogManager.getInstance().show(DoRequestCheckActivity.this);
            }

            @Override
            public void onComplete() {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtils.showToast(DoRequestCheckActivity.this, R.string.keyprocedure_request_check_done);
                // Returns RESULT_OK to the caller that started this screen with request code 16.
                finishWithSuccess();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LoadingDialogManager.getInstance().dismiss();
                // On failure the dialog closes and the exception text is shown, while the activity
                // stays open so the user can press the button again.
                Toast.makeText(DoRequestCheckActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is handed to every hosted fragment, whatever the request code.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public static void start(Activity fromActivity, Long projectId, String categoryKey, ArrayList<Long> areaIds) {
        Intent intent = new Intent(fromActivity, DoRequestCheckActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("CATEGORY_KEY", categoryKey);
        intent.putExtra("AREA_ID_ARRAY_LIST", areaIds);
        // The area list is stored as a Serializable extra under the key that loadData reads.
        fromActivity.startActivityForResult(intent, 16);
    }

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }
}
