/*
 * Renders a status badge: an icon background plus a text whose wording and color show either an
 * issue status code or a record type. Inflation happens in every constructor through initView,
 * which starts the badge in state 0. setIssueState maps codes 0 to 5 to a drawable, string and
 * color and leaves the badge unchanged for any other code. setStateName applies the record styling
 * first, then hands issue data to setIssueState and labels every other data type itself.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.biz.ShowData;

// TODO: attr.xml , 变量, ...
public class IssueStateView extends LinearLayout {
    protected ImageView colorView;//图标颜色
    protected TextView messageView;//消息显示

    public IssueStateView(Context context) {
        super(context);
        initView();
    }

    public IssueStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IssueStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /*xml layout*/
    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The two-argument inflate attaches the layout's views directly to this view.
        layoutInflater.inflate(R.layout.layout_issue_state_view, this);
        colorView = findViewById(R.id.iv_issue_state_color);
        messageView = findViewById(R.id.tv_issue_state_message);
        // State 0 is the initial look until a caller sets another.
        setIssueState(0);
    }

    // TODO: 类型判断放在哪里?
    public void setIssueState(int state) {
        // A code outside 0 to 5 falls to default, so the badge keeps whatever icon, text and color
        // it had, e.g. code 6 changes nothing.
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

    public void setText(String text) {
        // Only the text changes; icon and text color stay as they were.
        messageView.setText(text);
    }

    public void setStateName(ShowData showData) {
        // Record styling is set first so every non-issue type shares it; issue data then
        // overwrites it through setIssueState, and an issue status outside 0 to 5 keeps this icon
        // and color with the previous text.
        colorView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_issue_status_record));
        messageView.setTextColor(getResources().getColor(R.color.issue_status_record));

        String dataType = showData.getDataType();
        // Fallback label kept when the data type matches none of the branches below.
        String typeName = "未知记录";
        // The data type must not be null, since equals is called on it.
        if (dataType.equals("ISSUE")) {
            setIssueState(showData.getStatus());
            return;
        } else if (dataType.equals("RECORD")) {
            // A typ of 3 gives the important-record label and any other value the daily one; typ
            // must not be null.
            if (showData.getTyp().equals(3)) {
                typeName = getResources().getString(R.string.keyprocedure_type_record_important);
            } else {
                typeName = getResources().getString(R.string.keyprocedure_type_record_daily);
            }
        } else if (dataType.equals("COMPLETE_RECORD")) {
            // A role type of 10 gives the finish label and any other value the pass label; the
            // role type must not be null.
            if (showData.getRoleType().equals(10)) {
                typeName = getResources().getString(R.string.keyprocedure_type_complete_record_finish);
            } else {
                typeName = getResources().getString(R.string.keyprocedure_type_complete_record_pass);
            }
        } else if (dataType.equals("WORK_TASK") || dataType.equals("CHECK_RECORD")) {
            // Work tasks and check records share the same node label.
            typeName = getResources().getString(R.string.keyprocedure_type_record_node);
        }
        messageView.setText(typeName);
    }
}
