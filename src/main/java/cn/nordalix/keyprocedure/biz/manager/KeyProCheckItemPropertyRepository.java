/*
 * Stores check item properties in bulk and keeps their rules in step through CheckItemRuleManager.
 * Input is split by delete_at: rows with a positive value are deleted, and the others are inserted
 * or replaced. Deletions run before saves.
 */
package cn.nordalix.keyprocedure.biz.manager;

import cn.nordalix.bizcore.db.dataobject.KeyProCheckItemPropertyDao;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemProperty;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeyProCheckItemPropertyRepository {
    private static KeyProCheckItemPropertyRepository instance;

    private KeyProCheckItemPropertyRepository() {
    }

    public static KeyProCheckItemPropertyRepository getInstance() {
        if (null == instance) {
            instance = new KeyProCheckItemPropertyRepository();
        }

        return instance;
    }

    private KeyProCheckItemPropertyDao getDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProCheckItemPropertyDao();
    }

    /**
     * 先删除已删除的数据，再插入或替换其余数据
     */
    public void saveProperties(List<KeyProCheckItemProperty> properties) {
        if (CollectionUtils.isEmpty(properties)) {
            return;
        }
        List<KeyProCheckItemProperty> propertiesNeedSave = new ArrayList<>();
        List<KeyProCheckItemProperty> propertiesNeedDelete = new ArrayList<>();

        Iterator<KeyProCheckItemProperty> iterator = properties.iterator();
        while (iterator.hasNext()) {
            KeyProCheckItemProperty property = iterator.next();
            if (property.getDelete_at() > 0) {
                propertiesNeedDelete.add(property);
            } else {
                propertiesNeedSave.add(property);
            }
        }

        if (propertiesNeedDelete.size() > 0) {
            // Rules of the deleted properties are removed first, then the property rows themselves
            // are deleted by entity.
            CheckItemRuleManager.getInstance().deleteRulesByProperties(propertiesNeedDelete);
            getDao().deleteInTx(propertiesNeedDelete);
        }

        if (propertiesNeedSave.size() > 0) {
            // Properties are written first, and their rules are saved afterwards from the same
            // list.
            getDao().insertOrReplaceInTx(propertiesNeedSave);
            CheckItemRuleManager.getInstance().saveRules(propertiesNeedSave);
        }
    }

}
