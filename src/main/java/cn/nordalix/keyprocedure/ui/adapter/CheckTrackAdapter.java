/*
 * Binds tasks into list rows that show the category name, the inspection-lot areas, a date that
 * depends on listType and, for the not-passed list, the pending-issue count. In selection mode a
 * checkbox appears only on tasks the current user may act on in that list and whose category
 * matches the last selected task. Ticks add or remove ids in selectedIds and notify the
 * SelectionListener. Load-more requests from the base adapter are passed to an optional
 * LoadMoreListener.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.DateUtils;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.category.CategoryFlagHelper;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.biz.manager.CheckRecordLogManager;
import cn.nordalix.keyprocedure.biz.manager.InspectionLotManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.biz.manager.WorkTaskManager;
import cn.nordalix.bizbase.config.SessionManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CheckTrackAdapter extends BaseQuickAdapter<KeyProTask, BaseViewHolder> {

  private Context context;
  /**
   * Chooses the date source and the role check; only BY_WAIT_CHECK and BY_NOT_PASS can ever show
   * the checkbox.
   */
  private String listType;
  private LoadMoreListener loadMoreListener;
  private boolean selectable = false;
  /**
   * Ids kept in selection order; the last one sets the category that further selections must
   * share.
   */
  private List<Long> selectedIds = new ArrayList<>();
  /**
   * The same list given to the base adapter, which clearAll empties.
   */
  private List<KeyProTask> tasks;

  private CheckTrackAdapter(int layoutResId, List<KeyProTask> data) {
    super(layoutResId, data);
  }

  public CheckTrackAdapter(Context context, List<KeyProTask> data, String listType) {
    this(R.layout.keyprocedure_item_task_list_check_track, data);
    this.tasks = data;
    this.context = context;
    this.listType = listType;
    this.setUpLoadMoreListener();
  }

  private void setUpLoadMoreListener() {
    // Requests from the base adapter are passed on only if a LoadMoreListener is set, and are
    // ignored otherwise.
    this.setOnLoadMoreListener(
        new RequestLoadMoreListener() {
          @Override
          public void onLoadMoreRequested() {
            if (loadMoreListener != null) {
              loadMoreListener.onLoadMore();
            }
          }
        });
  }

  @Override
  protected void convert(BaseViewHolder helper, KeyProTask task) {
    // 任务标题：分类
    Category category = task.getCategory();
    if (category != null) {
      helper.setText(R.id.tv_task_title,
          CategoryRepository.getInstance().getCategoryFullName(category.getKey()));
      TextView textView = helper.getView(R.id.tv_task_title);
      CategoryFlagHelper.applyCategoryFlags(textView, category.getKey());
    } else {
      helper.setText(R.id.tv_task_title, "");
    }

    // 任务副标题：检验批
    KeyProInspectionLot lot = task.getInspectionLot();
    if (lot != null) {
      helper.setText(R.id.tv_task_second_title, InspectionLotManager.getInstance().getAreaNames(lot));
    } else {
      helper.setText(R.id.tv_task_second_title, "");
    }

    // 任务日期
    Long date = 0L;
    String dateDesc = "";
    if ("BY_WAIT_CHECK".equals(listType)) {
      date = WorkTaskManager.getInstance().getLatestClientCreateAt(task);
      dateDesc = context.getString(R.string.keyprocedure_wait_check_date);
    } else if ("BY_CHECK_PASS".equals(listType)) {
      date = CheckRecordLogManager.getInstance().getLastAcceptCreateAt(task);
      dateDesc = context.getString(R.string.keyprocedure_check_pass_date);
    } else if ("BY_NOT_PASS".equals(listType)) {
      date = CheckRecordLogManager.getInstance().getLastRejectCreateAt(task);
      dateDesc = context.getString(R.string.keyprocedure_no_pass_date);
    } else {
      helper.setText(R.id.tv_task_date, "");
    }
    // A zero date, which includes the default for an unknown listType, hides the line. Otherwise
    // the label is prefixed to the time formatted to minutes, for example the pass-date label
    // followed by the last accept time.
    if (date.equals(0L)) {
      helper.setGone(R.id.tv_task_date, false);
    } else {
      helper.setGone(R.id.tv_task_date, true);

      String taskDate = dateDesc +
          DateUtils.formatMinute(date);
      helper.setText(R.id.tv_task_date, taskDate);
    }

    // 待整改问题数：任务下待整改的问题个数
    if ("BY_NOT_PASS".equals(listType)) {
      helper.setGone(R.id.tv_wait_repair_issue_count, true);
      int count = KeyProIssueManager.getInstance().countPendingIssues(task.getId(), null);
      helper.setText(R.id.tv_wait_repair_issue_count,
          this.context.getResources().getString(R.string.keyprocedure_wait_repair_issue, count));
    } else {
      helper.setGone(R.id.tv_wait_repair_issue_count, false);
    }

    // 多选
    final CheckBox cb = helper.getView(R.id.cb_select);
    final KeyProTask finalTask = task;
    Long currentUserId = SessionManager.getInstance().getUserId();
    boolean hasXJRole = false;
    // The user must be a checker of the task in the wait-check list or a worker of it in the
    // not-passed list; in any other list hasXJRole stays false.
    if ("BY_WAIT_CHECK".equals(listType)) {
      hasXJRole = TaskRoleManager.getInstance().isCheckerOfTask(finalTask.getId(), currentUserId);
    } else if ("BY_NOT_PASS".equals(listType)) {
      hasXJRole = TaskRoleManager.getInstance().isWorkerOfTask(finalTask.getId(), currentUserId);
    }
    boolean isSameCategory = true;
    // With nothing selected yet any category is allowed; the check runs at bind time against the
    // current last selection.
    if (selectedIds.size() > 0) { // 判断是否分类相同。
      isSameCategory = isSameCategoryAsLast(task.getId());
    }
    // The listener is detached before setChecked so that rebinding a recycled row doesn't add or
    // remove ids.
    cb.setOnCheckedChangeListener(null);
    if (selectable && hasXJRole && isSameCategory) {
      // 多选模式下可选的任务，显示多选复选框
      helper.setGone(R.id.cb_select, true);
      cb.setChecked(selectedIds.contains(task.getId()));
      helper.addOnClickListener(R.id.cb_select);
      cb.setOnCheckedChangeListener(
              new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                  if (isChecked) {
                    // The contains check keeps each id in the list only once.
                    if (!selectedIds.contains(finalTask.getId())) {
                      selectedIds.add(finalTask.getId());
                    }
                  } else {
                    // Removes the id by value, not by index.
                    selectedIds.remove(finalTask.getId());
                  }
                  if (selectionListener != null) {
                    selectionListener.onSelectionChanged();
                  }
                }
              });
    } else {
      // 不可选时，隐藏多选复选框
      helper.setGone(R.id.cb_select, false);
      cb.setOnCheckedChangeListener(null);
    }
  }

  // #################### 多选相关 ####################

  public void setSelectable(boolean selectable) {
    this.selectable = selectable;
    selectedIds.clear();
    notifyDataSetChanged();
  }

  public boolean isSelectable() {
    return this.selectable;
  }

  /**
   * Returns the live list, so changes made by the caller affect the adapter directly.
   */
  public List<Long> getSelectedIds() {
    return selectedIds;
  }

  /**
   * The ids are copied into the existing list and every row is rebound to show the new ticks.
   */
  public void setSelectedIds(List<Long> ids) {
    selectedIds.clear();
    selectedIds.addAll(ids);
    notifyDataSetChanged();
  }

  /**
   * Empties the data list itself as well as the selection, then rebinds.
   */
  public void clearAll() {
    tasks.clear();
    this.selectedIds.clear();
    notifyDataSetChanged();
  }

  // 判断是否和最后选中的任务同分类。
  private boolean isSameCategoryAsLast(Long taskId) {
    if (CollectionUtils.isEmpty(selectedIds)) {
      return true;
    }
    KeyProTask lastTask =
        KeyProTaskService.getInstance().loadTask(selectedIds.get(this.selectedIds.size() - 1));
    KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
    return StringUtils.isEqual(lastTask.getCategory_key(), task.getCategory_key());
  }

  // #################### 事件相关 ####################

  public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
    this.loadMoreListener = loadMoreListener;
  }

  public interface LoadMoreListener {
    void onLoadMore();
  }

  // #################### Supplement ####################

  public void clearSelectedIds() {
    // Unlike setSelectedIds, this does not call notifyDataSetChanged.
    selectedIds.clear();
  }

  public long getLastSelectedId() {
    // At least one id must be selected, otherwise get throws IndexOutOfBoundsException.
    return selectedIds.get(selectedIds.size() - 1);
  }

  // #################### Selection Listener ####################

  private SelectionListener selectionListener;

  public interface SelectionListener {
    void onSelectionChanged();
  }

  public void setSelectionListener(SelectionListener selectionListener) {
    // Called after every tick or untick of a task checkbox.
    this.selectionListener = selectionListener;
  }

}
