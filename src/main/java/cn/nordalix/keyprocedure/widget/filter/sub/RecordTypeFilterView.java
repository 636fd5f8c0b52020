/*
 * Shows the record types available for a project and task role as a flat, non-scrolling list with
 * an "all" entry on top. A tap passes the chosen RecordType to a listener. The constructor
 * inflates the issue-status filter layout and wires the click handler. setRecordTypes then builds
 * the list, fills the adapter and reveals the content.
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
import cn.nordalix.keyprocedure.biz.RecordTypeHelper;
import cn.nordalix.keyprocedure.domain.biz.RecordType;
import cn.nordalix.widget.listview.NoScrollListView;

import java.util.List;

public class RecordTypeFilterView extends LinearLayout {
    
    private LinearLayout contentLayout;
    private NoScrollListView recordTypeList;
    private RecordTypeAdapter recordTypeAdapter;
    private OnRecordTypeSelectListener recordTypeSelectListener;

    public RecordTypeFilterView(Context context) {
        this(context, null);
    }

    public RecordTypeFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        // The issue-status layout is reused, so ll_status_filter_content and nslv_issue_status
        // must stay in that layout for both this view and IssueStatusFilterView.
        LayoutInflater.from(getContext()).inflate(R.layout.keyprocedure_view_issue_status_filter, this);

        contentLayout = findViewById(R.id.ll_status_filter_content);
        recordTypeList = findViewById(R.id.nslv_issue_status);

        // The adapter starts with null items and stays empty until setRecordTypes runs.
        recordTypeAdapter = new RecordTypeAdapter(getContext(), null);
        recordTypeList.setAdapter(recordTypeAdapter);
        recordTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the added "all" entry, so listeners receive it like any other
                // RecordType.
                RecordType recordType = (RecordType) recordTypeAdapter.getItem(position);
                if (recordTypeSelectListener != null) {
                    recordTypeSelectListener.onRecordTypeSelected(recordType);
                }
            }
        });
    }

    public void setRecordTypes(List<String> projectRecordTypes,
                               Integer taskRoleType,
                               OnRecordTypeSelectListener listener) {
        recordTypeSelectListener = listener;
        // The returned list must be mutable, because the "all" entry is inserted into it below.
        List<RecordType> recordTypes = RecordTypeHelper.buildRecordTypes(
                projectRecordTypes,
                taskRoleType,
                true);
        // A synthetic entry with data type "ALL" and the localized R.string.all name. Inserting it
        // at index 0 keeps it first whatever buildRecordTypes returns, and listeners can tell it
        // apart by its single data type.
        RecordType allRecordType = new RecordType();
        allRecordType.setSingleDataType("ALL");
        allRecordType.setName(getContext().getString(R.string.all));
        recordTypes.add(0, allRecordType);
        recordTypeAdapter.setItems(recordTypes);
        contentLayout.setVisibility(VISIBLE);
    }

    public interface OnRecordTypeSelectListener {
        void onRecordTypeSelected(@Nullable RecordType recordType);
    }

    private class RecordTypeAdapter extends BaseListAdapter<RecordType> {

        public RecordTypeAdapter(Context context, List<RecordType> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_only_name;
        }

        @Override
        public View bindView(int position, View convertView, ViewHolder holder) {

            TextView tvName = (TextView) holder.findView(R.id.tv_name);
            // For the "all" entry this shows the localized string set in setRecordTypes.
            tvName.setText(((RecordType) getItem(position)).getName());

            return convertView;
        }
    }
}
