/*
 * Shows the people a task can be assigned to and returns the one the user taps to the host
 * SelectPersonActivity. loadData reads the task, role, area and check-item arguments, picks the
 * user source for the role, gives each user a pinyin spelling of the real name, and sorts by it.
 * initViews binds the sorted list to the adapter, wires row taps to finishWithUser, and makes the
 * letter side bar jump to the first matching user. filterUsers narrows what is shown by name, and
 * depends on onCreateView having created the adapter first.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.FixingPresetUserManager;
import cn.nordalix.keyprocedure.biz.manager.UserManager;
import cn.nordalix.keyprocedure.ui.activity.biz.SelectPersonActivity;
import cn.nordalix.keyprocedure.ui.adapter.UserLetterAdapter;
import cn.nordalix.widget.ListSideBar;
import cn.nordalix.widget.fragment.BaseFragment;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PersonListFragment extends BaseFragment {

    private SelectPersonActivity activity2;
    private Context context;
    /**
     * The adapter is built on this exact list object, so it is only ever changed in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<User> displayedUsers = new ArrayList<>();
    /**
     * Full sorted set loaded once in loadData; filterUsers always rebuilds displayedUsers from it.
     */
    private List<User> allUsers = new ArrayList<>();
    private View rootView;
    private ListSideBar sideBar;
    private ListView listView;
    private UserLetterAdapter adapter;
    private Long taskId;
    private Long areaId;
    private String checkItemKey;
    /**
     * Only used when arguments are missing; with a bundle, getInt without a default yields 0 when
     * the key is absent, so neither loading branch runs and the list stays empty.
     */
    private Integer taskRoleType = 20;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.keyprocedure_fragment_person_list, container, false);
        context = getActivity();
        // Must run before initViews so displayedUsers is already filled when the adapter is
        // created.
        loadData();
        initViews();
        return rootView;
    }

    private void loadData() {
        // The host must be a SelectPersonActivity, or this cast throws ClassCastException.
        activity2 = (SelectPersonActivity) getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            taskId = bundle.getLong("TASK_ID", KeyProcedureConfig.invalidId);
            taskRoleType = bundle.getInt("ARG_KEY_TASK_ROLE_TYPE");
            areaId = bundle.getLong("AREA_ID", KeyProcedureConfig.invalidId);
            checkItemKey = bundle.getString("CHECK_ITEM_KEY");
        }
        // taskId stays null only when there is no arguments bundle, since getLong always returns a
        // value.
        if (taskId == null) {
            return;
        }
        if (taskRoleType.equals(20)) {
            allUsers = UserManager.getInstance().getUsersByTaskId(taskId);
        } else if (taskRoleType.equals(60) && areaId != KeyProcedureConfig.invalidId && !TextUtils.isEmpty(checkItemKey)) {
            allUsers = FixingPresetUserManager.getInstance().getAssignableUsers(taskId, areaId, checkItemKey);
        }

        for (User user : allUsers) {
            // The separator is empty, so syllables are joined into one string; when the result is
            // blank the user is filed under "#".
            String spell = Pinyin.toPinyin(user.getReal_name(), "");
            if (StringUtils.isBlank(spell)) {
                user.setSpell("#");
                continue;
            }
            user.setSpell(spell);
        }
        // Plain String ordering on the spelling. "#" (code 35) sorts before digits and letters, so
        // users with no spelling come first.
        Collections.sort(allUsers, new Comparator<User>() {
            @Override
            public int compare(User lhs, User rhs) {
                return lhs.getSpell().compareTo(rhs.getSpell());
            }
        });

        displayedUsers.clear();
        displayedUsers.addAll(allUsers);
    }

    private void initViews() {
        sideBar = rootView.findViewById(R.id.side_bar_person_list);
        listView = rootView.findViewById(R.id.lv_corrective_list);

        adapter = new UserLetterAdapter(context, R.layout.keyprocedure_item_person, displayedUsers);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes displayedUsers, which is what the adapter shows after
                // filtering, not allUsers.
                User user = displayedUsers.get(position);
                if (activity2 != null) {
                    activity2.finishWithUser(user.getId());
                }
            }
        });

        sideBar.initAlphabetIndex();
        sideBar.setOnTouchItemChangedListener(new ListSideBar.OnTouchItemChangedListener() {
            @Override
            public void onTouchItemChanged(ListSideBar.ListItem item) {
                // The list is sorted by spelling, so the first user whose spelling starts with the
                // touched letter (upper-cased) is the start of that letter's group. If no user
                // matches, the selection stays where it was.
                for (int i = 0; i < displayedUsers.size(); i++) {
                    User user = displayedUsers.get(i);
                    String pinyin = user.getSpell();
                    if (StringUtils.isBlank(pinyin)) {
                        continue;
                    }
                    if (String.valueOf(pinyin.charAt(0)).toUpperCase().equals(item.getName())) {
                        listView.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Case-sensitive substring match on the real name against the full list; a blank keyword
     * restores everyone. Example: "Li" keeps a user whose name contains "Li" but drops one named
     * "li".
     */
    public void filterUsers(String keyWord) {
        displayedUsers.clear();
        if (StringUtils.isBlank(keyWord)) {
            displayedUsers.addAll(allUsers);
        } else {
            List<User> filteredUsers = new ArrayList<>();
            for (User user : allUsers) {
                if (user.getReal_name().contains(keyWord)) {
                    filteredUsers.add(user);
                }
            }
            displayedUsers.addAll(filteredUsers);
        }
        adapter.notifyDataSetChanged();
    }
}
