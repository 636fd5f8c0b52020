/*
 * Shows two action cards for the current project: one runs a check request and one follows up
 * checks. Their visibility depends on the user's worker role and on whether the project has tasks.
 * The binding is created once per fragment instance, so initView and the first load run only then.
 * Later loads come from execute, either through Refreshable or from onResume. loadTaskStatus
 * computes both flags on an IO thread, stores them in fields, then applies them to the views on
 * the main thread. Its subscriptions are held in a composite disposable that is disposed in
 * onDestroy.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.RequestCheckBinding;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckTrackActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.RequestCheckScopeActivity;
import cn.nordalix.widget.fragment.BaseFragment;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;

public class TaskOperationMainFragment extends BaseFragment implements BaseFragment.Refreshable {
    private RequestCheckBinding binding;
    private boolean hasTaskPermission = false;
    /**
     * Both flags are written on the IO thread and read in onComplete on the main thread; they keep
     * their last values between loads.
     */
    private boolean hasCheckTrack = false;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a cached binding, a re-created view returns the same root without repeating setup
        // or reloading.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_fragment_task_operation_main, container, false);
            initView();
            execute();
        }
        return binding.getRoot();
    }

    private void initView() {
        // Both cards start hidden until a load completes, so if the first load fails they stay
        // hidden.
        binding.doRequestCheckCard.setVisibility(View.GONE);
        binding.requestCheckFollowCard.setVisibility(View.GONE);
        binding.doRequestCheckCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 执行请查监查
                RequestCheckScopeActivity.start(getContext(), CurrentTaskManager.getInstance().getCurrentProjectId());
            }
        });
        binding.requestCheckFollowCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请查抽查跟踪
                CheckTrackActivity.start(getContext(), CurrentTaskManager.getInstance().getCurrentProjectId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when reloadOnResume is set. The flag is cleared on every resume, so a later
        // resume won't reload unless the flag is set again.
        if (reloadOnResume) {
            execute();
        }
        reloadOnResume = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending loads from delivering onComplete after destruction; any
        // disposable added afterwards is disposed immediately, so the container cannot be reused.
        disposables.dispose();
    }

    @Override
    public void execute() {
        loadTaskStatus();
    }

    private void loadTaskStatus() {
        io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                // Both lookups read the current project id when the load subscribes, so a project
                // change shows up on the next execute.
                hasTaskPermission = TaskRoleManager.getInstance().hasWorkerRole(CurrentTaskManager.getInstance().getCurrentProjectId(), SessionManager.getInstance().getUserId());
                hasCheckTrack = KeyProTaskService.getInstance().hasTaskInProject(CurrentTaskManager.getInstance().getCurrentProjectId());
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {
                if (binding == null) {
                    return;
                }
                if (hasTaskPermission) {
                    binding.doRequestCheckCard.setVisibility(View.VISIBLE);
                } else {
                    binding.doRequestCheckCard.setVisibility(View.GONE);
                }

                // The follow-up card and the no-task hint are mutually exclusive: after each
                // successful load exactly one of them is visible.
                if (hasCheckTrack) {
                    binding.requestCheckFollowCard.setVisibility(View.VISIBLE);
                    binding.noTaskHintText.setVisibility(View.GONE);
                } else {
                    binding.requestCheckFollowCard.setVisibility(View.GONE);
                    binding.noTaskHintText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the stack trace is printed; the views keep the visibility set by
                // the previous load or by initView.
                e.printStackTrace();
            }
        });
    }
}
