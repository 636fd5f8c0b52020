/*
 * Builds a single-level list of issue statuses from the project's record types and the user's task
 * role, and shows it in a non-scrolling list. A tap on an entry is reported to a listener. The
 * constructor inflates the layout and wires the click handler once, leaving the adapter empty.
 * setStatusFilter must run afterwards to fill the adapter, store the listener and make the content
 * visible.
 */
package cn.nordalix.keyprocedure.widget.filter.sub;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.bizbase.adapter.BaseListAdapter;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.enumeration.IssueStatusEnum;
import cn.nordalix.widget.listview.NoScrollListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IssueStatusFilterView extends LinearLayout {

    /**
     * The container that setStatusFilter makes visible once the adapter has items.
     */
    private LinearLayout statusContent;
    private NoScrollListView statusList;
    private StatusAdapter statusAdapter;
    private OnStatusSelectListener statusSelectListener;

    public IssueStatusFilterView(Context context) {
        this(context, null);
    }

    public IssueStatusFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.keyprocedure_view_issue_status_filter, this);

        statusContent = findViewById(R.id.ll_status_filter_content);
        statusList = this.findViewById(R.id.nslv_issue_status);

        // The adapter starts with a null item list, so nothing is shown until setStatusFilter
        // supplies items.
        statusAdapter = new StatusAdapter(getContext(), null);
        statusList.setAdapter(statusAdapter);
        statusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter list directly. With no listener set, a tap is
                // ignored.
                IssueStatusEnum status = (IssueStatusEnum) statusAdapter.getItem(position);
                if (statusSelectListener != null) {
                    statusSelectListener.onStatusSelected(status);
                }
            }
        });
    }

    /**
     * Entries always come in this order: ALL, RECORD when recordTypes contains "RECORD",
     * WAIT_APPOINT for role 20 or 30, then WAIT_REPAIR, WAIT_AUDIT and PASS_AUDIT. For example,
     * recordTypes ["RECORD"] with role 10 gives ALL, RECORD, WAIT_REPAIR, WAIT_AUDIT, PASS_AUDIT.
     * With role 30 and no "RECORD", WAIT_APPOINT replaces RECORD. Both arguments must be non-null
     * because contains and equals are called on them.
     */
    public void setStatusFilter(List<String> recordTypes, Integer taskRoleType, OnStatusSelectListener listener) {
        statusSelectListener = listener;
        List<IssueStatusEnum> itemList = new ArrayList<>();
        itemList.addAll(Arrays.asList(IssueStatusEnum.ALL));
        if (recordTypes.contains("RECORD")) {
            itemList.addAll(Arrays.asList(IssueStatusEnum.RECORD));
        }
        // only role types 20 and 30 get the wait-appoint status
        if (taskRoleType.equals(20)
                || taskRoleType.equals(30)) {
            itemList.addAll(Arrays.asList(IssueStatusEnum.WAIT_APPOINT));
        }
        itemList.addAll(Arrays.asList(IssueStatusEnum.WAIT_REPAIR,
                IssueStatusEnum.WAIT_AUDIT,
                IssueStatusEnum.PASS_AUDIT));
        statusAdapter.setItems(itemList);
        // The content is shown only after the items are in place.
        statusContent.setVisibility(VISIBLE);
    }

    /**
     * The parameter is marked nullable, although every entry this view builds is an enum constant.
     */
    public interface OnStatusSelectListener {
        void onStatusSelected(@Nullable IssueStatusEnum status);
    }

    /**
     * Binds each status's getValue text into the single name row of item_filter_only_name.
     */
    private class StatusAdapter extends BaseListAdapter<IssueStatusEnum> {

        public StatusAdapter(Context context, List<IssueStatusEnum> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_only_name;
        }

        @Override
        public View bindView(int position, View convertView, ViewHolder holder) {

            TextView tvName = (TextView) holder.findView(R.id.tv_name);
            tvName.setText(((IssueStatusEnum) getItem(position)).getValue());

            return convertView;
        }
    }
}
