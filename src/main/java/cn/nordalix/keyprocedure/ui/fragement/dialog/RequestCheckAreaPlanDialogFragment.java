/*
 * Lets the user choose, on a full-screen plan of an area, which sub-areas to send for a check
 * request. The status map, the current selection and the candidate ids reach the
 * RequestCheckPlanView in a single setData call. The confirm button then narrows the candidates to
 * those that are both selected and have located check items, and passes them to the listener. On
 * every dismissal the plan view's current selection is reported, so the caller can keep it for
 * next time.
 */
package cn.nordalix.keyprocedure.ui.fragement.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.common.dialog.DialogUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.widget.RequestCheckPlanView;
import cn.nordalix.widget.fragment.BaseFullScreenDialogFragment;
import cn.nordalix.widget.plan.BasePlanView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@SuppressLint("ValidFragment")
public class RequestCheckAreaPlanDialogFragment extends BaseFullScreenDialogFragment {
    private Area area;
    private LongSparseArray<Integer> areaStatusMap;
    private HashSet<Long> selectedAreaIds = new HashSet<>();
    /**
     * Empty by default, so an instance built with no arguments collects no ids.
     */
    private List<Long> candidateAreaIds = Collections.emptyList();
    private RequestCheckPlanView planView;
    private ProgressBar loadingProgress;
    private RequestCheckAreaListener listener;
    private Button confirmButton;

    public RequestCheckAreaPlanDialogFragment() {
    }

    public RequestCheckAreaPlanDialogFragment(Area area, LongSparseArray<Integer> areaStatusMap, HashSet<Long> selectedAreaIds, List<Long> candidateAreaIds, RequestCheckAreaListener listener) {
        this.area = area;
        this.areaStatusMap = areaStatusMap;
        this.selectedAreaIds = selectedAreaIds;
        this.candidateAreaIds = candidateAreaIds;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.closeIfRecreated(this, listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // Runs on every dismissal, including the one that follows a confirmed request, and
            // reports the set held by planView.
            listener.onSelectedAreasChanged(planView.getSelectedAreaIdSet());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.keyprocedure_dialog_request_check_area_plan;
    }

    @Override
    protected void initContentView(ViewGroup container, Bundle savedInstanceState) {
        getCancelButton().setText(R.string.back);
        planView = container.findViewById(R.id.pv_plan);
        loadingProgress = container.findViewById(R.id.pb_loading_plan);
        planView.setLoadPlanListener(new BasePlanView.LoadPlanListener() {
            @Override
            public void onLoadStart() {
                // Each load outcome hides this progress bar again, and the two failure cases also
                // show a toast.
                loadingProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlanFileNotFound() {
                loadingProgress.setVisibility(View.GONE);
                ToastUtils.showToast(getContext(), R.string.keyprocedure_can_not_find_plan_file);
            }

            @Override
            public void onLoadComplete() {
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed() {
                loadingProgress.setVisibility(View.GONE);
                ToastUtils.showToast(getContext(), R.string.keyprocedure_load_plan_error);
            }
        });
        planView.setData(area, areaStatusMap, selectedAreaIds, candidateAreaIds);

        confirmButton = container.findViewById(R.id.btn_do_request_check);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the button does nothing: no ids are collected and the dialog
                // stays open.
                if (listener != null) {
                    List<Long> requestCheckAreaIds = collectRequestCheckAreaIds();
                    // An empty result keeps the dialog open and shows a toast.
                    if (requestCheckAreaIds.isEmpty()) {
                        ToastUtils.showToast(getContext(), getString(R.string.keyprocedure_at_least_select_one_request_check_area));
                        return;
                    }
                    listener.onRequestCheckAreas(requestCheckAreaIds);
                    // onDismiss then reports the selection after the request has been sent.
                    dismissDelayed();
                }
            }
        });
    }

    /**
     * Keeps the order of the candidates. Example: candidates [1, 2, 3], selected {2, 3} and
     * located sub-areas [3, 4] give [3].
     */
    private List<Long> collectRequestCheckAreaIds() {
        List<Long> hasCheckItemAreaIds = planView.getHasLocationSubAreaIdList();
        List<Long> requestCheckAreaIds = new ArrayList<>();
        for (Long areaId : candidateAreaIds) {
            // Uses the selectedAreaIds field, not the plan view's getSelectedAreaIdSet that
            // onDismiss reports.
            if (selectedAreaIds.contains(areaId) &&
                    hasCheckItemAreaIds.contains(areaId)) {
                requestCheckAreaIds.add(areaId);
            }
        }

        return requestCheckAreaIds;
    }

    /**
     * onSelectedAreasChanged follows every dismissal. onRequestCheckAreas comes only from the
     * confirm button with a non-empty list, before the dismissal that the button triggers.
     */
    public interface RequestCheckAreaListener {
        void onSelectedAreasChanged(HashSet<Long> selectedAreaIds);

        void onRequestCheckAreas(List<Long> requestCheckAreaIds);
    }
}
