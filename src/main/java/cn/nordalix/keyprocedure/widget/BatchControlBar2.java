/*
 * Drives a two-mode batch bar whose mode is the string in currentType, either BY_WAIT_CHECK or
 * BY_NOT_PASS. From the entrance panel a tap opens the layout of the current mode, the check
 * layout or the rework layout, and confirm and cancel taps are forwarded to the matching listener
 * when one is set. Cancel returns to the entrance panel through setType, and clickCurrentAction
 * lets callers trigger that cancel from outside.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.BatchActionBinding;

public class BatchControlBar2 extends LinearLayout {
    private BatchActionBinding binding;
    private WaitCheckEventListener waitCheckListener;
    private NoPassEventListener noPassListener;
    /**
     * Starts in wait-check mode; setType changes it, and any other string makes the entrance tap
     * and clickCurrentAction do nothing.
     */
    private String currentType = "BY_WAIT_CHECK";

    public BatchControlBar2(Context context) {
        this(context, null);
    }

    public BatchControlBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_view_batch_control_bar2, this, true);
        binding.batchActionEntrance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the layout for the current mode and reports false to its listener;
                // listeners may be unset, so each call is checked for null.
                switch (currentType) {
                case "BY_WAIT_CHECK":
                    showWaitCheckButtons();
                    if (waitCheckListener != null) {
                        waitCheckListener.onWaitCheckChecked(false);
                    }
                    break;
                case "BY_NOT_PASS":
                    showNoPassButtons();
                    if (noPassListener != null) {
                        noPassListener.onReworkChecked(false);
                    }
                    break;
                default:
                }
            }
        });
        binding.cancelCheckText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (waitCheckListener != null) {
                    waitCheckListener.onWaitCheckCancel();
                }

                // Reapplying the same type shows the entrance panel again and rewrites its label.
                setType(currentType);
            }
        });
        binding.cancelReworkText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noPassListener != null) {
                    noPassListener.onNoPassCancel();
                }

                setType(currentType);
            }
        });
        binding.batchCheckText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (waitCheckListener != null) {
                    waitCheckListener.onWaitCheckConfirm();
                }
            }
        });
        binding.batchReworkText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noPassListener != null) {
                    noPassListener.onReworkConfirm();
                }
            }
        });
        // Only the wait-check listener hears same-batch selection.
        binding.selectSameBatchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (waitCheckListener != null) {
                    waitCheckListener.onSelectSameBatch();
                }
            }
        });
    }

    /**
     * The entrance panel is shown even for an unknown type, but then the label keeps its previous
     * text.
     */
    public void setType(String type) {
        showSelectButtons();
        currentType = type;

        switch (currentType) {
        case "BY_WAIT_CHECK":
            binding.batchText.setText(getContext().getString(R.string.keyprocedure_batch_check));
            break;
        case "BY_NOT_PASS":
            binding.batchText.setText(getContext().getString(R.string.keyprocedure_batch_rework));
            break;
        default:
        }
    }

    /**
     * performClick runs the cancel handler of the current mode, so its listener is told and the
     * bar returns to the entrance panel.
     */
    public void clickCurrentAction() {
        switch (currentType) {
        case "BY_WAIT_CHECK":
            binding.cancelCheckText.performClick();
            break;
        case "BY_NOT_PASS":
            binding.cancelReworkText.performClick();
            break;
        default:
        }
    }

    /**
     * Overwrites the confirm button text; setType does not restore it.
     */
    public void setTVBatchCheckText(String text) {
        binding.batchCheckText.setText(text);
    }

    public void setTVBatchReworkText(String text) {
        binding.batchReworkText.setText(text);
    }

    /**
     * Each show method leaves exactly one of the entrance panel and the two mode layouts visible.
     */
    private void showSelectButtons() {
        binding.batchActionEntrance.setVisibility(VISIBLE);
        binding.batchCheckLayout.setVisibility(GONE);
        binding.batchReworkLayout.setVisibility(GONE);
    }

    private void showWaitCheckButtons() {
        binding.batchCheckLayout.setVisibility(VISIBLE);
        binding.batchReworkLayout.setVisibility(GONE);
        binding.batchActionEntrance.setVisibility(GONE);
    }

    private void showNoPassButtons() {
        binding.batchCheckLayout.setVisibility(GONE);
        binding.batchReworkLayout.setVisibility(VISIBLE);
        binding.batchActionEntrance.setVisibility(GONE);
    }

    public void setWaitCheckBatchEventListener(WaitCheckEventListener listener) {
        this.waitCheckListener = listener;
    }

    public void setNoPassBatchEventListener(NoPassEventListener listener) {
        this.noPassListener = listener;
    }

    public interface NoPassEventListener {
        void onReworkChecked(boolean inBatchMode);

        void onReworkConfirm();

        void onNoPassCancel();
    }

    public interface WaitCheckEventListener {
        void onWaitCheckChecked(boolean inBatchMode);

        void onWaitCheckCancel();

        void onSelectSameBatch();

        void onWaitCheckConfirm();
    }
}
