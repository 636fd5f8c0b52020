/*
 * Base fragment for one breadcrumb level, holding that level's index and data list. onCreateView
 * inflates the shared layout, fits rv_list with a vertical LinearLayoutManager and only then calls
 * the subclass's loadData, so recyclerView is ready when loadData runs.
 */
package cn.nordalix.widget.crumbview

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.nordalix.widget.R

/**
 * 面包屑对应的列表 fragment 基类
 */
abstract class BaseBreadCrumbFragment<T>(
        protected val index: Int,
        protected val list: List<T>
) : Fragment() {

    private var fragmentManager: FragmentManager? = null
    private val defaultItem: T? = null
    /**
     * Stays null until onCreateView runs; subclasses can read it but only this class assigns it.
     */
    protected var recyclerView: RecyclerView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_base_bread_crumb_fragment, null)
        // This is null when the fragment has no host activity.
        fragmentManager = activity?.supportFragmentManager
        initRecyclerView(view)
        loadData()
        return view
    }

    abstract fun loadData()

    private fun initRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.rv_list)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
    }

}
