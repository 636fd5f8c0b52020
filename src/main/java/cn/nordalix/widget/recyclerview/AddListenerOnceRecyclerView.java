package cn.nordalix.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView for rows of another list, which are bound again and again: a touch or scroll
 * listener of a class it already holds replaces that one instead of stacking on it.
 */
public class AddListenerOnceRecyclerView extends RecyclerView {

    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();

    public AddListenerOnceRecyclerView(Context context) {
        super(context);
    }

    public AddListenerOnceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addOnItemTouchListener(OnItemTouchListener listener) {
        for (OnItemTouchListener old : new ArrayList<>(touchListeners)) {
            if (old.getClass() == listener.getClass()) {
                removeOnItemTouchListener(old);
                touchListeners.remove(old);
            }
        }
        touchListeners.add(listener);
        super.addOnItemTouchListener(listener);
    }

    @Override
    public void addOnScrollListener(OnScrollListener listener) {
        for (OnScrollListener old : new ArrayList<>(scrollListeners)) {
            if (old.getClass() == listener.getClass()) {
                removeOnScrollListener(old);
                scrollListeners.remove(old);
            }
        }
        scrollListeners.add(listener);
        super.addOnScrollListener(listener);
    }
}
