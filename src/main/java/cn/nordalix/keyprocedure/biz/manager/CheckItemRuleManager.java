/*
 * Stores inspection rules belonging to check-item properties in the local greenDAO database, and
 * answers whether matching rules exist. saveRules first deletes every rule whose property id is in
 * the given list. It then stamps each property's rules with that property's id and writes them all
 * in one transaction, so old rules for those properties are replaced. The query methods share
 * buildRuleQuery, which fixes the rule type to 1010, joins to the property table on the check item
 * key, and limits the action column to the codes from getActionCodes. The hasRequireLimit variants
 * each add one more require-limit equality filter.
 */
package cn.nordalix.keyprocedure.biz.manager;

import cn.nordalix.bizcore.db.manager.DaoUtils;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.KeyProCheckItemPropertyDao;
import cn.nordalix.bizcore.db.dataobject.KeyProCheckItemRuleDao;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemProperty;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemRule;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class CheckItemRuleManager {
    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static CheckItemRuleManager instance = null;

    private CheckItemRuleManager() {
    }

    /**
     * The second null check inside the class lock stops a caller that waited on the lock from
     * building another instance after the first caller has already set one.
     */
    public static CheckItemRuleManager getInstance() {
        if (instance == null) {
            synchronized (CheckItemRuleManager.class) {
                if (instance == null) {
                    instance = new CheckItemRuleManager();
                }
            }
        }
        return instance;
    }

    private KeyProCheckItemRuleDao getRuleDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProCheckItemRuleDao();
    }

    /**
     * Deleting first means a rule removed from a property's list disappears from the table,
     * instead of lingering beside the newly written ones.
     */
    public void saveRules(List<KeyProCheckItemProperty> propList) {
        deleteRulesByProperties(propList);

        List<KeyProCheckItemRule> ruleList = new ArrayList<>();
        for (KeyProCheckItemProperty prop : propList) {
            List<KeyProCheckItemRule> rules = prop.getRules();
            for (KeyProCheckItemRule rule : rules) {
                // The property id is the foreign key that the delete and the join in
                // buildRuleQuery both use, so it must be set before the insert.
                rule.setCheck_item_property_id(prop.getId());
            }
            ruleList.addAll(rules);
        }
        // insertOrReplace lets a rule whose primary key already exists overwrite that row instead
        // of failing the whole transaction.
        getRuleDao().insertOrReplaceInTx(ruleList);
    }

    public void deleteRulesByProperties(List<KeyProCheckItemProperty> propList) {
        List<Long> idList = new ArrayList<>();
        for (KeyProCheckItemProperty prop : propList) {
            idList.add(prop.getId());
        }
        // DaoUtils.partition splits the ids into batches, and each batch gets its own bulk delete,
        // so the size of one IN clause stays bounded.
        List<List<Long>> idListList = DaoUtils.partition(idList); // 分批删除
        for (List<Long> itemIdList : idListList) {
            QueryBuilder<KeyProCheckItemRule> qb = getRuleDao().queryBuilder();
            qb.where(KeyProCheckItemRuleDao.Properties.Check_item_property_id.in(itemIdList));
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
        }
        // The bulk deletes bypass greenDAO's identity scope, so cached rule entities are detached
        // here to keep later loads from returning deleted rows.
        getRuleDao().detachAll();
    }

    /**
     * Maps an action to the rule action codes it covers, for example 10 or 20 gives [10], 50 gives
     * [30, 40], and 80 gives [50, 60].
     */
    public List<Integer> getActionCodes(Integer action) {
        List<Integer> actionCodeList = new ArrayList<>();

        if (action == null) {
            // A null or unrecognised action yields [-1], so the IN filter in buildRuleQuery then
            // matches only rules stored with action -1.
            actionCodeList.add(-1);
        } else {
            switch (action) {
                case 10:
                case 20:
                    actionCodeList.add(10);
                    break;
                case 50:
                    actionCodeList.add(30);
                    actionCodeList.add(40);
                    break;
                case 80:
                    actionCodeList.add(50);
                    actionCodeList.add(60);
                    break;
                default:
                    actionCodeList.add(-1);
                    break;
            }
        }

        return actionCodeList;
    }

    private QueryBuilder<KeyProCheckItemRule> buildRuleQuery(String checkItemKey, Integer action) {
        QueryBuilder<KeyProCheckItemRule> qb = getRuleDao().queryBuilder();
        qb.where(KeyProCheckItemRuleDao.Properties.Typ.eq(1010));
        qb.join(KeyProCheckItemRuleDao.Properties.Check_item_property_id, KeyProCheckItemProperty.class)
                .where(KeyProCheckItemPropertyDao.Properties.Check_item_key.eq(checkItemKey));
        qb.where(KeyProCheckItemRuleDao.Properties.Action.in(getActionCodes(action)));
        return qb;
    }

    public boolean hasRules(String checkItemKey, Integer action) {
        QueryBuilder<KeyProCheckItemRule> qb = buildRuleQuery(checkItemKey, action);
        // Loads every matching row only to test whether the list is empty.
        return qb.list().size() > 0;
    }

    public boolean hasRequireLimit101000(String checkItemKey, Integer action) {
        QueryBuilder<KeyProCheckItemRule> qb = buildRuleQuery(checkItemKey, action);
        qb.where(KeyProCheckItemRuleDao.Properties.Require_limit.eq(101000));
        return qb.list().size() > 0;
    }

    public boolean hasRequireLimit101001(String checkItemKey, Integer action) {
        QueryBuilder<KeyProCheckItemRule> qb = buildRuleQuery(checkItemKey, action);
        qb.where(KeyProCheckItemRuleDao.Properties.Require_limit.eq(101001));
        return qb.list().size() > 0;
    }

    public boolean hasRequireLimit102000(String checkItemKey, Integer action) {
        QueryBuilder<KeyProCheckItemRule> qb = buildRuleQuery(checkItemKey, action);
        qb.where(KeyProCheckItemRuleDao.Properties.Require_limit.eq(102000));
        return qb.list().size() > 0;
    }

}
