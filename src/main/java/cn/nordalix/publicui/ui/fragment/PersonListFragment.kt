/*
 * Shows a person list for SelectPersonActivity, sorted by the pinyin of each user's real name,
 * with an alphabet side bar that jumps to the first matching row. Taps and checkbox changes are
 * forwarded to the activity. The activity can push a selection back through updateSelection, with
 * forwarding muted while it does so. The view, arguments and adapter are built only on the first
 * onCreateView. onResume re-registers the fragment with the activity and asks it to refresh.
 */
package cn.nordalix.publicui.ui.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.nordalix.bizcore.db.dataobject.common.User
import cn.nordalix.publicui.R
import cn.nordalix.publicui.ui.activity.SelectPersonActivity
import cn.nordalix.publicui.ui.adapter.UserSelectAdapter
import cn.nordalix.widget.ListSideBar
import cn.nordalix.widget.fragment.BaseFragment
import com.github.promeg.pinyinhelper.Pinyin
import java.util.Collections

class PersonListFragment : BaseFragment() {

    /**
     * Shadows Fragment's context and holds the activity captured in onCreateView.
     */
    private var context: Context? = null

    private var rootView: View? = null

    private lateinit var personListView: RecyclerView
    private var adapter: UserSelectAdapter? = null

    private lateinit var originalPersonList: List<User>
    /**
     * Taken from the IS_MULTIPLE argument, which defaults to true when absent.
     */
    private var isMultiple = false

    /**
     * Sorted copy of originalPersonList that backs the adapter.
     */
    private val personList = ArrayList<User>()

    /**
     * Cleared during updateSelection so that programmatic checks are not sent back to the activity
     * as user actions.
     */
    private var callbackEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView is cached, so when the view is recreated the old tree, adapter and selection
        // are reused instead of rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_person_list, container, false)

            context = activity

            loadArguments()

            initViews()
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        (activity as SelectPersonActivity).setPersonListFragment(this)
        (activity as SelectPersonActivity).refreshPersonList()
    }

    private fun loadArguments() {
        isMultiple = arguments!!.getBoolean("IS_MULTIPLE", true)
        // The LIST argument is required, and !! throws if it is missing.
        originalPersonList = arguments!!.getParcelableArrayList<User>("LIST")!!
        sortPersonList()
    }

    private fun sortPersonList() {
        originalPersonList.forEach {
            // spell holds the whole uppercased pinyin string, not one letter. Latin names pass
            // through unchanged, so "Amy" gives "AMY". An empty result becomes "#".
            val pinYin = Pinyin.toPinyin(it.real_name, "")
            val initial = pinYin.uppercase()
            if (TextUtils.isEmpty(initial)) {
                it.spell = "#"
            } else {
                it.spell = initial
            }
        }

        // Sorts in place by spell. "#" has code 35, below "A" at 65, so users with no pinyin come
        // first.
        Collections.sort(originalPersonList, PersonSpellComparator)

        personList.clear()
        personList.addAll(originalPersonList)
    }

    private fun initViews() {
        val sideBar = rootView!!.findViewById<View>(R.id.side_bar_person_list) as ListSideBar
        personListView = rootView!!.findViewById<View>(R.id.rv_person_list) as RecyclerView
        personListView.layoutManager = LinearLayoutManager(context)

        sideBar.initAlphabetIndex()
        sideBar.setOnTouchItemChangedListener(object : ListSideBar.OnTouchItemChangedListener {
            override fun onTouchItemChanged(item: ListSideBar.ListItem) {
                // Scans linearly for the first user whose spell starts with the touched letter and
                // scrolls that row to the top. If no user matches, the list does not move.
                val users = adapter!!.users
                var i = 0
                val count = users.size
                while (i < count) {
                    val spell = users[i].spell
                    if (!TextUtils.isEmpty(spell)) {
                        val firstName = spell[0].toString().uppercase()
                        if (firstName == item.getName()) {
                            (personListView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
                            break
                        }
                    }
                    i++
                }
            }
        })

        setupAdapter()
    }

    private fun setupAdapter() {
        adapter = UserSelectAdapter(context, personList, isMultiple)
        personListView.adapter = adapter
        adapter!!.setListener(object : UserSelectAdapter.OnUserSelectListener {
            override fun onUserSelected(selectedUser: User) {
                if (!callbackEnabled) {
                    return
                }
                (activity as SelectPersonActivity).selectUser(selectedUser)
            }

            override fun onUserChecked(isChecked: Boolean, user: User) {
                if (!callbackEnabled) {
                    return
                }
                (activity as SelectPersonActivity).updateMultiSelection(isChecked, user)
            }
        })
    }

    /**
     * Unchecks every row, then checks each row whose user is in newSelectedUserList, with matching
     * by User.equals. This costs rows × selected comparisons.
     */
    fun updateSelection(newSelectedUserList: List<User>) {
        callbackEnabled = false
        adapter!!.clearChecked()

        var i = 0
        val itemCount = adapter!!.itemCount
        while (i < itemCount) {
            if (newSelectedUserList.contains(adapter!!.users[i])) {
                adapter!!.select(i)
            }
            i++
        }
        callbackEnabled = true
    }
}
