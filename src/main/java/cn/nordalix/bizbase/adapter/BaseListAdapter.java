/*
 * Base for ListView and GridView adapters: it holds the item list, inflates getLayoutId once per
 * recycled row and hands each row, with a cached ViewHolder, to the subclass's bindView.
 */
package cn.nordalix.bizbase.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表 Adapter 基类，适用于 ListView、GridView。
 * <p/>
 * <br/>注:
 * 不建议再使用此种老旧模式的 Adapter 实现方式。
 */
@Deprecated
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected Context context;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount starts at zero.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end give null instead of throwing.
        if (position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are inserted or removed.
        return position;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    public void clearItems() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its holder stored as the view tag; recycled rows reuse that tag, so their
        // cached lookups carry over to the next bind.
        if (convertView == null) {
            convertView = View.inflate(context, getLayoutId(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return bindView(position, convertView, holder);
    }

    public abstract int getLayoutId();

    public abstract View bindView(int position, View convertView, ViewHolder viewHolder);

    public class ViewHolder {
        private SparseArray<View> views;
        private View root;

        public ViewHolder(View root) {
            views = new SparseArray<>();
            this.root = root;
        }

        /**
         * Each id is looked up once and then cached; an id the row lacks yields null and is
         * searched again on the next call. The cast is unchecked, so asking for the wrong type
         * fails at the caller's assignment.
         */
        public <T extends View> T findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = root.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
    }
}
