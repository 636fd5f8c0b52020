/*
 * Shows a task's details: the areas of its inspection lot in a three-column grid, a drawing view
 * for the chosen area, the person in charge, and the planned start and end days. onCreate loads
 * the task from the TASK_ID extra along with its areas. setupViews then wires the grid and the
 * drawing view and shows the first area. Choosing an area goes through resolveDrawingArea, so the
 * parent's drawing is used when the parent has one, and the grid then highlights the children of
 * the resolved area. The adapter enables an area's toggle only when that resolved area has a
 * drawing.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ToggleButton;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.DateUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.PlanDetailBinding;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.biz.manager.UserManager;
import cn.nordalix.keyprocedure.ui.adapter.AreaCheckableAdapter;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.plan.BasePlanView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskDetailActivity extends TitleBarActivity {

    private Context context;
    private PlanDetailBinding binding;
    private KeyProTask task;
    private List<Area> areas;

    private TaskAreaAdapter adapter;
    private Area selectedArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.keyprocedure_activity_task_detail, null, false);
        setContentView(binding.getRoot());
        setToolbarTitle(R.string.keyprocedure_task_detail);

        loadTaskAndAreas();
        setupViews();
    }

    private void loadTaskAndAreas() {
        Long taskId = getIntent().getLongExtra("TASK_ID", KeyProcedureConfig.invalidId);
        // The task is used without a null check, so TASK_ID must name a stored task.
        task = KeyProTaskService.getInstance().loadTask(taskId);

        KeyProInspectionLot inspectionLot = task.getInspectionLot();
        areas = new ArrayList<>();
        // A task without an inspection lot leaves the list empty, and setupViews then shows no
        // area.
        if (inspectionLot != null) {
            List<Long> areaIds = inspectionLot.getAreaIdsList();
            areas.addAll(AreaService.getInstance().queryAreasByIds(areaIds));
        }
    }

    private void setupViews() {
        adapter = new TaskAreaAdapter(context, areas, true);
        binding.areaList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.areaList.setAdapter(adapter);
        // Taps on grid items are handled by this touch listener, not by the toggle's checked
        // state.
        binding.areaList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Area area = (Area) adapter.getItem(position);
                showArea(area);
            }
        });

        // Position editing is off, so the drawing only displays areas.
        binding.planView.setEditPositionEnable(false);
        binding.planView.setLoadPlanListener(new BasePlanView.LoadPlanListener() {

            @Override
            public void onLoadStart() {
                // The loading bar appears on start and is hidden again by each of the three ending
                // callbacks.
                binding.loadingBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlanFileNotFound() {
                ToastUtils.showToast(context, R.string.keyprocedure_can_not_find_plan_file);
                binding.loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadComplete() {
                binding.loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed() {
                ToastUtils.showToast(context, R.string.keyprocedure_load_plan_error);
                binding.loadingBar.setVisibility(View.GONE);
            }
        });

        if (!CollectionUtils.isEmpty(areas)) {
            showArea(areas.get(0));
        }

        // Only the first user with role type 10 on this task is shown; if there is none, the text
        // keeps its layout default.
        List<Long> userIds = TaskRoleManager.getInstance().getUserIdsByRoleType(task.getId(), 10);
        if (!CollectionUtils.isEmpty(userIds)) {
            User user = UserManager.getInstance().getUser(userIds.get(0));
            if (user != null) {
                binding.personInChargeText.setText(user.getReal_name());
            }
        }

        // longValue() unboxes the planned times, so both must be set on the task.
        binding.planBeginDateText.setText(DateUtils.formatDay(task.getPlan_start_on().longValue()));
        binding.planEndDateText.setText(DateUtils.formatDay(task.getPlan_end_on().longValue()));
    }

    // Prefer the parent area when it has a drawing of its own
    private Area resolveDrawingArea(Area area) {
        // For example, an area whose father has a drawing_md5 resolves to the father even if the
        // area has a drawing of its own. A father without a drawing, or no father found, leaves
        // the area itself.
        Area parentArea = AreaService.getInstance().loadArea(area.getFather_id());
        if (parentArea != null && !TextUtils.isEmpty(parentArea.getDrawing_md5())) {
            return parentArea;
        }
        return area;
    }

    private void showArea(Area area) {
        selectedArea = resolveDrawingArea(area);
        // The selection is updated before the drawing, so the grid reflects the choice even when
        // no drawing can be shown.
        updateAdapterSelection();

        if (selectedArea != null && !TextUtils.isEmpty(selectedArea.getDrawing_md5())) {
            binding.noPlanHint.setVisibility(View.GONE);
            // resetPlan clears the previous drawing before the new area is set. The sub-area list
            // passed afterwards holds the ids of all task areas.
            binding.planView.resetPlan();
            binding.planView.setArea(selectedArea);
            binding.planView.setShouldDrawSubAreaIdList(AreaService.getInstance().getAreaIds(areas));
        } else {
            // Without a drawing, the hint is shown and the view is reset so that no earlier
            // drawing stays on screen.
            binding.noPlanHint.setVisibility(View.VISIBLE);
            binding.planView.resetPlan();
        }
    }

    private void updateAdapterSelection() {
        // The highlighted ids are the children of the resolved area, so choosing an area whose
        // parent has a drawing highlights that parent's children.
        List<Area> selectedAreas = AreaService.getInstance().queryChildAreas(selectedArea.getId());
        Set<Long> areaIds = new HashSet<>();
        for (Area area : selectedAreas) {
            areaIds.add(area.getId());
        }
        adapter.setSelectedAreaIds(areaIds);
    }

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }

    public class TaskAreaAdapter extends AreaCheckableAdapter {

        public TaskAreaAdapter(Context context, List<Area> areaList, boolean showSubFloor) {
            super(context, areaList, showSubFloor, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Area area) {
            super.convert(helper, area);
            ToggleButton toggleBtn = helper.getView(R.id.tb_area_name);
            toggleBtn.setEnabled(true);
            // Drops the checked-change listener so a toggle's state never feeds back into the base
            // adapter; highlighting comes only from setSelectedAreaIds.
            toggleBtn.setOnCheckedChangeListener(null);

            area = resolveDrawingArea(area);
            // The toggle is enabled only when resolveDrawingArea yields an area with a
            // drawing_md5.
            toggleBtn.setEnabled(!TextUtils.isEmpty(area.getDrawing_md5()));
        }

        public void setSelectedAreaIds(Set<Long> selectedAreaIds) {
            // Replaces the inherited selectedIds and rebinds every item so the highlights match.
            this.selectedIds = selectedAreaIds;
            notifyDataSetChanged();
        }
    }

    public static void start(Context context, Long taskId) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        // The id goes in as the TASK_ID extra that loadTaskAndAreas reads.
        intent.putExtra("TASK_ID", taskId);
        context.startActivity(intent);
    }

}
