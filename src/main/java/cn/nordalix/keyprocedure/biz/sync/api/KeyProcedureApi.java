/*
 * Declares the Retrofit service for the key-procedure backend. GET methods pull lists and
 * properties, sending the TreeMap entries as URL query parameters. POST methods send reports as
 * form-encoded fields, and the /gapi methods fetch statistics. Each call returns an RxJava Single
 * that emits one HttpResponse wrapping the typed payload, or an error. Every path starts with a
 * slash, so Retrofit resolves it against the host of the base URL and drops any path the base URL
 * carries. A TreeMap iterates in key order, so parameters are always encoded sorted by key.
 */
package cn.nordalix.keyprocedure.biz.sync.api;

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
import cn.nordalix.keyprocedure.domain.response.StatisticsProjectListResponse;
import cn.nordalix.keyprocedure.domain.response.StatisticsQualityProjectStatResponse;
import cn.nordalix.keyprocedure.domain.response.StatisticsQualityResponse;
import cn.nordalix.keyprocedure.domain.response.TaskListResponse;
import cn.nordalix.keyprocedure.domain.response.TaskRoleGroupListResponse;
import cn.nordalix.keyprocedure.domain.response.WorkTaskListResponse;
import cn.nordalix.keyprocedure.domain.response.WorkTaskLogListResponse;
import cn.nordalix.network.response.EmptyResponse;
import cn.nordalix.network.response.HttpResponse;

import io.reactivex.Single;

import java.util.TreeMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface KeyProcedureApi {
    /**
     * Download calls take every parameter from the map and the interface adds none itself, so
     * whatever keys the server expects must be put in by the caller; an empty map yields a request
     * with no query string.
     */
    @GET("/v3/api/key_procedure/data_big_task_list/")
    Single<HttpResponse<BigTaskListResponse>> doGetBigTaskList(@QueryMap TreeMap<String, String> params);

    @GET("/v3/api/key_procedure/data_work_task_list/")
    Single<HttpResponse<WorkTaskListResponse>> doGetWorkTaskList(@QueryMap TreeMap<String, String> params);

    @GET("/v3/api/key_procedure/data_work_task_log_list/")
    Single<HttpResponse<WorkTaskLogListResponse>> doGetWorkTaskLogList(@QueryMap TreeMap<String, String> params);

    @GET("/v3/api/key_procedure/data_my_task_list/")
    Single<HttpResponse<TaskListResponse>> doGetTaskList(@QueryMap TreeMap<String, String> params);

    @GET("/v3/api/key_procedure/data_record_list/")
    Single<HttpResponse<RecordListResponse>> doGetRecordList(@QueryMap TreeMap<String, String> params);

    /**
     * Records, work tasks, issues and complete records each have a separate log endpoint, fetched
     * by its own call with its own response type.
     */
    @GET("/v3/api/key_procedure/data_record_log_list/")
    Single<HttpResponse<RecordLogListResponse>> doGetRecordLogList(@QueryMap TreeMap<String, String> params);

    @GET("/v3/api/key_procedure/data_issue_list/")
    Single<HttpResponse<IssueListResponse>> doGetIssueList(@QueryMap TreeMap<String, String> params);

    /**
     * This path puts the _log suffix after list, unlike the other log paths, and must stay exactly
     * as written for the request to reach the server.
     */
    @GET("/v3/api/key_procedure/data_issue_list_log/")
    Single<HttpResponse<IssueLogListResponse>> doGetIssueLogList(@QueryMap TreeMap<String, String> params);

    @GET("/v3/api/key_procedure/data_task_role_group_list/")
    Single<HttpResponse<TaskRoleGroupListResponse>> doGetTaskRoleGroupList(@QueryMap TreeMap<String, String> params);

    @GET("/v3/api/key_procedure/data_complete_record_list/")
    Single<HttpResponse<CompleteRecordListResponse>> doGetCompleteRecordList(@QueryMap TreeMap<String, String> params);

    @GET("/v3/api/key_procedure/data_complete_record_log_list/")
    Single<HttpResponse<CompleteRecordLogListResponse>> doGetCompleteRecordLogList(@QueryMap TreeMap<String, String> params);

    /**
     * Check records have only this log download; there is no plain check record list in this
     * interface.
     */
    @GET("/v3/api/key_procedure/data_check_record_log_list/")
    Single<HttpResponse<CheckRecordLogListResponse>> doGetCheckRecordLogList(@QueryMap TreeMap<String, String> treeMap);

    @GET("/v3/api/key_procedure/category_property/")
    Single<HttpResponse<CategoryPropertyResponse>> doGetCategoryProperty(@QueryMap TreeMap<String, String> treeMap);

    @GET("/v3/api/key_procedure/check_item_property/")
    Single<HttpResponse<CheckItemPropertyResponse>> doGetCheckItemProperty(@QueryMap TreeMap<String, String> treeMap);

    /**
     * Inspection lots come from the info path rather than the key_procedure one, on the same base
     * URL.
     */
    @GET("/v3/api/info/inspection_lot/")
    Single<HttpResponse<InspectionLotListResponse>> doGetInspectionLotList(@QueryMap TreeMap<String, String> treeMap);

    @FormUrlEncoded
    @POST("/v3/api/key_procedure/report_worktask/")
    Single<HttpResponse<EmptyResponse>> doReportWorkTaskLog(@FieldMap TreeMap<String, String> treeMap);

    @FormUrlEncoded
    @POST("/v3/api/key_procedure/report_complete_record/")
    Single<HttpResponse<EmptyResponse>> doReportCompleteRecordLog(@FieldMap TreeMap<String, String> treeMap);

    @FormUrlEncoded
    @POST("/v3/api/key_procedure/report_check/")
    Single<HttpResponse<EmptyResponse>> doReportCheckRecordLog(@FieldMap TreeMap<String, String> treeMap);

    @FormUrlEncoded
    @POST("/v3/api/key_procedure/report_record/")
    Single<HttpResponse<EmptyResponse>> doReportRecord(@FieldMap TreeMap<String, String> treeMap);

    @FormUrlEncoded
    @POST("/v3/api/key_procedure/report_issue/")
    Single<HttpResponse<EmptyResponse>> doReportIssue(@FieldMap TreeMap<String, String> treeMap);


    /**
     * Statistics reads under /gapi/v3 are POSTs with form fields, so their filters travel in the
     * request body rather than the URL.
     */
    @FormUrlEncoded
    @POST("/gapi/v3/stat_key_procedure/stat/quality")
    Single<HttpResponse<StatisticsQualityProjectStatResponse>> doGetProjectProcedureStat(@FieldMap TreeMap<String, String> treeMap);

    @FormUrlEncoded
    @POST("/gapi/v3/stat_key_procedure/stat/process")
    Single<HttpResponse<StatisticsAreaProcedureDetailListResponse>> doGetStatisticsStatisticsAreaProcedureDetailList(@FieldMap TreeMap<String, String> treeMap);

    @FormUrlEncoded
    @POST("/gapi/v3/stat_key_procedure/area")
    Single<HttpResponse<StatisticsAreaListResponse>> doGetStatisticsAreaList(@FieldMap TreeMap<String, String> treeMap);

    /**
     * Posts to the same stat/quality path as doGetProjectProcedureStat and doGetStatisticsQuality;
     * only the declared response type differs, so the server's answer is read into a different
     * model depending on which of the three methods is called.
     */
    @FormUrlEncoded
    @POST("/gapi/v3/stat_key_procedure/stat/quality")
    Single<HttpResponse<StatisticsCategoryStatResponse>> doGetCategoryList(@FieldMap TreeMap<String, String> treeMap);

    /**
     * The one statistics read served by a GET under the key_procedure path, so its filters go in
     * the query string.
     */
    @GET("/v3/api/key_procedure/stat_category_area_situation/")
    Single<HttpResponse<StatisticsCategoryAreaStatusResponse>> doGetStatisticsCategoryAreaStatusList(@QueryMap TreeMap<String, String> treeMap);

    @FormUrlEncoded
    @POST("/gapi/v3/stat_key_procedure/stat/quality")
    Single<HttpResponse<StatisticsQualityResponse>> doGetStatisticsQuality(@FieldMap TreeMap<String, String> treeMap);

    @FormUrlEncoded
    @POST("/gapi/v3/stat_key_procedure/project")
    Single<HttpResponse<StatisticsProjectListResponse>> doGetStatisticsProjectList(@FieldMap TreeMap<String, String> treeMap);
}
