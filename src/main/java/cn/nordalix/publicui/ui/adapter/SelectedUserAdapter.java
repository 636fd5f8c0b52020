/*
 * Lists the chosen users by real name in the item_selected_person_list row layout and lets callers
 * remove a user by equality.
 */
package cn.nordalix.publicui.ui.adapter;

import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.publicui.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectedUserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public SelectedUserAdapter(List<User> data) {
        super(R.layout.item_selected_person_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        helper.setText(R.id.tv_person_name, item.getReal_name());
    }

    /**
     * Scans the list and removes each element equal to user through the adapter's remove,
     * returning true if at least one match was removed.
     */
    public boolean removeUser(User user) {
        User removed = null;
        for (int i = 0; i < getData().size(); i++) {
            User tmp = getData().get(i);
            if (tmp.equals(user)) {
                remove(i);
                removed = tmp;
            }
        }

        return removed != null;
    }

}
