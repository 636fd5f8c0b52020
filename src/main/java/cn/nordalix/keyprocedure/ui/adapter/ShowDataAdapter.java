/*
 * Loads show data page by page on a background thread and turns the items gathered so far into a
 * flat list of header rows and item rows for a multi-type list adapter. refresh must be called
 * first: it resets state, keeps a copy of the filter and the display settings, registers
 * load-more, and starts the first load. Each later page is fetched with the same filter and
 * appended to showDataList. The full list is then regrouped by update date, by repair deadline
 * band or by status, according to showType, and replaces the adapter data. getShowDataAt and
 * refreshSelectedItem work as a pair to reload or drop the item that was last tapped.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import cn.nordalix.bizbase.util.TimeUtil;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.common.util.ClickUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.DateUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.CheckItemRepository;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.ShowDataManager;
import cn.nordalix.keyprocedure.biz.manager.UserManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.ShowData;
import cn.nordalix.keyprocedure.domain.biz.ShowDataRefreshParam;
import cn.nordalix.keyprocedure.domain.biz.ShowDataSection;
import cn.nordalix.keyprocedure.widget.IssueStateView;
import cn.nordalix.widget.adapter.ExpandableMultiItemAdapter;
import cn.nordalix.widget.dialog.LoadingDialogManager;
import cn.nordalix.widget.gridview.NoScrollNoTouchGridView;
import cn.nordalix.widget.photo.PhotoListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShowDataAdapter extends ExpandableMultiItemAdapter<ShowDataSection> {
    private Context context;

    /**
     * One span object is drawn on both sides of every header title; its colour span is set again
     * before each use.
     */
    private Spannable dividerSpan = new SpannableString("   ────   ");

    private boolean showDateTitle = true;// 显示日期标题
    private boolean showWholeAreaPath = false;// 显示完整区域路径
    private boolean showTaskInfo = false;// 显示任务信息
    /**
     * 0 groups by update date, 1 by repair deadline band, 2 by status, and any other value builds
     * no rows. Being static, it is shared by every instance of this adapter.
     */
    private static int showType;//展示方式

    /**
     * Both are set by refresh and are needed by every load; while either is null, loadShowData
     * returns at once.
     */
    private DataFilterCondition filterCondition;
    private ShowDataRefreshParam refreshParam;

    /**
     * Title of the most recent header added. It is cleared before each rebuild, so a new
     * header appears only when an item's title differs from the one before it.
     */
    private String lastSectionTitle = "";
    /**
     * A copy is passed to queryShowData on every load and it increments in applyRefreshParam; only
     * reset() clears it.
     */
    private ArrayMap<String, Integer> dataTypeCounts = new ArrayMap<>();
    /**
     * Disposed by reset, so a result still in flight is not delivered after the rows are cleared.
     */
    private io.reactivex.disposables.Disposable loadDisposable;
    /**
     * Every item loaded since the last reset, in load order; each regrouping starts from this full
     * list, not only from the newest page.
     */
    private List<ShowData> showDataList = new ArrayList<>();

    /**
     * Adapter position recorded by getShowDataAt and used up by refreshSelectedItem.
     */
    private Integer selectedPosition;

    /**
     * The initial list goes to the base adapter; nothing is loaded until refresh supplies a filter
     * and settings.
     */
    public ShowDataAdapter(Context context, List<ShowDataSection> showDataList) {
        super(showDataList);
        this.context = context;
    }

    @Override
    protected void setupItemTypes() {
        // Header rows (TYPE_ITEM) use the title layout and item rows (TYPE_CHILD) use the data
        // layout; convert dispatches on the same two types.
        this.addItemType(ExpandableMultiItemAdapter.Companion.getTYPE_ITEM(), R.layout.keyprocedure_item_show_data_title);
        this.addItemType(ExpandableMultiItemAdapter.Companion.getTYPE_CHILD(), R.layout.keyprocedure_item_show_data_list);
    }

    private void bindLoadMoreListener() {
        // Registered again on each refresh; every load-more request runs a new query with the
        // stored filter and the current type counts.
        this.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadShowData();
            }
        });
    }

    public void refresh(DataFilterCondition filterCondition, ShowDataRefreshParam refreshParam) {
        // 重置数据
        reset();
        // A clone is kept, so the caller's own filter object is not the one used for later pages.
        this.filterCondition = filterCondition.clone();
        this.refreshParam = refreshParam;
        // 绑定加载更多监听器
        this.bindLoadMoreListener();
        // 开始加载数据
        loadShowData();
    }

    private void loadShowData() {
        // Until refresh has run there is nothing to query, so an early load-more request does
        // nothing.
        if (filterCondition == null || refreshParam == null) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        // The counts are copied on the main thread, so the background query never reads the map
        // while applyRefreshParam is changing it.
        final ArrayMap<String, Integer> loadedCounts = new ArrayMap<>(dataTypeCounts);
        // Each load-more replaces this field, so reset can dispose only the most recent load.
        loadDisposable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<ShowData>>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<ShowData>> e) throws Exception {
                // Runs on the io scheduler; the result comes back on the main thread, where the
                // adapter data is changed.
                e.onNext(ShowDataManager.getInstance().queryShowData(filterCondition, loadedCounts));
            }
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.functions.Consumer<List<ShowData>>() {
            @Override
            public void accept(List<ShowData> showDataList) {
                // An empty page means there is no more data, so loadMoreEnd stops further
                // requests; a non-empty page is merged and the footer is made ready for the next
                // request.
                if (showDataList.size() > 0) {
                    refreshParam.setShowDataList(showDataList);
                    // 刷新列表中的数据
                    applyRefreshParam(refreshParam);
                    loadMoreComplete();
                } else {
                    loadMoreEnd();
                }
                LoadingDialogManager.getInstance().dismiss();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                // On failure the rows already loaded stay, the footer shows the failed state, and
                // the dialog is closed just as on success.
                loadMoreFail();
                LoadingDialogManager.getInstance().dismiss();
            }
        });
    }

    /**
     * Appends the new page, takes the display flags from the param, counts the page's items by
     * data type, then rebuilds every header and item row from the full list and swaps them in with
     * setNewData.
     */
    private void applyRefreshParam(ShowDataRefreshParam refreshParam) {
        List<ShowData> showDataListExtra = refreshParam.getShowDataList();
        showDataList.addAll(showDataListExtra);

        // The flags are read again on every page, but refresh keeps one param object for all
        // pages, so they change only when refresh is called again.
        this.showDateTitle = refreshParam.isShowData();
        this.showWholeAreaPath = refreshParam.isShowWholeAreaPath();
        this.showTaskInfo = refreshParam.isShowTaskInfo();
        this.showType = refreshParam.getShowType();

        List<ShowDataSection> showDataSectionList = new ArrayList<>();
        // Cleared before each rebuild, so the first item of the full list is compared against an
        // empty title.
        lastSectionTitle = "";
        if (!CollectionUtils.isEmpty(this.showDataList)) {
            for (ShowData showData : showDataListExtra) {
                // Only the new page is counted. Example: pages of 20 and then 15 items of one type
                // leave that type's count at 35.
                Integer count = dataTypeCounts.get(showData.getDataType());
                if (count != null) {
                    dataTypeCounts.put(showData.getDataType(), count + 1);
                } else {
                    dataTypeCounts.put(showData.getDataType(), 1);
                }
            }
            if (showType == 0) {
                    for (ShowData showData : this.showDataList) {
                        // 动态日期标题
                        String dateTitle = formatDateTitle(new Date(showData.getUpdateAt()));
                        if (!lastSectionTitle.equals(dateTitle)) {
                            // 添加日期标题
                            showDataSectionList.add(new ShowDataSection(dateTitle));
                            lastSectionTitle = dateTitle;
                        } else {
                            // The title matches the last header, but this pass has added nothing
                            // yet. A repeated header is then added only when getData() is empty.
                            if (showDataSectionList.isEmpty()) {
                                // 添加日期标题
                                if (getData().isEmpty()) {
                                    showDataSectionList.add(new ShowDataSection(dateTitle));
                                    lastSectionTitle = dateTitle;
                                }
                            }
                        }
                        // 添加动态数据项
                        showDataSectionList.add(new ShowDataSection(showData));
                    }
                }else if (showType == 1) {
                    // 将数据依照 已超期已到期近期未到期和无整改日期进行展示
                    // 分别使用不同的分组进行数据显示
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(TimeUtil.getCurrentTime());
                    // Moved forward one day, so endOfTomorrow is the last moment of tomorrow
                    // measured from the current time.
                    calendar.add(Calendar.DATE, 1);
                    long beginOfToday = DateUtils.getDayStart(TimeUtil.getCurrentTime());
                    long endOfTomorrow = DateUtils.getDayEnd(calendar.getTimeInMillis());
                    List<ShowData> beforeToday = new ArrayList<>();
                    List<ShowData> todayToTomorrow = new ArrayList<>();
                    List<ShowData> afterTomorrow = new ArrayList<>();
                    List<ShowData> noTime = new ArrayList<>();
                    for (ShowData showData : this.showDataList) {
                        Long showTime = showData.getRepairTime();
                        // A repair time of 0 marks an item with no deadline. The Long is unboxed
                        // for this comparison, so it must not be null.
                        if (showTime == 0) {
                            noTime.add(showData);
                            continue;
                        }
                        // Example: a deadline exactly at today's start counts as overdue; one
                        // millisecond later it counts as recent.
                        if (showTime <= beginOfToday) {
                            beforeToday.add(showData);
                            continue;
                        }
                        if (showTime > beginOfToday && showTime <= endOfTomorrow) {
                            todayToTomorrow.add(showData);
                            continue;
                        }
                        afterTomorrow.add(showData);
                    }
                    // Bands always come out in this order: overdue, recent, dated, no deadline. A
                    // header appears only when its band has items, and items keep their list order
                    // inside each band.
                    if (!beforeToday.isEmpty()) {
                        showDataSectionList.add(new ShowDataSection(context.getString(R.string.exceed)));
                        for (ShowData showData : beforeToday) {
                            showDataSectionList.add(new ShowDataSection(showData));
                        }
                    }
                    if (!todayToTomorrow.isEmpty()) {
                        showDataSectionList.add(new ShowDataSection(context.getString(R.string.recent)));
                        for (ShowData showData : todayToTomorrow) {
                            showDataSectionList.add(new ShowDataSection(showData));
                        }
                    }
                    if (!afterTomorrow.isEmpty()) {
                        for (ShowData showData : afterTomorrow) {
                            // 动态日期标题
                            String dateTitle = formatDateTitle(new Date(showData.getRepairTime()));
                            if (!lastSectionTitle.equals(dateTitle)) {
                                // 添加日期标题
                                showDataSectionList.add(new ShowDataSection(dateTitle));
                                lastSectionTitle = dateTitle;
                            } else {
                                if (showDataSectionList.isEmpty()) {
                                    // 添加日期标题
                                    if (getData().isEmpty()) {
                                        showDataSectionList.add(new ShowDataSection(dateTitle));
                                        lastSectionTitle = dateTitle;
                                    }
                                }
                            }
                            // 添加动态数据项
                            showDataSectionList.add(new ShowDataSection(showData));
                        }
                    }
                    if (!noTime.isEmpty()) {
                        showDataSectionList.add(new ShowDataSection(context.getString(R.string.no_time)));
                        for (ShowData showData : noTime) {
                            showDataSectionList.add(new ShowDataSection(showData));
                        }
                    }
                }else if (showType == 2) {
                    for (ShowData showData : this.showDataList) {
                        // Status codes 0 to 5 map to named headers and any other code gives an
                        // empty title; adjacent items with the same title share one header.
                        String status = "";
                        switch (showData.getStatus()) {
                            case 0:
                                status = context.getString(R.string.record);
                                break;
                            case 1:
                                status = context.getString(R.string.wait_appoint);
                                break;
                            case 2:
                                status = context.getString(R.string.wait_repair);
                                break;
                            case 3:
                                status = context.getString(R.string.wait_audit);
                                break;
                            case 4:
                                status = context.getString(R.string.pass_audit);
                                break;
                            case 5:
                                status = context.getString(R.string.had_cancel);
                                break;
                            default:
                                break;
                        }
                        if (!lastSectionTitle.equals(status)) {
                            // 添加状态标题
                            showDataSectionList.add(new ShowDataSection(status));
                            lastSectionTitle = status;
                        } else {
                            if (showDataSectionList.isEmpty()) {
                                // 添加状态标题
                                if (getData().isEmpty()) {
                                    showDataSectionList.add(new ShowDataSection(status));
                                    lastSectionTitle = status;
                                }
                            }
                        }
                        // 添加动态数据项
                        showDataSectionList.add(new ShowDataSection(showData));
                    }
                }
            }

            // Every row is replaced, so a position taken before this call, including
            // selectedPosition, may now point at a different row.
            this.setNewData(showDataSectionList);
    }

    @Nullable
    public ShowData getShowDataAt(BaseQuickAdapter adapter, int position) {
        // A quick second tap returns null just as a header tap does, so callers must handle null
        // in both cases.
        if (ClickUtils.isFastDoubleClick()) return null;

        ShowDataSection showDataSection = (ShowDataSection) adapter.getItem(position);
        if (showDataSection.getItemType() == ExpandableMultiItemAdapter.Companion.getTYPE_ITEM()) {
            return null;
        }
        // Kept so that a later refreshSelectedItem call can reload this row.
        selectedPosition = position;

        return showDataSection.getShowData();
    }

    public void refreshSelectedItem() {
        // Skips the work when nothing was selected or the list has shrunk below the stored
        // position since the tap.
        if (selectedPosition == null || selectedPosition >= getData().size()) {
            return;
        }
        ShowDataSection showDataSection = getData().get(selectedPosition);
        if (showDataSection.getItemType() == ExpandableMultiItemAdapter.Companion.getTYPE_ITEM()) {
            selectedPosition = null;
            return;
        }
        // A null reload means the item no longer exists, so its row is removed instead of redrawn.
        // The selection is cleared either way, so each tap is refreshed at most once.
        ShowData showData = ShowDataManager.getInstance().reloadShowData(showDataSection.getShowData());
        if (null != showData) {
            showDataSection.setShowData(showData);
            getData().set(selectedPosition, showDataSection);
            notifyItemChanged(selectedPosition);
        } else {
            // intValue picks remove(int), which removes by index; passing the Integer itself would
            // pick remove(Object).
            getData().remove(selectedPosition.intValue());
            notifyItemRemoved(selectedPosition);
        }
        selectedPosition = null;
    }

    /**
     * Stops the running load and clears the rows, the grouping title, the loaded items, the type
     * counts and the selection; refresh calls it before every new first query.
     */
    public void reset() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // 清空数据
        this.setNewData((List<ShowDataSection>) null);
        // 清空标题
        this.lastSectionTitle = "";
        // 清空数据列表
        this.showDataList.clear();
        // 清空各类型统计
        this.dataTypeCounts.clear();
        // 清空选择位置
        this.selectedPosition = null;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowDataSection item) {
        if (helper.getItemViewType() == ExpandableMultiItemAdapter.Companion.getTYPE_ITEM()) {

            // A header row shows its title between two divider runs; showDateTitle controls the
            // visibility of every header kind, not only date headers.
            TextView titleText = helper.getView(R.id.tv_date);
            // 添加前段线
            dividerSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_divider)), 0, dividerSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(dividerSpan);
            // 添加名称
            Spannable nameSpan = new SpannableString(item.getName());
            nameSpan.setSpan(nameSpan, 0, nameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.append(nameSpan);
            // 添加后段线
            dividerSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_divider)), 0, dividerSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.append(dividerSpan);

            if (!showDateTitle) {
                helper.setGone(R.id.tv_date, false);
            }else{
                helper.setGone(R.id.tv_date, true);
            }
        }

        if (helper.getItemViewType() == ExpandableMultiItemAdapter.Companion.getTYPE_CHILD()) {
            // 动态信息显示
            ShowData showData = item.getShowData();
            // Item rows fill in the sender, task or area info, check item, state, description,
            // photos and sync marker one by one, and each part hides its view when it has nothing
            // to show.
            KeyProTask task = showData.getTask();
            // 动态发送者
            if (showData.getSenderId() == null || showData.getDataType().equals("ISSUE")) {
                // 问题本身不显示 用户以及发送用户不存在的情况也不显示
                helper.setText(R.id.tv_member, "");
                helper.setGone(R.id.ll_member, false);
            } else {
                User sendUser = UserManager.getInstance().getUser(showData.getSenderId());
                if (sendUser != null) {
                    helper.setText(R.id.tv_member, context.getString(R.string.keyprocedure_create_member) + "-" + sendUser.getReal_name());
                    helper.setGone(R.id.ll_member, true);
                } else {
                    helper.setText(R.id.tv_member, "");
                    helper.setGone(R.id.ll_member, false);
                }
            }

            // 展示任务信息
            String taskInfo = new String();
            // With task info on, only the task display name is used; otherwise the area is shown,
            // as a full path or as its own name depending on showWholeAreaPath.
            if (this.showTaskInfo) {
                if (task != null && !TextUtils.isEmpty(KeyProTaskService.getInstance().getTaskDisplayName(task))) {
                    // 所属任务名称的显示
                    taskInfo = KeyProTaskService.getInstance().getTaskDisplayName(task);
                }
            } else {
                String areaName = null;// 区域名称
                if (this.showWholeAreaPath) {
                    areaName = AreaService.getInstance().getAreaFullNameById(showData.getAreaId());
                } else {
                    // A missing area leaves areaName null, which the empty check below treats as
                    // no area.
                    Area area = AreaService.getInstance().loadArea(showData.getAreaId());
                    if (area != null) {
                        areaName = area.getName();
                    }
                }
                if (!TextUtils.isEmpty(areaName)) {
                    taskInfo = areaName;
                }
            }
            // 如果动态序号存在, 则展示序号-任务名称或区域名称
            if (showData.getId() != null && !TextUtils.isEmpty(taskInfo)) {
                // Example: id 12 with area name Floor 3 gives 12-[Floor 3]; with no id the bare
                // name is shown, and with no name the view is hidden.
                taskInfo = showData.getId() + "-" + "[" + taskInfo + "]";
            }
            if (!TextUtils.isEmpty(taskInfo)) {
                helper.setText(R.id.tv_task_info, taskInfo);
                helper.setGone(R.id.tv_task_info, true);
            } else {
                helper.setGone(R.id.tv_task_info, false);
            }

            // 构件检查项
            String checkItemPathName = CheckItemRepository.getInstance().getCheckItemPathName(showData.getCheckItemKey());
            // The row is shown whenever a check item path exists. Its text is "category-path", or
            // only the path when the task has no category.
            if (!TextUtils.isEmpty(checkItemPathName)) {
                helper.setGone(R.id.tv_check_item, true);
                if (task != null && task.getCategory() != null) {
                    String categoryName = task.getCategory().getName();
                    helper.setText(R.id.tv_check_item, categoryName + "-" + checkItemPathName);
                } else {
                    LogUtils.log("task为null或者task.getCategory()为空");
                    helper.setText(R.id.tv_check_item, checkItemPathName);
                }
            } else {
                helper.setGone(R.id.tv_check_item, false);
            }
            //页面状态
            IssueStateView issueStateView = helper.getView(R.id.issue_state);
            // The state view reads whatever it needs from the whole ShowData.
            issueStateView.setStateName(showData);

            // 文字描述显示
            if (!TextUtils.isEmpty(showData.getDesc())) {
                helper.setText(R.id.tv_desc, showData.getDesc());
                helper.setGone(R.id.tv_desc, true);
            } else {
                helper.setGone(R.id.tv_desc, false);
            }

            // 图片展示
            NoScrollNoTouchGridView noScrollGridView = helper.getView(R.id.gv_photos);
            if(showData.getPhotoInfoList() != null && showData.getPhotoInfoList().size() > 0){
                // A new adapter is built on every bind, and, unlike the one in PhotoDescAdapter,
                // it gets no click listener.
                PhotoListAdapter photoListAdapter = new PhotoListAdapter(context, showData.getPhotoInfoList());
                noScrollGridView.setAdapter(photoListAdapter);
                noScrollGridView.setVisibility(View.VISIBLE);
            }else {
                noScrollGridView.setVisibility(View.GONE);
            }
            // 是否上传
            if(showData.getUploadFlag() == 0){
                // An upload flag of 0 hides the not-synced marker, and any other value shows it.
                helper.setGone(R.id.tv_no_sync, false);
            }else{
                helper.setGone(R.id.tv_no_sync, true);
            }
        }
    }

    /**
     * 日期标题
     *
     */
    private String formatDateTitle(Date date) {
        // Compares by calendar day, not by a 24-hour span. Example: an item from the previous
        // calendar day gets the yesterday text even if it is only a few hours old, and older items
        // get DateUtils.formatDate's text.
        if (DateUtils.isSameDay(new Date(TimeUtil.getCurrentTime()), date)) {
            // 是今天则显示"今天"
            return context.getString(R.string.today);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimeUtil.getCurrentTime());
            calendar.add(Calendar.DATE, -1);
            if (DateUtils.isSameDay(calendar.getTime(), date)) {
                // 是昨天则显示"昨天"
                return context.getString(R.string.yesterday);
            }
            // 其它则显示日期
            return DateUtils.formatDate(date);
        }
    }
}
