/*
 * Tab bar that offers four ways to sort category tasks. Each tab carries a string key, and
 * choosing a tab passes that key to the one registered sort-type listener. The tabs are built and
 * the first one is selected inside the constructor, before any listener can be registered.
 */
package cn.nordalix.keyprocedure.widget.biz;

import android.content.Context;
import android.util.AttributeSet;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;

public class CategoryTaskSortAndFilterBar extends MultilayerTabAndFilterBar {

    /**
     * Stays null until setOnSortTypeChangeListener is called, and tab changes before then are
     * dropped.
     */
    private OnSortTypeChangeListener sortTypeChangeListener;

    public CategoryTaskSortAndFilterBar(Context context) {
        this(context, null);
    }

    public CategoryTaskSortAndFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTabs();
    }

    public void setOnSortTypeChangeListener(OnSortTypeChangeListener sortTypeChangeListener) {
        this.sortTypeChangeListener = sortTypeChangeListener;
    }

    private void initTabs() {
        addTab("BY_AREA_LIST", R.string.keyprocedure_sort_by_area);
        addTab("BY_CATEGORY", R.string.keyprocedure_sort_by_procedure);
        addTab("BY_DATE", R.string.keyprocedure_sort_by_date);
        addTab("BY_AREA_PLAN", R.string.keyprocedure_sort_by_plan);

        // Only tab changes are passed on; changes to filter tags are ignored.
        setOnTagChangeListener(new OnTagChangeListener() {
            @Override
            public void onTabChange(Tab tag) {
                if (sortTypeChangeListener == null) {
                    return;
                }

                sortTypeChangeListener.onSortTypeChanged(tag.getKey());
            }

            @Override
            public void onTagChange(Tag filter) {

            }
        });

        // This runs during construction while no listener can be set yet, so this first choice is
        // never reported.
        selectTab("BY_AREA_LIST");
    }

    /**
     * Receives the key of the chosen tab, such as "BY_DATE".
     */
    public interface OnSortTypeChangeListener {
        void onSortTypeChanged(String sortType);
    }
}
