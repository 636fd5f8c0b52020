/*
 * Puts colored badge labels in front of a TextView's current text for a category, based on two
 * per-category switches read from the category property repository. The text is saved, the view is
 * cleared, the enabled badges are appended in a fixed order, and the saved text goes back on last.
 */
package cn.nordalix.keyprocedure.biz.category

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import cn.nordalix.keyprocedure.R
import cn.nordalix.keyprocedure.biz.manager.KeyProCategoryPropertyRepository

object CategoryFlagHelper {

    @JvmStatic
    fun applyCategoryFlags(textView: TextView, categoryKey: String) {
        // The text is captured before clearing so it can be appended again after the badges.
        val text = textView.text
        textView.setText("")
        // The order is fixed: with both switches on, the view reads figure-progress badge, key
        // badge, then the original text.
        if (KeyProCategoryPropertyRepository.getInstance().isFigureProgressEnabled(categoryKey)) {
            appendFlag(textView, R.string.keyprocedure_figure_progress_category_flag, R.color.keyprocedure_bg_figure_progress_cateogry_flag)
        }
        if (KeyProCategoryPropertyRepository.getInstance().isTypeEnabled(categoryKey)) {
            appendFlag(textView, R.string.keyprocedure_key_category_flag, R.color.keyprocedure_bg_key_category_flag)
        }
        textView.append(text)
    }

    private fun appendFlag(view: TextView, stringRes: Int, colorRes: Int) {
        // One space on each side lets the background color extend past the glyphs. The unstyled
        // space appended afterwards keeps neighboring badges apart.
        val spannable = SpannableString(" " + view.resources.getString(stringRes) + " ")
        // Exclusive-exclusive spans cover only this padded label and do not spread onto text
        // appended later.
        spannable.setSpan(ForegroundColorSpan(Color.WHITE), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(BackgroundColorSpan(
                view.resources.getColor(colorRes)), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.append(spannable)
        view.append(" ")
    }
}
