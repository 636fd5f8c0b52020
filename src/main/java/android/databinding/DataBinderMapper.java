package android.databinding;

import android.view.View;

import cn.nordalix.inspectionframework.databinding.ActivityBaseLoginBinder;
import cn.nordalix.inspectionframework.databinding.ActivityPhotoGalleryBinder;
import cn.nordalix.inspectionframework.databinding.LayoutMultilayerTabAndFilterBarBinder;
import cn.nordalix.inspectionframework.databinding.ViewBaseSubTreeMultiChoiceFilterBinder;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.databinding.ActivityAreaDetailBinder;
import cn.nordalix.keyprocedure.databinding.ActivityDoRequestCheckBinder;
import cn.nordalix.keyprocedure.databinding.ActivityRequestCheckScopeBinder;
import cn.nordalix.keyprocedure.databinding.ActivityStatisticsBuildingBinder;
import cn.nordalix.keyprocedure.databinding.ActivityTaskDetailBinder;
import cn.nordalix.keyprocedure.databinding.FragmentCategoryTaskListBinder;
import cn.nordalix.keyprocedure.databinding.FragmentCheckDetailBinder;
import cn.nordalix.keyprocedure.databinding.FragmentCheckItemListBinder;
import cn.nordalix.keyprocedure.databinding.FragmentIssueListBinder;
import cn.nordalix.keyprocedure.databinding.FragmentRecordListBinder;
import cn.nordalix.keyprocedure.databinding.FragmentStatisticsAreaBinder;
import cn.nordalix.keyprocedure.databinding.FragmentStatisticsBuildingBinder;
import cn.nordalix.keyprocedure.databinding.FragmentStatisticsProcedureBinder;
import cn.nordalix.keyprocedure.databinding.FragmentStatisticsProgressBinder;
import cn.nordalix.keyprocedure.databinding.FragmentStatisticsQualityConditionBinder;
import cn.nordalix.keyprocedure.databinding.FragmentTaskOperationMainBinder;
import cn.nordalix.keyprocedure.databinding.LayoutAreaIssueListBinder;
import cn.nordalix.keyprocedure.databinding.LayoutAreaTaskListBinder;
import cn.nordalix.keyprocedure.databinding.LayoutCategoryTaskListBinder;
import cn.nordalix.keyprocedure.databinding.LayoutCheckTrackBinder;
import cn.nordalix.keyprocedure.databinding.LayoutPlanTaskListBinder;
import cn.nordalix.keyprocedure.databinding.ViewBatchControlBar2Binder;
import cn.nordalix.keyprocedure.databinding.ViewBatchControlBarBinder;
import cn.nordalix.keyprocedure.databinding.ViewTaskInfoBinder;
import cn.nordalix.keyprocedure.databinding.ViewTaskOperationBarBinder;

/**
 * Maps layout resource ids to their binding classes, and root-view tags to layout ids. A newly
 * bound layout needs a case in both getDataBinder and getLayoutId. Without the first, binding
 * yields null. Without the second, the tag maps to 0.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Binds a single root view. Layouts from the inspectionframework package are keyed by this
   * package's R ids, so every layout listed needs an id in this R class. Java case labels must be
   * compile-time constants, which holds only while these R.layout fields are final.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
        case R.layout.activity_area_detail: {
            return ActivityAreaDetailBinder.bind(view, bindingComponent);
        }
        case R.layout.activity_base_login: {
            return ActivityBaseLoginBinder.bind(view, bindingComponent);
        }
        case R.layout.activity_do_request_check: {
            return ActivityDoRequestCheckBinder.bind(view, bindingComponent);
        }
        case R.layout.activity_photo_gallery: {
            return ActivityPhotoGalleryBinder.bind(view, bindingComponent);
        }
        case R.layout.activity_request_check_scope: {
            return ActivityRequestCheckScopeBinder.bind(view, bindingComponent);
        }
        case R.layout.activity_statistics_building: {
            return ActivityStatisticsBuildingBinder.bind(view, bindingComponent);
        }
        case R.layout.activity_task_detail: {
            return ActivityTaskDetailBinder.bind(view, bindingComponent);
        }
        case R.layout.fragment_category_task_list: {
            return FragmentCategoryTaskListBinder.bind(view, bindingComponent);
        }
        case R.layout.fragment_check_detail: {
            return FragmentCheckDetailBinder.bind(view, bindingComponent);
        }
        case R.layout.fragment_check_item_list: {
            return FragmentCheckItemListBinder.bind(view, bindingComponent);
        }
        case R.layout.fragment_issue_list: {
            return FragmentIssueListBinder.bind(view, bindingComponent);
        }
        case R.layout.fragment_record_list: {
            return FragmentRecordListBinder.bind(view, bindingComponent);
        }
        case R.layout.fragment_statistics_area: {
            return FragmentStatisticsAreaBinder.bind(view, bindingComponent);
        }
        case R.layout.fragment_statistics_building: {
            return FragmentStatisticsBuildingBinder.bind(view, bindingComponent);
        }
        case R.layout.fragment_statistics_procedure: {
            return FragmentStatisticsProcedureBinder.bind(view, bindingComponent);
        }
        case R.layout.fragment_statistics_progress: {
            return FragmentStatisticsProgressBinder.bind(view, bindingComponent);
        }
        case R.layout.fragment_statistics_quality_condition: {
            return FragmentStatisticsQualityConditionBinder.bind(view, bindingComponent);
        }
        case R.layout.fragment_task_operation_main: {
            return FragmentTaskOperationMainBinder.bind(view, bindingComponent);
        }
        case R.layout.layout_area_issue_list: {
            return LayoutAreaIssueListBinder.bind(view, bindingComponent);
        }
        case R.layout.layout_area_task_list: {
            return LayoutAreaTaskListBinder.bind(view, bindingComponent);
        }
        case R.layout.layout_category_task_list: {
            return LayoutCategoryTaskListBinder.bind(view, bindingComponent);
        }
        case R.layout.layout_check_track: {
            return LayoutCheckTrackBinder.bind(view, bindingComponent);
        }
        case R.layout.layout_multilayer_tab_and_filter_bar: {
            return LayoutMultilayerTabAndFilterBarBinder.bind(view, bindingComponent);
        }
        case R.layout.layout_plan_task_list: {
            return LayoutPlanTaskListBinder.bind(view, bindingComponent);
        }
        case R.layout.view_base_sub_tree_multi_choice_filter: {
            return ViewBaseSubTreeMultiChoiceFilterBinder.bind(view, bindingComponent);
        }
        case R.layout.view_batch_control_bar: {
            return ViewBatchControlBarBinder.bind(view, bindingComponent);
        }
        case R.layout.view_batch_control_bar2: {
            return ViewBatchControlBar2Binder.bind(view, bindingComponent);
        }
        case R.layout.view_task_info: {
            return ViewTaskInfoBinder.bind(view, bindingComponent);
        }
        case R.layout.view_task_operation_bar: {
            return ViewTaskOperationBarBinder.bind(view, bindingComponent);
        }
    }
    // Any layout id not listed above, including 0, gives null, so callers must handle null rather
    // than assume a binding.
    return null;
  }
  /**
   * Always returns null, so no layout here can be bound from an array of root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Maps a root view's tag, of the form "layout/<name>_0", to its layout id. A null or unknown tag
   * gives 0, which is never a valid resource id.
   */
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is turned away first.
    if (tag == null) {
      return 0;
    }
    // Case order differs from getDataBinder and has no effect; a duplicate label would not
    // compile. Only the "_0" suffix is matched, so "layout/view_task_info_1" returns 0.
    switch(tag) {
        case "layout/activity_do_request_check_0": {
            return R.layout.activity_do_request_check;
        }
        case "layout/activity_area_detail_0": {
            return R.layout.activity_area_detail;
        }
        case "layout/fragment_task_operation_main_0": {
            return R.layout.fragment_task_operation_main;
        }
        case "layout/layout_area_task_list_0": {
            return R.layout.layout_area_task_list;
        }
        case "layout/fragment_statistics_progress_0": {
            return R.layout.fragment_statistics_progress;
        }
        case "layout/view_task_info_0": {
            return R.layout.view_task_info;
        }
        case "layout/fragment_statistics_quality_condition_0": {
            return R.layout.fragment_statistics_quality_condition;
        }
        case "layout/fragment_check_detail_0": {
            return R.layout.fragment_check_detail;
        }
        case "layout/layout_check_track_0": {
            return R.layout.layout_check_track;
        }
        case "layout/activity_statistics_building_0": {
            return R.layout.activity_statistics_building;
        }
        case "layout/fragment_issue_list_0": {
            return R.layout.fragment_issue_list;
        }
        case "layout/activity_photo_gallery_0": {
            return R.layout.activity_photo_gallery;
        }
        case "layout/view_base_sub_tree_multi_choice_filter_0": {
            return R.layout.view_base_sub_tree_multi_choice_filter;
        }
        case "layout/view_task_operation_bar_0": {
            return R.layout.view_task_operation_bar;
        }
        case "layout/layout_category_task_list_0": {
            return R.layout.layout_category_task_list;
        }
        case "layout/activity_base_login_0": {
            return R.layout.activity_base_login;
        }
        case "layout/fragment_statistics_procedure_0": {
            return R.layout.fragment_statistics_procedure;
        }
        case "layout/fragment_record_list_0": {
            return R.layout.fragment_record_list;
        }
        case "layout/layout_plan_task_list_0": {
            return R.layout.layout_plan_task_list;
        }
        case "layout/layout_area_issue_list_0": {
            return R.layout.layout_area_issue_list;
        }
        case "layout/fragment_check_item_list_0": {
            return R.layout.fragment_check_item_list;
        }
        case "layout/fragment_statistics_area_0": {
            return R.layout.fragment_statistics_area;
        }
        case "layout/view_batch_control_bar2_0": {
            return R.layout.view_batch_control_bar2;
        }
        case "layout/activity_task_detail_0": {
            return R.layout.activity_task_detail;
        }
        case "layout/view_batch_control_bar_0": {
            return R.layout.view_batch_control_bar;
        }
        case "layout/fragment_category_task_list_0": {
            return R.layout.fragment_category_task_list;
        }
        case "layout/layout_multilayer_tab_and_filter_bar_0": {
            return R.layout.layout_multilayer_tab_and_filter_bar;
        }
        case "layout/activity_request_check_scope_0": {
            return R.layout.activity_request_check_scope;
        }
        case "layout/fragment_statistics_building_0": {
            return R.layout.fragment_statistics_building;
        }
    }
    return 0;
  }
  /**
   * Returns the name for a BR id, or null when the id is negative or past the end of the table.
   * With one entry, id 0 yields "_all" and any other id, such as 1 or -1, yields null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
    /**
     * The array index equals the BR id. As a nested class, this table is built only on the first
     * call to convertBrIdToString.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"};
    }
}
