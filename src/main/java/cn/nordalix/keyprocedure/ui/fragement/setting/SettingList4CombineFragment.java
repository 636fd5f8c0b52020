/*
 * Shows a settings screen with a single switch row that mirrors the issue-photo download
 * preference. onCreateView inflates the layout, finds the list and calls setupAppSystemList. That
 * method builds the row, takes its checked state from SyncPreferences and installs a click
 * listener. Each tap flips the row in the adapter and writes the new state back to the preference.
 */
package cn.nordalix.keyprocedure.ui.fragement.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.nordalix.bizcore.preference.SyncPreferences;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.widget.adapter.ItemListAdapter;
import cn.nordalix.widget.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingList4CombineFragment extends BaseFragment {
    public static final String TAG = "SettingList4CombineFragment";

    protected View rootView;
    protected ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.keyprocedure_fragment_setting4combine, container, false);
        listView = rootView.findViewById(R.id.lv_app_system);
        setupAppSystemList();

        return rootView;
    }

    private void setupAppSystemList() {
        // Title string resources double as row identifiers: the code below chooses behaviour by
        // comparing getTitleRes against them. Adding a row means adding both an entry here and a
        // branch in the click listener.
        int[] values = new int[]{
                R.string.keyprocedure_setting_download_photo
        };

        List<ItemListAdapter.Item> items = new ArrayList<>();
        for (int value : values) {
            ItemListAdapter.Item item = new ItemListAdapter.Item();
            item.setTitleRes(value);

            if (item.getTitleRes() == R.string.keyprocedure_setting_download_photo) {
                item.setSwitchVisible(true);
                // The switch starts from the stored preference, so reopening the screen shows
                // whatever was last saved.
                item.setChecked(SyncPreferences.getInstance().isDownloadIssuePhoto(activity));
            }

            items.add(item);
        }

        final ItemListAdapter adapter = new ItemListAdapter(getActivity(), items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // flip the switch first, then read back the new state
                adapter.toggleChecked(position);
                // The item is read after toggleChecked, so isChecked already holds the state the
                // user just chose, and that value is what gets persisted.
                ItemListAdapter.Item permanentItem = adapter.getListItem(position);

                if (permanentItem.getTitleRes() == R.string.keyprocedure_setting_download_photo) {
                    SyncPreferences.getInstance().setDownloadIssuePhoto(activity, permanentItem.isChecked());
                }
            }
        });
    }
}
