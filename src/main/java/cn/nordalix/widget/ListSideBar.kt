/*
 * Draws a vertical column of text labels, each taking an equal slice of the view height and
 * right-aligned, and reports which label a finger is over. setDataList or initAlphabetIndex fills
 * the items and resizes the view to fit the widest label plus the hint bitmap. onDraw then paints
 * the labels, and while a touch is active it also draws the hint bitmap with an enlarged copy of
 * the selected label to its left. dispatchTouchEvent maps touch y to a row index, updates
 * selectedIndex and isTouching for onDraw to read, and calls the listener whenever the touched row
 * changes.
 */
package cn.nordalix.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import cn.nordalix.rom.ViewWidthUtils

class ListSideBar : View {

    companion object {
        private const val textPaddingStart = 20
        private const val textPaddingEnd = 20
    }

    private val defaultTextSize = 20
    private val selectedColorRes = R.color.theme_primary
    private val normalColorRes = R.color.primary_text_color
    /**
     * -1 means no row is selected; only touch handling changes it, and lifting the finger does not
     * reset it, so the last touched row stays selected.
     */
    private var selectedIndex = -1
    private val items = mutableListOf<ListItem>()
    /**
     * Decoded on first use; its width is added to the view width in setDataList, and its size
     * positions the bubble in drawHintBubble.
     */
    private val mSideBarHintBitMap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_side_bar_hint)
    }
    private var textSize = defaultTextSize
    /**
     * Used only to measure labels in isTouchOnItemArea; its text size is read from textSize once,
     * when the view is built.
     */
    private val paint = Paint().apply {
        textSize = this@ListSideBar.textSize.toFloat()
    }

    private var highlightSelected = false
    private var showHint = true
    private var isTouching = false

    private var textColor = normalColorRes

    private var listener: OnTouchItemChangedListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)


    fun setDataList(dataList: List<ListItem>) {
        items.clear()
        items.addAll(dataList)
        val paint = Paint()
                .apply {
                    textSize = this@ListSideBar.textSize.toFloat()
                }
        // max() returns null for an empty list, so an empty list counts as 0 label width.
        val maxWidth = dataList.map {
            paint.measureText(it.getName())
        }.max() ?: 0f
        // Wide enough for the hint bubble plus the widest label
        val width = textPaddingStart + maxWidth.toInt() + textPaddingEnd + mSideBarHintBitMap.width
        // Example: a widest label of 30 px and a 100 px hint bitmap give 20 + 30 + 20 + 100 = 170
        // px.
        ViewWidthUtils.setWidth(this, width)

        invalidate()
    }

    fun initAlphabetIndex() {
        // Builds 27 items: '#' followed by 'A' through 'Z', each using the character as both id
        // and name.
        val dataList = mutableListOf<Char>().apply {
            this.add('#')
            for (char in 'A'..'Z') {
                this.add(char)
            }
        }.map {
            createItem(it.toString(), it.toString())
        }

        setDataList(dataList)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Returning early also avoids dividing the height by zero below.
        if (items.isEmpty()) {
            return
        }

        val paint = Paint()
                .apply {
                    color = ContextCompat.getColor(context, textColor)
                    typeface = Typeface.DEFAULT_BOLD
                    isAntiAlias = true
                    textSize = this@ListSideBar.textSize.toFloat()
                }
        val textHeight = paint.descent() - paint.ascent()
        // Rows share the height evenly, and each baseline sits at its row's middle. For example,
        // 540 px over 27 items gives 20 px rows, so row 3's baseline is at 3 * 20 + 10 = 70.
        val singleHeight = height.toFloat() / items.size
        items.forEachIndexed { index, it ->
            val textWidth = paint.measureText(it.getName())
            // Right-aligns each label textPaddingEnd from the right edge, which leaves the space
            // on the left for the hint bubble.
            val x = width.toFloat() - textWidth - textPaddingEnd
            val y = index * singleHeight + singleHeight / 2
            if (index == selectedIndex) {
                if (highlightSelected) {
                    paint.color = ContextCompat.getColor(context, selectedColorRes)
                }
                // The bubble appears only on the selected row and only while a touch is in
                // progress.
                if (showHint && isTouching) {
                    drawHintBubble(canvas, x, y, it.getName(), textHeight, singleHeight)
                }
            } else {
                paint.color = ContextCompat.getColor(context, textColor)
            }

            canvas.drawText(it.getName(), x, y, paint)
        }
    }

    private fun drawHintBubble(canvas: Canvas, x: Float, y: Float, text: String, textHeight: Float, singleHeight: Float) {
        with(canvas) {
            // Places the bitmap just left of the label and shifts it vertically from the row
            // baseline, using the row height and the text height.
            val hintX = x - mSideBarHintBitMap.width
            val hintY = y - mSideBarHintBitMap.height / 2 - (singleHeight - textHeight) / 2 + textHeight / 2
            val paint by lazy {
                Paint().apply {
                    color = ContextCompat.getColor(context, R.color.primary_text_color)
                    typeface = Typeface.DEFAULT_BOLD
                    isAntiAlias = true
                    textSize = 50f
                }
            }
            val textHeightInHint = paint.descent() - paint.ascent()
            val textOffsetY = (mSideBarHintBitMap.height - textHeightInHint) / 2
            val padding = 10f
            // The enlarged text starts a third of the bitmap width plus padding in from the
            // bitmap's left edge. Its baseline sits padding above the bottom of a text box centred
            // vertically in the bitmap.
            val textX = hintX + mSideBarHintBitMap.width / 3 + padding
            val textY = mSideBarHintBitMap.height + hintY - textOffsetY - padding
            drawBitmap(mSideBarHintBitMap, hintX, hintY, Paint())
            drawText(text, textX, textY, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val currentIndex = selectedIndex
        // Maps y to a row by proportion: with height 540 and 27 items, y = 100 gives 100 / 540 *
        // 27 = 5, the 'E' row of the alphabet index. toInt truncates toward zero, so y just above
        // the top still maps to row 0; indexes outside the list give a null item.
        val index = (event.y / height * items.size).toInt()
        val item = getItemAt(index)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press starts tracking only on a valid row and within the horizontal span
                // measured for that label. Returning false otherwise means this view receives no
                // further events from that gesture.
                if (item != null && isTouchOnItemArea(item, event)) {
                    isTouching = true
                    listener?.onTouchItemChanged(item)
                    selectedIndex = index
                    invalidate()
                    return true
                } else {
                    return false
                }
            }
            // Release or cancel ends tracking and redraws to hide the bubble, but keeps
            // selectedIndex.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored unless the gesture began on an item.
                if (!isTouching) {
                    return false
                }
                // The listener fires only when the finger crosses into a different valid row, not
                // on every move event.
                if (currentIndex != index && item != null) {
                    listener?.onTouchItemChanged(item)
                    selectedIndex = index
                    invalidate()
                }
            }
            else -> {

            }
        }

        return true
    }

    private fun isTouchOnItemArea(item: ListItem, event: MotionEvent): Boolean {
        // Accepts touches from the label's measured left edge, widened further by
        // textPaddingStart, across to the right edge of the view.
        val itemStartX = this.width - textPaddingStart - paint.measureText(item.getName()) - textPaddingEnd
        return event.x >= itemStartX
    }

    private fun getItemAt(i: Int): ListItem? {
        // Any index outside 0 until items.size, including negatives, yields null.
        return when (i) {
            in 0 until items.size -> items[i]
            else -> null
        }
    }

    fun setTextSize(size: Int) {
        textSize = size
    }

    fun setTextColor(colorRes: Int) {
        textColor = colorRes
    }

    fun createItem(id: String, name: String): ListItem {
        return ListItem(id, name)
    }

    fun setOnTouchItemChangedListener(onTouchItemChangedListener: OnTouchItemChangedListener) {
        listener = onTouchItemChangedListener
    }

    interface OnTouchItemChangedListener {
        fun onTouchItemChanged(item: ListItem)
    }

    class ListItem(
            private val id: String,
            private val name: String
    ) {

        fun getName(): String {
            return name
        }

    }

}
