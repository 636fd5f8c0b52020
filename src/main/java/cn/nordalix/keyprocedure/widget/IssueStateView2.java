package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;

// TODO: attr.xml , 变量, ...
public class IssueStateView2 extends LinearLayout {
    /**
     * Its background drawable, not its image, carries the state colour.
     */
    protected ImageView colorView;//图标颜色
    protected TextView messageView;//消息显示

    /**
     * Each constructor calls initView directly instead of chaining, so all three inflate the
     * layout exactly once.
     */
    public IssueStateView2(Context context) {
        super(context);
        initView();
    }

    public IssueStateView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IssueStateView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /*xml layout*/
    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.layout_issue_state_view, this);
        colorView = findViewById(R.id.iv_issue_state_color);
        messageView = findViewById(R.id.tv_issue_state_message);
        // Every new view starts in state 0, the record state, before any caller sets a state.
        setIssueState(0);
    }

    // TODO: 类型判断放在哪里?
    public void setIssueState(int state) {
        switch (state) {
            case 0:
                colorView.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.bg_issue_status_record));
                messageView.setText(getResources().getString(R.string.record));
                messageView.setTextColor(getResources().getColor(R.color.issue_status_record));
                break;
            case 1:
                colorView.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.bg_issue_status_wait_appoint));
                messageView.setText(getResources().getString(R.string.wait_appoint));
                messageView.setTextColor(getResources().getColor(R.color.issue_status_wait_appoint));
                break;
            case 2:
                colorView.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.bg_issue_status_wait_repair));
                messageView.setText(getResources().getString(R.string.wait_repair));
                messageView.setTextColor(getResources().getColor(R.color.issue_status_wait_repair));
                break;
            case 3:
                colorView.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.bg_issue_status_wait_audit));
                messageView.setText(getResources().getString(R.string.wait_audit));
                messageView.setTextColor(getResources().getColor(R.color.issue_status_wait_audit));
                break;
            case 4:
                colorView.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.bg_issue_status_pass_audit));
                messageView.setText(getResources().getString(R.string.pass_audit));
                messageView.setTextColor(getResources().getColor(R.color.issue_status_pass_audit));
                break;
            case 5:
                colorView.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.bg_issue_status_cancel));
                messageView.setText(getResources().getString(R.string.had_cancel));
                messageView.setTextColor(getResources().getColor(R.color.issue_status_cancel));
                break;
            default:
                break;
        }
    }

    /**
     * Replaces only the label and keeps the current colour. A later setIssueState call overwrites
     * this text.
     */
    public void setText(String text) {
        messageView.setText(text);
    }
}
