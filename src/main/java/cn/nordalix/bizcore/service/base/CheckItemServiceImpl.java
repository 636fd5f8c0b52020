/*
 * Applies a synced batch of check items to a greenDAO table. Items with a positive delete_at are
 * deleted by their String key; the rest are inserted or replaced, each group in its own
 * transaction.
 */
package cn.nordalix.bizcore.service.base;

import android.content.Context;

import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.CheckItemDao;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 审核项服务
 */

@Route(path = "/bizcore/service/check_item")
public class CheckItemServiceImpl implements CheckItemService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    private CheckItemDao getCheckItemDao() {
        return DatabaseManager.getInstance().getDaoSession().getCheckItemDao();
    }

    @Override
    public void saveCheckItems(List<CheckItem> checkItemList) {
        if (checkItemList == null || checkItemList.isEmpty()) {
            return;
        }
        List<CheckItem> toInsertList = new ArrayList<>();
        // This table is keyed by a String, so deletion uses getKey() rather than a numeric id.
        List<String> toDeleteList = new ArrayList<>();
        for (CheckItem item : checkItemList) {
            if (item.getDelete_at() > 0) {
                toDeleteList.add(item.getKey());
            } else {
                toInsertList.add(item);
            }
        }
        // Inserts run first, so a key that appears both saved and deleted in one batch ends up
        // deleted.
        if (toInsertList.size() > 0) {
            getCheckItemDao().insertOrReplaceInTx(toInsertList);
        }
        if (toDeleteList.size() > 0) {
            getCheckItemDao().deleteByKeyInTx(toDeleteList);
        }
    }
}
