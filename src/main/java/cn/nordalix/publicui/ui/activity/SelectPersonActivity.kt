/*
 * Person picker screen that reads its setup from the launching Intent, loads candidate users
 * through a presenter, and returns the choice as an activity result. onCreate picks the presenter,
 * then initViews shows the prior selection and adds one tab per tag that yields users. The prior
 * selection appears as chips in multi-choice mode or as a single name otherwise. In multi-choice
 * mode the chip adapter's data is the selection state, and refreshPersonList pushes it to the
 * fragment registered through setPersonListFragment. Single choice returns a USER_ID long, while
 * multi-choice returns a USER_IDS string when back is pressed.
 */
package cn.nordalix.publicui.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentTabHost
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import cn.nordalix.bizcore.db.manager.DaoUtils
import cn.nordalix.bizcore.db.dataobject.common.User
import cn.nordalix.bizcore.entity.biz.SelectPersonTagInfo
import cn.nordalix.publicui.R
import cn.nordalix.publicui.user.UserListProvider
import cn.nordalix.publicui.selectperson.SelectPersonContract
import cn.nordalix.publicui.selectperson.SelectPersonPresenterImpl
import cn.nordalix.publicui.ui.adapter.SelectedUserAdapter
import cn.nordalix.publicui.ui.fragment.PersonListFragment
import cn.nordalix.widget.TabViewFactory
import cn.nordalix.widget.activity.TitleBarActivity
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter

class SelectPersonActivity : TitleBarActivity(), SelectPersonContract.SelectPersonView {

    private val mTitle by lazy { intent.getStringExtra("NAME") }
    private val mIsMultiChoice by lazy { intent.getBooleanExtra("IS_MULTIPLE", false) }
    /**
     * The LIST extra is required, and its order decides which presenter query each tag uses in
     * initViews.
     */
    private val mSelectPersonTagInfos by lazy { intent.getSerializableExtra("LIST") as List<SelectPersonTagInfo> }
    private val mOldSelectedPersonIds by lazy { DaoUtils.parseLongList(intent.getStringExtra("USER_IDS")) }
    /**
     * Falls back to the empty string when the extra is absent, so the presenter always gets a
     * non-null value.
     */
    private val customUserRepostoryData by lazy { intent.getStringExtra("CUSTOM_USER_REPOSITORY_DATA") ?: EMPTY_STRING }

    lateinit var mPresenter: SelectPersonContract.SelectPersonPresenter
    private var personListFragment: PersonListFragment? = null
    private var menuItem: MenuItem? = null
    /**
     * Single-choice state, which stays null until a prior id resolves to a user or a selection
     * finishes the screen.
     */
    private var selectedUser: User? = null
    private var mMultiSelectedPersonListAdapter: SelectedUserAdapter? = null

    companion object {
        private const val NO_USER_ID = 0L
        private const val EMPTY_STRING = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_person)

        val isDebugMode = intent.getBooleanExtra("IS_DEBUG", false)
        val servicePath = intent.getStringExtra("PATH")
        // Debug mode uses UserListProvider; otherwise the PATH extra is mandatory, and a missing
        // one throws at the !! here.
        mPresenter = if (isDebugMode) UserListProvider(this) else SelectPersonPresenterImpl(this, servicePath!!)

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.run()
    }

    private fun initViews() {
        setToolbarTitle(mTitle)

        val tvSelectResultTitle = findViewById<TextView>(R.id.tv_select_result_title)!!
        tvSelectResultTitle.text = getString(R.string.select_person, mTitle)

        val tvClearPerson = findViewById<TextView>(R.id.tv_clear_person)!!
        tvClearPerson.text = getString(R.string.clear_person, mTitle)

        // already selected results
        val oldSelectedPersons = if (mOldSelectedPersonIds.isNotEmpty())
            mPresenter.getUsersWithCustomData(mOldSelectedPersonIds, customUserRepostoryData)
        else ArrayList<User>()

        if (mIsMultiChoice) {
            val rvSelectedPersonList = findViewById<RecyclerView>(R.id.rv_selected_person_list)!!
            rvSelectedPersonList.visibility = View.VISIBLE
            mMultiSelectedPersonListAdapter = SelectedUserAdapter(oldSelectedPersons)
            rvSelectedPersonList.adapter = mMultiSelectedPersonListAdapter

            val layoutManager = ChipsLayoutManager.newBuilder(this)
                    .setChildGravity(48)
                    .setScrollingEnabled(true)
                    .setGravityResolver(CenterGravityProvider)
                    .build()
            rvSelectedPersonList.layoutManager = layoutManager

            val itemDecoration = SpacingItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.common_second_gap),
                    resources.getDimensionPixelOffset(R.dimen.common_second_gap))
            rvSelectedPersonList.addItemDecoration(itemDecoration)

            // Tapping a chip removes that user from the selection and pushes the smaller list to
            // the fragment.
            rvSelectedPersonList.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val selectedUser = baseQuickAdapter.data[position] as User
                    updateMultiSelection(false, selectedUser)
                    refreshPersonList()
                }
            })
        } else {
            val tvSingleSelectResult = findViewById<TextView>(R.id.tv_single_select_result)!!
            tvSingleSelectResult.visibility = View.VISIBLE
            // Single-choice mode keeps only the first resolved user, so two prior ids still show
            // one name.
            if (oldSelectedPersons.isNotEmpty()) {
                selectedUser = oldSelectedPersons[0]
                tvSingleSelectResult.text = selectedUser!!.real_name
            }
        }

        val tabHost = findViewById<FragmentTabHost>(android.R.id.tabhost)!!
        tabHost.setup(this, supportFragmentManager, R.id.real_tab_content)
        val tabWidget = tabHost.tabWidget
        tabWidget.setDividerDrawable(null)
        var tagCount = 0
        mSelectPersonTagInfos.forEach {
            val users = ArrayList<User>()
            // The tag's index picks the query: 0 uses plain user args, 1 uses roles and 2 uses
            // teams. Any tag past index 2 gets no users and so no tab.
            when (tagCount) {
                0 -> users.addAll(mPresenter.getUsers(it.args))
                1 -> users.addAll(mPresenter.getUsersByRoles(it.args))
                2 -> users.addAll(mPresenter.getUsersByTeams(it.args))
            }
            // only show tab with users
            if (users.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putBoolean("IS_MULTIPLE", mIsMultiChoice)
                bundle.putParcelableArrayList("LIST", users)
                tabHost.addTab(tabHost.newTabSpec(it.title)
                        .setIndicator(TabViewFactory.createCommonTabView(this, it.title)),
                        PersonListFragment::class.java, bundle)
            }
            // Counts every tag, including skipped ones, so the index keeps matching the tag's
            // position in LIST.
            tagCount ++
        }
        tabHost.setOnTabChangedListener {
            menuItem?.collapseActionView()
        }

        // With a single tab there is nothing to switch between, so the tab strip is hidden; two or
        // more tabs keep it visible.
        if (tabWidget.childCount > 1) {
            showTitleBackground()
        } else {
            tabHost.tabWidget.visibility = View.GONE
        }

        tvClearPerson.setOnClickListener {
            if (mIsMultiChoice) {
                // Clears the chips and pushes the now-empty selection to the fragment;
                // single-choice mode instead finishes at once with NO_USER_ID.
                mMultiSelectedPersonListAdapter!!.setNewData(null)
                refreshPersonList()
            } else {
                finishWithSelectedUser(null)
            }
        }
    }

    override fun onBackPressed() {
        // Back is how multi-choice confirms, so it returns RESULT_OK with the ids; single-choice
        // back sets no result in this class.
        if (mIsMultiChoice) {
            finishWithUserIds()
        } else {
            super.onBackPressed()
        }
    }

    fun setPersonListFragment(personListFragment: PersonListFragment) {
        this.personListFragment = personListFragment
    }

    /**
     * Requires setPersonListFragment to have been called first, or the !! throws. In single-choice
     * mode with nothing chosen, nothing is pushed.
     */
    fun refreshPersonList() {
        if (mIsMultiChoice)
            personListFragment!!.updateSelection(mMultiSelectedPersonListAdapter!!.data)
        else if (selectedUser != null)
            personListFragment!!.updateSelection(arrayListOf(selectedUser!!))
    }

    fun selectUser(selectedUser: User) {
        finishWithSelectedUser(selectedUser)
    }

    fun updateMultiSelection(isSelected: Boolean, selectedUser: User) {
        // true adds the user unless it is already present, and false removes it only if present,
        // so repeated calls change nothing.
        if (isSelected) {
            // multiple select
            if (!mMultiSelectedPersonListAdapter!!.data.contains(selectedUser))// avoid same user
                mMultiSelectedPersonListAdapter!!.addData(selectedUser)
        } else {
            // multiple deselect
            if (mMultiSelectedPersonListAdapter!!.data.contains(selectedUser))
                mMultiSelectedPersonListAdapter!!.removeUser(selectedUser)
        }
    }

    private fun finishWithSelectedUser(selectedUser: User?) {
        this.selectedUser = selectedUser
        val result = Intent()
        // A null user maps to NO_USER_ID, so the caller receives a long either way.
        val selectedUserId: Long? = if (selectedUser != null) selectedUser.id else NO_USER_ID
        result.putExtra("USER_ID", selectedUserId)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun finishWithUserIds() {
        val result = Intent()
        var userIds = EMPTY_STRING
        // An empty selection sends the empty string without calling the presenter.
        if (mMultiSelectedPersonListAdapter!!.data.size > 0) {
            userIds = mPresenter.buildUserIdString(mMultiSelectedPersonListAdapter!!.data)
        }
        result.putExtra("USER_IDS", userIds)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun isPageStatEnabled(): Boolean {
        return true
    }
}
