package cn.nordalix.widget.filter.callback;

import android.support.annotation.Nullable;

/**
 * Hears the node picked in a sub filter; null when the pick was cleared.
 */
public interface OnFilterSelectListener<T> {
    void onFilterSelected(@Nullable T t);
}
