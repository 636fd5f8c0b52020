/*
 * Reads and writes key-procedure tasks in the local greenDAO store and answers list, count and
 * existence questions about them. Most queries start from a TaskFilterCondition: a public method
 * clones or builds one, adjusts limit, paging, sorting, area or category, and hands it to
 * applyFilter. applyFilter turns each non-null field into a where clause or join on the task query
 * builder, and applyStatusFilter adds role-group joins and status clauses. A few helpers do the
 * same area and category matching in memory over tasks already loaded. The class is a lazily
 * created singleton, and every DAO call fetches the current session from DatabaseManager.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.database.Cursor;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.TimeUtil;
import cn.nordalix.bizcore.db.manager.DaoUtils;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.KeyProInspectionLotDao;
import cn.nordalix.bizcore.db.dataobject.KeyProTaskDao;
import cn.nordalix.bizcore.db.dataobject.KeyProUserInTaskRoleGroupDao;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;
import cn.nordalix.bizcore.service.base.SettingService;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.domain.enumeration.BatchCheckStatusEnum;
import cn.nordalix.keyprocedure.domain.enumeration.TaskFilterStatusEnum;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class KeyProTaskService {
    private static KeyProTaskService instance;

    private KeyProTaskService() {
    }

    public static KeyProTaskService getInstance() {
        // Creates the single instance on the first call and returns that same one afterwards.
        if (instance == null) {
            instance = new KeyProTaskService();
        }
        return instance;
    }

    public KeyProTaskDao getTaskDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProTaskDao();
    }

    public KeyProTask loadTask(Long taskId) {
        return getTaskDao().load(taskId);
    }

    public List<KeyProTask> queryTasksByIds(List<Long> taskIds) {
        QueryBuilder<KeyProTask> qb = getTaskDao().queryBuilder();
        // Builds an IN clause over the given ids. Ids with no stored row are simply absent from
        // the result, and no ordering is applied.
        qb.where(KeyProTaskDao.Properties.Id.in(taskIds));
        return qb.list();
    }


    /**
     * 已删除的任务从 DB 删除，其余的保存
     */
    public void saveOrDeleteTasks(List<KeyProTask> tasks) {
        // A delete_at of zero or less keeps the task and anything positive removes its row by id.
        // The insertOrReplace batch runs before the delete batch, each in its own transaction.
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        List<KeyProTask> save = new ArrayList<>();
        List<Long> delete = new ArrayList<>();
        for (KeyProTask task : tasks) {
            if (task.getDelete_at() <= 0) {
                save.add(task);
            } else {
                delete.add(task.getId());
            }
        }
        if (save.size() > 0) {
            getTaskDao().insertOrReplaceInTx(save);
        }
        if (delete.size() > 0) {
            getTaskDao().deleteByKeyInTx(delete);
        }
    }

    /**
     * 构建筛选器
     */
    private void applyFilter(QueryBuilder<KeyProTask> queryBuilder, TaskFilterCondition filterDto) {
        // A null condition leaves the builder untouched, so the query returns every task. Each
        // non-null field adds one more clause, and all clauses are combined with AND, so the
        // filter-view fields and the regular fields narrow the result together.
        if (filterDto == null) {
            return;
        }

        // The path filters are applied by separate calls, so setting both the filter-view area and
        // areaIdInPath adds two joins to the inspection lot table, each with its own LIKE.
        if (filterDto.getFilterViewAreaIdInPath() != null) {
            applyAreaPathFilter(queryBuilder, filterDto.getFilterViewAreaIdInPath());
        }
        if (filterDto.getFilterViewCategoryKeyInPath() != null) {
            applyCategoryPathFilter(queryBuilder, filterDto.getFilterViewCategoryKeyInPath());
        }
        if (filterDto.getTaskFilterStatusEnum() != null) {
            applyStatusFilter(queryBuilder, filterDto);
        }

        if (filterDto.getAreaIdInPath() != null) {
            applyAreaPathFilter(queryBuilder, filterDto.getAreaIdInPath());
        }
        if (filterDto.getAreaId() != null) {
            // Plain areaId joins on Inspection_lot_id and matches the lot's Area_ids against a
            // pattern that DaoUtils.wrapLike builds with ',', whereas the path variants match
            // Area_path_and_ids with '/'.
            queryBuilder.join(KeyProTaskDao.Properties.Inspection_lot_id, KeyProInspectionLot.class, KeyProInspectionLotDao.Properties.Id)
                    .where(KeyProInspectionLotDao.Properties.Area_ids.like(DaoUtils.wrapLike(filterDto.getAreaId().toString(), ",")));
        }

        if (filterDto.getCategoryKeyInPath() != null) {
            applyCategoryPathFilter(queryBuilder, filterDto.getCategoryKeyInPath());
        }
        if (filterDto.getCategoryKey() != null) {
            queryBuilder.where(KeyProTaskDao.Properties.Category_key.eq(filterDto.getCategoryKey()));
        }

        if (filterDto.getProjectId() != null) {
            queryBuilder.where(KeyProTaskDao.Properties.Project_id.eq(filterDto.getProjectId()));
        }
        if (filterDto.getTaskIds() != null) {
            queryBuilder.where(KeyProTaskDao.Properties.Id.in(filterDto.getTaskIds()));
        }
        if (filterDto.getBatchCheckStatusEnum() != null) {
            BatchCheckStatusEnum batchCheckStatus = filterDto.getBatchCheckStatusEnum();
            // WAIT_CHECK and NOT_PASS use the same conditions as the WAIT_CHECK and
            // WORKING_NOT_PASS cases in applyStatusFilter; any other value adds nothing.
            if (batchCheckStatus == BatchCheckStatusEnum.WAIT_CHECK) {
                queryBuilder.where(KeyProTaskDao.Properties.Work_status.eq(3));
            } else if (batchCheckStatus == BatchCheckStatusEnum.CHECK_PASS) {
                queryBuilder.where(KeyProTaskDao.Properties.Check_status.eq(3));
            } else if (batchCheckStatus == BatchCheckStatusEnum.NOT_PASS) {
                queryBuilder.where(KeyProTaskDao.Properties.Work_status.eq(2));
                // whereOr adds one OR group that is ANDed with the other clauses, giving
                // Work_status = 2 AND (Check_reject_count > 0 OR Spot_check_count > 0).
                queryBuilder.whereOr(KeyProTaskDao.Properties.Check_reject_count.gt(0),
                        KeyProTaskDao.Properties.Spot_check_count.gt(0));
            }
        }
        if (filterDto.getLimit() != null) {
            queryBuilder.limit(filterDto.getLimit());
        }
        if (filterDto.getOffset() != null) {
            queryBuilder.offset(filterDto.getOffset());
        }
        if (filterDto.isSortByUpdateAt()) {
            queryBuilder.orderDesc(KeyProTaskDao.Properties.Update_at);
        }

        // The raw condition closes the WHERE clause with an always-true 1 followed by GROUP BY on
        // Category_path_and_key, so the select returns one row per distinct value of that column.
        if (filterDto.isGroupByCategory()) {
            queryBuilder.where(new WhereCondition.StringCondition("1 GROUP BY " + KeyProTaskDao.Properties.Category_path_and_key.columnName));
        }
    }


    /**
     * 查询到的 task 必然是 pathId 路径下的 area 产生的 task
     */
    private void applyAreaPathFilter(QueryBuilder<KeyProTask> queryBuilder, Long pathId) {
        // Joins each task to its inspection lot and keeps lots whose Area_path_and_ids matches
        // pathId wrapped by DaoUtils.wrapLike with '/'.
        queryBuilder.join(KeyProTaskDao.Properties.Inspection_lot_id, KeyProInspectionLot.class, KeyProInspectionLotDao.Properties.Id)
                .where(KeyProInspectionLotDao.Properties.Area_path_and_ids.like(DaoUtils.wrapLike(pathId.toString(), "/")));
    }

    /**
     * 查询到的 task 必然是 categoryKey 路径下的 category 相关的 task
     */
    private void applyCategoryPathFilter(QueryBuilder<KeyProTask> queryBuilder, String categoryKey) {
        // The key is resolved to a Category, and its path plus key plus "/%" becomes a prefix
        // LIKE; for example path "/a/" and key "b" give "/a/b/%". The lookup result is
        // dereferenced, so the key must name a stored category.
        Category category = CategoryRepository.getInstance().getCategoryByKey(categoryKey);
        queryBuilder.where(KeyProTaskDao.Properties.Category_path_and_key.like(category.getPath() + category.getKey() + "/%"));
    }

    /**
     * 构建 Filter 的 task status 条件
     */
    private void applyStatusFilter(QueryBuilder<KeyProTask> queryBuilder, TaskFilterCondition filterDto) {
        // 有多个角色时才按当前用户所在的角色组筛选
        if (filterDto.getRoleTypeCount() > 1) {
            // The user's role-group join is only added when the condition reports more than one
            // role type. With a single role, no membership join is made and only the status
            // clauses below apply. Each role family joins through a different group column of the
            // task: worker, checker or spot checker, matched to groups holding the session's user
            // id.
            switch (filterDto.getTaskFilterStatusEnum()) {
                //角色为班组长
                case WORKER_ALL:
                case WORKER_NOT_STARTED:
                case WORKER_WORKING:
                case WORKER_WAIT_CHECK:
                case WORKER_WORKING_NOT_PASS:
                case WORKER_CHECK_PASS:
                case WORKER_SPOT_CHECK_PASS:
                    queryBuilder.join(KeyProTaskDao.Properties.Worker_group_id,
                            KeyProUserInTaskRoleGroup.class, KeyProUserInTaskRoleGroupDao.Properties.Group_id).
                            where(KeyProUserInTaskRoleGroupDao.Properties.User_id.eq(SessionManager.getInstance().getUserId()));
                    break;

                //角色为质检员
                case CHECKER_ALL:
                case CHECKER_NOT_STARTED:
                case CHECKER_WORKING:
                case CHECKER_WAIT_CHECK:
                case CHECKER_WORKING_NOT_PASS:
                case CHECKER_CHECK_PASS:
                case CHECKER_SPOT_CHECK_PASS:
                    queryBuilder.join(KeyProTaskDao.Properties.Checker_group_id,
                            KeyProUserInTaskRoleGroup.class, KeyProUserInTaskRoleGroupDao.Properties.Group_id).
                            where(KeyProUserInTaskRoleGroupDao.Properties.User_id.eq(SessionManager.getInstance().getUserId()));
                    break;

                //角色为抽检员
                case SPOT_CHECKER_ALL:
                case SPOT_CHECKER_NOT_STARTED:
                case SPOT_CHECKER_WORKING:
                case SPOT_CHECKER_WAIT_CHECK:
                case SPOT_CHECKER_CHECK_PASS:
                case SPOT_CHECKER_WORKING_NOT_PASS:
                case SPOT_CHECKER_SPOT_CHECK_PASS:
                    queryBuilder.join(KeyProTaskDao.Properties.Spot_checker_group_id,
                            KeyProUserInTaskRoleGroup.class, KeyProUserInTaskRoleGroupDao.Properties.Group_id).
                            where(KeyProUserInTaskRoleGroupDao.Properties.User_id.eq(SessionManager.getInstance().getUserId()));
                    break;

                default:
                    break;
            }
        }

        // The *_ALL values fall through to default, so they add no status clause and keep every
        // status.
        switch (filterDto.getTaskFilterStatusEnum()) {
            case WORKER_NOT_STARTED:
            case CHECKER_NOT_STARTED:
            case SPOT_CHECKER_NOT_STARTED:
                //任务未开始
                queryBuilder.where(KeyProTaskDao.Properties.Work_status.eq(1));
                break;

            case WORKER_WORKING:
            case CHECKER_WORKING:
            case SPOT_CHECKER_WORKING:
                // WORKING requires both counts to be zero, and WORKING_NOT_PASS below requires at
                // least one to be positive, so a task with Work_status 2 falls into exactly one of
                // the two.
                queryBuilder.where(KeyProTaskDao.Properties.Work_status.eq(2));
                queryBuilder.where(KeyProTaskDao.Properties.Check_reject_count.eq(0));
                queryBuilder.where(KeyProTaskDao.Properties.Spot_check_count.eq(0));
                break;

            case WORKER_WAIT_CHECK:
            case CHECKER_WAIT_CHECK:
            case SPOT_CHECKER_WAIT_CHECK:
                queryBuilder.where(KeyProTaskDao.Properties.Work_status.eq(3));
                break;

            case WORKER_WORKING_NOT_PASS:
            case CHECKER_WORKING_NOT_PASS:
            case SPOT_CHECKER_WORKING_NOT_PASS:
                queryBuilder.where(KeyProTaskDao.Properties.Work_status.eq(2));
                queryBuilder.whereOr(KeyProTaskDao.Properties.Check_reject_count.gt(0),
                        KeyProTaskDao.Properties.Spot_check_count.gt(0));
                break;

            case WORKER_CHECK_PASS:
            case CHECKER_CHECK_PASS:
            case SPOT_CHECKER_CHECK_PASS:
                // Excluding Spot_check_status 3 keeps CHECK_PASS and SPOT_CHECK_PASS apart: a task
                // with both statuses at 3 is listed only under SPOT_CHECK_PASS.
                queryBuilder.where(KeyProTaskDao.Properties.Check_status.eq(3));
                queryBuilder.where(KeyProTaskDao.Properties.Spot_check_status.notEq(3));
                break;

            case WORKER_SPOT_CHECK_PASS:
            case CHECKER_SPOT_CHECK_PASS:
            case SPOT_CHECKER_SPOT_CHECK_PASS:
                queryBuilder.where(KeyProTaskDao.Properties.Spot_check_status.eq(3));
                break;

            default:
                break;
        }
    }

    /**
     * 按筛选条件查询任务列表
     */
    public List<KeyProTask> queryTaskList(TaskFilterCondition filterDto) {
        // Builds a fresh builder, applies the filter and loads every matching entity; the elapsed
        // time is only written to the debug log.
        long startMs = System.currentTimeMillis();
        QueryBuilder<KeyProTask> queryBuilder = getTaskDao().queryBuilder();

        applyFilter(queryBuilder, filterDto);

        List<KeyProTask> resultListGreenDao = queryBuilder.list();
        long elapsedMs = System.currentTimeMillis() - startMs;
        LogUtils.debug("queryTaskList size = " + resultListGreenDao.size() + ", use time = " + elapsedMs + "ms");
        return resultListGreenDao;
    }

    public TaskFilterCondition makeSingleResultCondition(TaskFilterCondition filterDto) {
        // The changes go to the clone rather than to filterDto. One row is enough to prove
        // existence, and ordering that row would only cost time.
        TaskFilterCondition result = filterDto.clone();
        result.setLimit(1);
        result.setSortByUpdateAt(false);
        return result;
    }

    /**
     * 判断筛选条件下是否存在任务
     */
    public boolean hasTask(TaskFilterCondition filterDto) {
        // Limits the copy to one row and asks DaoUtils.hasRows whether the built query produces
        // any.
        long startMs = System.currentTimeMillis();
        TaskFilterCondition single = makeSingleResultCondition(filterDto);

        QueryBuilder<KeyProTask> queryBuilder = getTaskDao().queryBuilder();
        applyFilter(queryBuilder, single);
        boolean result = DaoUtils.hasRows(queryBuilder);
        long elapsedMs = System.currentTimeMillis() - startMs;

        LogUtils.debug("isHasTask = " + result + ", use time = " + elapsedMs + "ms");
        return result;
    }


    public TaskFilterCondition withArea(Long areaId, TaskFilterCondition filterDto, boolean isPath) {
        // When isPath is true it sets areaIdInPath, which applyFilter matches against the lot's
        // area path. When false it sets areaId, which applyFilter matches against the lot's own
        // area ids.
        TaskFilterCondition result = filterDto.clone();
        if (isPath) {
            result.setAreaIdInPath(areaId);
        } else {
            result.setAreaId(areaId);
        }
        return result;
    }

    /**
     * @param isPath    true 表示包含所有子 area
     */
    public int countTasksInArea(Long areaId, TaskFilterCondition filterDto, boolean isPath) {
        // Counting goes through countTasks, so any limit, offset or sorting on filterDto is
        // cleared on its copy before the count.
        return countTasks(withArea(areaId, filterDto, isPath));
    }

    /**
     * 筛选属于某个PathID的ID，这 pathId 表示 areaId 的 path 是否包含
     */
    public List<Long> filterTaskIdsByPath(Long filterView, List<KeyProTask> list) {
        // This is the in-memory counterpart of the area path filter. A task is kept when its
        // inspection lot's path ids contain filterView, tasks with no lot are skipped, and the ids
        // keep the list order.
        List<Long> result = new ArrayList<>();
        for (KeyProTask task : list) {
            KeyProInspectionLot lot = task.getInspectionLot();
            if (lot != null && lot.getPathsIds().contains(filterView)) {
                result.add(task.getId());
            }
        }
        return result;
    }

    /**
     * 为缓存中还没有结果的区域记录是否存在任务
     */
    public void fillAreaHasTaskCache(LongSparseArray<Boolean> hasTaskCache, List<Area> areas, TaskFilterCondition filterDto, boolean containsChildArea) {
        // Only areas with no cached entry are queried, so a cached false is reused just like a
        // cached true. Each missing area costs one single-row query, and a repeated area id is
        // answered from the entry written for its first occurrence.
        for (Area area : areas) {
            if (hasTaskCache.get(area.getId()) == null) {
                hasTaskCache.put(area.getId(), hasTaskInArea(area.getId(), filterDto, containsChildArea));
            }
        }
    }

    /**
     * @param isPath    true 表示包含所有子 area
     */
    public boolean hasTaskInArea(Long areaId, TaskFilterCondition filterDto, boolean isPath) {
        // Sets the area on a single-row copy instead of on filterDto and lets hasTask run the
        // existence check.
        TaskFilterCondition filter = makeSingleResultCondition(filterDto);
        if (isPath) {
            filter.setAreaIdInPath(areaId);
        } else {
            filter.setAreaId(areaId);
        }
        return hasTask(filter);
    }

    /**
     * 筛选属于某个categoryKey的key
     * 只用查看path和自身key是否是传入的key即可
     */
    public List<Long> filterTaskIdsByCategory(String categoryKey, List<KeyProTask> list) {
        // A task is kept when its category's own key equals categoryKey or the key appears among
        // its path node keys. For example, a task in category "c3" with path nodes "c1" and "c2"
        // is kept for "c2" and "c3" but not for "c4". Each task's category is read without a null
        // check.
        List<Long> result = new ArrayList<>();
        for (KeyProTask task : list) {
            Category category = task.getCategory();
            List<String> pathNodeKeys = category.getPathNodeKeys();
            if (category.getKey().equals(categoryKey)
                    || pathNodeKeys.contains(categoryKey)) {
                result.add(task.getId());
            }
        }
        return result;
    }

    public TaskFilterCondition withCategoryKeyInPath(String categoryKey, TaskFilterCondition filterDto) {
        TaskFilterCondition result = filterDto.clone();
        result.setCategoryKeyInPath(categoryKey);
        return result;
    }

    public String getTaskDisplayName(KeyProTask task) {
        if (task != null && task.getCategory() != null && task.getInspectionLot() != null) {
            // Produces "category name-lot name" only when task, category and lot are all present;
            // otherwise it returns an empty string.
            return task.getCategory().getName() + "-" + task.getInspectionLot().getName();
        }
        return "";
    }

    public void updateTask(KeyProTask task) {
        // The time is stamped before save so the stored row carries it, and Update_at is the
        // column sortByUpdateAt orders by. save inserts or updates depending on whether the entity
        // already has a key.
        task.setUpdate_at(TimeUtil.getCurrentTime());
        getTaskDao().save(task);
    }

    /**
     * 包含了 TaskFilterStatus = WORKER_ALL; 的情况
     */
    private void setWorkerAllStatus(TaskFilterCondition condition) {
        // A role type count of 2 pushes applyStatusFilter into its role-group branch, so the
        // worker-group join for the current user applies. WORKER_ALL then adds no status clause,
        // leaving tasks of every status in the user's worker groups.
        condition.setRoleTypeCount(2);
        condition.setTaskFilterStatusEnum(TaskFilterStatusEnum.WORKER_ALL);
    }

    /**
     * 当前有无任务分配
     */
    public boolean hasTaskInProject(Long projectId) {
        // Loads at most one task through queryTaskList; an empty result means no stored task has
        // this project id.
        TaskFilterCondition filter = new TaskFilterCondition();
        filter.setProjectId(projectId);
        filter.setLimit(1);

        return queryTaskList(filter).size() > 0;
    }

    /**
     * 指定筛选条件中是否有任务
     */
    public boolean hasTaskFor(Long projectId, Long areaId, @Nullable String categoryKey) {
        // A null categoryKey is skipped by applyFilter, so the check then covers every category
        // under the area path.
        TaskFilterCondition filter = new TaskFilterCondition();
        filter.setProjectId(projectId);
        filter.setAreaIdInPath(areaId);
        filter.setCategoryKey(categoryKey);
        filter.setLimit(1);

        return queryTaskList(filter).size() > 0;
    }

    /**
     * 指定筛选条件中是否有班组长任务
     */
    public boolean hasWorkerTask(Long projectId, Long areaId, @Nullable String categoryKey) {
        // Same single-row check as hasTaskFor, limited to tasks whose worker group contains the
        // current user.
        TaskFilterCondition filter = new TaskFilterCondition();
        filter.setProjectId(projectId);
        filter.setAreaIdInPath(areaId);
        filter.setCategoryKey(categoryKey);
        filter.setLimit(1);
        setWorkerAllStatus(filter);

        return queryTaskList(filter).size() > 0;
    }

    public boolean containsAreaPath(Long areaId, List<KeyProTask> taskList) {
        // Stops at the first task whose lot's path ids include areaId; an empty list, or tasks
        // without lots, give false.
        for (KeyProTask task : taskList) {
            KeyProInspectionLot lot = task.getInspectionLot();
            if (lot != null && lot.getPathsIds().contains(areaId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Unlike containsAreaPath, this checks the lot's getAreaIdsList rather than getPathsIds.
     */
    public boolean containsArea(Long areaId, List<KeyProTask> taskList) {
        for (KeyProTask task : taskList) {
            if (task.getInspectionLot() != null &&
                    task.getInspectionLot().getAreaIdsList().contains(areaId)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Runs one query per area id with a plain areaId match and concatenates the lists without
     * removing duplicates, so a task matched by several of the areas appears once per match. An
     * empty areaIds returns an empty list without querying.
     */
    public List<KeyProTask> queryTasksForAreas(Long projectId,
                                               String categoryKey,
                                               List<Long> areaIds) {
        List<KeyProTask> resultList = new ArrayList<>();

        for (Long areaId : areaIds) {
            TaskFilterCondition filter = new TaskFilterCondition();
            filter.setProjectId(projectId);
            filter.setCategoryKey(categoryKey);
            filter.setAreaId(areaId);

            QueryBuilder<KeyProTask> queryBuilder = getTaskDao().queryBuilder();
            // applyFilter runs first, then the OR group on Work_status 1 or 2 is ANDed with the
            // project, category and area clauses.
            applyFilter(queryBuilder, filter);

            // 只查询未开始和进行中的任务
            queryBuilder.whereOr(
                    KeyProTaskDao.Properties.Work_status.eq(1)
                    , KeyProTaskDao.Properties.Work_status.eq(2)
            );

            resultList.addAll(queryBuilder.list());
        }

        return resultList;
    }

    public List<Long> extractTaskIds(List<KeyProTask> taskList) {
        List<Long> resultList = new ArrayList<>();

        for (KeyProTask task : taskList) {
            resultList.add(task.getId());
        }

        return resultList;
    }

    public int countTasks(TaskFilterCondition filterDto) {
        long startMs = System.currentTimeMillis();
        QueryBuilder<KeyProTask> queryBuilder = getTaskDao().queryBuilder();

        // Clears paging and sorting on a clone so the caller's condition is left as it was.
        filterDto = filterDto.clone();

        // 计算大小时不分页
        filterDto.setOffset(null);
        filterDto.setLimit(null);

        // 计算大小时不排序（节约时间）
        filterDto.setSortByUpdateAt(false);

        applyFilter(queryBuilder, filterDto);

        // buildCount issues a COUNT(*) query over the filtered rows, and its long result is
        // narrowed to int.
        int size = (int) queryBuilder.buildCount().count();
        long elapsedMs = System.currentTimeMillis() - startMs;
        LogUtils.debug("task count = " + size + ", use time = " + elapsedMs + "ms");
        return size;
    }

    public int countTasksByCursor(TaskFilterCondition filterDto) {
        long startMs = System.currentTimeMillis();
        QueryBuilder<KeyProTask> queryBuilder = getTaskDao().queryBuilder();

        filterDto = filterDto.clone();

        // 计算大小时不分页
        filterDto.setOffset(null);
        // Paging is cleared here because the cursor's row count would otherwise stop at the limit;
        // limit 20 over 57 matches would count 20.
        filterDto.setLimit(null);

        // 计算大小时不排序（节约时间）
        filterDto.setSortByUpdateAt(false);

        applyFilter(queryBuilder, filterDto);

        // Runs the full select and counts the returned rows, so with group-by-category the result
        // is the number of category groups. The COUNT(*) query in countTasks instead reads a
        // single count value.
        Cursor cursor = queryBuilder.buildCursor().query();
        int result = cursor.getCount();
        // The cursor is closed once its count has been read.
        cursor.close();
        long elapsedMs = System.currentTimeMillis() - startMs;
        LogUtils.debug("task count = " + result + ", use time = " + elapsedMs + "ms");
        return result;
    }

    public List<KeyProTask> queryWorkerTasks(Long projectId,
                                             Long areaId,
                                             String categoryKey) {
        // With setWorkerAllStatus the list holds every task under the area path in the user's
        // worker groups, with no limit.
        TaskFilterCondition filter = new TaskFilterCondition();
        filter.setProjectId(projectId);
        filter.setAreaIdInPath(areaId);
        filter.setCategoryKey(categoryKey);
        setWorkerAllStatus(filter);

        QueryBuilder<KeyProTask> queryBuilder = getTaskDao().queryBuilder();
        applyFilter(queryBuilder, filter);

        // 按照状态排序，返回一个已排好序的列表
        queryBuilder.orderAsc(KeyProTaskDao.Properties.Work_status);

        // Sorting by ascending Work_status puts lower status values first; ties keep no defined
        // order.
        return queryBuilder.list();
    }

    public void deleteTasksByBigTask(List<Long> bigTaskIds) {
        // Bulk-deletes every task of the given big tasks in SQL. Then detachAll empties the DAO's
        // identity cache, because the delete skipped detaching and a later load could otherwise
        // return an entity whose row is gone.
        QueryBuilder<KeyProTask> queryBuilder = getTaskDao().queryBuilder();

        queryBuilder.where(KeyProTaskDao.Properties.Big_task_id.in(bigTaskIds));

        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

        getTaskDao().detachAll();
    }

    public boolean hasTaskInCategory(TaskFilterCondition originFilter, String categoryKey) {
        // Copies originFilter as a single-row condition and adds the category path filter, leaving
        // originFilter unchanged.
        TaskFilterCondition filter = makeSingleResultCondition(originFilter);
        filter.setCategoryKeyInPath(categoryKey);

        return hasTask(filter);
    }

    public boolean isProcedureTaskEnabled(Long projectId) {
        // The project setting is read through the SettingService that ARouter resolves. equals is
        // called on the config constant, so a missing setting value compares as false instead of
        // being dereferenced.
        return KeyProcedureConfig.noLabel.equals(ARouter.getInstance().navigation(SettingService.class)
                .getSettingValue(projectId, "PROJ_GXGL_OPEN_KEY_PROCEDURE_TASK"));
    }
}
