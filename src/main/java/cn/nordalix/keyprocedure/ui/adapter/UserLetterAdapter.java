/*
 * Lists users with a letter header above the first row of each spell initial. getView compares a
 * row's upper-cased initial with the first index that holds the same initial, so the list must be
 * ordered by spell for each group's header to sit at its top. For example, with spells "li", "Liu"
 * and "wang", row 0 shows "l", row 1 shows no header and row 2 shows "w".
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.keyprocedure.R;

import java.util.List;

/**
 * 按拼音首字母分组显示人员的Adapter
 */
public class UserLetterAdapter extends ArrayAdapter<User> {

    private Context context;
    private int layoutResId;
    /**
     * This is the list given to the superclass; getView indexes it directly, while
     * getPositionForLetter counts rows through getCount.
     */
    private List<User> users;

    public UserLetterAdapter(Context context, int textViewResId, List<User> users) {
        super(context, textViewResId, users);
        this.context = context;
        this.layoutResId = textViewResId;
        this.users = users;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        User user = users.get(position);
        // Each holder is stored in the view's tag, so recycled rows skip the findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(layoutResId, null);
            viewHolder.letterView = convertView.findViewById(R.id.tv_letter);
            viewHolder.nameView = convertView.findViewById(R.id.tv_person_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every call scans from row 0, so binding one row takes time linear in the list size.
        if (position == getPositionForLetter(getSpellInitial(position))) {
            viewHolder.letterView.setVisibility(View.VISIBLE);
            // The header shows the spell's first character as stored, not upper-cased.
            viewHolder.letterView.setText(user.getSpell().substring(0, 1));
        } else {
            viewHolder.letterView.setVisibility(View.GONE);
        }
        viewHolder.nameView.setText(user.getReal_name());

        return convertView;
    }

    /**
     * Returns the upper-cased first character code of the spell, or 0 when the
     * spell is blank. Code 0 matches no row, so no header is shown.
     */
    public int getSpellInitial(int position) {
        int spellInitial = 0;
        String spell = users.get(position).getSpell();
        if (!StringUtils.isBlank(spell)) {
            spellInitial = spell.toUpperCase().charAt(0);
        }
        return spellInitial;
    }

    /**
     * Linear scan comparing the upper-cased first character of each spell, returning the first
     * match or -1. Rows with a blank spell never match.
     */
    public int getPositionForLetter(int letter) {
        for (int index = 0; index < getCount(); index++) {
            int spellInitial = getSpellInitial(index);
            if (spellInitial != 0 && spellInitial == letter) {
                return index;
            }
        }
        return -1;
    }

    class ViewHolder {
        TextView letterView;
        TextView nameView;
    }
}
