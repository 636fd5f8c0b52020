package cn.nordalix.photo.ui.widget.touchgallery.listener

/**
 * 点击事件监听
 */
interface ClickListener {
    /**
     * 点击事件
     */
    fun onClick()
}
