/*
 * Builds and sends the key procedure sync, report and statistics requests. Each method fills a
 * sorted parameter map with the session token and its own arguments, wraps it with a port key,
 * host and path in a RequestPortBO, and returns an RxJava Single from the shared static api. Every
 * sync and report call goes through RetryOnError and then ResponseTransformer with that
 * RequestPortBO. The statistics calls skip retrying and switch to the Android main thread before
 * the transformer. Four fetches keep a stored cursor: they read a saved second for their port key
 * and scope, send it as timestamp, and save the server's new timestamp only after the mapped
 * result is built. init must set baseUrl and api before any method runs, and getInstance calls it
 * on first use.
 */
package cn.nordalix.keyprocedure.biz.sync.api;

import cn.nordalix.bizbase.config.ServerConfig;
import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.RequestPortBO;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProBigTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCategoryProperty;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemProperty;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTaskRoleGroup;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;
import cn.nordalix.bizcore.service.common.HttpPortService;
import cn.nordalix.bizcore.sync.HttpLogger;
import cn.nordalix.bizcore.sync.ResponseTransformer;
import cn.nordalix.bizcore.sync.RetryOnError;
import cn.nordalix.bizcore.sync.TimeFieldConverter;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.keyprocedure.domain.dto.TaskRoleGroupDTO;
import cn.nordalix.keyprocedure.domain.response.BigTaskListResponse;
import cn.nordalix.keyprocedure.domain.response.CategoryPropertyResponse;
import cn.nordalix.keyprocedure.domain.response.CheckItemPropertyResponse;
import cn.nordalix.keyprocedure.domain.response.CheckRecordLogListResponse;
import cn.nordalix.keyprocedure.domain.response.CompleteRecordListResponse;
import cn.nordalix.keyprocedure.domain.response.CompleteRecordLogListResponse;
import cn.nordalix.keyprocedure.domain.response.InspectionLotListResponse;
import cn.nordalix.keyprocedure.domain.response.IssueListResponse;
import cn.nordalix.keyprocedure.domain.response.IssueLogListResponse;
import cn.nordalix.keyprocedure.domain.response.RecordListResponse;
import cn.nordalix.keyprocedure.domain.response.RecordLogListResponse;
import cn.nordalix.keyprocedure.domain.response.StatisticsAreaListResponse;
import cn.nordalix.keyprocedure.domain.response.StatisticsAreaProcedureDetailListResponse;
import cn.nordalix.keyprocedure.domain.response.StatisticsCategoryAreaStatusResponse;
import cn.nordalix.keyprocedure.domain.response.StatisticsCategoryStatResponse;
import cn.nordalix.keyprocedure.domain.response.StatisticsQualityProjectStatResponse;
import cn.nordalix.keyprocedure.domain.response.TaskListResponse;
import cn.nordalix.keyprocedure.domain.response.TaskRoleGroupListResponse;
import cn.nordalix.keyprocedure.domain.response.WorkTaskListResponse;
import cn.nordalix.keyprocedure.domain.response.WorkTaskLogListResponse;
import cn.nordalix.keyprocedure.domain.statistics.StatisticsCategoryAreaStatus;
import cn.nordalix.network.DefaultHttpApi;
import cn.nordalix.network.response.EmptyResponse;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * Process-wide holder: instance, baseUrl and api are static and are replaced together by init,
 * while httpPortService belongs to each constructed object.
 */
public class KeyProcedureHttpService {

    /**
     * Set only in init; getInstance reads it and calls init while it is still null.
     */
    private static KeyProcedureHttpService instance;
    /**
     * Host passed to the most recent init call; every RequestPortBO below is built with it
     * alongside its own path.
     */
    private static String baseUrl;
    /**
     * Looked up through ARouter when the object is constructed, so each init also performs a fresh
     * lookup; it reads and saves the per-port cursor seconds.
     */
    private HttpPortService httpPortService = ARouter.getInstance().navigation(HttpPortService.class);
    /**
     * Request interface created by DefaultHttpApi for baseUrl; because it is static, a later init
     * swaps it for every caller of this class at once.
     */
    private static KeyProcedureApi api;

    /**
     * The first call falls back to the host from ServerConfig; later calls return the same object
     * until init is called again.
     */
    public static KeyProcedureHttpService getInstance() {
        if (instance == null) {
            init(ServerConfig.INSTANCE.getServiceHost());
            LogUtils.debug("KeyProcedureHttpService reset param");
        }
        return instance;
    }

    /**
     * Replaces baseUrl, then the instance, then the api; calling it again with another host makes
     * getInstance hand out a new object from then on.
     */
    public static void init(String baseUrl) {
        KeyProcedureHttpService.baseUrl = baseUrl;
        instance = new KeyProcedureHttpService();
        api = new DefaultHttpApi(baseUrl).create(KeyProcedureApi.class);
    }

    /**
     * Returns null until init or getInstance has run.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Fetches every inspection lot of a project in one request with no cursor. The list is
     * converted and logged in the map step before it is returned, and the request subscribes on
     * the given scheduler.
     */
    public Single<List<KeyProInspectionLot>> fetchInspectionLots(Long projectId, Scheduler scheduler) {
        // The same RequestPortBO goes to ResponseTransformer, and its URL goes to RetryOnError and
        // HttpLogger, so all three see the same port and parameters.
        final RequestPortBO bo = new RequestPortBO("K01", baseUrl, "/v3/api/info/inspection_lot/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        // The token is read when the method is called, not at subscription, so a Single built
        // before a new login still sends the old token.
        param.put("token", SessionManager.getInstance().getToken());
        // String.valueOf receives the boxed Long, so a null projectId is sent as the text null
        // instead of failing here.
        param.put("project_id", String.valueOf(projectId));
        bo.setParamMap(param);

        // retryWhen sits directly on the api call, so each retry subscribes to the request again;
        // subscribeOn moves that subscription onto scheduler.
        return api.doGetInspectionLotList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .subscribeOn(scheduler)
                .compose(new ResponseTransformer<>(bo))
                .map(new Function<InspectionLotListResponse, List<KeyProInspectionLot>>() {
                    @Override
                    public List<KeyProInspectionLot> apply(InspectionLotListResponse inspectionLotListResponse) throws Exception {
                        List<KeyProInspectionLot> keyProInspectionLots = inspectionLotListResponse.getInspection_lot();
                        // Called only for its effect on the list; nothing it returns is used, and
                        // the same list object is what this map returns.
                        TimeFieldConverter.convertTimestamps(KeyProInspectionLot.class, keyProInspectionLots);
                        HttpLogger.logFinished(bo.getUrl(), "project", String.valueOf(projectId), "keyProInspectionLots", keyProInspectionLots);

                        return keyProInspectionLots;
                    }
                });
    }

    /**
     * Cursor fetch scoped per project: it sends the second stored for this port and projectId, and
     * after a successful map it stores the server's timestamp for the next call.
     */
    public Single<List<KeyProBigTask>> fetchBigTasks(Long projectId, Scheduler scheduler) {
        final RequestPortBO bo = new RequestPortBO("K02", baseUrl, "/v3/api/key_procedure/data_big_task_list/");
        // Read before the request is built; with projectId 12 the value is looked up under this
        // port key and the scope "12".
        long timestamp = httpPortService.getUpdatedSecond(bo.getPortKey(), String.valueOf(projectId));
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetBigTaskList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .subscribeOn(scheduler)
                .compose(new ResponseTransformer<>(bo))
                .map(new Function<BigTaskListResponse, List<KeyProBigTask>>() {
                    @Override
                    public List<KeyProBigTask> apply(BigTaskListResponse bigTaskListResponse) throws Exception {
                        List<KeyProBigTask> bigTasks = bigTaskListResponse.getBig_task_list();
                        // Unlike the other conversions here, passes plan_start_on and plan_end_on
                        // as extra arguments.
                        TimeFieldConverter.convertTimestamps(KeyProBigTask.class, bigTasks, "plan_start_on", "plan_end_on");
                        // Saved only after the list is read and converted, so if either step
                        // throws, the stored second is left unchanged and the next call resends
                        // the old timestamp.
                        httpPortService.saveUpdatedSecond(bo.getPortKey(), bigTaskListResponse.getHttpResponse().getTimestamp(), String.valueOf(projectId));
                        HttpLogger.logFinished(bo.getUrl(), "project", String.valueOf(projectId), "bigTasks", bigTasks);

                        return bigTasks;
                    }
                });
    }

    /**
     * Fetches one page of tasks for a big task. last_id and timestamp come from the caller, and
     * the raw TaskListResponse is returned. Nothing here reads or saves the per-port cursor. There
     * is no subscribeOn, so the request runs wherever the subscriber arranges.
     */
    public Single<TaskListResponse> fetchTaskList(Long projectId, Long bigTaskId, Long lastId, long timestamp) {
        final RequestPortBO bo = new RequestPortBO("K03", baseUrl, "/v3/api/key_procedure/data_my_task_list/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("big_task_id", String.valueOf(bigTaskId));
        // A null lastId becomes the text null; timestamp is a primitive, so 0 is sent as "0".
        param.put("last_id", String.valueOf(lastId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        // retryWhen wraps only the api call, so a retry resends this same parameter map, including
        // the token read above.
        return api.doGetTaskList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Fetches role groups and the users in them for one big task. The cursor scope is bigTaskId
     * alone, so projectId is sent to the server but does not take part in the stored key.
     */
    public Single<TaskRoleGroupDTO> fetchTaskRoleGroups(Long projectId, Long bigTaskId, Scheduler scheduler) {
        final RequestPortBO bo = new RequestPortBO("K04", baseUrl, "/v3/api/key_procedure/data_task_role_group_list/");
        long timestamp = httpPortService.getUpdatedSecond(bo.getPortKey(), String.valueOf(bigTaskId));
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("big_task_id", String.valueOf(bigTaskId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetTaskRoleGroupList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .subscribeOn(scheduler)
                .compose(new ResponseTransformer<>(bo))
                .map(new Function<TaskRoleGroupListResponse, TaskRoleGroupDTO>() {
                    @Override
                    public TaskRoleGroupDTO apply(TaskRoleGroupListResponse response) throws Exception {
                        // Both lists come from one response; their sizes are taken below, so a
                        // null list makes the map throw and the Single fails before the timestamp
                        // is saved.
                        List<KeyProTaskRoleGroup> taskRoleGroups = response.getTask_role_group();
                        List<KeyProUserInTaskRoleGroup> userInTaskRoleGroups = response.getUser_in_role_group();
                        TimeFieldConverter.convertTimestamps(KeyProTaskRoleGroup.class, taskRoleGroups);
                        TimeFieldConverter.convertTimestamps(KeyProUserInTaskRoleGroup.class, userInTaskRoleGroups);
                        TaskRoleGroupDTO taskRoleGroupDTO = new TaskRoleGroupDTO();
                        taskRoleGroupDTO.setTaskRoleGroups(taskRoleGroups);
                        taskRoleGroupDTO.setUserInTaskRoleGroups(userInTaskRoleGroups);
                        // Only the two counts, not the lists, are passed to HttpLogger for this
                        // port, e.g. taskRoleGroups 4 and userInTaskRoleGroups 9.
                        HashMap<String, Integer> params = new HashMap<>();
                        params.put("taskRoleGroups", taskRoleGroups.size());
                        params.put("userInTaskRoleGroups", userInTaskRoleGroups.size());
                        // Stored under the bigTaskId scope, matching the lookup at the top of the
                        // method.
                        httpPortService.saveUpdatedSecond(bo.getPortKey(), response.getHttpResponse().getTimestamp(), String.valueOf(bigTaskId));
                        HttpLogger.logFinished(bo.getUrl(), "bigTaskId", String.valueOf(bigTaskId), params);

                        return taskRoleGroupDTO;
                    }
                });
    }

    /**
     * Fetches category properties for a team and root category with a cursor. The result is
     * converted, the cursor saved and the list logged inside the map step.
     */
    public Single<List<KeyProCategoryProperty>> fetchCategoryProperties(Long teamId, String rootCategoryKey, Scheduler scheduler) {
        final RequestPortBO bo = new RequestPortBO("K05", baseUrl, "/v3/api/key_procedure/category_property/");
        // The cursor scope is rootCategoryKey only, so fetching the same root key for two teamId
        // values reads and saves one shared stored second.
        long timestamp = httpPortService.getUpdatedSecond(bo.getPortKey(), rootCategoryKey);
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("team_id", String.valueOf(teamId));
        param.put("root_category_key", rootCategoryKey);
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetCategoryProperty(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .subscribeOn(scheduler)
                .compose(new ResponseTransformer<>(bo))
                .map(new Function<CategoryPropertyResponse, List<KeyProCategoryProperty>>() {
                    @Override
                    public List<KeyProCategoryProperty> apply(CategoryPropertyResponse r) throws Exception {
                        List<KeyProCategoryProperty> categoryProperties = r.getItems();
                        TimeFieldConverter.convertTimestamps(KeyProCategoryProperty.class, categoryProperties);
                        httpPortService.saveUpdatedSecond(bo.getPortKey(), r.getHttpResponse().getTimestamp(), rootCategoryKey);
                        // The logged scope joins both values with an underscore, e.g. teamId 5 and
                        // key ab give 5_ab.
                        HttpLogger.logFinished(bo.getUrl(), "teamId_categoryKey", String.valueOf(teamId) + "_" + rootCategoryKey, "categoryProperties", categoryProperties);

                        return categoryProperties;
                    }
                });
    }

    /**
     * Same flow as fetchCategoryProperties on the check item property path. Its own port key keeps
     * its cursor apart from the category property one, even for the same root key.
     */
    public Single<List<KeyProCheckItemProperty>> fetchCheckItemProperties(Long teamId, String rootCategoryKey, Scheduler scheduler) {
        final RequestPortBO bo = new RequestPortBO("K06", baseUrl, "/v3/api/key_procedure/check_item_property/");
        long timestamp = httpPortService.getUpdatedSecond(bo.getPortKey(), rootCategoryKey);
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("team_id", String.valueOf(teamId));
        param.put("root_category_key", rootCategoryKey);
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetCheckItemProperty(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .subscribeOn(scheduler)
                .compose(new ResponseTransformer<>(bo))
                .map(new Function<CheckItemPropertyResponse, List<KeyProCheckItemProperty>>() {
                    @Override
                    public List<KeyProCheckItemProperty> apply(CheckItemPropertyResponse r) throws Exception {
                        List<KeyProCheckItemProperty> checkItemProperties = r.getItems();
                        TimeFieldConverter.convertTimestamps(KeyProCheckItemProperty.class, checkItemProperties);
                        // Saved under rootCategoryKey, the same scope read at the top, after
                        // conversion has succeeded.
                        httpPortService.saveUpdatedSecond(bo.getPortKey(), r.getHttpResponse().getTimestamp(), rootCategoryKey);
                        HttpLogger.logFinished(bo.getUrl(), "teamId_categoryKey", String.valueOf(teamId) + "_" + rootCategoryKey, "checkItemProperties", checkItemProperties);

                        return checkItemProperties;
                    }
                });
    }

    /**
     * Fetches one page of issues. It uses the same parameter set and chain as fetchTaskList and
     * returns the raw response without touching the stored cursor.
     */
    public Single<IssueListResponse> fetchIssueList(Long projectId, Long bigTaskId, Long lastId, long timestamp) {
        final RequestPortBO bo = new RequestPortBO("K07", baseUrl, "/v3/api/key_procedure/data_issue_list/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("big_task_id", String.valueOf(bigTaskId));
        param.put("last_id", String.valueOf(lastId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetIssueList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Fetches one page of issue log entries. The parameters and chain are identical to
     * fetchIssueList; only the port key, path and api call differ.
     */
    public Single<IssueLogListResponse> fetchIssueLogList(Long projectId, Long bigTaskId, Long lastId, long timestamp) {
        final RequestPortBO bo = new RequestPortBO("K08", baseUrl, "/v3/api/key_procedure/data_issue_list_log/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("big_task_id", String.valueOf(bigTaskId));
        param.put("last_id", String.valueOf(lastId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetIssueLogList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Fetches one page of records with caller-supplied last_id and timestamp; the raw response is
     * returned for the caller to page through.
     */
    public Single<RecordListResponse> fetchRecordList(Long projectId, Long bigTaskId, Long lastId, long timestamp) {
        final RequestPortBO bo = new RequestPortBO("K11", baseUrl, "/v3/api/key_procedure/data_record_list/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("big_task_id", String.valueOf(bigTaskId));
        param.put("last_id", String.valueOf(lastId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetRecordList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Fetches one page of record log entries on the same pattern as fetchRecordList; no scheduler
     * is applied here.
     */
    public Single<RecordLogListResponse> fetchRecordLogList(Long projectId, Long bigTaskId, Long lastId, long timestamp) {
        final RequestPortBO bo = new RequestPortBO("K12", baseUrl, "/v3/api/key_procedure/data_record_log_list/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("big_task_id", String.valueOf(bigTaskId));
        param.put("last_id", String.valueOf(lastId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetRecordLogList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Fetches one page of work tasks, with the same five parameters as the other paged fetches.
     */
    public Single<WorkTaskListResponse> fetchWorkTaskList(Long projectId, Long bigTaskId, Long lastId, long timestamp) {
        final RequestPortBO bo = new RequestPortBO("K09", baseUrl, "/v3/api/key_procedure/data_work_task_list/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("big_task_id", String.valueOf(bigTaskId));
        param.put("last_id", String.valueOf(lastId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetWorkTaskList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .compose(new ResponseTransformer<>(bo));
    }


    /**
     * Fetches one page of work task log entries; like the other paged fetches, it neither reads
     * nor saves the per-port cursor.
     */
    public Single<WorkTaskLogListResponse> fetchWorkTaskLogList(Long projectId, Long bigTaskId, Long lastId, long timestamp) {
        final RequestPortBO bo = new RequestPortBO("K10", baseUrl, "/v3/api/key_procedure/data_work_task_log_list/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("big_task_id", String.valueOf(bigTaskId));
        param.put("last_id", String.valueOf(lastId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetWorkTaskLogList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Fetches one page of complete records; a null bigTaskId or lastId is sent as the text null.
     */
    public Single<CompleteRecordListResponse> fetchCompleteRecordList(Long projectId, Long bigTaskId, Long lastId, long timestamp) {
        final RequestPortBO bo = new RequestPortBO("K13", baseUrl, "/v3/api/key_procedure/data_complete_record_list/");

        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("big_task_id", String.valueOf(bigTaskId));
        param.put("last_id", String.valueOf(lastId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetCompleteRecordList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Fetches one page of complete record log entries on the same pattern as
     * fetchCompleteRecordList.
     */
    public Single<CompleteRecordLogListResponse> fetchCompleteRecordLogList(Long projectId, Long bigTaskId, Long lastId, long timestamp) {
        final RequestPortBO bo = new RequestPortBO("K14", baseUrl, "/v3/api/key_procedure/data_complete_record_log_list/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("big_task_id", String.valueOf(bigTaskId));
        param.put("last_id", String.valueOf(lastId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetCompleteRecordLogList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .compose(new ResponseTransformer<>(bo));
    }


    /**
     * Fetches one page of check record log entries; there is no subscribeOn, so the caller chooses
     * the thread.
     */
    public Single<CheckRecordLogListResponse> fetchCheckRecordLogList(Long projectId, Long bigTaskId, Long lastId, long timestamp) {
        final RequestPortBO bo = new RequestPortBO("K15", baseUrl, "/v3/api/key_procedure/data_check_record_log_list/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("big_task_id", String.valueOf(bigTaskId));
        param.put("last_id", String.valueOf(lastId));
        param.put("timestamp", String.valueOf(timestamp));
        bo.setParamMap(param);

        return api.doGetCheckRecordLogList(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Sends one issue report identified by reportUuid with its data string. The reply is an
     * EmptyResponse, and every retry resends the same report_uuid and data.
     */
    public Single<EmptyResponse> reportIssue(String reportUuid, String data, Scheduler scheduler) {
        final RequestPortBO bo = new RequestPortBO("K16", baseUrl, "/v3/api/key_procedure/report_issue/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("report_uuid", reportUuid);
        param.put("data", data);
        bo.setParamMap(param);

        return api.doReportIssue(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .subscribeOn(scheduler)
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Sends one record report. The chain is the same as reportIssue: retried, subscribed on
     * scheduler, then transformed.
     */
    public Single<EmptyResponse> reportRecord(String reportUuid, String data, Scheduler scheduler) {
        final RequestPortBO bo = new RequestPortBO("K17", baseUrl, "/v3/api/key_procedure/report_record/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("report_uuid", reportUuid);
        param.put("data", data);
        bo.setParamMap(param);

        return api.doReportRecord(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .subscribeOn(scheduler)
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Sends one work task report through doReportWorkTaskLog, with the same parameters and chain
     * as the other reports.
     */
    public Single<EmptyResponse> reportWorkTask(String reportUuid, String data, Scheduler scheduler) {
        final RequestPortBO bo = new RequestPortBO("K18", baseUrl, "/v3/api/key_procedure/report_worktask/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("report_uuid", reportUuid);
        param.put("data", data);
        bo.setParamMap(param);

        return api.doReportWorkTaskLog(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .subscribeOn(scheduler)
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Sends one check report through doReportCheckRecordLog; a retry resends the same reportUuid.
     */
    public Single<EmptyResponse> reportCheckRecord(String reportUuid, String data, Scheduler scheduler) {
        final RequestPortBO bo = new RequestPortBO("K19", baseUrl, "/v3/api/key_procedure/report_check/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("report_uuid", reportUuid);
        param.put("data", data);
        bo.setParamMap(param);

        return api.doReportCheckRecordLog(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .subscribeOn(scheduler)
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Sends one complete record report through doReportCompleteRecordLog, on the given scheduler.
     */
    public Single<EmptyResponse> reportCompleteRecord(String reportUuid, String data, Scheduler scheduler) {
        final RequestPortBO bo = new RequestPortBO("K20", baseUrl, "/v3/api/key_procedure/report_complete_record/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("report_uuid", reportUuid);
        param.put("data", data);
        bo.setParamMap(param);

        return api.doReportCompleteRecordLog(param)
                .retryWhen(new RetryOnError(bo.getUrl()))
                .subscribeOn(scheduler)
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Builds a GraphQL query for a project's areas, optionally under one parent, and sends it as
     * the query parameter. The response is delivered on the Android main thread, and no retry is
     * applied.
     */
    public Single<StatisticsAreaListResponse> fetchStatisticsAreas(Long projectId, Long fatherId) {
        final RequestPortBO bo = new RequestPortBO("K51", baseUrl, "/gapi/v3/stat_key_procedure/area");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        // With projectId 7 and fatherId 3 the head reads areas(projId:7,fatherId:3 ); without
        // fatherId it reads areas(projId:7 ).
        String query = "{   areas(projId:" + projectId;
        if (fatherId != null) {
            query += ",fatherId:" + fatherId;
        }
        // The selection asks for each area and its subs through the same AreaField fragment, so
        // top-level and child areas carry the same fields.
        query += " ){     ...AreaField               subs{                   ...AreaField                   }   }  }    fragment AreaField on Area{   id   projId   name   typ   orderBy   fatherId }";
        // The whole query text goes to the info log on every call.
        LogUtils.info("query:" + query);
        param.put("query", query);
        bo.setParamMap(param);

        // observeOn comes before compose, so ResponseTransformer and anything the caller chains
        // run on the main thread.
        return api.doGetStatisticsAreaList(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Category statistics with optional filters. Each null or empty filter is left out of the
     * argument list, and allLeaf is sent only when true.
     */
    public Single<StatisticsCategoryStatResponse> fetchCategoryStats(Long projectId, List<String> categoryTypes, String categoryKey, String categoryFatherKey, boolean allLeaf) {
        final RequestPortBO bo = new RequestPortBO("K52", baseUrl, "/gapi/v3/stat_key_procedure/stat/quality");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        // categoryStatList is a GraphQL alias, so the result arrives under that name rather than
        // categoryList.
        String query = "{ categoryStatList:categoryList(projectId:" + projectId;
        if (!CollectionUtils.isEmpty(categoryTypes)) {
            query += ",categoryTyps:[";
            // Types are appended bare and space-separated, e.g. A and B give ,categoryTyps:[ A B];
            // unlike the keys below, they are not quoted.
            for (String s : categoryTypes) {
                query += " " + s;
            }
            query += "]";
        }
        // The key is placed between double quotes as given, so categoryKey x adds ,
        // categoryKey:"x".
        if (categoryKey != null) {
            query += ", categoryKey:\"" + categoryKey + "\"";
        }
        if (categoryFatherKey != null) {
            query += ", categoryFatherKey:\"" + categoryFatherKey + "\"";
        }
        if (allLeaf) {
            query += ",allLeaf:true";
        }
        query += ") {     categoryKey     categoryFatherKey     categoryName     categoryOrder     taskOnePassRate     issueRepairedRate     issueRepairedOntimeRate     issueCount     hasSub     categoryTyps   }  } ";
        param.put("query", query);
        bo.setParamMap(param);

        return api.doGetCategoryList(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Fetches the area status list for one category and area through the plain parameter path
     * rather than GraphQL. The list is unwrapped in a map that runs on the main thread.
     */
    public Single<List<StatisticsCategoryAreaStatus>> fetchCategoryAreaStatuses(Long projectId, String categoryKey,
                                                                           Long areaId, Integer areaType) {
        final RequestPortBO bo = new RequestPortBO("K53", baseUrl, "/v3/api/key_procedure/stat_category_area_situation/");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        param.put("project_id", String.valueOf(projectId));
        param.put("category_key", categoryKey);
        // A null areaId or areaType is sent as the text null, since String.valueOf receives the
        // boxed object.
        param.put("area_id", String.valueOf(areaId));
        param.put("area_type", String.valueOf(areaType));
        bo.setParamMap(param);


        return api.doGetStatisticsCategoryAreaStatusList(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformer<>(bo))
                .map(new Function<StatisticsCategoryAreaStatusResponse, List<StatisticsCategoryAreaStatus>>() {
                    @Override
                    public List<StatisticsCategoryAreaStatus> apply(StatisticsCategoryAreaStatusResponse r) throws Exception {
                        // Returns the list from the response as is, with no timestamp conversion
                        // or logging.
                        return r.getArea_siteuation_list();
                    }
                });
    }

    /**
     * Fetches task counts per area and for its subs, using GraphQL variables whose default values
     * carry projectId and categoryKey.
     */
    public Single<StatisticsAreaProcedureDetailListResponse> fetchAreaProcedureDetails(Long projectId, Long areaId, String categoryKey) {
        final RequestPortBO bo = new RequestPortBO("K54", baseUrl, "/gapi/v3/stat_key_procedure/stat/process");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        // With projectId 7 and categoryKey k the header reads query($projId:Int =
        // 7,$categoryKey:String = "k"); without a key only $projId is declared.
        String query = "query($projId:Int = " + projectId;
        if (categoryKey != null) {
            query += ",$categoryKey:String = \"" + categoryKey + "\"";
        }
        query += "){    areaProcedureDetailList(projectId:$projId";
        // These checks must agree with the one above: GraphQL rejects a declared variable that no
        // field uses, and it also rejects a use of $categoryKey that was never declared.
        if (categoryKey != null) {
            query += ", categoryKey: $categoryKey";
        }
        // The subs field repeats the same arguments, so child areas are counted with the same
        // project and category filter.
        query += "){   ...AreaProcedureDetailField       subs(projectId:$projId";
        if (categoryKey != null) {
            query += "  , categoryKey: $categoryKey";
        }
        query += "){           ...AreaProcedureDetailField           }     }   }   fragment AreaProcedureDetailField on AreaProcedureDetail{       areaName       areaId       areaFatherId       taskUnconstructCount       taskConstructingCount       taskConstructedCount       taskCheckedCount       taskSpotCheckedCount   }";
        param.put("query", query);
        bo.setParamMap(param);

        return api.doGetStatisticsStatisticsAreaProcedureDetailList(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformer<>(bo));
    }

    /**
     * Fetches project-wide quality statistics, optionally for one category, through the same
     * main-thread chain with no retry.
     */
    public Single<StatisticsQualityProjectStatResponse> fetchQualityProjectStat(Long projectId, String categoryKey) {
        // Uses the same port key and path as fetchCategoryStats; only the query text tells the two
        // requests apart.
        final RequestPortBO bo = new RequestPortBO("K52", baseUrl, "/gapi/v3/stat_key_procedure/stat/quality");
        TreeMap<String, String> param = CommonBizHttpService.Companion.createParamMap();
        param.put("token", SessionManager.getInstance().getToken());
        // The alias item renames the projectStat result in the response data.
        String query = "{ item:projectStat(projectId:" + projectId;
        if (categoryKey != null) {
            query += ", categoryKey:\"" + categoryKey + "\"";
        }
        query += ") {       taskOnePassRate       taskUnconstructCount       taskConstructingCount       taskConstructedCount       taskCheckedCount       issueRepairedRate       issueRepairedOntimeRate       issueCount       }   }";
        param.put("query", query);
        bo.setParamMap(param);

        return api.doGetProjectProcedureStat(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformer<>(bo));
    }
}
