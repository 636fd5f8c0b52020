/*
 * Filter options for a task list, grouped by role: one catch-all entry each for worker, checker
 * and spot checker, followed by six status entries per role. Each title is read from a localized
 * string resource when the class initializes. The six status titles are the same strings in every
 * role block, so only the constant itself, not its title, shows which role a filter belongs to.
 */
package cn.nordalix.keyprocedure.domain.enumeration;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.keyprocedure.R;

public enum TaskFilterStatusEnum {

    /**
     * The three role-wide entries come first and take ordinals 0 to 2.
     */
    WORKER_ALL(BizApplication.getAppContext().getString(R.string.keyprocedure_worker)),
    CHECKER_ALL(BizApplication.getAppContext().getString(R.string.keyprocedure_checker)),
    SPOT_CHECKER_ALL(BizApplication.getAppContext().getString(R.string.keyprocedure_spot_checker)),

    /**
     * Worker statuses take ordinals 3 to 8; the checker block repeats the same six titles in the
     * same order at 9 to 14, and the spot checker block at 15 to 20.
     */
    WORKER_NOT_STARTED(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_work_not_start)),
    WORKER_WORKING(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_working)),
    /**
     * Uses the same resource string as WAIT_CHECK in BatchCheckStatusEnum.
     */
    WORKER_WAIT_CHECK(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_wait_check)),
    WORKER_WORKING_NOT_PASS(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_filter_not_pass)),
    WORKER_CHECK_PASS(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_check_pass)),
    WORKER_SPOT_CHECK_PASS(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_spot_check_pass)),


    CHECKER_NOT_STARTED(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_work_not_start)),
    CHECKER_WORKING(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_working)),
    CHECKER_WAIT_CHECK(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_wait_check)),
    CHECKER_WORKING_NOT_PASS(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_filter_not_pass)),
    CHECKER_CHECK_PASS(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_check_pass)),
    CHECKER_SPOT_CHECK_PASS(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_spot_check_pass)),

    SPOT_CHECKER_NOT_STARTED(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_work_not_start)),
    SPOT_CHECKER_WORKING(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_working)),
    SPOT_CHECKER_WAIT_CHECK(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_wait_check)),
    SPOT_CHECKER_WORKING_NOT_PASS(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_filter_not_pass)),
    SPOT_CHECKER_CHECK_PASS(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_check_pass)),
    SPOT_CHECKER_SPOT_CHECK_PASS(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_spot_check_pass));


    private final String title;

    TaskFilterStatusEnum(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Appending the ordinal tells entries with equal titles apart, for example WORKER_WORKING
        // and CHECKER_WORKING print the same title with =4 and =10.
        return title + "=" + this.ordinal();
    }
}
