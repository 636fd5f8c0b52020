/*
 * Shows issue counts by area as a drill-down list, with a clickable breadcrumb above it for moving
 * back up. setFilterCondition loads the top-level areas for the filtered issues and clears any
 * earlier navigation. Clicking a row opens that area's child areas. Clicking a count inside a row
 * hides the list and shows a selected label instead. The fields pathAreas, areaPathStack,
 * currentAreas and selectedLabel hold the navigation state; refreshPath and refreshAreaList redraw
 * the view from them, and the registered listener is told about each opened area and each list
 * refresh.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.AreaPathBinding;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.ui.adapter.AreaIssueCountAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class AreaIssueListLayout extends LinearLayout {
    private View rootView;
    private AreaPathBinding binding;
    private AreaIssueCountAdapter adapter;
    /**
     * Holds the sibling list of each level left behind. Each entry is pushed in enterArea together
     * with one added entry in pathAreas, and the back click removes both together, so the two stay
     * the same depth.
     */
    private Stack<List<Area>> areaPathStack = new Stack<>();
    /**
     * Areas entered so far, root first, which make up the breadcrumb text.
     */
    private List<Area> pathAreas = new LinkedList<>();
    /**
     * The rows the adapter shows now; it is refilled in place instead of being replaced.
     */
    private List<Area> currentAreas = new ArrayList<>();
    private DataFilterCondition filterCondition;
    private OnAreaIssueOpenListener listener;
    /**
     * Non-null while a count from a row is selected and the area list is hidden; the back click
     * clears it before going up any level.
     */
    private String selectedLabel = null;

    public AreaIssueListLayout(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout and wires the listeners at once, so the view is ready for
     * setFilterCondition as soon as it is built.
     */
    public AreaIssueListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.keyprocedure_layout_area_issue_list, this, true);
        rootView = binding.getRoot();

        // Step back: leave the selected label first, otherwise go up one area level
        binding.areaPathCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first back click only leaves the selected label and shows the list again.
                // The area level stays where it is.
                if (selectedLabel != null) {
                    setAreaRecyclerViewVisible(true);
                    selectedLabel = null;
                    refreshPath();
                } else {
                    if (pathAreas.size() > 0) {
                        pathAreas.remove(pathAreas.size() - 1);
                    }
                    refreshPath();
                    // On an empty stack the list stays at the top level and does not change.
                    if (!areaPathStack.isEmpty()) {
                        currentAreas.clear();
                        currentAreas.addAll(areaPathStack.pop());
                    }
                }
                refreshAreaList();
            }
        });

        adapter = new AreaIssueCountAdapter(getContext(), null);
        binding.areaList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.areaList.setAdapter(adapter);
        binding.areaList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child view is cast to TextView, so the child that is clicked must be one. If
                // area "Room3" is clicked on a child that shows "5", the label becomes "Room3-5".
                final Area area = AreaIssueListLayout.this.adapter.getItem(position);
                onAreaSelected(area);
                TextView textView = (TextView) view;
                selectedLabel = area.getName() + "-" + textView.getText().toString();
                refreshPath();
                setAreaRecyclerViewVisible(false);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final Area area = AreaIssueListLayout.this.adapter.getData().get(position);
                enterArea(area);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // nothing
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // nothing
            }
        });
    }

    private void enterArea(final Area area) {
        // filterCondition must already have been set by setFilterCondition. The clone keeps the
        // area-path restriction out of the shared condition that the adapter also uses.
        DataFilterCondition filterCondition = this.filterCondition.clone();
        filterCondition.setAreaIdInPath(area.getId());
        List<KeyProIssue> issues = KeyProIssueManager.getInstance().queryIssues(filterCondition);
        List<Area> areas = AreaService.getInstance().queryChildAreasWithIssues(area, issues);
        // When no child area has matching issues, the click does nothing: the path does not change
        // and the listener is not told.
        if (areas.isEmpty()) {
            return;
        }

        pathAreas.add(area);
        refreshPath();
        // A copy is pushed because currentAreas is cleared and refilled in the next step.
        areaPathStack.push(new ArrayList<>(currentAreas));
        if (!areas.isEmpty()) {
            currentAreas.clear();
            currentAreas.addAll(areas);
        }
        onAreaSelected(area);
        refreshAreaList();
    }

    private void refreshPath() {
        // With no path and no label the breadcrumb is hidden, as happens after setFilterCondition.
        if (pathAreas.size() <= 0 && selectedLabel == null) {
            binding.areaPathCard.setVisibility(GONE);
            return;
        }

        binding.areaPathCard.setVisibility(VISIBLE);
        binding.areaPathText.setText("");
        for (int i = 0; i < pathAreas.size(); i++) {
            String name = pathAreas.get(i).getName();
            if (i != 0) {
                name = "/" + name;
            }
            // The last name gets the primary text colour and earlier ones the secondary colour.
            // For example, [Site, Floor1] shows "Site/Floor1" with only "/Floor1" highlighted.
            if (i == pathAreas.size() - 1) {
                Spannable laseNameSpan = new SpannableString(name);
                laseNameSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_primary_text)), 0, laseNameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.areaPathText.append(laseNameSpan);
            } else {
                Spannable nameSpan = new SpannableString(name);
                nameSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_secondary_text)), 0, nameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.areaPathText.append(nameSpan);
            }
        }

        // With path [Site, Floor1] and label "Room3-5", the text reads "Site/Floor1-Room3-5". With
        // no path, only the label is shown.
        if (null != selectedLabel) {
            if (pathAreas.size() > 0) {
                binding.areaPathText.append("-");
            }
            binding.areaPathText.append(selectedLabel);
        }
    }

    private void setAreaRecyclerViewVisible(boolean visible) {
        if (visible) {
            binding.areaList.setVisibility(VISIBLE);
        } else {
            binding.areaList.setVisibility(GONE);
        }
    }

    private void onAreaSelected(Area area) {
        if (listener != null) {
            listener.onAreaOpen(area);
        }
    }

    private void refreshAreaList() {
        adapter.setNewData(currentAreas);

        if (listener != null) {
            listener.onRefresh();
        }
    }

    public interface OnAreaIssueOpenListener {
        void onAreaOpen(Area area);
        void onRefresh();
    }

    /**
     * Resets all navigation to the top level for the new filter: issues are queried and their
     * areas become the rows. Path, stack and label are cleared, and the list is shown again.
     */
    public void setFilterCondition(DataFilterCondition filterCondition) {
        this.filterCondition = filterCondition;
        adapter.setFilter(filterCondition);
        List<KeyProIssue> issues = KeyProIssueManager.getInstance().queryIssues(filterCondition);
        List<Area> areas = AreaService.getInstance().getAreasForIssues(issues);
        currentAreas.clear();
        currentAreas.addAll(areas);
        areaPathStack.clear();
        pathAreas.clear();
        selectedLabel = null;
        refreshPath();
        refreshAreaList();
        setAreaRecyclerViewVisible(true);
    }

    public void setOnAreaIssueOpenListener(OnAreaIssueOpenListener listener) {
        this.listener = listener;
    }

}
