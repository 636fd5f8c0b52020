/*
 * Turns a layout resource id into a newly built data-binding object for an already inflated root
 * view. It also turns a layout tag string of the form "layout/<name>_0" into that same id, so a
 * caller holding only a tag can call getLayoutId and then getDataBinder. Both lookups are switch
 * statements over the same 27 layouts, and each reports "not found" with a sentinel: null for a
 * binding, 0 for an id. convertBrIdToString is a separate, bounds-checked index into a one-entry
 * name table, and nothing is cached between calls.
 */
package android.databinding;

import android.view.View;

import cn.nordalix.widget.binding.MultilayerTabAndFilterBarBinding;
import cn.nordalix.widget.binding.BaseSubTreeMultiChoiceFilterBinding;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.PlanAreaBinding;
import cn.nordalix.keyprocedure.binding.CheckItemBinding;
import cn.nordalix.keyprocedure.binding.CategorySelectBinding;
import cn.nordalix.keyprocedure.binding.BuildingStatisticsBinding;
import cn.nordalix.keyprocedure.binding.PlanDetailBinding;
import cn.nordalix.keyprocedure.binding.TaskListBinding;
import cn.nordalix.keyprocedure.binding.CheckItemOperationBinding;
import cn.nordalix.keyprocedure.binding.IssueCheckItemTreeBinding;
import cn.nordalix.keyprocedure.binding.AreaIssueListBinding;
import cn.nordalix.keyprocedure.binding.RecordListBinding;
import cn.nordalix.keyprocedure.binding.TaskListBinding2;
import cn.nordalix.keyprocedure.binding.SimpleListBinding;
import cn.nordalix.keyprocedure.binding.ProcessListBinding;
import cn.nordalix.keyprocedure.binding.StatisticsBinding;
import cn.nordalix.keyprocedure.binding.LineChartBinding;
import cn.nordalix.keyprocedure.binding.RequestCheckBinding;
import cn.nordalix.keyprocedure.binding.AreaPathBinding;
import cn.nordalix.keyprocedure.binding.AreaPathBinding2;
import cn.nordalix.keyprocedure.binding.CategoryPathBinding;
import cn.nordalix.keyprocedure.binding.IssueListBinding;
import cn.nordalix.keyprocedure.binding.AreaPlanBinding;
import cn.nordalix.keyprocedure.binding.BatchActionBinding;
import cn.nordalix.keyprocedure.binding.BatchActionRootBinding;
import cn.nordalix.keyprocedure.binding.CategoryItemBinding;
import cn.nordalix.keyprocedure.binding.RequestCheckActionBinding;

/**
 * Package-private, so only code in android.databinding can reach these lookups; the public
 * no-argument constructor does nothing, so a new instance is ready to use at once.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Builds a new binding on every call, passing bindingComponent and view unchanged to the
   * constructor chosen by layoutId, so two calls with the same arguments yield two distinct
   * objects. Binding class names do not follow the layout names:
   * keyprocedure_fragment_statistics_area yields TaskListBinding2 and
   * keyprocedure_layout_check_track yields IssueListBinding. A new layout must therefore be paired
   * by its id, not by guessing from the name.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Every case label is an R.layout field, which Java accepts only because those fields are
    // compile-time constants. Two of the ids map to classes from cn.nordalix.widget.binding rather
    // than the keyprocedure binding package, though all ids come from one R class.
    switch(layoutId) {
        case R.layout.keyprocedure_activity_area_detail: {
            return new PlanAreaBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_activity_do_request_check: {
            return new CheckItemBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_activity_request_check_scope: {
            return new CategorySelectBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_activity_statistics_building: {
            return new BuildingStatisticsBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_activity_task_detail: {
            return new PlanDetailBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_fragment_category_task_list: {
            return new TaskListBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_fragment_check_detail: {
            return new CheckItemOperationBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_fragment_check_item_list: {
            return new IssueCheckItemTreeBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_fragment_issue_list: {
            return new AreaIssueListBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_fragment_record_list: {
            return new RecordListBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_fragment_statistics_area: {
            return new TaskListBinding2(bindingComponent, view);
        }
        case R.layout.keyprocedure_fragment_statistics_building: {
            return new SimpleListBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_fragment_statistics_procedure: {
            return new ProcessListBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_fragment_statistics_progress: {
            return new StatisticsBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_fragment_statistics_quality_condition: {
            return new LineChartBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_fragment_task_operation_main: {
            return new RequestCheckBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_layout_area_issue_list: {
            return new AreaPathBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_layout_area_task_list: {
            return new AreaPathBinding2(bindingComponent, view);
        }
        case R.layout.keyprocedure_layout_category_task_list: {
            return new CategoryPathBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_layout_check_track: {
            return new IssueListBinding(bindingComponent, view);
        }
        case R.layout.layout_multilayer_tab_and_filter_bar: {
            return new MultilayerTabAndFilterBarBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_layout_plan_task_list: {
            return new AreaPlanBinding(bindingComponent, view);
        }
        case R.layout.layout_base_sub_tree_multi_choice_filter: {
            return new BaseSubTreeMultiChoiceFilterBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_view_batch_control_bar: {
            return new BatchActionRootBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_view_batch_control_bar2: {
            return new BatchActionBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_view_task_info: {
            return new CategoryItemBinding(bindingComponent, view);
        }
        case R.layout.keyprocedure_view_task_operation_bar: {
            return new RequestCheckActionBinding(bindingComponent, view);
        }
    }
    // Any layoutId without a case lands here, including 0 from a failed getLayoutId, so callers
    // must handle null.
    return null;
  }
  /**
   * Overload for a layout inflated with several root views; it returns null for every array and
   * id, so no layout here gets a multi-root binding.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Reverses the tag naming: the exact string "layout/" + layout name + "_0" yields that layout's
   * R.layout id, ready to pass to getDataBinder. For example,
   * "layout/keyprocedure_fragment_issue_list_0" returns R.layout.keyprocedure_fragment_issue_list,
   * which getDataBinder turns into an AreaIssueListBinding.
   */
  int getLayoutId(String tag) {
    // Needed because a switch on a null String throws NullPointerException; a null tag is reported
    // as 0, like any unknown tag.
    if (tag == null) {
      return 0;
    }
    // Case order differs from getDataBinder and has no effect; a duplicate label would not
    // compile. Only the "_0" suffix is matched, so "layout/keyprocedure_view_task_info_1" returns 0.
    switch(tag) {
        case "layout/keyprocedure_activity_do_request_check_0": {
            return R.layout.keyprocedure_activity_do_request_check;
        }
        case "layout/keyprocedure_activity_area_detail_0": {
            return R.layout.keyprocedure_activity_area_detail;
        }
        case "layout/keyprocedure_fragment_task_operation_main_0": {
            return R.layout.keyprocedure_fragment_task_operation_main;
        }
        case "layout/keyprocedure_layout_area_task_list_0": {
            return R.layout.keyprocedure_layout_area_task_list;
        }
        case "layout/keyprocedure_fragment_statistics_progress_0": {
            return R.layout.keyprocedure_fragment_statistics_progress;
        }
        case "layout/keyprocedure_view_task_info_0": {
            return R.layout.keyprocedure_view_task_info;
        }
        case "layout/keyprocedure_fragment_statistics_quality_condition_0": {
            return R.layout.keyprocedure_fragment_statistics_quality_condition;
        }
        case "layout/keyprocedure_fragment_check_detail_0": {
            return R.layout.keyprocedure_fragment_check_detail;
        }
        case "layout/keyprocedure_layout_check_track_0": {
            return R.layout.keyprocedure_layout_check_track;
        }
        case "layout/keyprocedure_activity_statistics_building_0": {
            return R.layout.keyprocedure_activity_statistics_building;
        }
        case "layout/keyprocedure_fragment_issue_list_0": {
            return R.layout.keyprocedure_fragment_issue_list;
        }
        case "layout/layout_base_sub_tree_multi_choice_filter_0": {
            return R.layout.layout_base_sub_tree_multi_choice_filter;
        }
        case "layout/keyprocedure_view_task_operation_bar_0": {
            return R.layout.keyprocedure_view_task_operation_bar;
        }
        case "layout/keyprocedure_layout_category_task_list_0": {
            return R.layout.keyprocedure_layout_category_task_list;
        }
        case "layout/keyprocedure_fragment_statistics_procedure_0": {
            return R.layout.keyprocedure_fragment_statistics_procedure;
        }
        case "layout/keyprocedure_fragment_record_list_0": {
            return R.layout.keyprocedure_fragment_record_list;
        }
        case "layout/keyprocedure_layout_plan_task_list_0": {
            return R.layout.keyprocedure_layout_plan_task_list;
        }
        case "layout/keyprocedure_layout_area_issue_list_0": {
            return R.layout.keyprocedure_layout_area_issue_list;
        }
        case "layout/keyprocedure_fragment_check_item_list_0": {
            return R.layout.keyprocedure_fragment_check_item_list;
        }
        case "layout/keyprocedure_fragment_statistics_area_0": {
            return R.layout.keyprocedure_fragment_statistics_area;
        }
        case "layout/keyprocedure_view_batch_control_bar2_0": {
            return R.layout.keyprocedure_view_batch_control_bar2;
        }
        case "layout/keyprocedure_activity_task_detail_0": {
            return R.layout.keyprocedure_activity_task_detail;
        }
        case "layout/keyprocedure_view_batch_control_bar_0": {
            return R.layout.keyprocedure_view_batch_control_bar;
        }
        case "layout/keyprocedure_fragment_category_task_list_0": {
            return R.layout.keyprocedure_fragment_category_task_list;
        }
        case "layout/layout_multilayer_tab_and_filter_bar_0": {
            return R.layout.layout_multilayer_tab_and_filter_bar;
        }
        case "layout/keyprocedure_activity_request_check_scope_0": {
            return R.layout.keyprocedure_activity_request_check_scope;
        }
        case "layout/keyprocedure_fragment_statistics_building_0": {
            return R.layout.keyprocedure_fragment_statistics_building;
        }
    }
    // 0 is the no-match result. Matching uses String.equals, so it is exact and case-sensitive,
    // and a tag with another prefix or a trailing space also ends here.
    return 0;
  }
  /**
   * Index lookup into InnerBrLookup.sKeys: id 0 returns "_all", while -1, 1 or any larger id fails
   * the range check and returns null instead of throwing ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
    /**
     * Nested holder whose array is built only when this class is first initialized, which happens
     * on the first convertBrIdToString call; the table has one entry, so only id 0 resolves.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"};
    }
}
