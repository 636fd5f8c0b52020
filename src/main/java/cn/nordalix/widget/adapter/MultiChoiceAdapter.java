/*
 * Keeps the positions of picked rows and wires each bound row's click and long click to toggle
 * them. A toggle goes through select or deselect, which change the list, ask for that row to be
 * rebound so setActive shows the new state, and give the listener the position, the new picked
 * count and the total.
 */
package cn.nordalix.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows can be picked. A long press picks or drops a row; a tap does
 * the same once a row is picked, or always in click-in-background (CIB) mode. Subclasses show a
 * row's state in setActive and call through onBindViewHolder.
 */
public abstract class MultiChoiceAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Plain list positions in the order they were picked; each appears at most once, since select
     * skips any already present.
     */
    private final List<Integer> selectedPositions = new ArrayList<>();
    private boolean cibMode;
    private Listener listener;

    public void setCIBMode(boolean cibMode) {
        this.cibMode = cibMode;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // notifyItemChanged after a toggle runs this again, so the row's look follows the set.
        setActive(holder.itemView, selectedPositions.contains(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cibMode || !selectedPositions.isEmpty()) {
                    // The holder's position is read at click time, not the one it was bound at,
                    // since rows can move after binding; it can be NO_POSITION, which select
                    // rejects and deselect does not find.
                    toggle(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toggle(holder.getAdapterPosition());
                return true;
            }
        });
    }

    /** Shows whether the row is picked. */
    public abstract void setActive(View itemView, boolean isActivated);

    public List<Integer> getSelectedPositions() {
        // A copy, so callers cannot change the picked set through it.
        return new ArrayList<>(selectedPositions);
    }

    public void select(int position) {
        if (position < 0 || selectedPositions.contains(position)) {
            return;
        }
        selectedPositions.add(position);
        notifyItemChanged(position);
        if (listener != null) {
            listener.onItemSelected(position, selectedPositions.size(), getItemCount());
        }
    }

    public void deselect(int position) {
        // Integer.valueOf makes remove drop the value itself, not the element at that index.
        if (!selectedPositions.remove(Integer.valueOf(position))) {
            return;
        }
        notifyItemChanged(position);
        if (listener != null) {
            listener.onItemDeselected(position, selectedPositions.size(), getItemCount());
        }
    }

    private void toggle(int position) {
        if (selectedPositions.contains(position)) {
            deselect(position);
        } else {
            select(position);
        }
    }

    public interface Listener {
        void onItemSelected(int position, int selectedCount, int itemCount);

        void onItemDeselected(int position, int selectedCount, int itemCount);

        void onSelectAll(int selectedCount, int itemCount);

        void onDeselectAll(int selectedCount, int itemCount);
    }
}
