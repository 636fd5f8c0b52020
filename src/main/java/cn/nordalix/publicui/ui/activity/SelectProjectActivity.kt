/*
 * Project picker that lists projects grouped under section headers and returns the tapped
 * project's id as the activity result. The presenter supplies sections, and the search stream
 * hands each keyword's results to showProjectSections, which replaces the adapter data. Search
 * text flows through a throttled Rx pipeline that queries off the main thread and delivers on it.
 */
package cn.nordalix.publicui.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import cn.nordalix.publicui.R
import cn.nordalix.publicui.entity.bo.vo.ProjectSection
import cn.nordalix.publicui.projectsection.ProjectSectionContract
import cn.nordalix.publicui.projectsection.ProjectSectionPresenterImpl
import cn.nordalix.publicui.ui.adapter.ProjectSectionAdapter
import cn.nordalix.rom.KeyboardUtils
import cn.nordalix.widget.activity.TitleBarV2Activity
import cn.nordalix.widget.adapter.ExpandableMultiItemAdapter
import cn.nordalix.widget.decoration.ListItemDecoration
import cn.nordalix.widget.adapter.DividerConfig
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_select_project.*
import java.util.concurrent.TimeUnit

class SelectProjectActivity : TitleBarV2Activity(), ProjectSectionContract.ProjectSectionView {

    lateinit var mPresenter: ProjectSectionContract.ProjectSectionPresenter
    private lateinit var adapter: ProjectSectionAdapter

    override fun isPageStatEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_project)
        mPresenter = ProjectSectionPresenterImpl(this)
        initViews()
    }

    private fun initViews() {
        setToolbarTitle(R.string.my_project)

        val dividerDecoration = ListItemDecoration.Builder(DividerConfig.Defaults.create())
        rv_project_list.addItemDecoration(dividerDecoration.build())

        rv_project_list.layoutManager = LinearLayoutManager(this)
        // Starts empty; data arrives later through showProjectSections.
        adapter = ProjectSectionAdapter(null)
        rv_project_list.adapter = adapter

        adapter.setOnItemClickListener { adapter, _, position ->
            val section = adapter.getItem(position) as ProjectSection
            // Header rows only group items, so taps on them are ignored.
            if (!section.isHeader) {
                val result = Intent()
                result.putExtra("PROJECT_ID", section.project!!.id)
                setResult(Activity.RESULT_OK, result)
                finish()

                // Hides the soft keyboard after finish() so it does not stay up over the returning
                // screen.
                KeyboardUtils.hideKeyboard(this@SelectProjectActivity, getContentView())
            }
        }

        val searchObservable = RxTextView.textChanges(et_search)
        // throttleLast passes on at most the latest text per 600 ms window, so typing a, ab and
        // abc within one window queries only abc. switchMap then drops results from an earlier
        // keyword once a newer one arrives, so stale results never replace newer ones.
        val disposable = searchObservable
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleLast(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .switchMap { keyword ->
                    Observable.just(mPresenter.getProjectSections(keyword.toString()))
                            .subscribeOn(Schedulers.newThread())
                }.observeOn(AndroidSchedulers.mainThread())
                .bindToLifecycle(this)
        disposable.subscribe(object : Observer<List<ProjectSection>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(value: List<ProjectSection>) {
                showProjectSections(value)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {

            }

        })
        mPresenter.loadProjectSections()
    }

    override fun showProjectSections(sections: List<ProjectSection>) {
        adapter.setNewData(sections)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The keyboard is hidden after the default back handling, the same order used when a
        // project is picked.
        KeyboardUtils.hideKeyboard(this, getContentView())
    }
}
