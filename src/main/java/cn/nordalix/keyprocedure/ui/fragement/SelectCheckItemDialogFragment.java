/*
 * Dialog for picking a check item by walking the current task's check item tree. It starts at the
 * task's root items, or at the children of the single root when there is only one root and it has
 * children. Tapping an item with children drills into them and pushes its position. Tapping a leaf
 * reports it to the listener and closes the dialog. The back button pops the path and walks it
 * again from the root to find the level and title to show.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CheckItemRepository;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.ui.adapter.CheckItemAdapter3;

import java.util.LinkedList;
import java.util.List;

public class SelectCheckItemDialogFragment extends DialogFragment {

    private List<CheckItem> items;
    /**
     * Path of positions taken from the root list down to the level being shown; the back button
     * relies on it to rebuild that level.
     */
    private LinkedList<Integer> positionStack = new LinkedList<>();
    private AlertDialog dialog;
    private CheckItemSelectListener listener;
    private ImageView backButton;
    private TextView titleView;
    private ListView listView;

    public interface CheckItemSelectListener {
        void onCheckItemSelected(CheckItem item);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View typeListView = LayoutInflater.from(getActivity()).inflate(R.layout.keyprocedure_fragment_select_check_item_list, null);
        backButton = typeListView.findViewById(R.id.iv_check_item_back);
        titleView = typeListView.findViewById(R.id.tv_check_item_title);
        listView = typeListView.findViewById(R.id.lv_check_item);
        listView.setDividerHeight(0);
        items = CheckItemRepository.getInstance().getRootCheckItemsForTask(CurrentTaskManager.getInstance().getCurrentTaskId());
        // One root with children is skipped, so the user starts at its children.
        if (items.size() == 1 && items.get(0).getSortedChildren().size() > 0) {
            items = items.get(0).getSortedChildren();
        }
        showItems(items);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with path [2, 0], back pops to [2]. It then takes items[2], shows its
                // children and uses its name as the title. When the path becomes empty, the loop
                // does not run, so the root list is shown with the back button hidden and no
                // title.
                if (!positionStack.isEmpty()) {
                    positionStack.removeLast();
                    CheckItem currentItem = null;
                    List<CheckItem> typeDataItems = items;
                    // walk the remaining path down to the level to show
                    for (int i = 0; i < positionStack.size(); i++) {
                        currentItem = typeDataItems.get(positionStack.get(i));
                        typeDataItems = currentItem.getSortedChildren();
                    }

                    if (currentItem != null) {
                        titleView.setText(currentItem.getName());
                    } else {
                        backButton.setVisibility(View.INVISIBLE);
                        titleView.setText("");
                    }
                    showItems(typeDataItems);
                } else {
                    // The path is already empty, so the root list is shown again.
                    showItems(items);
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(null);
        builder.setView(typeListView);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        return dialog;
    }

    private void showItems(List<CheckItem> typeDataItems) {
        // Each call makes a new adapter and click listener. Drilling down reuses this adapter
        // through setItems, and clicks read the item through parent, so they always see the
        // current level.
        final CheckItemAdapter3 adapter = new CheckItemAdapter3(getActivity(), typeDataItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckItem item = (CheckItem) parent.getItemAtPosition(position);
                List<CheckItem> children = item.getSortedChildren();
                if (children != null && !children.isEmpty()) {
                    // Stores the index within the current level, which matches how the back button
                    // replays the path.
                    positionStack.add(position);
                    adapter.setItems(children);
                    titleView.setText(item.getName());
                    backButton.setVisibility(View.VISIBLE);
                } else {
                    // Leaf reached: the listener, if set, gets the item, and the dialog closes.
                    if (listener != null) {
                        listener.onCheckItemSelected(item);
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Not restored if the fragment is recreated; callers must set it again.
     */
    public void setListener(CheckItemSelectListener listener) {
        this.listener = listener;
    }
}
