package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.biz.ShowData;

/**
 * Labels a row by its data type, using the record colours unless the row is an issue.
 */
public class IssueStateView extends IssueStateView2 {
    public IssueStateView(Context context) {
        super(context);
    }

    public IssueStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateName(ShowData showData) {
        colorView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_issue_status_record));
        messageView.setTextColor(getResources().getColor(R.color.issue_status_record));

        // Any data type not matched below keeps the default label.
        String dataType = showData.getDataType();
        String typeName = "未知记录";
        if (dataType.equals("ISSUE")) {
            // Issues return early, so the label and colours come from setIssueState instead.
            super.setIssueState(showData.getStatus());
            return;
        } else if (dataType.equals("RECORD")) {
            // Typ 3 gets the important label. Every other value gets the daily one.
            if (showData.getTyp().equals(3)) {
                typeName = getResources().getString(R.string.keyprocedure_type_record_important);
            } else {
                typeName = getResources().getString(R.string.keyprocedure_type_record_daily);
            }
        } else if (dataType.equals("COMPLETE_RECORD")) {
            // Role type 10 gets the finish label. Every other value gets the pass one.
            if (showData.getRoleType().equals(10)) {
                typeName = getResources().getString(R.string.keyprocedure_type_complete_record_finish);
            } else {
                typeName = getResources().getString(R.string.keyprocedure_type_complete_record_pass);
            }
        } else if (dataType.equals("WORK_TASK") || dataType.equals("CHECK_RECORD")) {
            typeName = getResources().getString(R.string.keyprocedure_type_record_node);
        }
        messageView.setText(typeName);
    }
}
