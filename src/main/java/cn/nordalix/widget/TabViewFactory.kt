/*
 * Builds tab views from two layouts and gives the titled tab, and optionally its icon, colors that
 * switch with the selected state. createTabView inflates its layout, tints the icon through
 * createSelectorDrawable and colors the title through createTextColorList. Both pair the given
 * color for the selected state with a fixed normal color for every other state.
 * createCommonTabView only sets the title text.
 */
package cn.nordalix.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

object TabViewFactory {
    @JvmOverloads
    fun createTabView(
            context: Context,
            @DrawableRes icon: Int?,
            tabTitle: String,
            @ColorRes color: Int = R.color.selectable_text_selected
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent, so the caller decides where to attach the view.
        val view = layoutInflater.inflate(R.layout.layout_main_tab_view, null)
        with(view) {
            // With a null icon, the image view keeps whatever visibility the layout gives it.
            if (icon != null) {
                val imageView = findViewById<ImageView>(R.id.iv_tab_icon)!!
                imageView.setImageDrawable(createSelectorDrawable(context, icon, color))
                imageView.visibility = View.VISIBLE
            }
            val textView = findViewById<TextView>(R.id.tv_tab_title)!!
            textView.setTextColor(createTextColorList(context, color))
            textView.text = tabTitle
        }
        return view
    }

    fun createCommonTabView(context: Context, tabTitle: String): View {
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.layout_common_tab_view, null)
        with(rootView) {
            (findViewById<View>(R.id.tv_tab_title) as TextView).text = tabTitle
        }
        return rootView
    }

    private fun createSelectorDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable {
        val textColors = intArrayOf(
                ContextCompat.getColor(context, colorRes),
                ContextCompat.getColor(context, R.color.selectable_text_normal)
        )
        // Order matters: a ColorStateList uses the first state that matches, and the empty array
        // matches any state, so it must come last.
        val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
        )
        val colorStateList = ColorStateList(states, textColors)

        val defaultDrawable = ContextCompat.getDrawable(context, drawableRes)
        val selectorDrawable = StateListDrawable().apply {
            // Both states hold the same drawable; the difference between selected and normal comes
            // only from the tint list.
            this.addState(states[0], defaultDrawable)
            this.addState(states[1], defaultDrawable)
        }

        // Tinting a mutated copy made from the constant state stops the tint from spreading to
        // other drawables that share that state. The original is used when there is no constant
        // state.
        val wrapedSelectorDrawable = DrawableCompat.wrap(selectorDrawable.constantState?.newDrawable()
                ?: selectorDrawable).mutate()
        DrawableCompat.setTintList(wrapedSelectorDrawable, colorStateList)

        return wrapedSelectorDrawable
    }

    private fun createTextColorList(context: Context, @ColorRes colorRes: Int): ColorStateList {
        val textColors = intArrayOf(
                ContextCompat.getColor(context, colorRes)
                , ContextCompat.getColor(context, R.color.selectable_text_normal)
        )
        val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
        )
        return ColorStateList(states, textColors)
    }
}
