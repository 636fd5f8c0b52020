/*
 * Stores category properties in bulk and answers two per-category flags from them. saveProperties
 * splits its input by delete_at into rows to upsert and ids to delete. Both flags read the most
 * recently updated property row of the category and are true only when the checked field equals
 * 10.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.Nullable;

import cn.nordalix.bizcore.db.dataobject.KeyProCategoryPropertyDao;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCategoryProperty;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.common.util.CollectionUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeyProCategoryPropertyRepository {
    private static KeyProCategoryPropertyRepository instance;

    private KeyProCategoryPropertyRepository() {
    }

    public static KeyProCategoryPropertyRepository getInstance() {
        if (instance == null) {
            instance = new KeyProCategoryPropertyRepository();
        }

        return instance;
    }

    private KeyProCategoryPropertyDao getDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProCategoryPropertyDao();
    }

    /**
     * 未删除的插入或替换，已删除的按主键删除
     */
    public void saveProperties(List<KeyProCategoryProperty> properties) {
        // Empty input returns without touching the database.
        if (CollectionUtils.isEmpty(properties)) {
            return;
        }
        List<KeyProCategoryProperty> propertiesNeedSave = new ArrayList<>();
        List<Long> propertyIdsNeedDelete = new ArrayList<>();

        Iterator<KeyProCategoryProperty> iterator = properties.iterator();
        while (iterator.hasNext()) {
            KeyProCategoryProperty property = iterator.next();
            // A positive delete_at marks a deletion. With ids 1 (delete_at 0) and 2 (delete_at 5),
            // row 1 is inserted or replaced and row 2 is deleted by primary key.
            if (property.getDelete_at() > 0) {
                propertyIdsNeedDelete.add(property.getId());
            } else {
                propertiesNeedSave.add(property);
            }
        }

        // Saves run before deletes, each in its own transaction; an empty list skips its call.
        if (propertiesNeedSave.size() > 0) {
            getDao().insertOrReplaceInTx(propertiesNeedSave);
        }

        if (propertyIdsNeedDelete.size() > 0) {
            getDao().deleteByKeyInTx(propertyIdsNeedDelete);
        }
    }

    @Nullable
    private KeyProCategoryProperty findByCategoryKey(String categoryKey) {
        QueryBuilder<KeyProCategoryProperty> qb = getDao().queryBuilder();
        qb.where(KeyProCategoryPropertyDao.Properties.Category_key.eq(categoryKey));
        qb.orderDesc(KeyProCategoryPropertyDao.Properties.Update_at);
        List<KeyProCategoryProperty> properties = qb.list();

        if (properties.isEmpty()) {
            return null;
        }

        KeyProCategoryProperty property = properties.get(0);
        return property;
    }

    /**
     * 大纲属性的typ为10时返回true，否则false
     */
    public boolean isTypeEnabled(String categoryKey) {
        KeyProCategoryProperty property = findByCategoryKey(categoryKey);
        if (property == null) {
            return false;
        }
        // A value of 10 means enabled; 99, any other value and a missing row all count as
        // disabled.
        switch (property.getTyp()) {
            case 10:
                return true;
            case 99:
            default:
                return false;
        }
    }

    public boolean isFigureProgressEnabled(String categoryKey) {
        KeyProCategoryProperty categoryProperty = findByCategoryKey(categoryKey);
        if (categoryProperty == null) {
            return false;
        }
        // Same rule as isTypeEnabled, applied to the figure_progress field.
        switch (categoryProperty.getFigure_progress()){
            case 10:
                return true;
            case 99:
            default:
                return false;
        }
    }
}
