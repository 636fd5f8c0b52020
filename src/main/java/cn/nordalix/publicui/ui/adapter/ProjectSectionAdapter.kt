/*
 * Shows ProjectSection entries with a header layout for TYPE_ITEM and a row layout for TYPE_CHILD;
 * both bind only the entry's name into tv_name.
 */
package cn.nordalix.publicui.ui.adapter

import cn.nordalix.publicui.R
import cn.nordalix.publicui.entity.bo.vo.ProjectSection
import cn.nordalix.widget.adapter.ExpandableMultiItemAdapter

import com.chad.library.adapter.base.BaseViewHolder

class ProjectSectionAdapter( dataList: List<ProjectSection>?): ExpandableMultiItemAdapter<ProjectSection>(dataList) {

    override fun setupItemTypes() {
        addItemType(ExpandableMultiItemAdapter.TYPE_ITEM, R.layout.item_project_section_header)
        addItemType(ExpandableMultiItemAdapter.TYPE_CHILD, R.layout.item_project_section)
    }

    override fun convert(helper: BaseViewHolder, item: ProjectSection) {
        helper.setText(R.id.tv_name, item.name)
    }

}
