/*
 * Drives a three-panel batch action bar: an entrance panel, an action panel whose buttons depend
 * on role types fetched for the current project and user, and a selection panel with select-all,
 * clear and confirm. Taps move between panels through showDefaultButtons, showConfirmButtons,
 * onActionSelected and enterBatchMode, which set the shared batchMode and taskActionType fields
 * and report changes to a BatchActionListener. Selected task ids live in selectedTaskIdSet, whose
 * size the confirm label shows, refreshed whenever a BatchSelectCountEvent arrives while the view
 * is attached. The role types are fetched off the main thread, and only until one fetch succeeds.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.EventBus;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.BatchActionRootBinding;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.domain.rxbus.BatchSelectCountEvent;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BatchControlBar extends LinearLayout {

    private BatchActionRootBinding binding;
    private Disposable selectCountSubscription;
    private boolean batchMode = false;
    /**
     * Ids of tasks picked for the batch; this class only clears it, while callers fill it through
     * getSelectedTaskIdSet.
     */
    private Set<Long> selectedTaskIdSet = new HashSet<>();
    /**
     * Starts as a no-op listener so every click handler can call it before setBatchEventListener
     * is used.
     */
    private BatchActionListener eventListener = new BatchActionListener();
    /**
     * Role type codes written on an io thread and read only in onComplete on the main thread.
     */
    private List<Integer> taskActionTypes;
    /**
     * Action code of the tapped action button (10, 20, 51, 52, 81 or 82), or null while none is
     * chosen; cleared whenever the entrance or action panel is shown.
     */
    @Nullable
    private Integer taskActionType;
    /**
     * Set only after a successful load, so after an error the next opening of the action panel
     * tries again.
     */
    private boolean actionTypesLoaded = false;

    public BatchControlBar(Context context) {
        this(context, null);
    }

    public BatchControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout attached to this view, starts on the entrance panel and hides all six
     * action buttons until loadActionTypes reveals the ones the role types allow.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_view_batch_control_bar, this, true);
        showDefaultButtons();

        binding.batchStartWork.setVisibility(GONE);
        binding.batchRequestCheck.setVisibility(GONE);
        binding.batchCheckPass.setVisibility(GONE);
        binding.batchCheckNotPass.setVisibility(GONE);
        binding.batchSpotCheckPass.setVisibility(GONE);
        binding.batchSpotCheckNotPass.setVisibility(GONE);
        binding.batchActionEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmButtons();
            }
        });
        binding.batchCheckItemAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterBatchMode();
            }
        });
        // Each action button passes its own fixed code to onActionSelected, which stores it for
        // onSubmit.
        binding.batchStartWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionSelected(10);
            }
        });
        binding.batchRequestCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionSelected(20);
            }
        });
        binding.batchCheckPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionSelected(51);
            }
        });
        binding.batchCheckNotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionSelected(52);
            }
        });
        binding.batchSpotCheckPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionSelected(81);
            }
        });
        binding.batchSpotCheckNotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionSelected(82);
            }
        });
        binding.cancelBatchAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefaultButtons();
            }
        });
        binding.selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.onCheckAll();
            }
        });
        binding.selectCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the set, lets the listener clear its own checks, then goes back to the
                // action panel, which also drops the chosen action and batch mode.
                selectedTaskIdSet.clear();
                eventListener.onClearSelection();
                showConfirmButtons();
            }
        });
        binding.selectOkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets a new list copied from the set, so changes to that list leave
                // the selection untouched.
                eventListener.onSubmit(batchMode, taskActionType, new ArrayList<>(selectedTaskIdSet));
            }
        });

        // Fills the confirm label with a count of 0 before any event arrives.
        refreshSelectedCount();
    }

    /**
     * Returns to the entrance panel and empties the selection; the count label keeps its old text
     * until the next refreshSelectedCount.
     */
    public void reset() {
        showDefaultButtons();
        selectedTaskIdSet.clear();
    }

    // Loads once which batch actions the current user may perform and shows their buttons.
    private void loadActionTypes() {
        if (actionTypesLoaded) {
            return;
        }

        // The dialog is shown from the main thread and dismissed on both success and error.
        LoadingDialogManager.getInstance().show(getContext());
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                // Runs on an io thread because of subscribeOn; the callbacks below run on the main
                // thread because of observeOn.
                taskActionTypes = TaskRoleManager.getInstance().listRoleTypes(
                        CurrentTaskManager.getInstance().getCurrentProjectId()
                        , SessionManager.getInstance().getUserId());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                // Each role type reveals a pair of buttons: 10 shows start work and request check,
                // 20 shows check pass and not pass, 30 shows spot check pass and not pass; a list
                // holding 10 and 30 shows four buttons.
                if (taskActionTypes.contains(10)) {
                    binding.batchStartWork.setVisibility(VISIBLE);
                    binding.batchRequestCheck.setVisibility(VISIBLE);
                }
                if (taskActionTypes.contains(20)) {
                    binding.batchCheckPass.setVisibility(VISIBLE);
                    binding.batchCheckNotPass.setVisibility(VISIBLE);
                }
                if (taskActionTypes.contains(30)) {
                    binding.batchSpotCheckPass.setVisibility(VISIBLE);
                    binding.batchSpotCheckNotPass.setVisibility(VISIBLE);
                }
                actionTypesLoaded = true;
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LoadingDialogManager.getInstance().dismiss();
            }
        });
    }

    /**
     * After each of the four panel methods exactly one of the three panels is visible; this one
     * and showConfirmButtons also reset the action code and batch mode.
     */
    private void showDefaultButtons() {
        binding.batchActionEntrance.setVisibility(VISIBLE);
        binding.batchActionRoot.setVisibility(GONE);
        binding.batchSelectRoot.setVisibility(GONE);
        taskActionType = null;
        batchMode = false;
    }

    private void showConfirmButtons() {
        // Called every time the action panel opens; the actionTypesLoaded guard stops further
        // fetches after one succeeds.
        loadActionTypes();
        binding.batchActionEntrance.setVisibility(GONE);
        binding.batchActionRoot.setVisibility(VISIBLE);
        binding.batchSelectRoot.setVisibility(GONE);
        taskActionType = null;
        batchMode = false;
    }

    /**
     * Opens the selection panel for one action code; batchMode still holds false from
     * showConfirmButtons, so the listener first hears that, then the chosen code.
     */
    private void onActionSelected(Integer actionType) {
        this.binding.batchActionEntrance.setVisibility(GONE);
        this.binding.batchActionRoot.setVisibility(GONE);
        this.binding.batchSelectRoot.setVisibility(VISIBLE);
        this.taskActionType = actionType;
        this.eventListener.onBatchModeChanged(this.batchMode);
        this.eventListener.onActionTypeSelected(this.taskActionType);
        refreshSelectedCount();
    }

    /**
     * Opens the selection panel leaving the action code as it was and reports batch mode as true
     * before onBatchModeEntered.
     */
    private void enterBatchMode() {
        this.binding.batchActionEntrance.setVisibility(GONE);
        this.binding.batchActionRoot.setVisibility(GONE);
        this.binding.batchSelectRoot.setVisibility(VISIBLE);
        this.batchMode = true;
        this.eventListener.onBatchModeChanged(this.batchMode);
        this.eventListener.onBatchModeEntered();
        refreshSelectedCount();
    }

    /**
     * Rebuilds the confirm label: setText replaces the old count, then the formatted count string
     * is appended in the second text color; with three ids the label reads the ok text followed by
     * the count text holding 3.
     */
    private void refreshSelectedCount() {
        this.binding.selectOkText.setText(R.string.ok);
        String countText = getContext().getString(R.string.keyprocedure_already_select_count
                , selectedTaskIdSet.size() + "");
        SpannableString countSpannable = new SpannableString(countText);
        countSpannable.setSpan(new ForegroundColorSpan(getContext().getResources()
                .getColor(R.color.second_text_color)), 0, countSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.binding.selectOkText.append(countSpannable);
    }

    public void setBatchCheckItemActionEnable(boolean enable) {
        if (enable) {
            binding.batchCheckItemAction.setVisibility(VISIBLE);
        } else {
            binding.batchCheckItemAction.setVisibility(GONE);
        }
    }

    /**
     * Returns the live set, not a copy; ids added to it are what the count label and onSubmit
     * read.
     */
    public Set<Long> getSelectedTaskIdSet() {
        return this.selectedTaskIdSet;
    }

    @Nullable
    public Integer getTaskActionType() {
        return taskActionType;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribing on attach and disposing on detach ties the event subscription to the window;
        // each reattach makes a new subscription.
        subscribeSelectCount();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unsubscribeSelectCount();
    }

    private void subscribeSelectCount() {
        // The event's content is ignored; it only triggers a recount from selectedTaskIdSet.
        selectCountSubscription = EventBus.getInstance().observe(BatchSelectCountEvent.class)
                .subscribe(new Consumer<BatchSelectCountEvent>() {
                    @Override
                    public void accept(BatchSelectCountEvent event) throws Exception {
                        refreshSelectedCount();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    private void unsubscribeSelectCount() {
        // The field is null until the first subscription, and the disposed check avoids disposing
        // twice.
        if (selectCountSubscription != null && !selectCountSubscription.isDisposed()) {
            selectCountSubscription.dispose();
        }
    }

    public void setBatchEventListener(BatchActionListener listener) {
        this.eventListener = listener;
    }

    /**
     * Every method is an empty default, so a subclass overrides only the callbacks it needs.
     */
    public static class BatchActionListener {
        public void onBatchModeEntered() {
        }

        public void onActionTypeSelected(@Nullable Integer taskActionType) {
        }

        public void onBatchModeChanged(boolean inBatchMode) {
        }

        public void onSubmit(boolean inBatchMode, Integer taskActionType, List<Long> selectedTaskIdList) {
        }

        public void onCheckAll() {
        }

        public void onClearSelection() {
        }
    }

}
