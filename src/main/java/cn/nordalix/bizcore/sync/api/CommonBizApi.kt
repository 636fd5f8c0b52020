/*
 * Declares the Retrofit service for the app's common HTTP calls: login and logout, password
 * change, log reporting, file URL lookup, and pulls of organisation, project settings, check
 * items, users, areas and splash page data. Retrofit generates the implementation, and each method
 * returns an RxJava Single of HttpResponse around a typed payload, so no request is sent until the
 * Single is subscribed. All parameters come in as TreeMap, so fields and query pairs are emitted
 * in ascending key order.
 */
package cn.nordalix.bizcore.sync.api

import cn.nordalix.bizcore.entity.response.AreaResponse
import cn.nordalix.bizcore.entity.response.CategoryAndCheckItemResponse
import cn.nordalix.bizcore.entity.response.CategoryAttachmentResponse
import cn.nordalix.bizcore.entity.response.DownloadFileInfoResponse
import cn.nordalix.bizcore.entity.response.EnterpriseResponse
import cn.nordalix.bizcore.entity.response.FixingPresetResponse
import cn.nordalix.bizcore.entity.response.LoginResponse
import cn.nordalix.bizcore.entity.response.ModuleTeamProjectResponse
import cn.nordalix.bizcore.entity.response.ProjAndTeamSettingResponse
import cn.nordalix.bizcore.entity.response.ProjectSettingV2Response
import cn.nordalix.bizcore.entity.response.SplashPageResponse
import cn.nordalix.bizcore.entity.response.UserResponse
import cn.nordalix.network.response.EmptyResponse
import cn.nordalix.network.response.HttpResponse

import io.reactivex.Single

import java.util.TreeMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CommonBizApi {

    /**
     * Each map entry becomes one form-encoded body field.
     */
    @FormUrlEncoded
    @POST("/uc/app/login/")
    fun doLoginIn(@FieldMap params: TreeMap<String, String>): Single<HttpResponse<LoginResponse>>

    /**
     * Takes the same parameters and yields the same LoginResponse as doLoginIn, but posts to the
     * single sign-on login route.
     */
    @FormUrlEncoded
    @POST("/bs_adapter_client2_sync/sso/app_login/")
    fun doLoginInSSO(@FieldMap params: TreeMap<String, String>): Single<HttpResponse<LoginResponse>>

    /**
     * The result type is EmptyResponse, so only the HttpResponse wrapper carries information.
     */
    @FormUrlEncoded
    @POST("/uc/app/logout/")
    fun doLoginOut(@FieldMap params: TreeMap<String, String>): Single<HttpResponse<EmptyResponse>>

    @FormUrlEncoded
    @POST("/v2/api/change_password")
    fun doChangePassword(@FieldMap params: TreeMap<String, String>): Single<HttpResponse<EmptyResponse>>

    /**
     * Two overloads share this route: this one sends text fields only, and the multipart one below
     * adds a file.
     */
    @FormUrlEncoded
    @POST("/v2/api/log/report")
    fun doUploadCustomLog(@FieldMap params: TreeMap<String, String>): Single<HttpResponse<EmptyResponse>>

    /**
     * Every PartMap value must already be a RequestBody; the file travels as a separate part
     * beside those fields.
     */
    @Multipart
    @POST("/v2/api/log/report")
    fun doUploadCustomLog(@PartMap params: TreeMap<String, RequestBody>,
                          @Part file: MultipartBody.Part): Single<HttpResponse<EmptyResponse>>

    @FormUrlEncoded
    @POST("/platform/v1/papi/app_file/download/")
    fun doGetFileUrl(@FieldMap params: TreeMap<String, String>): Single<HttpResponse<DownloadFileInfoResponse>>

    /**
     * The path is not fixed here, so callers pass the whole URL per call; an absolute URL replaces
     * Retrofit's base URL.
     */
    @GET
    fun doGetEnterpriseList(@Url url: String,
                            @QueryMap params: TreeMap<String, String>): Single<HttpResponse<EnterpriseResponse>>

    /**
     * For the GET methods, map entries are sent as query string pairs instead of a body.
     */
    @GET("/uc/app_api/user_related_org_info/")
    fun doGetModuleTeamProject(@QueryMap params: TreeMap<String, String>): Single<HttpResponse<ModuleTeamProjectResponse>>

    /**
     * Despite the Get in its name, this is a form-encoded POST.
     */
    @FormUrlEncoded
    @POST("/v2/api/team_and_project/setting")
    fun doGetProjAndTeamSetting(@FieldMap params: TreeMap<String, String>): Single<HttpResponse<ProjAndTeamSettingResponse>>

    @GET("/setting/v3/papi/mine/project_settings/")
    fun pullProjectSettingV2(@QueryMap params: TreeMap<String, String>): Single<HttpResponse<ProjectSettingV2Response>>

    @GET("/core_srv_check_item/check_item/fixing_preset_app/app_list_fixing_preset/")
    fun doGetFixingPreset(@QueryMap params: TreeMap<String, String>): Single<HttpResponse<FixingPresetResponse>>

    @GET("/v3/api/info/check_item_v3/")
    fun doGetCategoryList(@QueryMap params: TreeMap<String, String>): Single<HttpResponse<CategoryAndCheckItemResponse>>

    @GET("/v3/api/info/check_item_attachment/")
    fun doGetCategoryAttachmentList(@QueryMap params: TreeMap<String, String>): Single<HttpResponse<CategoryAttachmentResponse>>

    @GET("/uc/app_api/user_in_project/")
    fun doGetUserList(@QueryMap params: TreeMap<String, String>): Single<HttpResponse<UserResponse>>

    @GET("/v3/api/info/area_v2/")
    fun doGetAreaList(@QueryMap params: TreeMap<String, String>): Single<HttpResponse<AreaResponse>>

    @GET("/setting/v3/papi/mixapp/get_boot_page/")
    fun doGetCustomSplashPage(@QueryMap params: TreeMap<String, String>): Single<HttpResponse<SplashPageResponse>>

}
