/*
 * Shows one area's plan drawing above a three-column grid of its child areas, and checking child
 * areas tells the plan view which sub-areas to draw. onCreate reads the area id from the launching
 * intent, loads the area and its children through AreaService, builds the views, and then starts
 * the plan display. A loading bar follows the plan view's load callbacks. When the area is missing
 * or has no drawing checksum, a hint is shown in place of the plan.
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

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.PlanAreaBinding;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.domain.biz.AreaFilterCondition;
import cn.nordalix.keyprocedure.ui.adapter.AreaCheckableAdapter;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.plan.BasePlanView;

import java.util.List;

public class AreaDetailActivity extends TitleBarActivity {

    private Context context;

    private PlanAreaBinding binding;

    private Long areaId;
    private List<Area> areaList;

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = (PlanAreaBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.keyprocedure_activity_area_detail, null, false);
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.keyprocedure_area_detail));

        // Falls back to KeyProcedureConfig.invalidId when the extra is absent. The key must match
        // the one written in start().
        areaId = getIntent().getLongExtra("AREA_ID", KeyProcedureConfig.invalidId);

        // May be null, for example for an unknown id; showPlan treats null like an area with no
        // drawing.
        Area area =  AreaService.getInstance().loadArea(areaId);

        // Order matters. loadSubAreas fills areaList, which setupViews passes to the adapter.
        // The plan listener is set there before showPlan starts a load, so onLoadStart is not
        // missed.
        loadSubAreas();

        setupViews();

        showPlan(area);
    }

    /**
     * Children are the areas whose father id equals this area's id; the result is kept in areaList
     * for the adapter.
     */
    private void loadSubAreas() {
        AreaFilterCondition condition = new AreaFilterCondition();
        condition.setFatherId(areaId);
        areaList = AreaService.getInstance().queryAreas(condition);
    }

    private void setupViews() {
        // Each selection change hands the full list of checked child ids to the plan view, which
        // limits which sub-areas it draws.
        AreaCheckableAdapter areaAdapter = new AreaCheckableAdapter(context, areaList, true, new AreaCheckableAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(List<Long> areaIds) {
                binding.planView.setShouldDrawSubAreaIdList(areaIds);
            }
        });

        binding.subAreaList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.subAreaList.setAdapter(areaAdapter);
        // The plan is only viewed on this screen, so position editing is turned off.
        binding.planView.setEditPositionEnable(false);

        // Every end state, whether complete, file not found or failed, hides the loading bar, so
        // it never stays up after a load ends.
        binding.planView.setLoadPlanListener(new BasePlanView.LoadPlanListener() {
            @Override
            public void onLoadStart() {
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
    }

    private void showPlan(Area area) {
        // A plan is loaded only when the area exists and carries a non-empty drawing checksum.
        // Both branches reset the plan view first, so nothing from an earlier plan stays on
        // screen.
        if (area != null && ! TextUtils.isEmpty(area.getDrawing_md5())) {
            binding.noPlanHint.setVisibility(View.GONE);
            binding.planView.resetPlan();
            binding.planView.setArea(area);
        } else {
            binding.noPlanHint.setVisibility(View.VISIBLE);
            binding.planView.resetPlan();
        }
    }

    /**
     * Entry point for this screen; the id is stored under the key that onCreate reads.
     */
    public static void start(Context context, Long areaId) {
        Intent intent = new Intent(context, AreaDetailActivity.class);
        intent.putExtra("AREA_ID", areaId);
        context.startActivity(intent);
    }
}
