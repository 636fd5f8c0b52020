/*
 * Wraps the server's common REST endpoints (login, SSO login, logout, password change, enterprise
 * list, file download URLs, custom log upload, and pulls of organisation, settings, users, areas,
 * check items, attachments, fixing presets and the splash page) as RxJava Singles. The companion
 * object holds the shared host, token, HTTP client and generated API, so every instance reads the
 * current values at call time. Each public method builds a RequestPortBO for its endpoint and a
 * sorted parameter map from createParamMap, then calls the API. The result passes through
 * ResponseTransformer and, where needed, a mapper that reshapes and logs it. Incremental pulls
 * read a stored "updated second" from HttpPortService before the request and save the server's
 * timestamp only after a successful response.
 */
package cn.nordalix.bizcore.sync.api

import android.os.Build
import android.text.TextUtils
import cn.nordalix.bizbase.BizApplication
import cn.nordalix.bizbase.config.SessionManager
import cn.nordalix.bizbase.config.ServerConfig
import cn.nordalix.bizbase.entity.RequestPortBO
import cn.nordalix.bizcore.db.dataobject.common.Area
import cn.nordalix.bizcore.db.dataobject.common.Category
import cn.nordalix.bizcore.db.dataobject.common.CategoryAttachment
import cn.nordalix.bizcore.db.dataobject.common.CheckItem
import cn.nordalix.bizcore.db.dataobject.common.CustomLog
import cn.nordalix.bizcore.db.dataobject.common.ProjSetting
import cn.nordalix.bizcore.db.dataobject.common.TeamSetting
import cn.nordalix.bizcore.db.dataobject.common.User
import cn.nordalix.bizcore.entity.biz.ServerInfo
import cn.nordalix.bizcore.entity.dto.CategoryAndCheckItemDTO
import cn.nordalix.bizcore.entity.dto.ModuleTeamProjectDTO
import cn.nordalix.bizcore.entity.dto.ProjectAndTeamSettingDTO
import cn.nordalix.bizcore.entity.response.DownloadFileInfoResponse
import cn.nordalix.bizcore.entity.response.EnterpriseResponse
import cn.nordalix.bizcore.entity.response.FixingPresetResponse
import cn.nordalix.bizcore.entity.response.LoginResponse
import cn.nordalix.bizcore.entity.response.ModuleTeamProjectResponse
import cn.nordalix.bizcore.entity.response.ProjectSettingV2Response
import cn.nordalix.bizcore.entity.response.SplashPageResponse
import cn.nordalix.bizcore.entity.response.UserResponse
import cn.nordalix.bizcore.service.common.HttpPortService
import cn.nordalix.bizcore.sync.HttpLogger
import cn.nordalix.bizcore.sync.ResponseTransformer
import cn.nordalix.bizcore.sync.RetryOnError
import cn.nordalix.bizcore.sync.TimeFieldConverter
import cn.nordalix.common.device.BizDeviceInfoUtil
import cn.nordalix.common.log.LogUtils
import cn.nordalix.common.util.CollectionUtils
import cn.nordalix.network.DefaultHttpApi
import cn.nordalix.network.HttpApi
import cn.nordalix.network.response.EmptyResponse
import cn.nordalix.network.util.RequestBodyUtils
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.File
import java.util.Collections
import java.util.TreeMap

/**
 * Callers obtain it through getInstance. The private constructor leaves initService as the only
 * place that creates one.
 */
class CommonBizHttpService private constructor() {

    companion object {
        /**
         * Shared by all instances and replaced on every initService call, so a host switch also
         * redirects calls made through instances obtained earlier.
         */
        private lateinit var api: CommonBizApi
        /**
         * The HTTP client of the current host, handed to the file downloader and uploader.
         */
        lateinit var client: HttpApi
            private set
        /**
         * Read once, when the companion object is first initialised, and then reused in every
         * parameter map.
         */
        val deviceId: String = BizDeviceInfoUtil.getDeviceId(BizApplication.getAppContext())
        /**
         * Set only by initService. Any endpoint method called before initService or getInstance
         * throws UninitializedPropertyAccessException.
         */
        lateinit var host: String
        /**
         * Set only by resetToken. It is sent as the "token" parameter by every call except login,
         * SSO login, the enterprise list and custom log upload.
         */
        lateinit var token: String
        private var instance: CommonBizHttpService? = null

        /**
         * Only the first call reads the host from ServerConfig and the token from SessionManager. Later
         * calls return the same instance, so a new host or token must go through initService or
         * resetToken.
         */
        fun getInstance(): CommonBizHttpService {
            if (instance == null) {
                initService(ServerConfig.getServiceHost())
                resetToken(SessionManager.getInstance().token)
                LogUtils.debug("CommonBizHttpService reset param")
            }
            return instance!!
        }

        /**
         * Replaces the instance, the client and the API together so they all point at
         * registerHost. The token is left as it was, so a caller switching servers must call
         * resetToken separately if the session changes.
         */
        fun initService(registerHost: String) {
            host = registerHost
            instance = CommonBizHttpService()

            client = DefaultHttpApi(registerHost)
            api = client.create(CommonBizApi::class.java)
        }

        /**
         * Only stores the value. Later requests pick it up because each method reads token when it
         * builds its map.
         */
        fun resetToken(newToken: String) {
            token = newToken
        }

        /**
         * A TreeMap iterates its keys in sorted order. For example, login's map yields device_id,
         * password, username, in that order.
         */
        fun createParamMap(): TreeMap<String, String> {
            // Use TreeMap to make the key ordered
            return TreeMap<String, String>().apply {
                put("device_id", deviceId)
            }
        }
    }

    /**
     * Looked up through ARouter whenever an instance is constructed, so each initService call
     * performs a fresh lookup.
     */
    private val portService: HttpPortService = ARouter.getInstance().navigation(HttpPortService::class.java)

    fun login(username: String, password: String, enterpriseId: String): Single<LoginResponse> {
        val port = RequestPortBO("C04", host, "/uc/app/login/")
        val params = createParamMap()
        params["username"] = username
        params["password"] = password
        // group_code is added only for a non-empty enterprise id. Otherwise the request carries
        // just device_id, password and username.
        if (!TextUtils.isEmpty(enterpriseId)) {
            params["group_code"] = enterpriseId
        }
        port.paramMap = params
        // The request is subscribed on the IO scheduler. Results arrive on an IO thread unless the
        // caller adds observeOn.
        return api.doLoginIn(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(ResponseTransformer<LoginResponse>(port))
    }

    fun loginSso(ticket: String, loginId: String, customer: String, code: String): Single<LoginResponse> {
        val port = RequestPortBO("C20", host, "/bs_adapter_examplecorp2_sync/sso/app_login/")
        val params = createParamMap()
        params["ticket"] = ticket
        params["login_id"] = loginId
        params["customer"] = customer
        params["code"] = code
        port.paramMap = params
        return api.doLoginInSSO(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(ResponseTransformer<LoginResponse>(port))
    }

    fun logout(): Single<EmptyResponse> {
        val port = RequestPortBO("C05", host, "/uc/app/logout/")
        val params = createParamMap()
        // Logout sends the stored token so the server can end that session. After this call the
        // local token is not cleared.
        params["token"] = token
        port.paramMap = params
        return api.doLoginOut(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(ResponseTransformer(port))
    }

    fun changePassword(oldPassword: String, newPassword: String, newPasswordConfirm: String): Single<EmptyResponse> {
        val port = RequestPortBO("C06", host, "/v2/api/change_password")
        val params = createParamMap()
        params["token"] = token
        params["password"] = oldPassword
        params["new_password"] = newPassword
        params["new_password_confirm"] = newPasswordConfirm
        port.paramMap = params
        return api.doChangePassword(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(ResponseTransformer(port))
    }


    fun getEnterpriseList(): Single<List<ServerInfo>> {
        val port = RequestPortBO("C09", host, "/v3/api/user/enterprise_user/")
        val params = createParamMap()
        port.paramMap = params
        // The URL is built from SessionManager's default host, not from host. The enterprise list is
        // fetched there even after initService switched servers, while port still records host.
        val url = SessionManager.getDefaultHost() + "/v3/api/user/enterprise_user/"
        return api.doGetEnterpriseList(url, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(ResponseTransformer(port))
                .map(EnterpriseItemsMapper)
    }

    // 获取附件下载地址，按文件 md5 分组
    fun getFileUrlMap(md5List: List<String>, isImage: Boolean, scheduler: Scheduler): Single<Map<String, List<String>>> {
        val port = RequestPortBO("C01", host, "/platform/v1/papi/app_file/download/")
        // Joined with commas, so ["a1", "b2"] becomes "a1,b2". An empty list sends an empty
        // file_md5.
        val fileMd5 = TextUtils.join(",", md5List)
        val params = createParamMap()
        params["token"] = token
        params["file_md5"] = fileMd5
        // webp is "1" or "0", and width is sent only for images. Non-image requests omit it
        // entirely.
        params["webp"] = if (isImage) "1" else "0"
        if (isImage) {
            params["width"] = "640"
        }
        // retryWhen sits upstream of compose, so RetryOnError re-subscribes only the raw API call.
        // Errors raised inside ResponseTransformer are not retried by it.
        return api.doGetFileUrl(params)
                .retryWhen(RetryOnError(port.url))
                .subscribeOn(scheduler)
                .compose(ResponseTransformer(port))
                .map(DownloadUrlMapper)
    }

    /**
     * Emits the local log's id once the server accepts it. The upload is multipart when
     * customLog.path names an existing regular file, and a plain form request otherwise.
     */
    fun uploadCustomLog(moduleName: String, userId: Long, customLog: CustomLog, scheduler: Scheduler): Single<Long> {
        val port = RequestPortBO("C03", host, "/v2/api/log/report")
        val params = createParamMap()
        params["system"] = "android"
        params["product"] = moduleName
        params["user_id"] = userId.toString()
        params["mobile_model"] = Build.MODEL
        params["device_id"] = deviceId
        params["app_version"] = customLog.app_version
        params["system_version"] = customLog.system_version
        params["primary_key"] = customLog.primary_key
        params["secondary_key"] = customLog.secondary_key
        params["detail"] = customLog.detail
        // create_at must be non-null, because !! throws otherwise. The value is divided by 1000
        // with integer division, so 1700000000123 is sent as "1700000000".
        params["client_create_at"] = (customLog.create_at!! / 1000).toString()
        port.paramMap = params

        // Both branches inside let return from uploadCustomLog itself, so nothing after this block
        // runs.
        customLog.path.let {
            if (!TextUtils.isEmpty(it)) {
                val file = File(it)
                if (file.isFile && file.exists()) {
                    // Every form field, device_id included, is converted to a request body and
                    // sent alongside the "userfile" part.
                    val requestBodyMap = RequestBodyUtils.toRequestBodyMap(params)
                    val filePart = RequestBodyUtils.createFilePart("userfile", file)
                    return api.doUploadCustomLog(requestBodyMap, filePart)
                            .subscribeOn(scheduler)
                            .compose(ResponseTransformer(port))
                            .map(CustomLogUploadWithFileMapper(customLog))
                }
            }
            // Reached when the path is empty or does not name a regular file. The same fields are
            // posted without an attachment.
            return api.doUploadCustomLog(params)
                    .subscribeOn(scheduler)
                    .compose(ResponseTransformer(port))
                    .map(CustomLogUploadMapper(customLog))
        }
    }

    fun getModuleTeamProject(scheduler: Scheduler): Single<ModuleTeamProjectDTO> {
        val port = RequestPortBO("C18", host, "/uc/app_api/user_related_org_info/")
        val params = createParamMap()
        params["token"] = token
        // Unlike most methods here, port.paramMap is not set before the call.
        return api.doGetModuleTeamProject(params)
                .retryWhen(RetryOnError(port.url))
                .subscribeOn(scheduler)
                .compose(ResponseTransformer(port))
                .map(ModuleTeamProjectMapper(port))
    }

    /**
     * projectIds and teamIds are passed through as given. The logged value joins them with an
     * underscore, for example "1,2_5".
     */
    fun getProjectAndTeamSetting(projectIds: String, teamIds: String, scheduler: Scheduler): Single<ProjectAndTeamSettingDTO> {
        val port = RequestPortBO("C15", host, "/v2/api/team_and_project/setting")
        // The stored second is keyed only by the port key, so one value is shared across all
        // project and team id combinations.
        val updatedSecond = portService.getUpdatedSecond(port.getPortKey())
        val params = createParamMap()
        params["token"] = token
        params["timestamp"] = updatedSecond.toString()
        params["project_id"] = projectIds
        // team_id is omitted for an empty teamIds, while project_id is always sent.
        if (!TextUtils.isEmpty(teamIds)) {
            params["team_id"] = teamIds
        }
        port.paramMap = params

        return api.doGetProjAndTeamSetting(params)
                .retryWhen(RetryOnError(port.url))
                .subscribeOn(scheduler)
                .compose(ResponseTransformer(port))
                .map { projAndTeamSettingResponse ->
                    val projSettingList = projAndTeamSettingResponse.projectSettings
                    val teamSettingList = projAndTeamSettingResponse.teamSettings
                    TimeFieldConverter.convertTimestamps(ProjSetting::class.java, projSettingList)
                    TimeFieldConverter.convertTimestamps(TeamSetting::class.java, teamSettingList)

                    val projectAndTeamSettingDTO = ProjectAndTeamSettingDTO()
                    projectAndTeamSettingDTO.projectSettings = projSettingList
                    projectAndTeamSettingDTO.teamSettings = teamSettingList


                    val responseMap = HashMap<String, Int>()
                    responseMap["projSettings"] = projSettingList.size
                    responseMap["teamSettings"] = teamSettingList.size
                    // Logs only the two list sizes, not the settings themselves.
                    HttpLogger.logFinished(port.url, "projectIds_teamIds", "${projectIds}_$teamIds", responseMap)

                    // Saved inside map, which runs only on success. A failed request leaves the
                    // old second in place, so the next call asks from the same point.
                    portService.saveUpdatedSecond(port.getPortKey(), projAndTeamSettingResponse.httpResponse.timestamp)

                    return@map projectAndTeamSettingDTO
                }
    }

    fun getProjectSettingsV2(projectIdList: List<Long>, scheduler: Scheduler): Single<ProjectSettingV2Response> {
        val port = RequestPortBO("C21", host, "/setting/v3/papi/mine/project_settings/")
        val params = createParamMap()
        params["token"] = token
        // For example, [3, 7] becomes "3,7". No stored second is read or saved here, so each call
        // fetches without a timestamp parameter.
        params["project_ids"] = projectIdList.joinToString(",")
        port.paramMap = params

        return api.pullProjectSettingV2(params)
            .retryWhen(RetryOnError(port.url))
            .subscribeOn(scheduler)
            .compose(ResponseTransformer(port))
    }

    /**
     * Copies the response lists into a new DTO and logs the project and team counts. The token is
     * masked as "***" in the log.
     */
    private class ModuleTeamProjectMapper(private val requestPort: RequestPortBO) : Function<ModuleTeamProjectResponse, ModuleTeamProjectDTO> {
        override fun apply(moduleTeamProjectResponse: ModuleTeamProjectResponse): ModuleTeamProjectDTO {
            val projectList = moduleTeamProjectResponse.project
            val teamList = moduleTeamProjectResponse.team
            val appList = moduleTeamProjectResponse.apps

            val responseMap = HashMap<String, Int>()
            responseMap["projects"] = projectList.size
            responseMap["teams"] = teamList.size
            HttpLogger.logFinished(requestPort.url, "token", "***", responseMap)

            val moduleTeamProjectDTO = ModuleTeamProjectDTO()
            // A null apps list adds nothing. project and team are used directly, with no null
            // fallback.
            moduleTeamProjectDTO.modules.addAll(appList ?: Collections.emptyList())
            moduleTeamProjectDTO.projects.addAll(projectList)
            moduleTeamProjectDTO.teams.addAll(teamList)

            return moduleTeamProjectDTO
        }
    }

    /**
     * Hands the user list back unchanged after the timestamp conversion and logging.
     */
    private class UserListMapper(private val requestPort: RequestPortBO, private val projectIds: String) : Function<UserResponse, List<User>> {
        override fun apply(userResponse: UserResponse): List<User> {
            val userList: List<User> = userResponse.userList

            // TimeFieldConverter is called only for a non-empty list. The log call runs in either
            // case.
            if (!CollectionUtils.isEmpty(userList)) {
                TimeFieldConverter.convertTimestamps(User::class.java, userList)
            }

            HttpLogger.logFinished(requestPort.url, "projectIds", projectIds, "user", userList)
            return userList
        }

    }

    /**
     * projectIds goes straight into project_id. It is also the value logged by UserListMapper.
     */
    fun getUserList(projectIds: String, scheduler: Scheduler): Single<List<User>> {
        val port = RequestPortBO("C11", host, "/uc/app_api/user_in_project/")
        val params = createParamMap()
        params["token"] = token
        params["project_id"] = projectIds

        return api.doGetUserList(params)
                .retryWhen(RetryOnError(port.url))
                .subscribeOn(scheduler)
                .compose(ResponseTransformer(port))
                .map(UserListMapper(port, projectIds))
    }

    /**
     * projectId.toString() is used both as the stored-second sub-key and as project_id, so the
     * read, the request and the save all use the same string.
     */
    fun getAreaList(projectId: Long?, scheduler: Scheduler): Single<List<Area>> {
        val port = RequestPortBO("C13", host, "/v3/api/info/area_v2/")
        val updatedSecond = portService.getUpdatedSecond(port.getPortKey(), projectId.toString())
        val params = createParamMap()
        params["token"] = token
        params["project_id"] = projectId.toString()
        params["timestamp"] = updatedSecond.toString()
        port.paramMap = params
        return api.doGetAreaList(params)
                .retryWhen(RetryOnError(port.url))
                .subscribeOn(scheduler)
                .compose(ResponseTransformer(port))
                .map { areaResponse ->
                    val areaList = areaResponse.area
                    TimeFieldConverter.convertTimestamps(Area::class.java, areaList)

                    // The server timestamp is saved under the same port key and project id used
                    // for the read, which makes the next pull for that project incremental.
                    portService.saveUpdatedSecond(port.getPortKey(), areaResponse.httpResponse.timestamp, projectId.toString())

                    HttpLogger.logFinished(port.url, "projectId", projectId.toString(), "area", areaList)
                    areaList
                }

    }

    /**
     * Unlike the area pull, the caller supplies updatedSecond, while the new second is still saved
     * here under the team id and category class.
     */
    fun getCategoryAndCheckItems(teamId: Long?, categoryCls: Int?, updatedSecond: Long, scheduler: Scheduler): Single<CategoryAndCheckItemDTO> {
        val port = RequestPortBO("C12", host, "/v3/api/info/check_item_v3/")
        val params = createParamMap()
        params["token"] = token
        params["category_cls"] = categoryCls.toString()
        params["team_id"] = teamId.toString()
        params["timestamp"] = updatedSecond.toString()
        port.paramMap = params
        return api.doGetCategoryList(params)
                .retryWhen(RetryOnError(port.url))
                .subscribeOn(scheduler)
                .compose(ResponseTransformer(port))
                .map { categoryAndCheckItemResponse ->
                    val categoryList = categoryAndCheckItemResponse.category_list
                    val checkItemList = categoryAndCheckItemResponse.check_item_list
                    TimeFieldConverter.convertTimestamps(Category::class.java, categoryList)
                    TimeFieldConverter.convertTimestamps(CheckItem::class.java, checkItemList)

                    // The sub-keys are teamId then categoryCls, in that order. A reader must pass
                    // them in the same order to get this value back.
                    portService.saveUpdatedSecond(port.getPortKey(),
                            categoryAndCheckItemResponse.httpResponse.timestamp,
                            teamId.toString(),
                            categoryCls.toString())

                    val categoryAndCheckItemDTO = CategoryAndCheckItemDTO()
                    categoryAndCheckItemDTO.categories = categoryList
                    categoryAndCheckItemDTO.checkItems = checkItemList

                    val responseMap = HashMap<String, Int>()
                    responseMap["category"] = categoryAndCheckItemDTO.categories.size
                    responseMap["checkItem"] = categoryAndCheckItemDTO.checkItems.size
                    // The logged key joins team id and class with "_", so team 12 with class 3
                    // logs "12_3".
                    HttpLogger.logFinished(port.url, "team_id_cls", teamId.toString() + "_" + categoryCls, responseMap)
                    categoryAndCheckItemDTO
                }
    }

    /**
     * Follows the same incremental scheme as getCategoryAndCheckItems, with non-null ids. The
     * second is saved under the team id and category class.
     */
    fun getCategoryAttachments(teamId: Long, categoryCls: Int, updatedSecond: Long, scheduler: Scheduler): Single<List<CategoryAttachment>> {
        val port = RequestPortBO("C14", host, "/v3/api/info/check_item_attachment/")
        val params = createParamMap()
        params["token"] = token
        params["category_cls"] = categoryCls.toString()
        params["team_id"] = teamId.toString()
        params["timestamp"] = updatedSecond.toString()
        return api.doGetCategoryAttachmentList(params)
                .retryWhen(RetryOnError(port.url))
                .subscribeOn(scheduler)
                .compose(ResponseTransformer(port))
                .map { categoryAttachmentResponse ->
                    val attachmentList = categoryAttachmentResponse.attachment_list
                    TimeFieldConverter.convertTimestamps(CategoryAttachment::class.java, attachmentList)

                    // Saved before logging, inside map, so it is recorded only when the response
                    // arrives and passes ResponseTransformer.
                    portService.saveUpdatedSecond(port.getPortKey(), categoryAttachmentResponse.httpResponse.timestamp, teamId.toString(), categoryCls.toString())
                    HttpLogger.logFinished(port.url, "team_id_cls", teamId.toString() + "_" + categoryCls, "categoryAttachments", attachmentList)
                    attachmentList
                }
    }

    /**
     * No subscribeOn is applied here, so the request runs on whatever thread the caller subscribes
     * or schedules it on.
     */
    fun getFixingPreset(projectId: Long?,lastId:Int,timestamp:Long?):Single<FixingPresetResponse>{
        val port=RequestPortBO("C16", host, "/core_srv_check_item/check_item/fixing_preset_app/app_list_fixing_preset/")
        val params=createParamMap()
        params["token"]= token
        params["project_id"]= projectId.toString()
        params["last_id"]= "$lastId"
        // timestamp must be non-null, because !! throws a NullPointerException before any request
        // is made.
        params["timestamp"]=timestamp!!.toString()
        // lastId is sent as text, for example 25 becomes "25". The retry again wraps only the raw
        // call.
        return api.doGetFixingPreset(params).retryWhen(RetryOnError(port.url))
            .compose(ResponseTransformer(port))
    }

    /**
     * Also has no subscribeOn, so the caller controls the thread. The retry policy is the same as
     * in the data pulls.
     */
    fun getSplashPage(): Single<SplashPageResponse> {
        val port = RequestPortBO("C19", host, "/setting/v3/papi/mixapp/get_boot_page/")
        val params = createParamMap()
        params["token"] = token

        return api.doGetCustomSplashPage(params)
                .retryWhen(RetryOnError(port.url))
                .compose(ResponseTransformer(port))
    }

    /**
     * Builds a map from md5 to that file's list of URLs. When CollectionUtils reports the list
     * empty, an empty map is returned.
     */
    private object DownloadUrlMapper : Function<DownloadFileInfoResponse, HashMap<String, List<String>>> {
        override fun apply(responseInfo: DownloadFileInfoResponse): HashMap<String, List<String>> {
            val downloadUrlList = responseInfo.urlList
            val map = HashMap<String, List<String>>()
            if (!CollectionUtils.isEmpty(downloadUrlList)) {
                for (downloadFileInfo in downloadUrlList) {
                    val md5 = downloadFileInfo.md5
                    val urls = downloadFileInfo.path
                    // If two entries share an md5, the later entry's URLs replace the earlier
                    // ones.
                    map[md5] = urls
                }
            }
            return map
        }
    }

    /**
     * Passes the response's items through unchanged, with no logging or timestamp handling.
     */
    private object EnterpriseItemsMapper : Function<EnterpriseResponse, List<ServerInfo>> {
        @Throws(Exception::class)
        override fun apply(enterpriseResponse: EnterpriseResponse): List<ServerInfo>? {
            return enterpriseResponse.items
        }
    }

    /**
     * Ignores the response body and emits the uploaded log's id.
     */
    private class CustomLogUploadWithFileMapper(private val customLog: CustomLog) : Function<EmptyResponse, Long> {
        override fun apply(it: EmptyResponse): Long {
            return customLog.id
        }
    }

    /**
     * Used for uploads without a file, and produces the same result as the file variant: the local
     * log id.
     */
    private class CustomLogUploadMapper(private val customLog: CustomLog) : Function<EmptyResponse, Long> {
        override fun apply(it: EmptyResponse): Long {
            return customLog.id
        }
    }
}
