/*
 * Base class for sync tasks that fetch data over HTTP, store it through services looked up with
 * ARouter, and report progress as Bundles on bundleSubject. start must come first: it sets
 * running, creates the static executor and publishes BEGIN. The sync methods run their requests on
 * that executor, and they send nothing once running is false. Success ends in finishSuccess. A
 * failed request goes through SyncErrorConsumer to finishError. Both call stop, which cancels
 * transfers, shuts the pool and publishes END before the SUCCESS or ERROR bundle. Methods that
 * issue several requests block the calling thread on a local CountDownLatch until each request has
 * either saved its data or failed.
 */
package cn.nordalix.bizcore.sync;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.bo.FileDownloadLogBO;
import cn.nordalix.bizbase.entity.bo.FileUploadLogBO;
import cn.nordalix.bizbase.entity.bo.FoldFileMd5BO;
import cn.nordalix.bizbase.util.FilePaths;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.CategoryAttachment;
import cn.nordalix.bizcore.db.dataobject.common.CustomLog;
import cn.nordalix.bizcore.db.dataobject.common.FileDownloadLog;
import cn.nordalix.bizcore.db.dataobject.common.FileResource;
import cn.nordalix.bizcore.db.dataobject.common.FileUploadLog;
import cn.nordalix.bizcore.db.dataobject.common.Project;
import cn.nordalix.bizcore.db.dataobject.common.Team;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.bizcore.entity.dto.CategoryAndCheckItemDTO;
import cn.nordalix.bizcore.entity.dto.ModuleTeamProjectDTO;
import cn.nordalix.bizcore.entity.dto.ProjectAndTeamSettingDTO;
import cn.nordalix.bizcore.service.base.CategoryAttachmentService;
import cn.nordalix.bizcore.service.base.CheckItemService;
import cn.nordalix.bizcore.service.base.FixingPresetService;
import cn.nordalix.bizcore.service.base.ProjectService;
import cn.nordalix.bizcore.service.base.SettingService;
import cn.nordalix.bizcore.service.base.TeamService;
import cn.nordalix.bizcore.service.base.UserService;
import cn.nordalix.bizcore.service.base.area.AreaBaseService;
import cn.nordalix.bizcore.service.base.category.CategoryBaseService;
import cn.nordalix.bizcore.service.common.CustomLogService;
import cn.nordalix.bizcore.service.common.HttpPortService;
import cn.nordalix.bizcore.service.file.FileDownloadService;
import cn.nordalix.bizcore.service.file.FileResourceService;
import cn.nordalix.bizcore.service.file.FileUploadService;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.network.entity.FileDownloadInfo;
import cn.nordalix.network.entity.FileUploadInfo;
import cn.nordalix.network.file.FileDownloader;
import cn.nordalix.network.file.FileUploader;
import cn.nordalix.network.file.download.DownloadListener;
import cn.nordalix.network.file.upload.UploadListener;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 所有同步的基类
 */
@Deprecated
public abstract class BaseSyncTask {

    protected CountDownLatch latch;
    /**
     * Static, so every BaseSyncTask instance and downloadFiles share whichever pool start created
     * last.
     */
    protected static ExecutorService executor;
    /**
     * Set true by start and false by stop. Each sync method checks it after building its request
     * and before subscribing, so nothing is sent after stop.
     */
    private boolean running = false;

    /**
     * A PublishSubject only passes on bundles published after a listener subscribes, so a listener
     * that subscribes after start never sees BEGIN.
     */
    protected PublishSubject<Bundle> bundleSubject = PublishSubject.create();

    /**
     * Hold the most recent downloader and uploader built by downloadFiles and uploadFileLogs so
     * stop can cancel them. Each stays null until its method's background thread has run.
     */
    private FileDownloader fileDownloader = null;
    private FileUploader fileUploader = null;

    /**
     * Each service is looked up through ARouter once, when the task is constructed, and kept for
     * the task's lifetime.
     */
    protected ProjectService projectService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ProjectService.class);
    protected TeamService teamService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(TeamService.class);
    protected AreaBaseService areaService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(AreaBaseService.class);
    protected CategoryBaseService categoryService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(CategoryBaseService.class);
    protected CustomLogService customLogService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(CustomLogService.class);
    protected FileDownloadService fileDownloadService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(FileDownloadService.class);
    protected FileUploadService fileUploadService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(FileUploadService.class);
    protected FileResourceService fileResourceService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(FileResourceService.class);
    protected HttpPortService httpPortService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(HttpPortService.class);
    protected UserService userService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(UserService.class);
    protected CategoryAttachmentService categoryAttachmentService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(CategoryAttachmentService.class);
    protected CheckItemService checkItemService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(CheckItemService.class);
    protected FixingPresetService fixingPresetService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(FixingPresetService.class);
    protected SettingService settingService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SettingService.class);

    protected BaseSyncTask() {
        bundleSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 开始同步
     * 创建线程池，并开始发布开始消息
     */
    protected void start() {
        LogUtils.debug("开始同步................................");
        running = true;
        // A new pool of 8 threads replaces the static reference on every start. Every
        // Schedulers.from(executor) call made afterwards uses this pool.
        executor = Executors.newFixedThreadPool(8);
        Bundle bundle = new Bundle();
        bundle.putBoolean("BEGIN", true);
        publish(bundle);
    }

    public boolean isRunning() {
        return running;
    }


    /**
     * 取消同步
     */
    public final void stop() {
        // Clearing running first means sync methods entered from here on return before
        // subscribing. shutdown lets queued work finish but rejects new tasks. start must have run
        // before stop, because executor is only assigned there.
        running = false;
        if (fileUploader != null) fileUploader.cancel();
        if (fileDownloader != null) fileDownloader.cancel();
        executor.shutdown();
        Bundle bundle = new Bundle();
        bundle.putBoolean("END", true);
        publish(bundle);
    }


    public final void finishSuccess() {
        LogUtils.debug("同步成功");
        // The subclass hook runs before stop, so subscribers receive END and only then SUCCESS.
        onSuccess();
        stop();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SUCCESS", true);
        publish(bundle);
    }

    /**
     * 发送错误，同时取消同步
     */
    public final void finishError(BizException exception) {
        // The hook runs first, then stop publishes END. The error is reported to Umeng analytics,
        // and the ERROR bundle carrying the exception is published last.
        onErrorCallback(exception);
        stop();
        MobclickAgent.reportError(BizApplication.getAppContext(), exception);
        exception.printStackTrace();

        Bundle bundle = new Bundle();
        bundle.putSerializable("ERROR", exception);
        publish(bundle);
    }

    /**
     * 同步有异常时的回调
     */
    protected void onErrorCallback(BizException exception) {

    }

    protected void onSuccess() {
    }

    /**
     * PublishSubject.onNext delivers on the calling thread, which is a pool thread when the call
     * comes from a request's error consumer.
     */
    protected void publish(Bundle bundle) {
        bundleSubject.onNext(bundle);
    }

    /**
     * Wraps an error consumer so the latch is counted down in finally even if the consumer throws.
     * A failed request therefore still releases the await in the multi-request methods; success
     * paths count down in their own consumers.
     */
    private static io.reactivex.functions.Consumer<Throwable> countDownAfter(final io.reactivex.functions.Consumer<? super Throwable> errorConsumer, final CountDownLatch latch) {
        return new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                try {
                    errorConsumer.accept(throwable);
                } finally {
                    latch.countDown();
                }
            }
        };
    }

    public PublishSubject<Bundle> getBundleSubject() {
        return bundleSubject;
    }

    /**
     * 同步Project列表和Team列表
     */
    protected void syncProjectsAndTeams(final io.reactivex.functions.Action action) {
        // doFinally attaches action so it runs after either success or error. If the task is no
        // longer running, the method returns before subscribing and action never runs.
        Single<ModuleTeamProjectDTO> single = CommonBizHttpService.Companion.getInstance()
                .getModuleTeamProject(io.reactivex.schedulers.Schedulers.from(executor))
                .doFinally(action);
        if (!isRunning()) {
            return;
        }
        single.subscribe(new io.reactivex.functions.Consumer<ModuleTeamProjectDTO>() {
            @Override
            public void accept(@NonNull ModuleTeamProjectDTO moduleTeamProjectDTO) {
                // The response replaces every stored project and every stored team.
                projectService.replaceAll(moduleTeamProjectDTO.getProjects());
                teamService.replaceAll(moduleTeamProjectDTO.getTeams());
            }
        }, new SyncErrorConsumer(this, "C18"));
    }

    protected void syncProjectSettings(String projectId, List<Team> teams, final io.reactivex.functions.Action action) {
        //同步项目下设置和团队设置
        List<Long> teamIds = new ArrayList<>();
        for (Team team : teams) {
            teamIds.add(team.getId());
        }
        // Team ids become one comma-joined parameter, e.g. teams 3 and 7 give "3,7".
        String ids = TextUtils.join(",", teamIds);
        Single<ProjectAndTeamSettingDTO> single = CommonBizHttpService.Companion
                .getInstance()
                .getProjectAndTeamSetting(projectId, ids, io.reactivex.schedulers.Schedulers.from(executor))
                .doFinally(action);
        if (!isRunning()) {
            return;
        }
        single.subscribe(new io.reactivex.functions.Consumer<ProjectAndTeamSettingDTO>() {
            @Override
            public void accept(@NonNull ProjectAndTeamSettingDTO projectAndTeamSettingDTO) throws Exception {
                settingService.saveProjSettings(projectAndTeamSettingDTO.getProjectSettings());
                settingService.saveTeamSettings(projectAndTeamSettingDTO.getTeamSettings());
            }
        }, new SyncErrorConsumer(this, "C15"));
    }


    /**
     * 获取用户列表
     * 未指定项目id时取所有项目的用户
     */
    protected void syncUsers(Long projectId, final io.reactivex.functions.Action action) {
        List<String> projids = new ArrayList<>();
        // Without a project id, every locally stored project is included, e.g. projects 5 and 9
        // give "5,9". Otherwise only the one id is sent.
        if (projectId == null) {//查所有项目相关的用户
            List<Project> projects = projectService.getAllProjects();
            for (Project project : projects) {
                projids.add(String.valueOf(project.getId()));
            }
        } else {//查一个项目的用户
            projids.add(String.valueOf(projectId));
        }
        Single<List<User>> single = CommonBizHttpService.Companion
                .getInstance()
                .getUserList(TextUtils.join(",", projids), io.reactivex.schedulers.Schedulers.from(executor))
                .doFinally(action);
        if (!isRunning()) {
            return;
        }
        single.subscribe(new io.reactivex.functions.Consumer<List<User>>() {
            @Override
            public void accept(@NonNull List<User> users) throws Exception {
                userService.saveUsers(users);
            }
        }, new SyncErrorConsumer(this, "C11"));
    }


    /**
     * 同步区域
     */
    protected void syncAreas(Long projectId, final io.reactivex.functions.Action action) {
        Single<List<Area>> single = CommonBizHttpService.Companion
                .getInstance()
                .getAreaList(projectId, io.reactivex.schedulers.Schedulers.from(executor))
                .doFinally(action);
        if (!isRunning()) {
            return;
        }
        single.subscribe(new io.reactivex.functions.Consumer<List<Area>>() {
            @Override
            public void accept(@NonNull List<Area> areas) throws Exception {
                // Areas are saved before their drawings are downloaded from the same list.
                areaService.saveAreas(areas);
                areaService.downloadDrawings(areas);
            }
        }, new SyncErrorConsumer(this, "C13"));

    }

    /**
     * 同步分类和检查项
     */
    protected void syncCategoriesAndCheckItems(Long teamId, int categoryCls, final io.reactivex.functions.Action action) {
        // A null team id returns without running action.
        if (teamId == null) return;
        List<Long> teamIds = new ArrayList<>();
        teamIds.add(teamId);
        syncCategoriesAndCheckItems(teamIds, categoryCls, action);
    }

    /**
     * 同步多个团队的分类和检查项
     */
    protected void syncCategoriesAndCheckItems(List<Long> teamIds, int categoryCls, final io.reactivex.functions.Action action) {
        List<Integer> categoryClsList = new ArrayList<>();
        categoryClsList.add(categoryCls);
        syncCategoriesAndCheckItems(teamIds, categoryClsList, action);
    }

    /**
     * 同步多个团队的多个类型的分类和检查项
     */
    protected void syncCategoriesAndCheckItems(List<Long> teamIds, List<Integer> categoryClsList, final io.reactivex.functions.Action action) {
        // One count per team and type pair, e.g. 2 teams × 3 types = 6 requests. Empty lists
        // give 0, so await returns at once and action still runs.
        CountDownLatch latch = new CountDownLatch(teamIds.size() * categoryClsList.size());
        for (final long teamId : teamIds) {
            for (final int categoryCls : categoryClsList) {
                String target1 = String.valueOf(teamId);
                String target2 = String.valueOf(categoryCls);
                // The last update time is looked up per team and type under tag C12, so each
                // pair is fetched incrementally on its own.
                long timeSecond = httpPortService.getUpdatedSecond("C12", target1, target2);
                Single<CategoryAndCheckItemDTO> single = CommonBizHttpService.Companion
                        .getInstance()
                        .getCategoryAndCheckItems(teamId, categoryCls, timeSecond, io.reactivex.schedulers.Schedulers.from(executor));
                // When the task stops partway through the loop, the method returns here without
                // awaiting or running action.
                if (!isRunning()) {
                    return;
                }
                single.subscribe(new io.reactivex.functions.Consumer<CategoryAndCheckItemDTO>() {
                    @Override
                    public void accept(@NonNull CategoryAndCheckItemDTO categoryAndCheckItemDTO) throws Exception {
                        categoryService.saveCategories(categoryAndCheckItemDTO.getCategories());
                        checkItemService.saveCheckItems(categoryAndCheckItemDTO.getCheckItems());
                        // Counts down only after both the categories and the check items have been
                        // saved.
                        latch.countDown();
                    }
                }, countDownAfter(new SyncErrorConsumer(this, "C12"), latch));
            }
        }

        try {
            // Blocks the calling thread until every team and type pair has either saved or failed.
            // An interrupt is printed, and action still runs.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Runs action synchronously on the current thread, after all pairs are done.
        io.reactivex.Completable.complete().subscribe(action);
    }


    /**
     * 同步分类的附件
     */
    protected void syncCategoryAttachments(String dir, Long teamId, int categoryCls, final io.reactivex.functions.Action action) {
        // A null team id returns without running externAction.
        if (teamId == null) return;
        List<Long> teamIds = new ArrayList<>();
        teamIds.add(teamId);
        syncCategoryAttachments(dir, teamIds, categoryCls, action);
    }

    /**
     * 同步多个分类的附件
     *
     * @param dir          下载目录
     * @param teamIds      团队id
     * @param categoryCls  分类类型
     */
    protected void syncCategoryAttachments(String dir, List<Long> teamIds, int categoryCls, final io.reactivex.functions.Action externAction) {
        List<Integer> categoryClsList = new ArrayList<>();
        categoryClsList.add(categoryCls);
        syncCategoryAttachments(dir, teamIds, categoryClsList, externAction);
    }

    protected void syncCategoryAttachments(final String dir, List<Long> teamIds, List<Integer> categoryClsList, final io.reactivex.functions.Action externAction) {
        // One count per team and type pair, e.g. 4 teams × 1 type = 4 requests. Empty
        // lists run externAction immediately.
        CountDownLatch latch = new CountDownLatch(categoryClsList.size() * teamIds.size());
        for (final long teamId : teamIds) {
            for (final int categoryCls : categoryClsList) {
                String target1 = String.valueOf(teamId);
                String target2 = String.valueOf(categoryCls);
                long timeSecond = httpPortService.getUpdatedSecond("C14", target1, target2);
                Single<List<CategoryAttachment>> single = CommonBizHttpService.Companion.getInstance()
                        .getCategoryAttachments(teamId, categoryCls, timeSecond, io.reactivex.schedulers.Schedulers.from(executor));
                if (!isRunning()) {
                    return;
                }
                single.subscribe(new io.reactivex.functions.Consumer<List<CategoryAttachment>>() {
                    @Override
                    public void accept(@NonNull List<CategoryAttachment> categoryAttachments) throws Exception {
                        categoryAttachmentService.saveAttachments(categoryAttachments);
                        // Attachments are saved first. Then their files are queued for download,
                        // all on the pool thread, before the latch counts down.
                        downloadAttachments(dir, categoryAttachments);
                        latch.countDown();
                    }
                }, countDownAfter(new SyncErrorConsumer(this, "C14"), latch));
            }
        }

        try {
            // Blocks until every pair is done. An interrupt is only printed, and externAction
            // still runs afterwards.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        io.reactivex.Completable.complete().subscribe(externAction);
    }


    protected void syncFixingPresets(long projectId, final io.reactivex.functions.Action externAction) {
        // Unlike the other sync methods, the running check comes before anything is built.
        if (!isRunning()) {
            return;
        }

        // FixingPresetSync runs on the pool and its emitted strings are ignored. externAction is
        // the completion callback, so it runs only when the sync completes and not on error, which
        // goes to SyncErrorConsumer under C16.
        Observable.create(new FixingPresetSync(this, projectId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(executor))
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                }, new SyncErrorConsumer(this, "C16"), externAction);

    }

    private void downloadAttachments(String dir, List<CategoryAttachment> categoryAttachments) {
        if (categoryAttachments == null || categoryAttachments.isEmpty()) {
            return;
        }
        // A set removes repeated file uuids, e.g. attachments with uuids A, A and B give two
        // download logs. Attachments with a positive delete_at or an empty uuid are skipped.
        Set<String> fileUuids = new HashSet<>();//有可能subatt不同，但是同一个file
        for (CategoryAttachment att : categoryAttachments) {
            if (att.getDelete_at() <= 0
                    && !TextUtils.isEmpty(att.getFile_uuid())) {
                fileUuids.add(att.getFile_uuid());
            }
        }
        // All collected uuids share one directory and one log template.
        String downloadDir = FilePaths.getFileDir(BizApplication.getAppContext(), dir, 1, 4);
        FileDownloadLogBO bo = new FileDownloadLogBO(downloadDir, dir, 1, 4);
        bo.setExtension(2);//2 表示webp
        fileDownloadService.saveDownloadLogs(new ArrayList<>(fileUuids), bo);
    }


    /**
     * 保存待上传文件的日志
     *
     * @param md5Lists 逗号分隔的md5，如 "md5s1,md5s2","md5s"
     */
    protected void addUploadLogs(String moduleName, String target1, List<String> md5Lists) {
        FileUploadLogBO bo = new FileUploadLogBO(moduleName);
        bo.setTarget1(target1);

        List<FileResource> fileResources = new ArrayList<>();
        // Each entry may hold several comma-separated md5s, e.g. ["a,b", "", "c"] checks a, b and
        // c. Empty entries are skipped.
        for (String ids : md5Lists) {
            if (TextUtils.isEmpty(ids)) continue;
            List<String> idList = Arrays.asList(ids.split(","));
            for (String md5 : idList) {
                String filePath = fileResourceService.getPathByMd5(md5);
                File file = new File(filePath);
                // An md5 is kept only if its stored path is an existing regular file, so files
                // missing on disk are dropped silently.
                if (file.isFile() && file.exists()) {
                    FileResource fileResource = new FileResource();
                    fileResource.setMd5(md5);
                    fileResource.setPath(filePath);
                    fileResources.add(fileResource);
                }
            }
        }
        fileUploadService.addUploadLogs(fileResources, bo);
    }

    protected void downloadFiles(@NonNull final List<FileDownloadLog> logs, final DownloadListener listener) {

        // The download list is built on a separate thread so the caller does not wait for it. The
        // downloads themselves run on the shared static pool, so start must have run first.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FileDownloadInfo> infos = new ArrayList<>();
                for (FileDownloadLog log : logs) {
                    String md5 = log.getMd5();
                    // Each file is saved under its md5 in the log's directory, e.g. dir "/x/img"
                    // with md5 "ab12" gives "/x/img/ab12".
                    String path = log.getDir() + File.separator + md5;
                    infos.add(new FileDownloadInfo(md5, path, log.getUrl1(), log.getUrl2(), log.getUrl3()));
                }
                FileDownloader downloader = new FileDownloader.Builder()
                        .client(CommonBizHttpService.Companion.getClient())
                        .listener(listener)
                        .infos(infos)
                        .executor(BaseSyncTask.executor)
                        .build();
                // Stored so stop can cancel this download. It is assigned on the background
                // thread, so a stop that runs before this line cannot reach it.
                fileDownloader = downloader;
                downloader.start();
            }
        }).start();
    }

    protected void uploadFileLogs(final List<FileUploadLog> logs, final UploadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FileUploadInfo> infos = new ArrayList<>();
                for (FileUploadLog log : logs) {
                    infos.add(new FileUploadInfo(log.getMd5(), log.getPath()));
                }
                // The uploader takes the session token and the shared client. No executor is
                // passed, unlike downloads.
                FileUploader uploader = new FileUploader.Builder()
                        .token(SessionManager.getInstance().getToken())
                        .client(CommonBizHttpService.Companion.getClient())
                        .listener(listener)
                        .infos(infos)
                        .build();
                // Kept so stop can cancel the upload.
                fileUploader = uploader;
                uploader.start();
            }
        }).start();
    }


    protected void uploadCustomLogs(final String moduleName) {
        //删除已同步的日志
        customLogService.deleteSyncedLogs();
        final List<CustomLog> logs = customLogService.getUnsyncedLogs();
        LogUtils.debug("需要上传log的数量:" + logs.size());
        // The empty check comes before the running check, so an empty list returns even while
        // running.
        if (CollectionUtils.isEmpty(logs)) return;
        if (!isRunning()) {
            return;
        }

        // The user id is unboxed for each request, so a session user id must be present.
        final Long userId = SessionManager.getInstance().getUserId();

        final CountDownLatch countDownLatch = new CountDownLatch(logs.size());
        for (final CustomLog log : logs) {
            CommonBizHttpService.Companion.getInstance()
                    .uploadCustomLog(moduleName, userId.longValue(), log, io.reactivex.schedulers.Schedulers.from(executor))
                    .subscribe(new SingleObserver<Long>() {
                        @Override
                        public void onSuccess(@NonNull Long aLong) {
                            // The id returned by the server is marked synced.
                            customLogService.markSynced(aLong);
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Here a failure is only logged and counted down. One failed log
                            // neither stops the sync nor blocks the wait.
                            countDownLatch.countDown();
                            LogUtils.error(e.getMessage());
                        }

                        @Override
                        public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {

                        }
                    });
        }

        try {
            // Blocks until every log upload has either succeeded or failed.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步图片的url地址，以及对应的地址
     */
    protected void syncImageUrls(@NonNull List<FileDownloadLog> logs) {
        List<String> webps = new ArrayList<>();
        List<String> nowebps = new ArrayList<>();

        for (FileDownloadLog log : logs) {
            // Logs with extension 2 (webp) go into one group. Every other value, including null,
            // goes into the other group.
            if (log.getExtension() != null && log.getExtension().equals(2)) {
                webps.add(log.getMd5());
            } else {
                nowebps.add(log.getMd5());
            }
        }

        LogUtils.debug("http 开始同步图片url信息,数量" + logs.size() + " webp：" + webps.size() + " 非webp:" + nowebps.size());

        // The counts are logged even when there are no logs, and only then does the method return.
        if (logs.isEmpty()) return;

        List<FoldFileMd5BO> boLists = new ArrayList<>();

        final int EVERY_COUNT = 50;
        // Each group is split into batches of up to 50, e.g. 120 webp and 30 other md5s give
        // batches of 50, 50 and 20 plus one of 30, so four requests.
        List<List<String>> parts = CollectionUtils.partition(EVERY_COUNT, webps);
        for (List<String> md5List : parts) {
            FoldFileMd5BO bo = new FoldFileMd5BO();
            bo.setExtension(2);
            bo.setMd5List(md5List);
            boLists.add(bo);
        }
        List<List<String>> nowebpPats = CollectionUtils.partition(EVERY_COUNT, nowebps);
        for (List<String> md5List : nowebpPats) {
            FoldFileMd5BO bo = new FoldFileMd5BO();
            bo.setExtension(1);
            bo.setMd5List(md5List);
            boLists.add(bo);
        }
        // One count per batch. Success counts down after updateUrls. A failure counts down through
        // countDownAfter after finishError stops the sync.
        final CountDownLatch countDownLatch = new CountDownLatch(boLists.size());
        for (int i = 0; i < boLists.size(); i++) {

            FoldFileMd5BO bo = boLists.get(i);
            boolean webp = bo.getExtension().equals(2);
            Single<Map<String, List<String>>> single = CommonBizHttpService.Companion
                    .getInstance()
                    .getFileUrlMap(bo.getMd5List(), webp, io.reactivex.schedulers.Schedulers.from(executor));
            // A task stopped between batches returns without awaiting the batches already sent.
            if (!isRunning()) {
                return;
            }
            final int batchIndex = i;
            single.subscribe(new io.reactivex.functions.Consumer<Map<String, List<String>>>() {
                @Override
                public void accept(@NonNull Map<String, List<String>> map) throws Exception {
                    LogUtils.debug("获取第" + batchIndex + "批文件url信息成功");
                    fileDownloadService.updateUrls(map);
                    countDownLatch.countDown();
                }
            }, countDownAfter(new SyncErrorConsumer(this, "C01"), countDownLatch));
        }
        try {
            // Blocks the calling thread until every batch has finished.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
