/*
 * Tab bar that splits check tracking into three status tabs: waiting for check, passed and not
 * passed. Choosing a tab passes the tab's string key to the one registered sort-type listener. The
 * tabs are created and the first is selected in the constructor, before any listener exists.
 */
package cn.nordalix.keyprocedure.widget.biz;

import android.content.Context;
import android.util.AttributeSet;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;

public class CheckTrackSortAndFilterBar extends MultilayerTabAndFilterBar {

    /**
     * Stays null until setOnSortTypeChangeListener is called, and tab changes before then are
     * dropped.
     */
    private OnSortTypeChangeListener sortTypeChangeListener;

    public CheckTrackSortAndFilterBar(Context context) {
        this(context, null);
    }

    public CheckTrackSortAndFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTabs();
    }

    private void initTabs() {
        addTab("BY_WAIT_CHECK", R.string.keyprocedure_task_status_wait_check);
        addTab("BY_CHECK_PASS", R.string.keyprocedure_category_statistics_check_pass);
        addTab("BY_NOT_PASS", R.string.keyprocedure_not_pass);

        // Tab changes are passed on by key; changes to filter tags are ignored.
        setOnTagChangeListener(new OnTagChangeListener() {
            @Override
            public void onTabChange(Tab tag) {
                if (sortTypeChangeListener != null) {
                    sortTypeChangeListener.onSortTypeChanged(tag.getKey());
                }
            }

            @Override
            public void onTagChange(Tag filter) {

            }
        });

        // Selected during construction, so this first choice reaches no listener.
        selectTab("BY_WAIT_CHECK");
    }

    public void setOnSortTypeChangeListener(OnSortTypeChangeListener sortTypeChangeListener) {
        this.sortTypeChangeListener = sortTypeChangeListener;
    }

    public interface OnSortTypeChangeListener {
        void onSortTypeChanged(String sortType);
    }
}
