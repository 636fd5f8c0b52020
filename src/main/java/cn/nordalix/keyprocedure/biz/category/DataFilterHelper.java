/*
 * Builds issue filter conditions and counts the issues that match them. copyCondition makes a
 * partial copy of a condition. applyRepairFilter narrows a condition in place to one
 * repair-deadline bucket, measured from the current time. The two count methods run
 * KeyProIssueManager queries on an RxJava io thread and hand a result map to the caller's Consumer
 * on the Android main thread. countIssuesByRepairTypes applies each bucket to a fresh clone, so
 * buckets never stack on one condition.
 */
package cn.nordalix.keyprocedure.biz.category;

import android.text.TextUtils;

import cn.nordalix.bizbase.util.TimeUtil;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.DateUtils;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataFilterHelper {

    /**
     * 复制一个 Condition 对象，并将其 statusList 变成 statuses
     *
     * @param statuses        新的状态列表
     * @param dataFilterCondition 原 Condition 对象
     * @return 新的 Condition 对象
     */
    public static DataFilterCondition copyCondition(List<Integer> statuses, DataFilterCondition dataFilterCondition) {
        // Only the area path id, category node, typ and status are carried over, and each only
        // when non-null. Every other field of the new condition keeps its default.
        DataFilterCondition condition = new DataFilterCondition();
        if (dataFilterCondition.getAreaIdInPath() != null) {
            condition.setAreaIdInPath(dataFilterCondition.getAreaIdInPath());
        }
        if (dataFilterCondition.getCategoryCheckItemNode() != null) {
            condition.setCategoryCheckItemNode(dataFilterCondition.getCategoryCheckItemNode());
        }
        if (dataFilterCondition.getTyp() != null) {
            condition.setTyp(dataFilterCondition.getTyp());
        }
        if (dataFilterCondition.getStatus() != null) {
            condition.setStatus(dataFilterCondition.getStatus());
        }
        // A null or empty statuses list leaves statusList at the new object's default rather than
        // copying the source's list.
        if (!CollectionUtils.isEmpty(statuses)) {
            condition.setStatusList(statuses);
        }
        return condition;
    }

    /**
     * Mutates the passed condition. A null or empty typ returns before anything is touched.
     */
    public static void applyRepairFilter(DataFilterCondition condition, final String typ) {
        if (TextUtils.isEmpty(typ)) {
            return;
        }
        Calendar dayAfterTomorrow = Calendar.getInstance();
        dayAfterTomorrow.setTimeInMillis(TimeUtil.getCurrentTime());
        // Adding one day gives tomorrow, so todayTomorrowEnd below is the end of tomorrow, not of
        // today.
        dayAfterTomorrow.add(Calendar.DATE, 1);
        Calendar daysAfterTomorrow = Calendar.getInstance();
        daysAfterTomorrow.setTimeInMillis(TimeUtil.getCurrentTime());
        daysAfterTomorrow.add(Calendar.DATE, 7); //往后顺延7天
        // Worked example with today as day 1: todayStart is the start of day 1 and
        // todayTomorrowEnd is the end of day 2. afterTomorrowStart is the next instant, on day 3.
        // daysAfterTomorrowEnd is the end of day 8, and daysAfterTomorrowStart follows it.
        final long todayStart = DateUtils.startOfDay(TimeUtil.getCurrentTime());
        final long todayTomorrowEnd = DateUtils.endOfDay(dayAfterTomorrow.getTimeInMillis());
        final long afterTomorrowStart = todayTomorrowEnd + 1;
        final long daysAfterTomorrowEnd = DateUtils.endOfDay(daysAfterTomorrow.getTimeInMillis());
        final long daysAfterTomorrowStart = daysAfterTomorrowEnd + 1; //往后顺延7天后一天  用于计算长远查询开始时间为8号00点

        // EXCEED sets only an end bound at the start of today, so it selects repair times before
        // today. RECENT covers days 1–2 and THREE_TO_SEVEN covers days 3–8. LONG has only a begin
        // bound after day 8. NO_TIME asks for an empty repair time with no bounds. Any other typ
        // leaves the repair fields unchanged.
        switch (typ) {
            case "EXCEED":
                condition.setRepairEmpty(false);
                condition.setRepairTimeEnd(todayStart);
                break;
            case "RECENT":
                condition.setRepairEmpty(false);
                condition.setRepairTimeBegin(todayStart);
                condition.setRepairTimeEnd(todayTomorrowEnd);
                break;
            case "THREE_TO_SEVEN":
                condition.setRepairEmpty(false);
                condition.setRepairTimeBegin(afterTomorrowStart);
                condition.setRepairTimeEnd(daysAfterTomorrowEnd);
                break;
            case "LONG":
                condition.setRepairEmpty(false);
                condition.setRepairTimeBegin(daysAfterTomorrowStart);
                break;
            case "NO_TIME":
                condition.setRepairEmpty(true);
                break;
        }
        // A typ of "1", "2" or "3" is a status code, not a bucket. It replaces the status list
        // with that single status. The list is edited in place and then set back on the condition.
        List<Integer> statusList = condition.getStatusList();
        if (typ.equals(String.valueOf(2))) {
            statusList.clear();
            statusList.add(2);
        } else if (typ.equals(String.valueOf(1))) {
            statusList.clear();
            statusList.add(1);
        } else if (typ.equals(String.valueOf(3))) {
            statusList.clear();
            statusList.add(3);
        }

        condition.setStatusList(statusList);
    }

    /**
     * 异步统计符合条件的隐患数量
     */
    public static void countCareIssues(DataFilterCondition condition, Consumer<Map<String, Integer>> onNext) {
        // The query runs inside the emitter, so it executes on the io scheduler chosen below. The
        // map always holds the single key "CARE" with the match count.
        Observable<Map<String, Integer>> observable = Observable.create(emitter -> {
            List<KeyProIssue> issues = KeyProIssueManager.getInstance().queryIssues(condition);
            Map<String, Integer> result = new HashMap<>();
            result.put("CARE", issues.size());
            emitter.onNext(result);
        });
        // Work runs on an io thread and onNext is called on the main thread. Only one value is
        // emitted per call.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

    /**
     * 异步按各个筛选类型统计隐患数量
     */
    public static void countIssuesByRepairTypes(DataFilterCondition dataFilterCondition, List<String> repairTypes, Consumer<Map<String, Integer>> onNext) {
        Observable<Map<String, Integer>> observable = Observable.create(emitter -> {
            Map<String, Integer> result = new HashMap<>();
            for (String typ : repairTypes) {
                // Each type starts from a clone of the same base condition. Without it, bounds
                // from an earlier type would remain. For example, EXCEED's end bound would still
                // apply while counting LONG.
                DataFilterCondition copy = dataFilterCondition.clone();
                DataFilterHelper.applyRepairFilter(copy, typ);
                List<KeyProIssue> repairIssues = KeyProIssueManager.getInstance().queryIssues(copy);
                // Keys are the type strings themselves. A type listed twice is queried twice, and
                // its key is written with the same count.
                result.put(typ, repairIssues.size());
            }
            emitter.onNext(result);
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

}
