/*
 * Wraps either a bare label or a Project as one multi-item list entry. The name-only constructor
 * makes a TYPE_ITEM entry; the Project constructor copies the project's name and makes a
 * TYPE_CHILD entry.
 */
package cn.nordalix.publicui.entity.bo.vo

import cn.nordalix.bizcore.db.dataobject.common.Project
import cn.nordalix.widget.adapter.ExpandableMultiItemAdapter

import com.chad.library.adapter.base.entity.MultiItemEntity

class ProjectSection : MultiItemEntity {
    private var itemType: Int = 0
    var name: String? = null
    var project: Project? = null
    /**
     * True only while the type is TYPE_ITEM, so a later setItemType changes the answer.
     */
    val isHeader: Boolean
        get() = itemType == ExpandableMultiItemAdapter.TYPE_ITEM

    constructor(name: String) {
        this.name = name
        this.itemType = ExpandableMultiItemAdapter.TYPE_ITEM
    }

    constructor(project: Project) {
        this.project = project
        this.name = project.name
        this.itemType = ExpandableMultiItemAdapter.TYPE_CHILD
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    override fun getItemType(): Int {
        return itemType
    }
}
