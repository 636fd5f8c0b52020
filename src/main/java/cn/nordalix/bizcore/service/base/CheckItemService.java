/*
 * ARouter provider contract for storing a synced batch of check items.
 */
package cn.nordalix.bizcore.service.base;

import cn.nordalix.bizcore.db.dataobject.common.CheckItem;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface CheckItemService extends IProvider {
    void saveCheckItems(List<CheckItem> checkItems);
}
