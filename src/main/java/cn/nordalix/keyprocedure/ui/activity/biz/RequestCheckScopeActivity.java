/*
 * Lets the user pick a category and then a top-level area, loads the areas under that choice that
 * can be request-checked, and hands the chosen area ids to DoRequestCheckActivity. The picking
 * happens in SelectCategoryActivity and SelectRootAreaActivity, whose results come back through
 * onActivityResult under request codes 14 and 15. A category change re-validates the chosen area.
 * Once both a category and an area are set, loadAreaItems fills areaItems and areaStatusMap off
 * the main thread and then pushes both into the adapter. The adapter keeps the selected area ids,
 * which both the plan dialog and the bottom button read.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.CategorySelectBinding;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.RequestCheckManager;
import cn.nordalix.keyprocedure.domain.biz.RequestCheckAreaItem;
import cn.nordalix.keyprocedure.ui.adapter.RequestCheckAreaAdapter;
import cn.nordalix.keyprocedure.ui.fragement.dialog.RequestCheckAreaPlanDialogFragment;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 联检范围，选择分类、区域，查看区域的 task plan
 */

public class RequestCheckScopeActivity extends TitleBarActivity {
    private CategorySelectBinding binding;

    /**
     * Read from the PROJECT_ID extra in setupViews, falling back to KeyProcedureConfig.invalidId
     * when the extra is missing.
     */
    private Long projectId;
    /**
     * Null until a category comes back from SelectCategoryActivity; startRequestCheck refuses to
     * continue while it is null.
     */
    private String categoryKey;
    /**
     * Null until an area is picked, and reset to null when a newly chosen category has no worker
     * task in it; startRequestCheck checks it for null.
     */
    private Long areaId;
    /**
     * Starts with no data and is filled by loadAreaItems; it keeps the set of selected area ids
     * that the plan dialog and the request button use.
     */
    private RequestCheckAreaAdapter adapter;

    // 待联检的区域
    private List<RequestCheckAreaItem> areaItems;
    // 每个区域的检查状态（RequestCheckManager.buildAreaStatusMap 生成）
    private LongSparseArray<Integer> areaStatusMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.keyprocedure_activity_request_check_scope, null, false);
        setContentView(binding.getRoot());
        setupViews();
    }


    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }

    private void setupViews() {
        projectId = getIntent().getLongExtra("PROJECT_ID", KeyProcedureConfig.invalidId);
        setToolbarTitle(R.string.keyprocedure_do_request_check);

        binding.categorySelectRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCategoryActivity.startForResult(RequestCheckScopeActivity.this, projectId);
            }
        });

        binding.areaSelectRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectRootAreaActivity.startForResult(RequestCheckScopeActivity.this, projectId, categoryKey);
            }
        });

        // Opens the category picker on its own 200 ms after setup, so the first step of the flow
        // starts without a tap.
        binding.categoryResultText.postDelayed(new Runnable() {
            @Override
            public void run() {
                SelectCategoryActivity.startForResult(RequestCheckScopeActivity.this, projectId);
            }
        }, 200);

        // Null data at first; rows appear only after loadAreaItems completes.
        adapter = new RequestCheckAreaAdapter(this, null);
        binding.areaList.setAdapter(adapter);
        binding.areaList.setLayoutManager(new LinearLayoutManager(this));
        binding.areaList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_show_by_plan child of a row reacts; other child clicks do nothing
                // here.
                if (view.getId() == R.id.tv_show_by_plan) {
                    RequestCheckAreaItem item = (RequestCheckAreaItem) RequestCheckScopeActivity.this.adapter.getData().get(position);
                    Area titleArea = item.getTitleArea();
                    // The dialog gets the shared areaStatusMap and the adapter's current selection,
                    // and its callbacks write changes back to the adapter, so the list and the
                    // dialog show the same selection.
                    RequestCheckAreaPlanDialogFragment dialogFragment
                        = new RequestCheckAreaPlanDialogFragment(
                        titleArea,
                        areaStatusMap,
                        RequestCheckScopeActivity.this.adapter.getSelectedAreaIds(),
                        item.getHasTaskSubAreaIdList(),
                        new RequestCheckAreaPlanDialogFragment.RequestCheckAreaListener() {
                            @Override
                            public void onSelectedAreasChanged(HashSet<Long> selectedAreas) {
                                RequestCheckScopeActivity.this.adapter.setSelectedAreaIds(selectedAreas);
                                RequestCheckScopeActivity.this.adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onRequestCheckAreas(List<Long> requestCheckAreas) {
                                startRequestCheck(requestCheckAreas);
                            }
                        }
                    );
                    dialogFragment.show(getSupportFragmentManager(), RequestCheckAreaPlanDialogFragment.class.getSimpleName());
                }
            }
        });

        binding.doRequestCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected id set is copied into a list, so an empty selection reaches the
                // empty-list check in startRequestCheck.
                startRequestCheck(new ArrayList<>(RequestCheckScopeActivity.this.adapter.getSelectedAreaIds()));
            }
        });
    }

    /**
     * Runs three checks in order, and each failure stops with a toast: a category is chosen, an
     * area is chosen, and at least one area id is given. Only then does it start the next screen
     * with the project, the category and a fresh ArrayList copy of the ids. Both the list button
     * and the plan dialog go through here.
     */
    private void startRequestCheck(List<Long> areaIdList) {
        if (categoryKey == null) {
            ToastUtils.showToast(this, getString(R.string.keyprocedure_please_select_category));
            return;
        }

        if (areaId == null) {
            ToastUtils.showToast(this, getString(R.string.keyprocedure_please_select_area));
            return;
        }

        if (areaIdList.isEmpty()) {
            ToastUtils.showToast(this, getString(R.string.keyprocedure_at_least_select_one_request_check_area));
            return;
        }

        DoRequestCheckActivity.start(RequestCheckScopeActivity.this, projectId, categoryKey, new ArrayList<>(areaIdList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 选择分类返回
        if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            onCategorySelected(data.getStringExtra("CATEGORY_KEY"));
        }

        // 选择区域返回
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            onAreaSelected(data.getLongExtra("AREA_ID", KeyProcedureConfig.invalidId));
        }

        // 返回后重新加载区域列表
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            loadAreaItems();
        }
    }

    /**
     * Stores the key, shows the category name, then picks the next step. Example: area 7 is
     * already chosen. If hasWorkerTask(projectId, 7, newKey) is false, the area is cleared, its
     * label is reset and the area picker opens 200 ms later. If it is true, the list reloads for
     * area 7 under the new category.
     */
    private void onCategorySelected(String newCategoryKey) {
        categoryKey = newCategoryKey;
        Category category = CategoryRepository.getInstance().getCategoryByKey(categoryKey);
        binding.categoryResultText.setText(category.getName());

        if (areaId != null && !KeyProTaskService.getInstance().hasWorkerTask(projectId, areaId, categoryKey)) {
            areaId = null;
            binding.areaResultText.setText(getString(R.string.please_select));
        }

        if (areaId == null) {
            binding.categoryResultText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SelectRootAreaActivity.startForResult(RequestCheckScopeActivity.this, projectId, categoryKey);
                }
            }, 200);
        } else {
            loadAreaItems();
        }
    }

    /**
     * Stores the id, shows the area's name and reloads the list; the loadArea lookup runs on the
     * main thread.
     */
    private void onAreaSelected(Long newAreaId) {
        areaId = newAreaId;
        Area area = AreaService.getInstance().loadArea(areaId);
        binding.areaResultText.setText(area.getName());

        loadAreaItems();
    }

    /**
     * Queries the worker tasks for the current project, area and category on an io thread, builds
     * the area items and the status map from them, and then passes both to the adapter on the main
     * thread. The loading dialog shows when the subscription starts and is dismissed on completion
     * or on error; after an error the adapter keeps its previous data.
     */
    private void loadAreaItems() {
        io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
                List<KeyProTask> tasks = KeyProTaskService.getInstance().queryWorkerTasks(projectId, areaId, categoryKey);
                areaItems = RequestCheckManager.getInstance().queryRequestCheckAreaItemList(categoryKey, areaId, tasks);
                // areaStatusMap is built from areaItems, so it must come after the line above.
                areaStatusMap = RequestCheckManager.getInstance().buildAreaStatusMap(areaItems, tasks);
                emitter.onComplete();
            }

        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                LoadingDialogManager.getInstance().show(RequestCheckScopeActivity.this);
            }

            @Override
            public void onComplete() {
                // areaItems and areaStatusMap were written on the io thread; they are read here
                // only after onComplete arrives on the main thread.
                adapter.updateData(areaItems, areaStatusMap);
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LoadingDialogManager.getInstance().dismiss();
            }
        });
    }

    /**
     * Entry point; the project id travels as the PROJECT_ID extra that setupViews reads.
     */
    public static void start(Context context, Long projectId) {
        Intent intent = new Intent(context, RequestCheckScopeActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        context.startActivity(intent);
    }
}
