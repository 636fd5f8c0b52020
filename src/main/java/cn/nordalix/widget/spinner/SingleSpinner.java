/*
 * Drop-down selector: a label with an arrow that, when tapped, opens or closes a popup list of the
 * items. Picking a row sets the label, closes the popup and reports the item and its position to
 * the listener. Subclasses give each item's text through getItemText, which is used both for the
 * label and for every row. The arrow points up while the popup shows and the dismiss listener
 * turns it back down. selectedIndex is read by the adapter to colour the chosen row.
 */
package cn.nordalix.widget.spinner;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.nordalix.bizbase.adapter.BaseListAdapter;
import cn.nordalix.rom.KeyboardUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.widget.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleSpinner<T> extends FrameLayout {
    private Context context;
    private OnItemSelectListener<T> listener;
    private PopupWindow popupWindow;
    private View rootView;
    private TextView nameText;
    private ImageView indicatorView;
    private List<T> dataList = new ArrayList<>();
    private SpinnerAdapter adapter;
    /**
     * -1 means nothing is chosen, so no row matches it in bindView and every row gets the
     * secondary text colour.
     */
    private int selectedIndex = -1;

    public SingleSpinner(Context context, List<T> dataList, OnItemSelectListener<T> selectListener) {
        super(context);

        this.context = context;
        this.listener = selectListener;
        // The caller's list object itself is kept; setData later empties and refills this same
        // object, so it has to be mutable.
        this.dataList = dataList;

        initViews();
    }

    private void initViews() {
        // With this as root, the label layout is attached to the spinner and rootView is the
        // spinner itself, so the click and the popup anchor cover the whole view.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_spinner_name, this);
        indicatorView = rootView.findViewById(R.id.iv_indicator);
        indicatorView.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_expand_down));
        nameText = rootView.findViewById(R.id.tv_name);

        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_spinner_single_name, null);
        ListView lv = popupView.findViewById(R.id.lv);
        adapter = new SpinnerAdapter(context, dataList);
        lv.setAdapter(adapter);
        lv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that the outside-touch and focus settings can dismiss
        // the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                indicatorView.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_expand_down));
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the popup is open only closes it.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPopup();
                }
            }
        });
    }

    public void showPopup() {
        // Does nothing for an empty list or when already showing. The width is half of
        // KeyboardUtils.getScreenWidth each time, e.g. 540 for 1080.
        if (!popupWindow.isShowing() && !dataList.isEmpty()) {
            popupWindow.setWidth(KeyboardUtils.getScreenWidth(getContext())/2);
            // Offsets 0, 0 put the popup's top-left corner at the label's bottom-left.
            popupWindow.showAsDropDown(rootView, 0, 0);
            indicatorView.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_expand_up));
        }

    }

    public void setData(List<T> dataList) {
        // Emptying in place keeps the reference returned by getDataList valid. A null or empty
        // argument leaves the list empty and skips the adapter update.
        this.dataList.removeAll(this.dataList);
        if(CollectionUtils.isEmpty(dataList)){
            return;
        }
        this.dataList.addAll(dataList);
        // The adapter gets the argument list, not dataList.
        adapter.setItems(dataList);
    }

    public void selectItem(int index) {
        // Only an empty list is rejected. The index is not range-checked, so dataList.get throws
        // for values outside 0..size-1.
        if(CollectionUtils.isEmpty(dataList)){
            return;
        }
        selectedIndex = index;
        T item = dataList.get(selectedIndex);
        String itemText = getItemText(item);
        nameText.setText(itemText);

        // Dismissing also runs the dismiss listener, which resets the arrow. This holds for
        // programmatic calls as well as row taps.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Called last, after the label already shows the new item's text.
        if (listener != null) {
            listener.onItemSelect(item, index);
        }
    }

    /**
     * Row adapter: the text comes from the spinner's getItemText, and the colour depends on
     * whether the position equals selectedIndex.
     */
    private class SpinnerAdapter extends BaseListAdapter<T> {

        public SpinnerAdapter(Context context, List<T> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_custom_spinner;
        }

        @Override
        public View bindView(int position, View convertView, ViewHolder holder) {
            Object item = getItem(position);

            TextView nameTextView = (TextView) holder.findView(R.id.tv_name);
            nameTextView.setText(SingleSpinner.this.getItemText((T) item));

            if (position == selectedIndex) {
                nameTextView.setTextColor(SingleSpinner.this.getResources().getColor(R.color.theme_primary));
            } else {
                nameTextView.setTextColor(SingleSpinner.this.getResources().getColor(R.color.second_text_color));
            }

            return convertView;
        }
    }

    /**
     * Gives the label and row text for an item; called on each row bind and on each selection.
     */
    public abstract String getItemText(T item);

    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the internal list that setData clears and refills.
     */
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Changes only the label; selectedIndex and the listener are left unchanged.
     */
    public void setSpinnerText(String text) {
        nameText.setText(text);
    }

    public interface OnItemSelectListener<T> {
        void onItemSelect(T item, int position);
    }
}
