/*
 * Routes issue, record and complete-record saves and deletes to singleton managers, loads
 * description lists from five sources into one held list, formats a deadline for display and
 * downloads photos off the main thread. The view is fixed at construction and receives every
 * result, and descList is the state shared between the load methods and getDescList. Save and
 * delete work runs on the caller's thread; only loadPhotos switches to an I/O thread and back.
 */
package cn.nordalix.keyprocedure.biz.issuedesc;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.NetworkUtils;
import cn.nordalix.common.util.DateUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.FilePaths;
import cn.nordalix.bizbase.util.TimeUtil;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.media.PhotoDownloader;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.biz.manager.WorkTaskManager;
import cn.nordalix.keyprocedure.biz.manager.CheckRecordLogManager;
import cn.nordalix.keyprocedure.biz.manager.CompleteRecordManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.biz.manager.BigTaskCleaner;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.SaveIssueInfo;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueDescPresenter implements IssueDescContract.Presenter {
    private final IssueDescContract.View2 view;
    /**
     * Starts empty, so getDescList returns an empty list rather than null before any load; each
     * load replaces the reference rather than adding to it.
     */
    private List<ShowDescInfo> descList = new ArrayList<>();
    private Map<String,String> nameCache = new HashMap<>();

    public IssueDescPresenter(@NonNull IssueDescContract.View2 view) {
        this.view = view;
    }

    @Override
    public void saveIssueWithPoints(@NonNull SaveIssueInfo issueInfo, @NonNull SaveDescInfo descInfo, List<Point> points) {
        // The first save uses whatever position issueInfo already carries; each point then
        // overwrites posX and posY on the same issueInfo and saves again, so two points give three
        // saves and leave issueInfo holding the second point.
        KeyProIssueManager.getInstance().saveIssue(issueInfo, descInfo);
        if (CollectionUtils.isEmpty(points)) {
            return;
        }
        for (Point point : points) {
            issueInfo.setPosX(point.x);
            issueInfo.setPosY(point.y);
            KeyProIssueManager.getInstance().saveIssue(issueInfo, descInfo);
        }
    }

    @Override
    public void saveRecordWithPoints(@NonNull SaveIssueInfo issueInfo, @NonNull SaveDescInfo descInfo, List<Point> points) {
        // Same pattern as saveIssueWithPoints but for BigTaskCleaner records: one save before the
        // loop and one more per point, with issueInfo changed in place.
        BigTaskCleaner.getInstance().saveRecord(issueInfo, descInfo);
        if (CollectionUtils.isEmpty(points)) {
            return;
        }
        for (Point point : points) {
            issueInfo.setPosX(point.x);
            issueInfo.setPosY(point.y);
            BigTaskCleaner.getInstance().saveRecord(issueInfo, descInfo);
        }
    }

    @Override
    public void saveForTasks(List<Long> tasks, @NonNull SaveIssueInfo issueInfo, @NonNull SaveDescInfo descInfo) {
        // One issueInfo is reused for every task, so each pass overwrites area, role, task and typ
        // before saving, while fields not set here carry over from the caller.
        List<KeyProTask> taskList = KeyProTaskService.getInstance().queryTasksByIds(tasks);
        for (KeyProTask task : taskList) {
            int roleType = TaskRoleManager.getInstance().resolveRoleType(SessionManager.getInstance().getUserId(), task.getId());
            // Role type 10 maps to typ 1 and every other role type to typ 2.
            int typ = roleType == 10 ? 1 : 2;
            // Takes the first area id of the task's inspection lot, so each task needs at least
            // one.
            issueInfo.setAreaId(task.getInspectionLot().getAreaIdsList().get(0));
            issueInfo.setRoleType(roleType);
            issueInfo.setTask(task);
            issueInfo.setTyp(typ);
            // An empty point list means exactly one record save per task.
            saveRecordWithPoints(issueInfo, descInfo, Collections.EMPTY_LIST);
        }
    }

    @Override
    public void saveCompleteRecord(@NonNull SaveIssueInfo issueInfo, @NonNull SaveDescInfo descInfo) {
        KeyProCompleteRecord record= new KeyProCompleteRecord();
        // An empty uuid builds a new record from issueInfo's task, which must then be set; a
        // non-empty uuid reloads the stored record and ignores the task fields.
        if (TextUtils.isEmpty(issueInfo.getUuid())) {
            KeyProTask task = issueInfo.getTask();
            String uuid = issueInfo.getUuid();
            record.setUuid(uuid);
            record.setBig_task_id(task.getBig_task_id());
            record.setTask_id(task.getId());
            record.setProject_id(task.getProject_id());
            record.setRole_type(issueInfo.getRoleType());
            record.setCategory_key(task.getCategory_key());
            record.setCheck_item_code(issueInfo.getCheckItemKey());
            record.setSender_id(SessionManager.getInstance().getUserId());
        } else {
            record = CompleteRecordManager.getInstance().loadRecord(issueInfo.getUuid());
        }
        CompleteRecordManager.getInstance().saveRecord(record, descInfo);
    }

    @Override
    public boolean canDeleteIssue(String uuid) {
        KeyProIssue issue = KeyProIssueManager.getInstance().loadIssue(uuid);
        return KeyProIssueManager.getInstance().isNotSynced(issue);
    }
    @Override
    public boolean canDeleteRecord(String recordUuid) {
        KeyProRecord record = BigTaskCleaner.getInstance().loadRecord(recordUuid);
        return BigTaskCleaner.getInstance().isNotSynced(record);
    }

    @Override
    public void removeIssue(String uuid) {
        KeyProIssueManager.getInstance().deleteIssue(uuid);
    }
    @Override
    public void removeRecord(String uuid) {
        BigTaskCleaner.getInstance().deleteRecord(uuid);
    }

    @Override
    public Integer resolveType(Integer schedule, Long deadline) {
        // Schedules 0, 3, 4 and 5 are returned unchanged; any other or null schedule falls to the
        // deadline, giving 1 for a deadline of 0 and 2 otherwise, so schedule 2 with deadline 0
        // returns 1. A null deadline on that path throws NullPointerException from equals.
        if (schedule != null && (schedule == 0 ||
                schedule == 3 ||
                schedule == 4 ||
                schedule == 5)) {
            return schedule;
        } else if (deadline.equals(0L)) {
            return 1;
        } else {
            return 2;
        }
    }
    @Override
    public void loadIssueDescs(String uuid) {
        // Each loader replaces descList and shows it at once; the four loaders below follow the
        // same pattern with a different manager as the source.
        descList = KeyProIssueManager.getInstance().getIssueDescs(uuid);
        view.showDescList(descList);
    }
    @Override
    public void loadRecordDescs(String recordUuid) {
        descList = BigTaskCleaner.getInstance().getRecordDescs(recordUuid);
        view.showDescList(descList);
    }
    @Override
    public void loadCompleteDescs(String uuid) {
        descList = CompleteRecordManager.getInstance().getDescInfos(uuid);
        view.showDescList(descList);
    }
    @Override
    public void loadProcedureDescs(String uuid) {
        descList = WorkTaskManager.getInstance().getLogDescInfos(uuid);
        view.showDescList(descList);
    }
    @Override
    public void loadItemDescs(String uuid) {
        descList = CheckRecordLogManager.getInstance().getLogDescList(uuid);
        view.showDescList(descList);
    }

    @Override
    public List<ShowDescInfo> getDescList() {
        return descList;
    }

    /**
     * 显示整改时间或整改日期
     */
    @Override
    public void showDeadline(Context context, @NonNull Integer schedule, @NonNull Long deadLine) {

        // Schedules 3, 4 and 5 show only the formatted date and leave the urgency flag untouched;
        // other schedules show a relative day count.
        if (schedule != null && (schedule == 3 ||
                schedule == 4 ||
                schedule == 5)) {
            view.showMessage(DateUtils.formatDay(deadLine));
        } else {
            // diffDay counts days between now and the deadline; the code below treats a negative
            // value as overdue.
            long diffDay = DateUtils.daysBetween(new Date(TimeUtil.getCurrentTime()), new Date(deadLine));
            StringBuilder deadlineMsg = new StringBuilder();
            String deadlineTime;
            // Whole positive weeks use the week string, so 14 days gives 2; 10 days, or -7 days,
            // falls to the day string with the absolute count, and 0 gives today.
            if (diffDay >= 7 && diffDay % 7 == 0) {
                deadlineTime = context.getString(R.string.week2, String.valueOf
                        (diffDay / 7));
            } else if (diffDay == 0) {
                deadlineTime = context.getString(R.string.today);
            } else {
                deadlineTime = context.getString(R.string.day2, String.valueOf(Math
                        .abs(diffDay)));
            }

            if (diffDay == 0) {
                deadlineMsg.append(deadlineTime);
            } else if (diffDay < 0) {
                // Negative counts are wrapped in the exceed2 string, so -3 shows the day string
                // for 3 inside it.
                deadlineMsg.append(context.getString(R.string.exceed2, deadlineTime));
            } else {
                deadlineMsg.append(deadlineTime);
            }

            // The absolute date follows in full-width parentheses in every case of this branch.
            deadlineMsg.append("（").append(DateUtils.formatDay(deadLine)).append("）");
            view.showMessage(deadlineMsg.toString());

            // Urgent covers today, tomorrow and every overdue count, since all of them are at most
            // 1.
            if (diffDay <= 1) {
                view.showUrgent(true);
            } else {
                view.showUrgent(false);
            }
        }
    }

    @Override
    public void loadPhotos(final Context context, final List<String> path, final int selected) {
        // Without a network the method toasts and returns before showLoading, so no hideLoading is
        // needed.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast(context, context.getString(R.string.no_network));
            return;
        }
        this.view.showLoading();
        Single.create(new SingleOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<String>> e) throws Exception {
                // Runs on the I/O scheduler; the downloaded local paths are then delivered on the
                // main thread.
                String dirPath = FilePaths.getFileDir(context, "gongxu", 1, 1);
                List<String> imagePaths = PhotoDownloader.downloadFiles(path, dirPath, true);
                e.onSuccess(imagePaths);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> photoPaths) throws Exception {
                        // Both the success and the error consumer call hideLoading, so the
                        // indicator set by showLoading clears whether the download succeeds or
                        // fails.
                        view.showPhotos(photoPaths, selected);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(context,
                                context.getString(R.string.loading_photo_failed));
                        view.hideLoading();
                    }
                });
    }
}
