/*
 * Horizontally scrolling breadcrumb trail: each crumb is an inflated view appended to one inner
 * horizontal LinearLayout, which is the scroll view's only child. After every addition or removal,
 * refreshCrumbs recolors the whole trail so that the last crumb has no arrow, then it calls
 * stackChangeListener.onChanged. Tapping an earlier crumb reports onBackTo and then pops every
 * crumb after it.
 */
package cn.nordalix.widget.crumbview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.nordalix.widget.R

class BreadCrumbView(context: Context, attrs: AttributeSet? = null)
    : HorizontalScrollView(context, attrs) {

    /**
     * Holds every crumb; it is added as the single direct child in setupView.
     */
    private val container: LinearLayout = LinearLayout(context)

    private var colorPrimary = 0
    private var colorSecondary = 0

    /**
     * This can be null, so every call to it is null-safe.
     */
    var stackChangeListener: StakeChangeListener? = null

    init {
        setupView()
    }

    fun setupView() {
        // 设置容器子控件水平布局
        container.orientation = LinearLayout.HORIZONTAL
        var res = this.context.resources
        container.setPadding(res.getDimensionPixelOffset(R.dimen.common_left_right), 0, res.getDimensionPixelOffset(R.dimen.common_left_right), 0)
        container.gravity = Gravity.CENTER_VERTICAL
        colorPrimary = res.getColor(R.color.theme_primary)
        colorSecondary = res.getColor(R.color.second_text_color)
        addView(container)
    }

    /**
     * 添加单个控件
     */
    fun addCrumb(name: String) {
        val crumb: View = LayoutInflater.from(context).inflate(R.layout.item_bread_crumb_view, null)
        val nameView = crumb.findViewById<TextView>(R.id.crumb_name)!!
        nameView.text = name
        nameView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val childCount = container.childCount
                val curIndex = container.indexOfChild(crumb)
                // Tapping the last crumb changes nothing and fires no callback.
                if (curIndex < childCount - 1) {
                    // For example, with 4 crumbs and a tap on index 1, size is 2: the call is
                    // onBackTo(1, 2), then the views at indexes 3 and 2 are removed.
                    val size = childCount - curIndex - 1
                    // The callback runs before any view is removed, so the listener still sees the
                    // full stack.
                    stackChangeListener?.onBackTo(curIndex, size)
                    for (i in 0 until size) {
                        container.removeViewAt(container.childCount - 1)
                    }
                    refreshCrumbs()
                }
            }
        })
        container.addView(crumb)

        refreshCrumbs()
    }

    /**
     * 刷新各控件的文字颜色和箭头显示
     */
    fun refreshCrumbs() {
        val childCount = container.childCount
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            val nameView = child.findViewById<TextView>(R.id.crumb_name)!!
            val iconView = child.findViewById<ImageView>(R.id.crumb_icon)!!
            // The last crumb is the current level: it gets the secondary color and its arrow is
            // hidden.
            if (i == childCount - 1) {
                nameView.setTextColor(colorSecondary)
                iconView.visibility = View.GONE
            } else {
                nameView.setTextColor(colorPrimary)
                iconView.visibility = View.VISIBLE
            }
        }

        // This fires after every addCrumb, removeLast and tap-back, not only on user taps.
        stackChangeListener?.onChanged()
    }

    /**
     * 移除栈顶
     */
    fun removeLast() {
        val childCount = container.childCount
        // On an empty trail this does nothing and fires no onChanged.
        if (childCount > 0) {
            container.removeViewAt(container.childCount - 1)
            refreshCrumbs()
        }
    }

    fun getItemCount(): Int {
        return container.childCount
    }

    interface StakeChangeListener {
        fun onChanged()
        fun onBackTo(index: Int, count: Int)
    }
}
