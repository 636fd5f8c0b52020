/*
 * Declares the presenter and view pair for a screen that shows and edits descriptions of issues,
 * records, complete records, procedure logs and check items. The view calls Presenter methods, and
 * the presenter answers through View2 callbacks for messages, the description list, urgency,
 * photos and a loading indicator. The load methods fill the list that getDescList later returns.
 */
package cn.nordalix.keyprocedure.biz.issuedesc;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;

import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.SaveIssueInfo;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;

import java.util.List;

public interface IssueDescContract {
    interface Presenter {
        void loadIssueDescs(String uuid);

        void loadRecordDescs(String recordUuid);

        void loadCompleteDescs(String uuid);

        void loadProcedureDescs(String uuid);

        void loadItemDescs(String uuid);

        void removeIssue(String deleteIssueUuid);

        void removeRecord(String deleteRecordUuid);

        /**
         * Implementations only report whether the issue is still unsynced; removeIssue does the
         * removal.
         */
        boolean canDeleteIssue(String uuid);

        /**
         * Like canDeleteIssue, reports unsynced state for a record and deletes nothing.
         */
        boolean canDeleteRecord(String uuid);

        List<ShowDescInfo> getDescList();

        /**
         * Returns a type code chosen from the schedule first, and from the deadline only when the
         * schedule is not one that is passed through.
         */
        Integer resolveType(Integer schedule, Long deadline);

        void showDeadline(Context mContext, @NonNull Integer schedule, @NonNull Long deadline);

        void saveForTasks(List<Long> tasks, @NonNull SaveIssueInfo issueInfo, @NonNull SaveDescInfo descInfo);

        void saveIssueWithPoints(@NonNull SaveIssueInfo issueInfo, @NonNull SaveDescInfo descInfo, List<Point> points);

        void saveRecordWithPoints(@NonNull SaveIssueInfo issueInfo, @NonNull SaveDescInfo descInfo, List<Point> points);


        void saveCompleteRecord(@NonNull final SaveIssueInfo issueInfo, @NonNull SaveDescInfo descInfo);

        /**
         * selectedPhoto is handed back unchanged to showPhotos together with the downloaded paths.
         */
        void loadPhotos(Context context, List<String> mPath, int selectedPhoto);
    }

    /**
     * Callbacks the presenter drives; showLoading and hideLoading bracket the photo download.
     */
    interface View2 {
        void showMessage(String message);

        void showDescList(List<ShowDescInfo> descList);

        void showUrgent(boolean urgent);

        void showPhotos(List<String> mPathList, int selectedPhoto);

        void showLoading();

        void hideLoading();
    }
}
