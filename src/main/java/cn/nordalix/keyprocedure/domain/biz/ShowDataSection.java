/*
 * Wraps one entry for an expandable multi-item adapter, either a named header or a ShowData child.
 * Each constructor sets itemType again, overriding the field default. The ShowData constructor
 * gives TYPE_CHILD and leaves name null. The name constructor gives TYPE_ITEM and leaves showData
 * null until setShowData is called.
 */
package cn.nordalix.keyprocedure.domain.biz;

import cn.nordalix.widget.adapter.ExpandableMultiItemAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShowDataSection implements MultiItemEntity {
    private String name;
    private ShowData showData;
    private int itemType = ExpandableMultiItemAdapter.Companion.getTYPE_CHILD();

    public ShowDataSection(ShowData showData) {
        this.showData = showData;
        this.itemType = ExpandableMultiItemAdapter.Companion.getTYPE_CHILD();
    }

    public ShowDataSection(String name) {
        this.name = name;
        this.itemType = ExpandableMultiItemAdapter.Companion.getTYPE_ITEM();
    }

    public String getName() {
        return name;
    }

    public void setShowData(ShowData showData) {
        this.showData = showData;
    }

    public ShowData getShowData() {
        return showData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
