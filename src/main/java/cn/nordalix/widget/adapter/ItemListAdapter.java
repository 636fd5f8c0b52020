/*
 * Serves settings rows to a list view from a list of mutable items. getView copies each item's
 * title, description and checked state onto a row, and toggleChecked changes an item and then asks
 * the list to redraw. The caller's list is held as given, so items added or edited elsewhere show
 * after a data-set change notice.
 */
package cn.nordalix.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

import cn.nordalix.widget.R;

/**
 * Rows of a settings list: a title, an optional description and an optional switch. A row's
 * switch follows its item's checked state; the list's own item click flips it.
 */
public class ItemListAdapter extends BaseAdapter {

    private final Context context;
    private final List<Item> items;

    public ItemListAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    public Item getListItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Flips the checked state of a row that shows a switch; other rows stay as they are. */
    public void toggleChecked(int position) {
        Item item = items.get(position);
        if (item.isSwitchVisible()) {
            item.setChecked(!item.isChecked());
            // Redraws every visible row so the switch picks up the new state, since only getView
            // sets it.
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows its last item, so every field below is set again, with
        // visibility set both ways.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.widget_item_list_row, parent, false);
        Item item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_item_title)).setText(item.getTitleRes());
        TextView description = view.findViewById(R.id.tv_item_description);
        description.setText(item.getDescription());
        description.setVisibility(item.getDescription() == null ? View.GONE : View.VISIBLE);
        CompoundButton itemSwitch = view.findViewById(R.id.switch_item);
        itemSwitch.setVisibility(item.isSwitchVisible() ? View.VISIBLE : View.GONE);
        // The switch has no listener here; its state comes from the item, which toggleChecked
        // flips.
        itemSwitch.setChecked(item.isChecked());
        return view;
    }

    /**
     * One row's data; fields start at Java defaults: no title resource, no description (so the
     * text is hidden), and the switch hidden and off.
     */
    public static class Item {
        private int titleRes;
        private String description;
        private boolean switchVisible;
        private boolean checked;

        public int getTitleRes() {
            return titleRes;
        }

        public void setTitleRes(int titleRes) {
            this.titleRes = titleRes;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isSwitchVisible() {
            return switchVisible;
        }

        public void setSwitchVisible(boolean switchVisible) {
            this.switchVisible = switchVisible;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
