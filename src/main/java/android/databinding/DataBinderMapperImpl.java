/*
 * Maps layout resource ids and view tags to binding classes for the Android data binding library.
 * getDataBinder switches on a layout id, checks that the root view carries the exact tag string
 * for that layout, and builds the matching binding over that view. getLayoutId goes the other way,
 * turning such a tag back into its id through a static map. The 31 switch cases and the 31 map
 * entries cover the same tags, so an id that getLayoutId returns for a tag leads getDataBinder to
 * a binding when the view carries that same tag. convertBrIdToString resolves binding-variable ids
 * against a one-entry name table, and both tables are static, filled when their nested classes are
 * first used.
 */
package android.databinding;

import android.view.View;

import java.util.HashMap;

import cn.nordalix.keyprocedure.app.R;
import cn.nordalix.keyprocedure.app.databinding.CloseDialogBinding;
import cn.nordalix.keyprocedure.binding.PlanAreaBinding;
import cn.nordalix.keyprocedure.binding.CategorySelectBinding;
import cn.nordalix.keyprocedure.binding.CategoryItemBinding;
import cn.nordalix.keyprocedure.binding.CategoryPathBinding;
import cn.nordalix.keyprocedure.binding.CheckItemBinding;
import cn.nordalix.keyprocedure.binding.CheckItemOperationBinding;
import cn.nordalix.keyprocedure.binding.AreaIssueListBinding;
import cn.nordalix.keyprocedure.binding.BuildingStatisticsBinding;
import cn.nordalix.keyprocedure.binding.PlanDetailBinding;
import cn.nordalix.keyprocedure.binding.TaskListBinding;
import cn.nordalix.keyprocedure.binding.IssueCheckItemTreeBinding;
import cn.nordalix.keyprocedure.binding.RecordListBinding;
import cn.nordalix.keyprocedure.binding.TaskListBinding2;
import cn.nordalix.keyprocedure.binding.SimpleListBinding;
import cn.nordalix.keyprocedure.binding.ProcessListBinding;
import cn.nordalix.keyprocedure.binding.StatisticsBinding;
import cn.nordalix.keyprocedure.binding.LineChartBinding;
import cn.nordalix.keyprocedure.binding.RequestCheckBinding;
import cn.nordalix.keyprocedure.binding.AreaPathBinding;
import cn.nordalix.keyprocedure.binding.AreaPathBinding2;
import cn.nordalix.keyprocedure.binding.IssueListBinding;
import cn.nordalix.keyprocedure.binding.AreaPlanBinding;
import cn.nordalix.keyprocedure.binding.BatchActionBinding;
import cn.nordalix.keyprocedure.binding.BatchActionRootBinding;
import cn.nordalix.keyprocedure.binding.RequestCheckActionBinding;
import cn.nordalix.widget.binding.BaseSubFilterItemBinding;
import cn.nordalix.widget.binding.BaseSubTreeMultiChoiceFilterBinding;
import cn.nordalix.widget.binding.MultilayerTabAndFilterBarBinding;
import cn.nordalix.widget.binding.BaseCrumbFilterBinding;
import cn.nordalix.widget.binding.BaseCrumbMultiChoiceFilterBinding;

/**
 * Has no fields, so one instance can serve any number of calls; every answer depends only on the
 * arguments and the two static tables at the bottom.
 */
class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    /**
     * Returns a new binding for a single root view, or null when layoutId matches none of the 31
     * cases. Two failures are kept apart: a view with no tag raises RuntimeException, while a tag
     * that is present but differs from the expected string raises IllegalArgumentException naming
     * the layout and the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Every case wraps its body in braces, so each block can declare its own tag variable
        // without clashing with the others. Case labels must be distinct constants, so two labels
        // resolving to the same id would be rejected at compile time.
        switch (layoutId) {
            case R.layout.activity_category_attachment: {
                // The tag is read as a plain Object and is only compared below, never cast, so a
                // tag of any type reaches the check without a ClassCastException.
                final Object tag = view.getTag();
                // A missing tag is reported separately from a wrong one, and with a plain
                // RuntimeException rather than the IllegalArgumentException used for a mismatch.
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The literal sits on the left of equals, so a non-String tag, or a String that
                // differs in any character, fails the test. Only the _0 suffix is accepted: a view
                // tagged layout/activity_category_attachment_1 falls through to the exception.
                if ("layout/activity_category_attachment_0".equals(tag)) {
                    // Nothing is cached: every successful call constructs a new binding over the
                    // view it was given.
                    return new CloseDialogBinding(bindingComponent, view);
                }
                // Reached only when a tag exists but does not match; the message embeds the tag's
                // string form, so a view from another layout shows up as, say, Received:
                // layout/keyprocedure_view_task_info_0.
                throw new IllegalArgumentException("The tag for activity_category_attachment is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_activity_area_detail: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_activity_area_detail_0".equals(tag)) {
                    return new PlanAreaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_activity_area_detail is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_activity_do_request_check: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_activity_do_request_check_0".equals(tag)) {
                    return new CheckItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_activity_do_request_check is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_activity_request_check_scope: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_activity_request_check_scope_0".equals(tag)) {
                    return new CategorySelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_activity_request_check_scope is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_activity_statistics_building: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_activity_statistics_building_0".equals(tag)) {
                    return new BuildingStatisticsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_activity_statistics_building is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_activity_task_detail: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_activity_task_detail_0".equals(tag)) {
                    return new PlanDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_activity_task_detail is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_fragment_category_task_list: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_fragment_category_task_list_0".equals(tag)) {
                    // TaskListBinding and TaskListBinding2 are separate classes serving separate
                    // layouts; this case uses the first, keyprocedure_fragment_statistics_area
                    // uses the second, and the pairing is fixed only by the case label.
                    return new TaskListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_fragment_category_task_list is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_fragment_check_detail: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_fragment_check_detail_0".equals(tag)) {
                    return new CheckItemOperationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_fragment_check_detail is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_fragment_check_item_list: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_fragment_check_item_list_0".equals(tag)) {
                    return new IssueCheckItemTreeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_fragment_check_item_list is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_fragment_issue_list: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_fragment_issue_list_0".equals(tag)) {
                    return new AreaIssueListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_fragment_issue_list is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_fragment_record_list: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_fragment_record_list_0".equals(tag)) {
                    return new RecordListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_fragment_record_list is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_fragment_statistics_area: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_fragment_statistics_area_0".equals(tag)) {
                    return new TaskListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_fragment_statistics_area is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_fragment_statistics_building: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_fragment_statistics_building_0".equals(tag)) {
                    return new SimpleListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_fragment_statistics_building is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_fragment_statistics_procedure: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_fragment_statistics_procedure_0".equals(tag)) {
                    return new ProcessListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_fragment_statistics_procedure is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_fragment_statistics_progress: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_fragment_statistics_progress_0".equals(tag)) {
                    return new StatisticsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_fragment_statistics_progress is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_fragment_statistics_quality_condition: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_fragment_statistics_quality_condition_0".equals(tag)) {
                    return new LineChartBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_fragment_statistics_quality_condition is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_fragment_task_operation_main: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_fragment_task_operation_main_0".equals(tag)) {
                    return new RequestCheckBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_fragment_task_operation_main is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_layout_area_issue_list: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_layout_area_issue_list_0".equals(tag)) {
                    // AreaPathBinding here and AreaPathBinding2 under
                    // keyprocedure_layout_area_task_list are likewise distinct; swapping them
                    // would hand a view to a binding built for another layout.
                    return new AreaPathBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_layout_area_issue_list is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_layout_area_task_list: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_layout_area_task_list_0".equals(tag)) {
                    return new AreaPathBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_layout_area_task_list is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_layout_category_task_list: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_layout_category_task_list_0".equals(tag)) {
                    return new CategoryPathBinding(bindingComponent, view);
                }
                // Each exception message repeats the layout name from its case label, so a failure
                // identifies which case rejected the view.
                throw new IllegalArgumentException("The tag for keyprocedure_layout_category_task_list is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_layout_check_track: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_layout_check_track_0".equals(tag)) {
                    return new IssueListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_layout_check_track is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_layout_plan_task_list: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_layout_plan_task_list_0".equals(tag)) {
                    return new AreaPlanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_layout_plan_task_list is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_view_batch_control_bar: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The whole string is compared, so the two batch control bar layouts cannot stand
                // in for each other: a view tagged layout/keyprocedure_view_batch_control_bar2_0
                // is rejected here even though it shares this prefix.
                if ("layout/keyprocedure_view_batch_control_bar_0".equals(tag)) {
                    return new BatchActionRootBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_view_batch_control_bar is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_view_batch_control_bar2: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_view_batch_control_bar2_0".equals(tag)) {
                    return new BatchActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_view_batch_control_bar2 is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_view_task_info: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_view_task_info_0".equals(tag)) {
                    return new CategoryItemBinding(bindingComponent, view);
                }
                // This case and the next close the block of ids taken from the app's own R class;
                // the remaining cases use ids from another R class.
                throw new IllegalArgumentException("The tag for keyprocedure_view_task_info is invalid. Received: " + tag);
            }
            case R.layout.keyprocedure_view_task_operation_bar: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/keyprocedure_view_task_operation_bar_0".equals(tag)) {
                    return new RequestCheckActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keyprocedure_view_task_operation_bar is invalid. Received: " + tag);
            }
            // These cases take their ids from cn.nordalix.login.R rather than the app R,
            // but build bindings from the widget package. Those ids must still be constant fields
            // for the switch to compile.
            case cn.nordalix.login.R.layout.layout_base_sub_filter_item: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/layout_base_sub_filter_item_0".equals(tag)) {
                    // Bindings from the widget package are constructed through the same
                    // two-argument constructor as the app bindings, so a change to that
                    // constructor in any of these classes breaks this mapper at compile time.
                    return new BaseSubFilterItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_base_sub_filter_item is invalid. Received: " + tag);
            }
            case cn.nordalix.login.R.layout.layout_base_sub_tree_multi_choice_filter: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/layout_base_sub_tree_multi_choice_filter_0".equals(tag)) {
                    return new BaseSubTreeMultiChoiceFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_base_sub_tree_multi_choice_filter is invalid. Received: " + tag);
            }
            case cn.nordalix.login.R.layout.layout_multilayer_tab_and_filter_bar: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/layout_multilayer_tab_and_filter_bar_0".equals(tag)) {
                    return new MultilayerTabAndFilterBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_multilayer_tab_and_filter_bar is invalid. Received: " + tag);
            }
            case cn.nordalix.login.R.layout.view_base_crumb_filter: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/view_base_crumb_filter_0".equals(tag)) {
                    return new BaseCrumbFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_base_crumb_filter is invalid. Received: " + tag);
            }
            case cn.nordalix.login.R.layout.view_base_crumb_multi_choice_filter: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/view_base_crumb_multi_choice_filter_0".equals(tag)) {
                    return new BaseCrumbMultiChoiceFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_base_crumb_multi_choice_filter is invalid. Received: " + tag);
            }
            // An id not among the cases yields null instead of an exception, leaving the caller to
            // decide what a missing binding means.
            default:
                return null;
        }
    }

    /**
     * Layouts bound from several root views are not handled here: whatever views and id are
     * passed, the result is null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is consulted, so 0 stands for both a null and an
        // unknown tag.
        if (tag == null) {
            return 0;
        }
        // The first access to the nested class runs its static initializer, which fills the map
        // once; later calls only read it.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The boxed Integer is checked before unboxing, because returning a null Integer as int
        // would throw NullPointerException. For example, layout/keyprocedure_view_task_info_0
        // yields R.layout.keyprocedure_view_task_info, while a tag absent from the map yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The range check keeps the array access in bounds: with one name stored, only localId 0
        // returns a value, namely _all, while -1 or 1 both fall through to null instead of raising
        // ArrayIndexOutOfBoundsException.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }

    /**
     * Index i of sKeys holds the name for binding-variable id i; with only _all present, no other
     * variable id resolves to a name.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"};
    }

    // Maps a layout tag to its layout resource id.
    private static class InnerLayoutIdLookup {
        /**
         * Holds 31 entries under an initial capacity of 33; HashMap rounds 33 up to a 64-slot
         * table with a resize threshold of 48 at the default load factor, so filling it never
         * rehashes. Being private to a private nested class, it is written only by the static
         * block below and read only by getLayoutId.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

        static {
            // Each key is exactly the tag that the matching case in getDataBinder compares
            // against, and each value is that case's id. Adding a layout needs both an entry here
            // and a case above, or the path from tag to id to binding breaks; entry order has no
            // effect on lookups.
            sKeys.put("layout/view_base_crumb_multi_choice_filter_0", cn.nordalix.login.R.layout.view_base_crumb_multi_choice_filter);
            sKeys.put("layout/keyprocedure_layout_area_issue_list_0", R.layout.keyprocedure_layout_area_issue_list);
            sKeys.put("layout/keyprocedure_fragment_record_list_0", R.layout.keyprocedure_fragment_record_list);
            sKeys.put("layout/keyprocedure_activity_request_check_scope_0", R.layout.keyprocedure_activity_request_check_scope);
            sKeys.put("layout/keyprocedure_fragment_statistics_building_0", R.layout.keyprocedure_fragment_statistics_building);
            sKeys.put("layout/keyprocedure_fragment_check_item_list_0", R.layout.keyprocedure_fragment_check_item_list);
            sKeys.put("layout/layout_base_sub_filter_item_0", cn.nordalix.login.R.layout.layout_base_sub_filter_item);
            sKeys.put("layout/keyprocedure_view_batch_control_bar_0", R.layout.keyprocedure_view_batch_control_bar);
            sKeys.put("layout/keyprocedure_fragment_statistics_quality_condition_0", R.layout.keyprocedure_fragment_statistics_quality_condition);
            sKeys.put("layout/keyprocedure_fragment_task_operation_main_0", R.layout.keyprocedure_fragment_task_operation_main);
            sKeys.put("layout/keyprocedure_fragment_statistics_area_0", R.layout.keyprocedure_fragment_statistics_area);
            sKeys.put("layout/keyprocedure_fragment_statistics_progress_0", R.layout.keyprocedure_fragment_statistics_progress);
            sKeys.put("layout/keyprocedure_activity_task_detail_0", R.layout.keyprocedure_activity_task_detail);
            sKeys.put("layout/keyprocedure_layout_category_task_list_0", R.layout.keyprocedure_layout_category_task_list);
            sKeys.put("layout/keyprocedure_activity_area_detail_0", R.layout.keyprocedure_activity_area_detail);
            sKeys.put("layout/keyprocedure_layout_plan_task_list_0", R.layout.keyprocedure_layout_plan_task_list);
            sKeys.put("layout/keyprocedure_view_task_operation_bar_0", R.layout.keyprocedure_view_task_operation_bar);
            sKeys.put("layout/keyprocedure_activity_statistics_building_0", R.layout.keyprocedure_activity_statistics_building);
            sKeys.put("layout/keyprocedure_fragment_issue_list_0", R.layout.keyprocedure_fragment_issue_list);
            sKeys.put("layout/keyprocedure_layout_check_track_0", R.layout.keyprocedure_layout_check_track);
            // Ids from the app's R class and from cn.nordalix.login.R sit in one map without
            // distinction, so two layouts must never share a tag string: a second put with the
            // same key silently replaces the first.
            sKeys.put("layout/activity_category_attachment_0", R.layout.activity_category_attachment);
            sKeys.put("layout/layout_base_sub_tree_multi_choice_filter_0", cn.nordalix.login.R.layout.layout_base_sub_tree_multi_choice_filter);
            sKeys.put("layout/keyprocedure_fragment_statistics_procedure_0", R.layout.keyprocedure_fragment_statistics_procedure);
            sKeys.put("layout/keyprocedure_view_task_info_0", R.layout.keyprocedure_view_task_info);
            sKeys.put("layout/keyprocedure_layout_area_task_list_0", R.layout.keyprocedure_layout_area_task_list);
            sKeys.put("layout/layout_multilayer_tab_and_filter_bar_0", cn.nordalix.login.R.layout.layout_multilayer_tab_and_filter_bar);
            sKeys.put("layout/keyprocedure_view_batch_control_bar2_0", R.layout.keyprocedure_view_batch_control_bar2);
            sKeys.put("layout/keyprocedure_activity_do_request_check_0", R.layout.keyprocedure_activity_do_request_check);
            sKeys.put("layout/view_base_crumb_filter_0", cn.nordalix.login.R.layout.view_base_crumb_filter);
            sKeys.put("layout/keyprocedure_fragment_category_task_list_0", R.layout.keyprocedure_fragment_category_task_list);
            sKeys.put("layout/keyprocedure_fragment_check_detail_0", R.layout.keyprocedure_fragment_check_detail);
        }
    }
}
