/*
 * Lets the user drill down an area tree, one level per fragment, and returns the chosen area id.
 * initArguments reads the intent extras, can seed mock areas, builds the presenter and asks it to
 * load; showAreas then shows the sorted root level. Each tap reaches onAreaSelected, which either
 * pushes a child-level fragment onto the back stack or finishes with the id when the area has no
 * children. The back stack and the BreadCrumbView move together: a push adds a crumb, a crumb tap
 * pops back to its level, and the back key pops one level.
 */
package cn.nordalix.publicui.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import cn.nordalix.bizcore.db.dataobject.common.Area
import cn.nordalix.bizcore.service.base.area.AreaBaseService
import cn.nordalix.bizcore.comparator.AreaComparator
import cn.nordalix.common.util.CollectionUtils
import cn.nordalix.common.util.ToastUtils
import cn.nordalix.publicui.R
import cn.nordalix.publicui.area.AreaSelectContract
import cn.nordalix.publicui.area.AreaSelectPresenter
import cn.nordalix.publicui.ui.fragment.AreaMultiSelectBreadCrumbFragment
import cn.nordalix.publicui.ui.fragment.AreaSingleSelectBreadCrumbFragment
import cn.nordalix.widget.activity.TitleBarActivity
import cn.nordalix.widget.crumbview.BreadCrumbView
import cn.nordalix.widget.dialog.LoadingDialogManager

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.android.synthetic.main.activity_area_select.*

class AreaSelectActivity : TitleBarActivity(), AreaSelectContract.View2 {

    // Read from IS_MULTIPLE; chooses multi-select or single-select fragments at every level.
    private var isMultiple: Boolean = false
    // Set only when AREA_IDS is non-empty; onAreaSelected and hasChildAreas need it to be set.
    lateinit var presenter: AreaSelectContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_area_select)
        setToolbarTitle(R.string.area_select)
        initArguments()
        initListeners()
    }

    private fun initArguments() {
        val isDebug = intent.getBooleanExtra("IS_DEBUG", false)
        val areaIds = intent.getStringExtra("AREA_IDS")
        val areaTypes = intent.getIntegerArrayListExtra("AREA_TYPE")
        isMultiple = intent.getBooleanExtra("IS_MULTIPLE", false)

        // Empty or missing ids stop here with a toast, so no presenter is created and nothing
        // loads.
        if (TextUtils.isEmpty(areaIds)) {
            ToastUtils.showFormattedToast(this, "target area id is null")
            return
        }

        // With IS_DEBUG true, the mock tree is saved before the presenter loads.
        if (isDebug) {
            loadMockAreas()
        }

        presenter = AreaSelectPresenter(this, areaTypes)
        presenter.loadAreas(areaIds, isMultiple)
    }

    private fun initListeners() {
        // Adds a crumb only when the back stack holds more entries than there are crumbs, using
        // the newest entry's breadcrumb title. For example, the first root commit gives one entry
        // and zero crumbs, so the first_page crumb appears; a shrinking stack adds nothing.
        supportFragmentManager.addOnBackStackChangedListener {
            val backCount = supportFragmentManager.backStackEntryCount
            if (crumb_view.getItemCount() < backCount) {
                crumb_view.addCrumb(supportFragmentManager.getBackStackEntryAt(backCount - 1).breadCrumbTitle.toString())
            }
        }
        crumb_view.stackChangeListener = object : BreadCrumbView.StakeChangeListener {
            /**
             * goto previous page
             */
            override fun onBackTo(position: Int, count: Int) {
                // Flags of 0 pop every entry above position but keep that entry itself.
                val backStackEntry = supportFragmentManager.getBackStackEntryAt(position)
                supportFragmentManager.popBackStack(backStackEntry.id, 0)
            }

            override fun onChanged() {
                // The bar appears only from two levels on; a single crumb stays hidden.
                if (crumb_view.getItemCount() > 1) {
                    crumb_view.visibility = View.VISIBLE
                } else {
                    crumb_view.visibility = View.GONE
                }
            }
        }
    }

    override fun showAreas(rootAreas: List<Area>) {
        // An empty list only shows a toast and leaves the container empty.
        if (rootAreas.isEmpty()) {
            ToastUtils.showFormattedToast(this, getString(R.string.no_area_info))
            return
        }
        val sortedAreas = rootAreas.sortedWith(AreaComparator())
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setBreadCrumbTitle(R.string.first_page)
        if (isMultiple) {
            transaction.replace(R.id.frag_container, AreaMultiSelectBreadCrumbFragment(1, sortedAreas))
        } else {
            transaction.replace(R.id.frag_container, AreaSingleSelectBreadCrumbFragment(1, sortedAreas))
        }
        // Adding to the back stack raises its count, which is what makes the listener add the
        // crumb.
        transaction.addToBackStack(null)
        // Lets the commit go through even after state was saved, at the cost of it possibly being
        // lost on restore.
        transaction.commitAllowingStateLoss()
    }

    fun onAreaSelected(selectedArea: Area, position: Int) {
        // A non-empty child list opens another level titled with the area's name and passes
        // position + 1 to the fragment (position 1 gives 2); an area with no children finishes the
        // activity with its id.
        val childAreas = presenter.getChildAreas(selectedArea.id)
        if (!CollectionUtils.isEmpty(childAreas)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setBreadCrumbTitle(selectedArea.name)
            if (isMultiple) {
                transaction.replace(R.id.frag_container, AreaMultiSelectBreadCrumbFragment(position + 1, childAreas))
            } else {
                transaction.replace(R.id.frag_container, AreaSingleSelectBreadCrumbFragment(position + 1, childAreas))
            }
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        } else {
            finishWithAreaId(selectedArea.id)
        }
    }

    // Returns the id as a string under AREA_ID with RESULT_OK, for example 42L as "42".
    fun finishWithAreaId(areaId: Long) {
        val intent = Intent()
        intent.putExtra("AREA_ID", areaId.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // True when the presenter reports at least one child for the id.
    fun hasChildAreas(areaId: Long): Boolean {
        return presenter.getChildAreas(areaId).isNotEmpty()
    }

    // Closes the activity outright; going back one level is handled in onKeyDown, which consumes
    // the back key first.
    override fun onBackPressed() {
        finish()
    }

    /**
     * this method is used to override the behavior of the back button and allow the BreadCrumbWidget
     * to move to the previous page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var ret: Boolean
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With two or more crumbs, one level is popped and its crumb is removed here, because
            // the listener only ever adds crumbs; at the root level the activity finishes.
            if (crumb_view.getItemCount() > 1) {
                supportFragmentManager.popBackStack()
                crumb_view.removeLast()
                ret = true
            } else {
                finish()
                ret = true
            }
        } else {
            ret = super.onKeyDown(keyCode, event)
        }
        return ret
    }

    override fun hideLoading() {
        LoadingDialogManager.getInstance().dismiss()
    }

    override fun showLoading() {
        LoadingDialogManager.getInstance().show(this)
    }

    override fun isPageStatEnabled(): Boolean {
        return false
    }


    // Builds six areas linked by father_id and path: 1 is the root, 2 and 3 sit under 1, 4 and 5
    // under 2, and 6 under 3.
    private fun loadMockAreas() {
        val areas = ArrayList<Area>()
        val area1 = Area()
        area1.id = 1
        area1.name = "楼栋1"
        area1.path = "/"
        area1.type = 2
        areas.add(area1)

        val area2 = Area()
        area2.id = 2
        area2.name = "楼层1"
        area2.path = "/1/"
        area2.father_id = 1
        area2.type = 3
        areas.add(area2)

        val area3 = Area()
        area3.id = 3
        area3.name = "楼层2"
        area3.path = "/1/"
        area3.father_id = 1
        area3.type = 3
        areas.add(area3)

        val area4 = Area()
        area4.id = 4
        area4.name = "户1"
        area4.path = "/1/2/"
        area4.father_id = 2
        area4.type = 4
        areas.add(area4)

        val area5 = Area()
        area5.id = 5
        area5.name = "户2"
        area5.path = "/1/2/"
        area5.father_id = 2
        area5.type = 3
        areas.add(area5)

        val area6 = Area()
        area6.id = 6
        area6.name = "户3"
        area6.path = "/1/3/"
        area6.father_id = 3
        area6.type = 3
        areas.add(area6)

        // Saved through the AreaBaseService that ARouter resolves.
        ARouter.getInstance().navigation(AreaBaseService::class.java).saveAreas(areas)
    }

}
