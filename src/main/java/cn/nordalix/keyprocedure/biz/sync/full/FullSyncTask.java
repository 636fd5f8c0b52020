/*
 * Runs a full two-way sync of one project's key-procedure data as a single shared task, on a
 * background thread that passes through fixed stages one after another. Each stage sets a fresh
 * CountDownLatch sized to the number of steps it starts, and the steps' callbacks count it down
 * before the next stage begins. Shared data comes first: projects, teams, settings, users, areas,
 * categories, properties and inspection lots, with local issues, records, work tasks, complete
 * records and check record logs uploaded along the way. Next come big tasks, then per-big-task
 * downloads and role groups, a storage check, file URL resolution, and parallel file downloads and
 * uploads. Progress is a shared 0..99999 counter, published as bundles on the subject that
 * startSync returns, together with JSON lists of changed big-task parameters.
 */
package cn.nordalix.keyprocedure.biz.sync.full;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizbase.util.GsonUtil;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.FileDownloadLog;
import cn.nordalix.bizcore.db.dataobject.common.FileResource;
import cn.nordalix.bizcore.db.dataobject.common.FileUploadLog;
import cn.nordalix.bizcore.db.dataobject.common.Project;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProBigTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCategoryProperty;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemProperty;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTask;
import cn.nordalix.bizcore.service.base.ProjectService;
import cn.nordalix.bizcore.sync.BaseSyncTask;
import cn.nordalix.bizcore.sync.SyncErrorConsumer;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.bizcrash.exception.BizExceptions;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.rom.KeyboardUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.biz.manager.BigTaskManager;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.biz.manager.CategoryTaskRelationRepository;
import cn.nordalix.keyprocedure.biz.manager.InspectionLotManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProCategoryPropertyRepository;
import cn.nordalix.keyprocedure.biz.manager.KeyProCheckItemPropertyRepository;
import cn.nordalix.keyprocedure.biz.manager.KeyProRoleGroupService;
import cn.nordalix.keyprocedure.biz.manager.KeyProSyncManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.biz.sync.model.SyncParams;
import cn.nordalix.keyprocedure.biz.sync.task.CheckRecordLogSync;
import cn.nordalix.keyprocedure.biz.sync.task.CompleteRecordLogSync;
import cn.nordalix.keyprocedure.biz.sync.task.CompleteRecordSync;
import cn.nordalix.keyprocedure.biz.sync.task.IssueLogSync;
import cn.nordalix.keyprocedure.biz.sync.task.IssueSync;
import cn.nordalix.keyprocedure.biz.sync.task.RecordLogSync;
import cn.nordalix.keyprocedure.biz.sync.task.RecordSyncObservable;
import cn.nordalix.keyprocedure.biz.sync.task.TaskSyncObservable;
import cn.nordalix.keyprocedure.biz.sync.task.WorkTaskLogSyncObservable;
import cn.nordalix.keyprocedure.biz.sync.task.WorkTaskSyncObservable;
import cn.nordalix.keyprocedure.domain.dto.TaskRoleGroupDTO;
import cn.nordalix.keyprocedure.domain.upload.UploadCompleteRecord;
import cn.nordalix.keyprocedure.domain.upload.UploadIssue;
import cn.nordalix.keyprocedure.domain.upload.UploadRecord;
import cn.nordalix.keyprocedure.domain.upload.UploadWorkTask;
import cn.nordalix.network.entity.FileDownloadInfo;
import cn.nordalix.network.file.download.DownloadError;
import cn.nordalix.network.file.download.DownloadListener;
import cn.nordalix.network.file.download.DownloadedFile;
import cn.nordalix.network.file.upload.UploadListener;
import cn.nordalix.network.response.EmptyResponse;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps one run's state in instance fields, so the project id, stage latches, big task ids and
 * progress are shared by the sync thread and by every callback running on executor threads.
 */
public class FullSyncTask extends BaseSyncTask {

    /**
     * Created on the first getInstance call; every caller then works with this one task and its
     * state.
     */
    private static FullSyncTask instance;
    /**
     * Set by startSync and read by every fetch and upload step, by the per-big-task observables
     * and by getProjectId.
     */
    private Long projectId;
    private boolean autoSync;
    /**
     * Progress in units where 100000 would mean complete; addProgress caps it at 99999, and
     * startSync replaces it with a new counter on each run.
     */
    private AtomicInteger progress;
    /**
     * Ids of the project's big tasks, reloaded after syncBigTasks has saved them; each
     * per-big-task step starts one request per id and sizes its local latch by this list.
     */
    private List<Long> bigTaskIds = new ArrayList<>();
    /**
     * Set when any task group sync reports true; resetProjectData refreshes relations only while
     * it is set, then clears it.
     */
    private boolean dataChanged = false;
    /**
     * Counts task-group results during syncTaskGroups so that per-result progress stops after 50.
     */
    private AtomicInteger downloadedCount = new AtomicInteger();

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static FullSyncTask getInstance() {
        if (instance == null) {
            instance = new FullSyncTask();
        }
        return instance;
    }

    /**
     * Starts a sync for one project on its own thread, because doSync blocks on latches. While a
     * sync runs, another call changes nothing and returns the same subject, so projectId and
     * autoSync keep their first values.
     */
    public PublishSubject<Bundle> startSync(@NonNull final Long projectId, final boolean autoSync) {
        if (isRunning()) {
            LogUtils.debug("已经在同步中");
            return bundleSubject;
        }

        this.autoSync = autoSync;
        this.projectId = projectId;
        // Marks the task as running; addProgress and each sync step check isRunning before doing
        // any work.
        start();
        // progress is created after start, because addProgress does nothing unless the task is
        // running. The first step publishes 999 units.
        progress = new AtomicInteger(0);
        addProgress(0.01f);
        // The subject is returned at once, and the caller's subscription follows; a PublishSubject
        // does not replay earlier items, so the 999-unit bundle above goes only to subscribers
        // already present.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doSync();
            }
        }).start();
        return bundleSubject;
    }

    /**
     * Runs the stages strictly in order on the thread started by startSync. On its normal path,
     * each step counts the current stage latch down once, either when it completes or when it has
     * nothing to do, and every wait holds this thread until the whole stage is done.
     */
    private void doSync() {
        // Stage 1: projects and teams are synced first, because the project row read by
        // loadProject and the team list passed to syncProjectSettings come from the local store.
        latch = new CountDownLatch(1);
        syncProjectsAndTeams(new Action() {
            @Override
            public void run() throws Exception {
                addProgress(0.01f);
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt is printed and the run carries on to the next stage; every await below
            // handles it the same way.
            e.printStackTrace();
        }
        latch = new CountDownLatch(1);
        Project project = projectService.loadProject(projectId);
        // When the project is not stored locally, topTeamId falls back to
        // KeyProcedureConfig.invalidId, and the category and attachment steps below receive that
        // value.
        long topTeamId = project != null ? project.getTeam_id() : KeyProcedureConfig.invalidId;
        syncProjectSettings(String.valueOf(projectId), teamService.getAllTeams(), new Action() {
            @Override
            public void run() throws Exception {
                addProgress(0.01f);
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Stage 3: five fetches that do not depend on each other run together, and the count 5
        // matches the five calls below. Their callbacks add 999 + 5000 + 5000 + 1999 + 999 = 13997
        // units in total, because each float literal is widened before it is scaled.
        latch = new CountDownLatch(5);
        syncUsers(null, new Action() {
            @Override
            public void run() throws Exception {
                latch.countDown();
                addProgress(0.01f);
            }
        });
        syncAreas(projectId, new Action() {
            @Override
            public void run() throws Exception {
                latch.countDown();
                addProgress(0.05f);
            }
        });
        syncCategoriesAndCheckItems(topTeamId, 1, new Action() {
            @Override
            public void run() throws Exception {
                latch.countDown();
                addProgress(0.05f);
            }
        });
        syncCategoryAttachments("gongxu", topTeamId, 1, new Action() {
            @Override
            public void run() throws Exception {
                latch.countDown();
                addProgress(0.02f);
            }
        });
        syncFixingPresets(projectId, new Action() {
            @Override
            public void run() throws Exception {
                latch.countDown();
                addProgress(0.01f);
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Stage 4: eight steps with one count each. The two property steps block this thread on
        // their own latches, so they finish before inspection lots are requested and local changes
        // are uploaded. The last six then run concurrently on the executor. All uploads finish
        // before the big-task downloads of the later stages start.
        latch = new CountDownLatch(8);
        syncCategoryProperties();
        syncCheckItemProperties();
        syncInspectionLots();
        uploadIssues();
        uploadRecords();
        uploadWorkTasks();
        uploadCompleteRecords();
        uploadCheckRecordLogs();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Stage 5: big tasks are saved before their ids are read back on the next line.
        latch = new CountDownLatch(1);
        syncBigTasks();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Read after stage 5 so that it holds the big tasks just saved; every later per-big-task
        // step sizes its latch from this list.
        bigTaskIds = BigTaskManager.getInstance().getBigTaskIdsByProject(projectId);

        // With no big tasks there is nothing to fetch per task, so task groups, relation refresh,
        // role groups and all per-task data are skipped, and the run goes straight to the file
        // steps.
        if (!bigTaskIds.isEmpty()) {
            // Task groups run first, because they set dataChanged, and resetProjectData needs that
            // flag to decide whether to rebuild relations.
            latch = new CountDownLatch(1);
            syncTaskGroups();
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            latch = new CountDownLatch(1);
            resetProjectData();
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Ten steps, one count each. Each step blocks this thread on its own latch until every
            // big task has answered, so the steps run one after another. Within a step, the
            // requests for different big tasks run concurrently on the executor.
            latch = new CountDownLatch(10);
            syncTaskRoleGroups();
            syncIssues();
            syncIssueLogs();
            syncRecords();
            syncRecordLogs();
            syncWorkTasks();
            syncWorkTaskLogs();
            syncCompleteRecords();
            syncCompleteRecordLogs();
            syncCheckRecordLogs();
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // 检查内存空间
        if (KeyboardUtils.getAvailableStorage(BizApplication.getAppContext()) < 100.0F) {
            // The check runs after all data steps and before any file transfer. When available
            // storage is below 100.0, the run ends with E205 and never reaches finishSuccess.
            BizException exception = BizExceptions.newException(
                    "E205", new Exception("short of storage space"));
            finishError(exception);
            return;
        }
        // Pending download logs from both categories go to syncImageUrls; for the "gongxu" logs
        // the three-argument overload is used with nulls.
        List<FileDownloadLog> fileDownloadLogs = new ArrayList<>();
        fileDownloadLogs.addAll(fileDownloadService.getPendingLogs("common"));
        fileDownloadLogs.addAll(fileDownloadService.getPendingLogs("gongxu", null, null));
        syncImageUrls(fileDownloadLogs);
        // The run may have stopped during syncImageUrls or during any earlier step; file transfers
        // start only while the task is still running.
        if (!isRunning()) {
            return;
        }
        // 批量下载文件
        CountDownLatch downloadLatch = new CountDownLatch(2);
        List<FileDownloadLog> downloadLogList = new ArrayList<>();
        downloadLogList.addAll(fileDownloadService.getCompletedLogs("common")); // 普通分类的文件
        downloadLogList.addAll(fileDownloadService.getCompletedLogs("gongxu", null, null));
        if (!CollectionUtils.isEmpty(downloadLogList)) {
            downloadFiles(downloadLogList, new DownloadCallback(downloadLatch));
        } else {
            downloadLatch.countDown();
        }
        // Queried under the same "gongxu" key that the upload steps passed to addUploadLogs.
        List<FileUploadLog> uploadLogList = fileUploadService.queryUploadLogs("gongxu", null, null);
        if (!CollectionUtils.isEmpty(uploadLogList)) {
            uploadFileLogs(uploadLogList, new UploadCallback(downloadLatch));
        } else {
            downloadLatch.countDown();
        }
        try {
            downloadLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Reached once both transfer branches have finished. Download errors alone do not prevent
        // it, because DownloadCallback only records them.
        finishSuccess();
    }

    /**
     * Turns a fraction of the whole into units of 1/100000, adds it to progress, caps the total
     * and publishes it under SINGLE_PROGRESS. It is synchronized so that callbacks calling it
     * together from executor threads cannot lose each other's additions in the read-add-set
     * sequence. Calls made after the task stops are ignored.
     */
    private synchronized void addProgress(double num) {
        if (!isRunning()) {
            return;
        }
        // Float literals are widened to double before scaling, so truncation gives 0.01f → 999,
        // 0.02f → 1999, 0.03f → 2999, 0.05f → 5000, 0.002f → 200 and 0.1f → 10000.
        int additionToAdd = (int) (num * 100000);
        int newProgress = progress.get() + additionToAdd;
        // Keeps the published value below 100000 while the task runs; for example, 99500 + 999 =
        // 100499 becomes 99999.
        newProgress = newProgress >= 100000 ? 99999 : newProgress;
        progress.set(newProgress);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SINGLE_PROGRESS", progress.get());
        publish(bundle);
    }

    /**
     * Fetches the project's inspection lots on the executor and replaces this project's stored
     * lots with the result. It adds 999 units and uses one count of the stage-4 latch.
     */
    protected void syncInspectionLots() {
        if (!isRunning()) {
            return;
        }
        KeyProcedureHttpService.getInstance()
                .fetchInspectionLots(projectId, Schedulers.from(executor))
                .subscribe(new Consumer<List<KeyProInspectionLot>>() {
                    @Override
                    public void accept(@NonNull List<KeyProInspectionLot> inspectionLots) throws Exception {
                        InspectionLotManager.getInstance().replaceLots(projectId, inspectionLots);
                        addProgress(0.01f);
                        latch.countDown();
                    }
                }, new SyncErrorConsumer(this, "K01"));
    }

    /**
     * Fetches every big task of the project and saves them; doSync then reads their ids back
     * through BigTaskManager.
     */
    private void syncBigTasks() {
        if (!isRunning()) {
            return;
        }
        KeyProcedureHttpService.getInstance()
                .fetchBigTasks(projectId, Schedulers.from(executor))
                .subscribe(new Consumer<List<KeyProBigTask>>() {
                    @Override
                    public void accept(@NonNull List<KeyProBigTask> result) throws Exception {
                        BigTaskManager.getInstance().saveBigTasks(result);
                        addProgress(0.01f);
                        latch.countDown();
                    }
                }, new SyncErrorConsumer(this, "K02"));
    }

    /**
     * Starts one TaskSyncObservable per big task, concurrently on the executor. It waits for all
     * of them on a local latch that shadows the stage field. Only after that wait does it top up
     * progress and count the stage latch down once.
     */
    private void syncTaskGroups() {
        // One count per big task, released in each observable's completion action rather than per
        // emitted result.
        final CountDownLatch latch = new CountDownLatch(bigTaskIds.size());
        // Reset so that a previous run's count cannot hold back this run's progress.
        downloadedCount.set(0);
        for (Long bigTaskId : bigTaskIds) {
            if (!isRunning()) {
                return;
            }
            Observable.create(new TaskSyncObservable(this, projectId, bigTaskId))
                    .subscribeOn(Schedulers.from(executor))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean result) throws Exception {
                            // 进度最多按 50 个任务组逐个累加，其余在全部完成后补齐
                            if (downloadedCount.incrementAndGet() <= 50) {
                                // Each result adds 200 units, so the first 50 results add 10000
                                // between them.
                                addProgress(0.002f);
                            }
                            if (result) {
                                // Any true result marks the data as changed; a false result never
                                // clears the flag, so one changed group is enough.
                                dataChanged = true;
                            }
                        }
                    }, new SyncErrorConsumer(this, "K03"), new Action() {
                        @Override
                        public void run() throws Exception {
                            latch.countDown();
                        }
                    });
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Brings task-group progress up to 10000 units in total. With 20 results, 20 × 200 = 4000
        // units were already added, and (50 − 20) / 50 × 0.1f adds 6000 more. With 50 or more
        // results, this adds 0.
        addProgress((50.0 - Math.min(downloadedCount.get(), 50)) / 50.0 * 0.1f);
        // Releases doSync's single-count latch for this stage only after every big task has
        // completed.
        FullSyncTask.this.latch.countDown();
    }

    /**
     * When task groups changed, refreshes category–task relations for every stored project, not
     * only the synced one, each on the io scheduler, and waits for all of them. An error is
     * printed and still counted down, so a single failure does not stall the wait. It then adds
     * 2999 units and releases the stage latch whether or not anything was refreshed.
     */
    private void resetProjectData() {
        List<Project> allProjects = ARouter.getInstance().navigation(ProjectService.class).getAllProjects();
        // Sized by the project count even when dataChanged is false; the await sits inside the if,
        // so this latch is waited on only when refreshes were started. An empty project list gives
        // a zero count, and the await returns at once.
        final CountDownLatch latch = new CountDownLatch(allProjects.size());
        if (dataChanged) {
            for (Project project : allProjects) {
                // Copied into a final local so that each anonymous subscriber captures its own
                // project's id rather than the field.
                final Long projectId = project.getId();
                Completable.create(new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(CompletableEmitter emitter) throws Exception {
                        CategoryTaskRelationRepository.getInstance().refreshRelations(projectId);
                        emitter.onComplete();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onComplete() {
                                latch.countDown();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                latch.countDown();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        });
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Cleared only after every refresh has finished, so the flag is false when this stage
            // ends.
            dataChanged = false;
        }
        addProgress(0.03f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Requests properties for each root category, by its team id and key, concurrently on the
     * executor, and saves each result. It waits for all of them, then adds 1999 units and counts
     * the stage latch down. With no root categories it counts down at once and adds no progress.
     */
    private void syncCategoryProperties() {
        List<Category> categories = CategoryRepository.getInstance().queryAllRootCategories();
        // In the empty case the stage latch must be counted down here, because the loop and the
        // final countDown are both skipped.
        if (categories.isEmpty()) {
            latch.countDown();
            return;
        }
        if (!isRunning()) {
            return;
        }
        // Shadows the stage field: one count per root category, released in each success consumer.
        final CountDownLatch latch = new CountDownLatch(categories.size());
        for (Category category : categories) {
            Single<List<KeyProCategoryProperty>> observable = KeyProcedureHttpService.getInstance()
                    .fetchCategoryProperties(category.getTeam_id(), category.getKey(), Schedulers.from(executor));
            // Checked for each category, so that a stop during the loop keeps the remaining
            // categories from subscribing.
            if (!isRunning()) {
                return;
            }
            observable.subscribe(new Consumer<List<KeyProCategoryProperty>>() {
                        @Override
                        public void accept(@NonNull List<KeyProCategoryProperty> result) throws Exception {
                            KeyProCategoryPropertyRepository.getInstance().saveProperties(result);
                            latch.countDown();
                        }
                    }, new SyncErrorConsumer(this, "K05"));
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        LogUtils.debug("同步工序属性成功");
        addProgress(0.02f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Same flow as syncCategoryProperties, for check-item properties: results are saved through
     * KeyProCheckItemPropertyRepository and errors are tagged K06. It adds 1999 units once all
     * categories have answered.
     */
    private void syncCheckItemProperties() {
        List<Category> categories = CategoryRepository.getInstance().queryAllRootCategories();
        if (categories.isEmpty()) {
            latch.countDown();
            return;
        }
        if (!isRunning()) {
            return;
        }
        final CountDownLatch latch = new CountDownLatch(categories.size());
        for (Category category : categories) {
            Single<List<KeyProCheckItemProperty>> observable = KeyProcedureHttpService.getInstance()
                    .fetchCheckItemProperties(category.getTeam_id(), category.getKey(), Schedulers.from(executor));
            if (!isRunning()) {
                return;
            }
            observable.subscribe(new Consumer<List<KeyProCheckItemProperty>>() {
                        @Override
                        public void accept(@NonNull List<KeyProCheckItemProperty> result) throws Exception {
                            KeyProCheckItemPropertyRepository.getInstance().saveProperties(result);
                            latch.countDown();
                        }
                    }, new SyncErrorConsumer(this, "K06"));
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        LogUtils.debug("同步检查项属性成功");
        addProgress(0.02f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Fetches each big task's role groups, and stores both the groups and the users in them. It
     * waits for every big task, then counts the stage latch down; all progress is added per task
     * in the consumer.
     */
    private void syncTaskRoleGroups() {
        final CountDownLatch latch = new CountDownLatch(bigTaskIds.size());
        for (Long bigTaskId : bigTaskIds) {
            if (!isRunning()) {
                return;
            }
            KeyProcedureHttpService.getInstance()
                    .fetchTaskRoleGroups(projectId, bigTaskId, Schedulers.from(executor))
                    .subscribe(new Consumer<TaskRoleGroupDTO>() {
                        @Override
                        public void accept(TaskRoleGroupDTO result) throws Exception {
                            KeyProRoleGroupService.getInstance().saveTaskRoleGroups(result.getTaskRoleGroups());
                            KeyProRoleGroupService.getInstance().saveUserInTaskRoleGroups(
                                    result.getUserInTaskRoleGroups());
                            // Each task adds its share of 0.02f; with 4 big tasks, each adds 1/4 ×
                            // 0.02f → 499 units, 1996 in total.
                            addProgress(1.0 / FullSyncTask.this.bigTaskIds.size() * 0.02f);
                            latch.countDown();
                        }
                    }, new SyncErrorConsumer(this, "K04"));
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LogUtils.debug("同步任务权限组成功");

        FullSyncTask.this.latch.countDown();
    }

    /**
     * Runs one IssueSync per big task on the executor and ignores the emitted values; each
     * completion counts the local latch down. Once all have completed, it adds 2999 units and
     * releases the stage latch once.
     */
    private void syncIssues() {
        final CountDownLatch latch = new CountDownLatch(bigTaskIds.size());
        for (Long bigTaskId : bigTaskIds) {
            // Observable.create defers its work until subscribe, so building the observable before
            // the running check starts nothing for a stopped task.
            Observable observable = Observable.create(new IssueSync(this, projectId, bigTaskId))
                    .subscribeOn(Schedulers.from(executor));
            if (!isRunning()) {
                return;
            }
            observable.subscribe(new Consumer<String>() {
                @Override
                public void accept(String result) {

                }
            }, new SyncErrorConsumer(this, "K07"), new Action() {
                @Override
                public void run() throws Exception {
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LogUtils.debug("同步issue成功");
        addProgress(0.03f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Runs one IssueLogSync per big task and collects every emitted SyncParams that carries a
     * project id. After all have completed, it publishes the whole list once as JSON under
     * SYNC_BIG_TASK_DATA_CHANGE, so listeners get one bundle per step rather than one per big
     * task. When no param has a project id, nothing is published.
     */
    private void syncIssueLogs() {
        final CountDownLatch latch = new CountDownLatch(bigTaskIds.size());
        // Synchronized because consumers for different big tasks add to it from executor threads
        // at the same time.
        final List<SyncParams> syncParams = Collections.synchronizedList(new ArrayList<SyncParams>());
        for (Long bigTaskId : bigTaskIds) {
            Observable observable = Observable.create(new IssueLogSync(this, projectId, bigTaskId))
                    .subscribeOn(Schedulers.from(executor));
            if (!isRunning()) {
                return;
            }
            observable.subscribe(new Consumer<SyncParams>() {
                @Override
                public void accept(SyncParams param) {
                    // Params without a project id are dropped here and never reach the published
                    // list.
                    if (param.getProjectId() != null) {
                        syncParams.add(param);
                    }
                }
            }, new SyncErrorConsumer(this, "K08"), new Action() {
                @Override
                public void run() throws Exception {
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (!syncParams.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("SYNC_BIG_TASK_DATA_CHANGE", GsonUtil.toJson(syncParams));
            publish(bundle);
        }

        LogUtils.debug("同步issue成功");
        addProgress(0.03f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Same flow as syncIssues, for records through RecordSyncObservable, with errors tagged K11.
     */
    private void syncRecords() {
        final CountDownLatch latch = new CountDownLatch(bigTaskIds.size());
        for (Long bigTaskId : bigTaskIds) {
            Observable observable = Observable.create(new RecordSyncObservable(this, projectId, bigTaskId))
                    .subscribeOn(Schedulers.from(executor));
            if (!isRunning()) {
                return;
            }
            observable.subscribe(new Consumer<String>() {
                @Override
                public void accept(String result) {

                }
            }, new SyncErrorConsumer(this, "K11"), new Action() {
                @Override
                public void run() throws Exception {
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LogUtils.debug("同步record成功");
        addProgress(0.03f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Same pattern as syncIssueLogs, for record logs.
     */
    private void syncRecordLogs() {
        final CountDownLatch latch = new CountDownLatch(bigTaskIds.size());
        final List<SyncParams> syncParams = Collections.synchronizedList(new ArrayList<SyncParams>());
        for (Long bigTaskId : bigTaskIds) {
            Observable observable = Observable.create(new RecordLogSync(this, projectId, bigTaskId))
                    .subscribeOn(Schedulers.from(executor));
            if (!isRunning()) {
                return;
            }
            observable.subscribe(new Consumer<SyncParams>() {
                @Override
                public void accept(SyncParams param) {
                    if (param.getProjectId() != null) {
                        syncParams.add(param);
                    }
                }
            }, new SyncErrorConsumer(this, "K12"), new Action() {
                @Override
                public void run() throws Exception {
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (!syncParams.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("SYNC_BIG_TASK_DATA_CHANGE", GsonUtil.toJson(syncParams));
            publish(bundle);
        }

        LogUtils.debug("同步record_log成功");

        addProgress(0.03f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Same flow as syncIssues, for work tasks through WorkTaskSyncObservable, with errors tagged
     * K09.
     */
    private void syncWorkTasks() {
        final CountDownLatch latch = new CountDownLatch(bigTaskIds.size());
        for (Long bigTaskId : bigTaskIds) {
            Observable observable = Observable.create(new WorkTaskSyncObservable(this, projectId, bigTaskId))
                    .subscribeOn(Schedulers.from(executor));
            if (!isRunning()) {
                return;
            }
            observable.subscribe(new Consumer<String>() {
                @Override
                public void accept(String result) {

                }
            }, new SyncErrorConsumer(this, "K09"), new Action() {
                @Override
                public void run() throws Exception {
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        LogUtils.debug("同步work_task成功");
        addProgress(0.03f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Same pattern as syncIssueLogs, for work task logs.
     */
    private void syncWorkTaskLogs() {
        final CountDownLatch latch = new CountDownLatch(bigTaskIds.size());
        final List<SyncParams> syncParams = Collections.synchronizedList(new ArrayList<SyncParams>());
        for (Long bigTaskId : bigTaskIds) {
            Observable observable = Observable.create(new WorkTaskLogSyncObservable(this, projectId, bigTaskId))
                    .subscribeOn(Schedulers.from(executor));
            if (!isRunning()) {
                return;
            }
            observable.subscribe(new Consumer<SyncParams>() {
                @Override
                public void accept(SyncParams param) {
                    if (param.getProjectId() != null) {
                        syncParams.add(param);
                    }
                }
            }, new SyncErrorConsumer(this, "K10"), new Action() {
                @Override
                public void run() throws Exception {
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (!syncParams.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("SYNC_BIG_TASK_DATA_CHANGE", GsonUtil.toJson(syncParams));
            publish(bundle);
        }

        LogUtils.debug("同步work_task_log成功");
        addProgress(0.03f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Same flow as syncIssues, for complete records through CompleteRecordSync, with errors tagged
     * K13.
     */
    private void syncCompleteRecords() {
        final CountDownLatch latch = new CountDownLatch(bigTaskIds.size());
        for (Long bigTaskId : bigTaskIds) {
            Observable observable = Observable.create(new CompleteRecordSync(this, projectId, bigTaskId))
                    .subscribeOn(Schedulers.from(executor));
            if (!isRunning()) {
                return;
            }
            observable.subscribe(new Consumer<String>() {
                @Override
                public void accept(String result) {

                }
            }, new SyncErrorConsumer(this, "K13"), new Action() {
                @Override
                public void run() throws Exception {
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        LogUtils.debug("同步complete_record成功");
        addProgress(0.03f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Same pattern as syncIssueLogs, for complete record logs.
     */
    private void syncCompleteRecordLogs() {
        final CountDownLatch latch = new CountDownLatch(bigTaskIds.size());
        final List<SyncParams> syncParams = Collections.synchronizedList(new ArrayList<SyncParams>());
        for (Long bigTaskId : bigTaskIds) {
            Observable observable = Observable.create(new CompleteRecordLogSync(this, projectId, bigTaskId))
                    .subscribeOn(Schedulers.from(executor));
            if (!isRunning()) {
                return;
            }
            observable.subscribe(new Consumer<SyncParams>() {
                @Override
                public void accept(SyncParams param) {
                    if (param.getProjectId() != null) {
                        syncParams.add(param);
                    }
                }
            }, new SyncErrorConsumer(this, "K14"), new Action() {
                @Override
                public void run() throws Exception {
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (!syncParams.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("SYNC_BIG_TASK_DATA_CHANGE", GsonUtil.toJson(syncParams));
            publish(bundle);
        }

        LogUtils.debug("同步complete_record_log成功");
        addProgress(0.03f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Same pattern as syncIssueLogs, for check record logs.
     */
    private void syncCheckRecordLogs() {
        final CountDownLatch latch = new CountDownLatch(bigTaskIds.size());
        final List<SyncParams> syncParams = Collections.synchronizedList(new ArrayList<SyncParams>());
        for (Long bigTaskId : bigTaskIds) {
            Observable observable = Observable.create(new CheckRecordLogSync(this, projectId, bigTaskId))
                    .subscribeOn(Schedulers.from(executor));
            if (!isRunning()) {
                return;
            }
            observable.subscribe(new Consumer<SyncParams>() {
                @Override
                public void accept(SyncParams param) {
                    if (param.getProjectId() != null) {
                        syncParams.add(param);
                    }
                }
            }, new SyncErrorConsumer(this, "K15"), new Action() {
                @Override
                public void run() throws Exception {
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (!syncParams.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("SYNC_BIG_TASK_DATA_CHANGE", GsonUtil.toJson(syncParams));
            publish(bundle);
        }

        LogUtils.debug("同步check_record_log成功");
        addProgress(0.03f);
        FullSyncTask.this.latch.countDown();
    }

    /**
     * Sends the issues held locally for the project as a single JSON request. On success it
     * records their attachments, marks them uploaded, adds 999 units and counts the stage-4 latch
     * down. A null project id, or nothing to upload, counts down at once without sending a
     * request.
     */
    private void uploadIssues() {
        if (projectId == null) {
            latch.countDown();
            return;
        }
        List<KeyProIssue> issuesToUpload = KeyProSyncManager.getInstance().getIssuesToUpload(projectId);
        final List<UploadIssue> uploadIssues = KeyProSyncManager.getInstance().toUploadIssues(issuesToUpload);
        if (uploadIssues.isEmpty()) {
            latch.countDown();
            return;
        }
        // A fresh UUID for each call, so every upload request carries its own request id.
        final String requestId = StringUtils.randomUuid();
        String json = new Gson().toJson(uploadIssues);
        if (!isRunning()) {
            return;
        }
        KeyProcedureHttpService.getInstance()
                .reportIssue(requestId, json, Schedulers.from(executor))
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(@NonNull EmptyResponse result) throws Exception {
                        // A raw list in which each element is one issue's attachment md5 list. It
                        // is recorded under the "gongxu" key with the project id as a string, the
                        // same key that doSync later passes to queryUploadLogs.
                        List md5List = new ArrayList<>();
                        for (UploadIssue uploadIssue : uploadIssues) {
                            md5List.add(uploadIssue.getAttachment_md5_list());
                        }
                        addUploadLogs("gongxu", String.valueOf(projectId), md5List);
                        // Marking happens only in the success consumer, so a failed request leaves
                        // the issues unmarked.
                        KeyProSyncManager.getInstance().markIssuesUploaded(uploadIssues);
                        addProgress(0.01f);
                        latch.countDown();
                    }
                }, new SyncErrorConsumer(this, "K16"));
    }

    /**
     * Same upload flow as uploadIssues, for records: success records their attachment md5 lists,
     * marks them uploaded and adds 999 units, and errors are tagged K17.
     */
    private void uploadRecords() {
        if (projectId == null) {
            latch.countDown();
            return;
        }

        List<KeyProRecord> recordsToUpload = KeyProSyncManager.getInstance().getRecordsToUpload(projectId);
        final List<UploadRecord> uploadRecords = KeyProSyncManager.getInstance().toUploadRecords(recordsToUpload);
        if (uploadRecords.isEmpty()) {
            latch.countDown();
            return;
        }
        final String requestId = StringUtils.randomUuid();
        String json = new Gson().toJson(uploadRecords);
        if (!isRunning()) {
            return;
        }
        KeyProcedureHttpService.getInstance()
                .reportRecord(requestId, json, Schedulers.from(executor))
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(@NonNull EmptyResponse result) throws Exception {
                        List md5List = new ArrayList<>();
                        for (UploadRecord uploadRecord : uploadRecords) {
                            md5List.add(uploadRecord.getAttachment_md5_list());
                        }
                        addUploadLogs("gongxu", String.valueOf(projectId), md5List);
                        KeyProSyncManager.getInstance().markRecordsUploaded(uploadRecords);
                        addProgress(0.01f);
                        latch.countDown();
                    }
                }, new SyncErrorConsumer(this, "K17"));
    }

    /**
     * Same upload flow as uploadIssues, for work tasks, with errors tagged K18.
     */
    private void uploadWorkTasks() {
        if (projectId == null) {
            latch.countDown();
            return;
        }
        List<KeyProWorkTask> workTasksToUpload = KeyProSyncManager.getInstance().getWorkTasksToUpload(projectId);
        final List<UploadWorkTask> uploadWorkTasks = KeyProSyncManager.getInstance().toUploadWorkTasks(workTasksToUpload);
        if (uploadWorkTasks.isEmpty()) {
            latch.countDown();
            return;
        }
        final String requestId = StringUtils.randomUuid();
        String json = new Gson().toJson(uploadWorkTasks);
        if (!isRunning()) {
            return;
        }
        KeyProcedureHttpService.getInstance()
                .reportWorkTask(requestId, json, Schedulers.from(executor))
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(@NonNull EmptyResponse result) throws Exception {
                        List md5List = new ArrayList<>();
                        for (UploadWorkTask uploadWorkTask : uploadWorkTasks) {
                            md5List.add(uploadWorkTask.getAttachment_md5_list());
                        }
                        addUploadLogs("gongxu", String.valueOf(projectId), md5List);
                        KeyProSyncManager.getInstance().markWorkTasksUploaded(uploadWorkTasks);
                        addProgress(0.01f);
                        latch.countDown();
                    }
                }, new SyncErrorConsumer(this, "K18"));
    }

    /**
     * Same upload flow as uploadIssues, for complete records, with errors tagged K20.
     */
    private void uploadCompleteRecords() {
        if (projectId == null) {
            latch.countDown();
            return;
        }
        List<KeyProCompleteRecord> completeRecordsToUpload = KeyProSyncManager.getInstance().getCompleteRecordsToUpload(projectId);
        final List<UploadCompleteRecord> uploadCompleteRecords = KeyProSyncManager.getInstance().toUploadCompleteRecords(completeRecordsToUpload);
        if (uploadCompleteRecords.isEmpty()) {
            latch.countDown();
            return;
        }
        final String requestId = StringUtils.randomUuid();
        String json = new Gson().toJson(uploadCompleteRecords);
        if (!isRunning()) {
            return;
        }
        KeyProcedureHttpService.getInstance()
                .reportCompleteRecord(requestId, json, Schedulers.from(executor))
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(EmptyResponse result) throws Exception {
                        List md5List = new ArrayList<>();
                        for (UploadCompleteRecord uploadWorkTask : uploadCompleteRecords) {
                            md5List.add(uploadWorkTask.getAttachment_md5_list());
                        }
                        addUploadLogs("gongxu", String.valueOf(projectId), md5List);
                        KeyProSyncManager.getInstance().markCompleteRecordsUploaded(uploadCompleteRecords);
                        addProgress(0.01f);
                        latch.countDown();
                    }
                }, new SyncErrorConsumer(this, "K20"));
    }

    /**
     * Same upload flow as uploadIssues, for check record logs, except that no attachment md5s are
     * recorded: success only marks the logs uploaded, adds 999 units and counts the stage latch
     * down.
     */
    private void uploadCheckRecordLogs() {
        if (projectId == null) {
            latch.countDown();
            return;
        }
        List<KeyProCheckRecordLog> checkRecordLogsToUpload = KeyProSyncManager.getInstance().getCheckRecordLogsToUpload(projectId);
        final List uploadCheckRecordLogs = KeyProSyncManager.getInstance().toUploadCheckRecordLogs(checkRecordLogsToUpload);
        if (uploadCheckRecordLogs.isEmpty()) {
            latch.countDown();
            return;
        }
        final String requestId = StringUtils.randomUuid();
        String json = new Gson().toJson(uploadCheckRecordLogs);
        if (!isRunning()) {
            return;
        }
        KeyProcedureHttpService.getInstance()
                .reportCheckRecord(requestId, json, Schedulers.from(executor))
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(EmptyResponse result) throws Exception {
                        KeyProSyncManager.getInstance().markCheckRecordLogsUploaded(uploadCheckRecordLogs);
                        addProgress(0.01f);
                        latch.countDown();
                    }
                }, new SyncErrorConsumer(this, "K15"));
    }

    /**
     * BaseSyncTask hook for a successful end; it uploads the "gongxu" custom logs, as
     * onErrorCallback does after a failure, so the logs are sent either way.
     */
    @Override
    protected void onSuccess() {
        uploadCustomLogs("gongxu");
    }

    @Override
    protected void onErrorCallback(BizException e) {
        uploadCustomLogs("gongxu");
    }

    public boolean isAutoSync() {
        return autoSync;
    }

    /**
     * Returns the current units (0..99999) while a run is active and -1 otherwise, so callers can
     * tell an idle task from one that is still at zero.
     */
    public int getProgress() {
        if (isRunning()) {
            return progress.intValue();
        }
        return -1;
    }

    public Long getProjectId() {
        return projectId;
    }

    /**
     * Receives per-file results from uploadFileLogs. Each uploaded file removes its upload log and
     * adds its share of 10000 units. An error records itself on the file's log, is logged as E200,
     * and ends the whole run.
     */
    private class UploadCallback implements UploadListener {
        private int totalCount;
        private CountDownLatch latch;

        public UploadCallback(CountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public void onFileUploaded(String md5) {
            fileUploadService.deleteUploadLog(md5);
            // When no total has been set, the file adds the full 10000 units at once instead of
            // dividing by zero.
            if (totalCount == 0) {
                addProgress(0.1f);
                return;
            }
            // Each file adds 1/totalCount of 0.1f; with 3 files, each adds 3333 units, 9999 in
            // total.
            double progress = (double) 1 / totalCount * 0.1f;
            addProgress(progress);
        }

        @Override
        public void onUploadError(String md5, Throwable throwable) {
            fileUploadService.setUploadError(md5, throwable);
            BizException exception = BizExceptions.newException("E200", throwable);
            customLogService.logException(exception);
            finishError(exception);
        }

        @Override
        public void onUploadFinished(boolean hasErrors, List<String> errorMessageList) {
            // Counts down both the task's current latch field and the two-branch latch given to
            // the constructor; the second count lets doSync get past its final wait.
            FullSyncTask.this.latch.countDown();
            latch.countDown();
        }
    }

    /**
     * Receives per-file results from downloadFiles. Each downloaded file adds its share of 0.3f,
     * is stored as a FileResource with its path, url and md5, and has its download log deleted by
     * md5. Errors only update the log's message and do not end the run.
     */
    private class DownloadCallback implements DownloadListener {
        private int totalCount;
        private CountDownLatch latch;

        public DownloadCallback(CountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public void onFileDownloaded(DownloadedFile downloadedFile) {
            // Each file adds 1/totalCount of 0.3f; with 4 files, each adds 7500 units, 30000 in
            // total.
            double progress = (double) 1 / totalCount * 0.3f;
            addProgress(progress);
            List<FileResource> fileResources = new ArrayList<>();
            FileResource resource = new FileResource();
            resource.setPath(downloadedFile.getPath());
            resource.setUrl(downloadedFile.getUrl());
            resource.setMd5(downloadedFile.getMd5());
            fileResources.add(resource);
            fileResourceService.saveResources(fileResources);
            // The log is deleted only after the resource for the same md5 has been saved.
            fileDownloadService.deleteLog(downloadedFile.getMd5());
        }

        @Override
        public void onFileDownloadError(DownloadError downloadError) {
            fileDownloadService.updateDownloadMsg(downloadError);
        }

        @Override
        public void onDownloadFinished(boolean hasErrors, List<DownloadedFile> downloadedFileList, List<DownloadError> downloadErrorList) {
            // All failures of the batch are logged in one call; after that, the download branch of
            // doSync's two-count latch is released.
            customLogService.logDownloadFailures(downloadErrorList);
            latch.countDown();
        }

        @Override
        public void onDownloadInfo(FileDownloadInfo downloadInfo) {

        }
    }
}
