/*
 * Shows a full-screen plan of an area, on which the user places one or more pins, or only views
 * existing pins when editing is off. initContentView first sets up the mark-mode radio group and
 * buttons through setupPositionMode. It then seeds the PlanView with the starting pin and any
 * earlier points, wires load feedback, and finally hands the view the area. Confirmed positions
 * leave through PlanPositionListener: a pin confirmed inside the plan view reports one point,
 * while the OK button reports one point or the whole list depending on how many pins exist.
 * Cancelling with several pins asks the user to confirm before the dialog closes.
 */
package cn.nordalix.keyprocedure.ui.fragement.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.nordalix.bizbase.config.ServerConfig;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.common.dialog.DialogUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.widget.PlanView;
import cn.nordalix.widget.fragment.BaseFullScreenDialogFragment;
import cn.nordalix.widget.plan.BasePlanView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PlanLayerDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * Points placed earlier. They are appended after the starting pin, and when there are more
     * than one they switch the mark mode to multiple.
     */
    private List<Point> initialPoints;
    /**
     * When false, setupPositionMode returns without touching the buttons or the mark-mode group,
     * so markModeGroup stays null.
     */
    private boolean editPositionEnable = true;
    private Area area;
    private RadioGroup markModeGroup;
    /**
     * A starting pin is added only when both initialX and initialY are above zero. Zero or a
     * negative value in either one means no starting pin.
     */
    private int initialX;
    private int initialY;
    private PlanPositionListener listener;
    private PlanView planView;
    /**
     * Makes the mark-mode group visible when editing is allowed, unless the enterprise check hides
     * it.
     */
    private boolean showMarkMode = false;

    public PlanLayerDialogFragment() {
    }

    /**
     * Arguments are kept only in fields, not in a Bundle, so a copy that the system recreates
     * closes itself.
     */
    @SuppressLint("ValidFragment")
    public PlanLayerDialogFragment(Area area, boolean editPositionEnable, int initialX, int initialY, boolean showMarkMode, PlanPositionListener listener, List<Point> initialPoints) {
        this.area = area;
        this.editPositionEnable = editPositionEnable;
        this.initialX = initialX;
        this.initialY = initialY;
        this.showMarkMode = showMarkMode;
        this.listener = listener;
        this.initialPoints = initialPoints;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.closeIfRecreated(this, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.keyprocedure_dialog_show_issue_location;
    }

    @Override
    protected void initContentView(ViewGroup container, Bundle savedInstanceState) {
        // Has to run before the pin list is examined, because it sets markModeGroup, which is
        // checked below.
        setupPositionMode(container);
        planView = container.findViewById(R.id.pv_plan);
        planView.setEditPositionEnable(editPositionEnable);
        planView.exitPinDragMode();
        List<Point> initialPinPositionList = new ArrayList<>();
        // Example: initialX 120, initialY 40 and two earlier points give three pins, with the
        // starting pin first.
        if (initialX > 0 && initialY > 0) {
            initialPinPositionList.add(new Point(initialX, initialY));
        }
        if (!CollectionUtils.isEmpty(initialPoints)) {
            initialPinPositionList.addAll(initialPoints);
        }
        // The mark mode group only exists when positions can be edited
        if (initialPoints.size() > 1 && markModeGroup != null) {
            // Checking this button fires the listener set in setupPositionMode, which turns on
            // multi-marking before the pins are added.
            markModeGroup.check(R.id.rb_mark_multi_position);
        }
        planView.addPinPositions(initialPinPositionList);
        planView.setOnPositionConfirmListener(new PlanView.OnPositionConfirmListener() {
            @Override
            public void onPositionConfirmed(Point point) {
                // Dismissal is delayed but the listener is told at once. The OK button below
                // reports first and then dismisses directly.
                dismissDelayed();
                if (listener != null) {
                    listener.onPositionConfirmed(point);
                }
            }
        });
        planView.setLoadPlanListener(new BasePlanView.LoadPlanListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onPlanFileNotFound() {
                ToastUtils.showToast(getContext(), R.string.keyprocedure_can_not_find_plan_file);
            }

            @Override
            public void onLoadComplete() {

            }

            @Override
            public void onLoadFailed() {
                ToastUtils.showToast(getContext(), R.string.keyprocedure_load_plan_error);
            }
        });
        // Set last, after the load listener is attached, so any load it starts reports through
        // that listener.
        planView.setArea(area);
    }

    /**
     * Does nothing when editing is off. For the special enterprise it hides the group and returns
     * before the cancel and OK buttons are rewired, so neither button gets the handlers below.
     */
    private void setupPositionMode(ViewGroup container) {
        if (editPositionEnable) {
            markModeGroup = container.findViewById(R.id.rg_mark_position_model);
            String enterprise = ServerConfig.INSTANCE.getFixedEnterprise(getContext());
            if(ServerConfig.INSTANCE.isSpecialEnterprise(enterprise)){
                // Only a single position may be marked for this enterprise
                markModeGroup.setVisibility(View.GONE);
                return;
            }else if(showMarkMode){
                markModeGroup.setVisibility(View.VISIBLE);
            }else{
                markModeGroup.setVisibility(View.GONE);
            }
            markModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Switching to one position drops every pin except the first. Any other choice
                    // only re-enables multi-marking and keeps the existing pins.
                    if (checkedId == R.id.rb_mark_one_position) {
                        planView.keepOnlyFirstPin();
                        planView.setMultiMarkEnable(false);
                    } else {
                        planView.setMultiMarkEnable(true);
                    }
                    planView.invalidate();
                }
            });
            getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes at once in single mode or with at most one pin. Otherwise it asks
                    // first, because several placed pins would be lost.
                    if (markModeGroup.getCheckedRadioButtonId() == R.id.rb_mark_one_position
                            || planView.getPinPositionList().size() <= 1) {
                        dialog.dismiss();
                    } else if (planView.getPinPositionList().size() > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(R.string.hint);
                        builder.setMessage(getString(R.string.keyprocedure_dialog_cancel_mark_multi_position_hint));
                        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Qualified with the outer class because the dialog parameter here
                                // is the confirmation prompt, not the plan dialog.
                                PlanLayerDialogFragment.this.dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.show();
                    }
                }
            });

            getOkButton().setVisibility(View.VISIBLE);
            getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with no pins a toast shows and the dialog stays open. One pin goes
                    // to onPositionConfirmed, and three pins go to onPositionsConfirmed as a list.
                    List<Point> points = planView.getPinPositionList();
                    if (points.isEmpty()) {
                        ToastUtils.showToast(getContext(), R.string.keyprocedure_at_least_mark_one_position);
                        return;
                    }
                    if (points.size() == 1) {
                        if (listener != null) {
                            listener.onPositionConfirmed(points.get(0));
                        }
                    } else {
                        if (listener != null) {
                            listener.onPositionsConfirmed(points);
                        }
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * onPositionConfirmed handles a single pin from either the plan view or the OK button.
     * onPositionsConfirmed is called only from the OK button, when two or more pins exist.
     */
    public interface PlanPositionListener {
        void onPositionConfirmed(Point position);

        void onPositionsConfirmed(List<Point> positions);
    }
}
