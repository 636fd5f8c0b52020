/*
 * Shows users in a RecyclerView with MultiChoiceAdapter selection and reports choices to an
 * OnUserSelectListener. In checkable mode each select or deselect is reported through
 * onUserChecked. Otherwise selecting a row clears the other selections and reports onUserSelected,
 * which makes it a single choice. The notifying flag silences the selection callbacks while the
 * adapter deselects rows itself, and a letter header appears on the first row with each initial.
 */
package cn.nordalix.publicui.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.publicui.R;
import cn.nordalix.widget.adapter.MultiChoiceAdapter;

import java.util.List;

public class UserSelectAdapter extends MultiChoiceAdapter<RecyclerView.ViewHolder> {

    /**
     * True: several users can be checked and each change is reported; false: single choice. It is
     * set only by the constructor.
     */
    private boolean checkable = true;
    /**
     * Cleared while uncheckOthers runs so the deselections it causes do not reach the listener.
     */
    private boolean notifying = true;

    private Context context;
    private List<User> users;
    private OnUserSelectListener listener;

    public UserSelectAdapter(Context mContext, List<User> users, boolean checkable) {
        this.context = mContext;
        this.users = users;
        this.checkable = checkable;
        initListeners();
    }

    private void initListeners() {
        setCIBMode(true);
        setListener(new MultiChoiceAdapter.Listener() {
            @Override
            public void onItemSelected(int position, int selectedCount, int itemCount) {
                // Selection still changes without a listener; only the reporting is skipped.
                if (listener == null) {
                    return;
                }
                if (!notifying) {
                    return;
                }

                User user = users.get(position);
                if (checkable) {
                    listener.onUserChecked(true, user);
                } else {
                    // single choice: deselect the others without reporting those changes
                    notifying = false;
                    uncheckOthers(position);
                    // Restored before the callback so later taps are reported again.
                    notifying = true;
                    listener.onUserSelected(user);
                }
            }

            @Override
            public void onItemDeselected(int position, int selectedCount, int itemCount) {
                if (listener == null) {
                    return;
                }
                if (!notifying) {
                    return;
                }

                User user = users.get(position);
                // In single-choice mode deselection is not reported, so the listener learns only
                // of the newly selected user.
                if (checkable) {
                    listener.onUserChecked(false, user);
                }
            }

            @Override
            public void onSelectAll(int selectedCount, int itemCount) {
            }

            @Override
            public void onDeselectAll(int selectedCount, int itemCount) {

            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPersonViewHolder(parent, viewType);
    }

    public PersonViewHolder createPersonViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_person, parent, false);
        return new PersonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only PersonViewHolder.
        bindItem((PersonViewHolder) holder, position);
    }

    public void bindItem(PersonViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        User user = users.get(position);
        // Example: for the spells Anna, Amy and Bob, row 0 finds 'A' at index 0 and shows the
        // header, row 1 also finds index 0 and hides it, and row 2 finds 'B' at index 2 and shows
        // it.
        if (position == findSectionPosition(getSpellChar(position))) {
            viewHolder.letterView.setVisibility(View.VISIBLE);
            viewHolder.letterView.setText(user.getSpell().substring(0, 1));
        } else {
            viewHolder.letterView.setVisibility(View.GONE);
        }

        viewHolder.nameView.setText(user.getReal_name());
    }

    /**
     * Returns the first character of the spell as its char code, or 0 when the spell is null or
     * empty.
     */
    private int getSpellChar(int position) {
        String spell = users.get(position).getSpell();
        if (!TextUtils.isEmpty(spell)) {
            return spell.charAt(0);
        }
        return 0;
    }

    /**
     * Returns the first index whose upper-cased spell initial equals sectionId, or -1 if none
     * does; it runs once for each bound row, scanning up to the first match.
     */
    private int findSectionPosition(int sectionId) {
        for (int i = 0; i < getItemCount(); i++) {
            User user = users.get(i);
            int firstChar = user.getSpell().toUpperCase().charAt(0);
            if (firstChar == sectionId) {
                return i;
            }
        }
        return -1;
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        final TextView letterView;
        final TextView nameView;

        PersonViewHolder(View itemView) {
            super(itemView);
            letterView = itemView.findViewById(R.id.tv_letter);
            nameView = itemView.findViewById(R.id.tv_person_name);
        }
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public void setActive(@NonNull View itemView, boolean isActivated) {
        // Shows the row's cb_item checkbox while the row is active and hides it otherwise.
        final AppCompatCheckBox checkBox = itemView.findViewById(R.id.cb_item);
        if (isActivated) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    private void uncheckOthers(int checkedPosition) {
        // Example: with positions 1 and 4 selected and checkedPosition 4, only position 1 is
        // deselected.
        List<Integer> getPosList = getSelectedPositions();
        for (int i = 0; i < getPosList.size(); i++) {
            if (checkedPosition != getPosList.get(i)) {
                deselect(getPosList.get(i));
            }
        }
    }

    /** Unchecks every checked person. */
    public void clearChecked() {
        // notifying stays true here, so in checkable mode each deselection is reported as
        // onUserChecked(false, user) when a listener is set.
        for (Integer position : getSelectedPositions()) {
            deselect(position);
        }
    }

    public List<User> getUsers() {
        // Returns the list the adapter displays, not a copy.
        return users;
    }

    /**
     * Sets the user callback; the MultiChoiceAdapter.Listener passed in initListeners goes to the
     * base class's overload instead.
     */
    public void setListener(OnUserSelectListener listener) {
        this.listener = listener;
    }


    public interface OnUserSelectListener {
        /**
         * Called in single-choice mode with the newly selected user.
         */
        void onUserSelected(User user);
        /**
         * Called in checkable mode on each select (true) and deselect (false).
         */
        void onUserChecked(boolean checked, User user);
    }

}
