/*
 * Lists the top-level areas of a project that have tasks for a category, and returns the tapped
 * area's id to the caller as AREA_ID with RESULT_OK. onCreate builds the list and its adapter
 * first, then reads the intent and fills the adapter synchronously on the main thread.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.ui.adapter.RootAreaAdapter;
import cn.nordalix.widget.activity.TitleBarActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 选择区域页面
 */

public class SelectRootAreaActivity extends TitleBarActivity {
    private RecyclerView rootAreaList;

    private Long projectId;
    /**
     * Nullable; passed unchanged to filterAreasWithTask.
     */
    private String categoryKey;
    private RootAreaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyprocedure_activity_select_root_area);
        // setupViews creates the adapter, which loadRootAreas then fills, so the order matters.
        setupViews();
        loadRootAreas();
    }

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }

    private void setupViews() {
        setToolbarTitle(getString(R.string.keyprocedure_select_area));
        rootAreaList = findViewById(R.id.rv_root_area);
        rootAreaList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RootAreaAdapter(null);
        rootAreaList.setAdapter(adapter);
        rootAreaList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Area area = (Area) SelectRootAreaActivity.this.adapter.getItem(position);
                // Any listed area can be chosen, since the filtering was done when the list was
                // loaded.
                finishWithArea(area.getId());
            }
        });
    }

    /**
     * Queries the project's top-level areas, keeps those that filterAreasWithTask accepts for the
     * category, and shows the result; an empty result leaves nothing to tap. Both extras are read
     * here, not in setupViews.
     */
    private void loadRootAreas() {
        projectId = getIntent().getLongExtra("PROJECT_ID", KeyProcedureConfig.invalidId);
        categoryKey = getIntent().getStringExtra("CATEGORY_KEY");
        List<Area> rootAreas = AreaService.getInstance().queryTopLevelAreas(projectId);
        List<Area> filterRootAreas = AreaService.getInstance().filterAreasWithTask(rootAreas, projectId, categoryKey);
        adapter.setNewData(filterRootAreas);
    }

    private void finishWithArea(Long areaId) {
        final Intent i = new Intent();
        i.putExtra("AREA_ID", areaId);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    public static void startForResult(Activity activity, Long projectId, @Nullable String categoryKey) {
        Intent intent = new Intent(activity, SelectRootAreaActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("CATEGORY_KEY", categoryKey);
        // Request code 15 matches the area branch in RequestCheckScopeActivity.onActivityResult.
        activity.startActivityForResult(intent, 15);
    }
}
