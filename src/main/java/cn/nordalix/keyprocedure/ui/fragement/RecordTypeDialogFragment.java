/*
 * Dialog that lists the record types built by RecordTypeHelper and lets the user pick one with
 * radio buttons. The adapter's constructor preselects the entry matching initialType, and row taps
 * update the fragment's selectedType and the adapter's checkedMap. OK passes selectedType to the
 * listener; Cancel only dismisses. onCreate passes the fragment and listener to
 * DialogUtils.closeIfRecreated.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.nordalix.bizbase.adapter.BaseListAdapter;
import cn.nordalix.common.dialog.DialogUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.RecordTypeHelper;
import cn.nordalix.keyprocedure.domain.biz.RecordType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog that lists record types built from dataTypes and roleType. OK reports selectedType to the
 * listener.
 */
public class RecordTypeDialogFragment extends DialogFragment {

    private List<String> dataTypes;
    private int roleType;
    private RecordType initialType;
    private RecordType selectedType;
    private AlertDialog dialog;
    private RecordTypeSelectListener listener;

    /**
     * Android uses this constructor when it recreates the fragment, so dataTypes, initialType and
     * listener are null in that instance.
     */
    public RecordTypeDialogFragment() {
    }

    public RecordTypeDialogFragment(List<String> dataTypes, int roleType, RecordType initialType, RecordTypeSelectListener listener) {
        this.dataTypes = dataTypes;
        this.roleType = roleType;
        this.initialType = initialType;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.closeIfRecreated(this, listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The list is rebuilt from dataTypes and roleType each time the dialog is created; the
        // third argument is fixed to false.
        List<RecordType> recordTypes = RecordTypeHelper.buildRecordTypes(dataTypes, roleType, false);
        View typeListView = LayoutInflater.from(getActivity()).inflate(R.layout.keyprocedure_fragment_select_type_list, null);
        ListView typeListView1 = typeListView.findViewById(R.id.lv_type);
        // Creating the adapter already sets selectedType when initialType matches a row.
        RecordTypeAdapter recordTypeAdapter = new RecordTypeAdapter(getActivity(), recordTypes);
        typeListView1.setAdapter(recordTypeAdapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.keyprocedure_record_type));
        builder.setView(typeListView);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // selectedType is null if nothing matched initialType and no row was tapped,
                    // and the listener receives that null.
                    listener.onRecordTypeSelected(selectedType);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();

        return dialog;
    }

    /**
     * Inner, non-static class, so it writes the dialog's selectedType directly.
     */
    private class RecordTypeAdapter extends BaseListAdapter<RecordType> {

        /**
         * Maps each row position to its checked state; row clicks keep at most one entry true.
         */
        private Map<Integer, Boolean> checkedMap = new HashMap<>();

        public RecordTypeAdapter(Context context, List<RecordType> items) {
            super(context, items);
            if (initialType != null) {
                for (int i = 0; i < items.size(); i++) {
                    RecordType recordType = items.get(i);
                    // A row matches when it has the same typ and its data type list contains the
                    // initial type's single data type; only the first match is checked.
                    if (recordType.getTyp() == initialType.getTyp() && recordType.getDataTypeList().contains(initialType.getSingleDataType())) {
                        checkedMap.put(i, true);
                        selectedType = recordType;
                        break;
                    }
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.keyprocedure_item_record_type;
        }

        @Override
        public View bindView(final int position, View convertView, ViewHolder holder) {
            LinearLayout lnItem = (LinearLayout) holder.findView(R.id.ll_item);
            TextView txtName = (TextView) holder.findView(R.id.tv_name);
            final RadioButton rbtnSelect = (RadioButton) holder.findView(R.id.btn_radio);
            final RecordType recordType = (RecordType) getItem(position);

            txtName.setText(recordType.getName());
            lnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every known position before checking the tapped one; positions not
                    // yet in the map are treated as unchecked when bound.
                    for (Integer i : checkedMap.keySet()) {
                        checkedMap.put(i, false);
                    }

                    rbtnSelect.setChecked(true);
                    checkedMap.put(position, rbtnSelect.isChecked());
                    selectedType = recordType;

                    // Redraws every row so previously checked radio buttons are unchecked.
                    notifyDataSetChanged();
                }
            });
            Boolean checked = checkedMap.get(position);
            // A missing entry is stored as false, so each bound position ends up in the map for
            // the next click's reset loop.
            if (checked == null || !checkedMap.get(position)) {
                checked = false;
                checkedMap.put(position, false);
            }
            rbtnSelect.setChecked(checked);
            return convertView;
        }
    }

    public interface RecordTypeSelectListener {
        void onRecordTypeSelected(RecordType recordType);
    }
}
