/*
 * Maps user roles to the statuses a task filter offers. A single role expands to its six detailed
 * statuses. Several roles give one ALL entry per role, in input order. getStatusesByFilter turns
 * an ALL entry back into the six detailed statuses for that role. Role codes other than 10, 20 and
 * 30 add nothing.
 */
package cn.nordalix.keyprocedure.biz;

import cn.nordalix.keyprocedure.domain.enumeration.TaskFilterStatusEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskFilterStatusHelper {

    // Roles: 10 worker, 20 checker, 30 spot checker
    private static List<TaskFilterStatusEnum> getStatusesByRole(Integer role) {
        // A new list is built on every call. An unknown role gives an empty list, and a null role
        // throws when the switch unboxes it.
        List<TaskFilterStatusEnum> statusList = new ArrayList<>();

        switch (role) {
            case 10:
                statusList.addAll(Arrays.asList(
                        TaskFilterStatusEnum.WORKER_NOT_STARTED,
                        TaskFilterStatusEnum.WORKER_WORKING,
                        TaskFilterStatusEnum.WORKER_WAIT_CHECK,
                        TaskFilterStatusEnum.WORKER_WORKING_NOT_PASS,
                        TaskFilterStatusEnum.WORKER_CHECK_PASS,
                        TaskFilterStatusEnum.WORKER_SPOT_CHECK_PASS
                ));
                break;
            case 20:
                statusList.addAll(Arrays.asList(
                        TaskFilterStatusEnum.CHECKER_NOT_STARTED,
                        TaskFilterStatusEnum.CHECKER_WORKING,
                        TaskFilterStatusEnum.CHECKER_WAIT_CHECK,
                        TaskFilterStatusEnum.CHECKER_WORKING_NOT_PASS,
                        TaskFilterStatusEnum.CHECKER_CHECK_PASS,
                        TaskFilterStatusEnum.CHECKER_SPOT_CHECK_PASS
                ));
                break;
            case 30:
                statusList.addAll(Arrays.asList(
                        TaskFilterStatusEnum.SPOT_CHECKER_NOT_STARTED,
                        TaskFilterStatusEnum.SPOT_CHECKER_WORKING,
                        TaskFilterStatusEnum.SPOT_CHECKER_WAIT_CHECK,
                        TaskFilterStatusEnum.SPOT_CHECKER_WORKING_NOT_PASS,
                        TaskFilterStatusEnum.SPOT_CHECKER_CHECK_PASS,
                        TaskFilterStatusEnum.SPOT_CHECKER_SPOT_CHECK_PASS
                ));
                break;
        }
        return statusList;
    }

    public static List<TaskFilterStatusEnum> getStatusesByRoles(List<Integer> roleList) {

        // For example, [20] gives the six CHECKER statuses, while [10, 30] gives [WORKER_ALL,
        // SPOT_CHECKER_ALL]. An empty list skips this branch and returns an empty list. Duplicates
        // repeat, so [10, 10] gives WORKER_ALL twice.
        if (roleList.size() == 1) {
            return getStatusesByRole(roleList.get(0));
        }

        List<TaskFilterStatusEnum> statusList = new ArrayList<>();
        for (Integer role : roleList) {
            switch (role) {
                case 10:
                    statusList.add(TaskFilterStatusEnum.WORKER_ALL);
                    break;
                case 20:
                    statusList.add(TaskFilterStatusEnum.CHECKER_ALL);
                    break;
                case 30:
                    statusList.add(TaskFilterStatusEnum.SPOT_CHECKER_ALL);
                    break;
            }
        }
        return statusList;
    }

    public static List<TaskFilterStatusEnum> getStatusesByFilter(TaskFilterStatusEnum taskFilterStatus) {
        // A null filter throws. Each ALL value maps to its role code, and the detailed list is
        // rebuilt from that code.
        switch (taskFilterStatus) {
            case WORKER_ALL:
                return getStatusesByRole(10);
            case CHECKER_ALL:
                return getStatusesByRole(20);
            case SPOT_CHECKER_ALL:
                return getStatusesByRole(30);
        }
        // A detailed status, such as WORKER_WORKING, yields an empty list.
        return new ArrayList<>();
    }
}
