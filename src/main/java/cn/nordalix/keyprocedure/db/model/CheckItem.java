/*
 * Holds one check item as a node in a tree keyed by the string key. father_key names the parent
 * node, and the children are the rows that point back at this key. The father and children
 * relations, and the delete, refresh and update calls, go through a DaoSession and its
 * CheckItemDao, so __setDaoSession must be called first or those methods throw DaoException.
 * Equality and hashing use only key. getLastOrder caches the number after the last dot of order,
 * and getSortedChildren sorts the loaded children list in place once, until resetChildren clears
 * both the list and the flag.
 */
package cn.nordalix.keyprocedure.db.model;

import android.text.TextUtils;

import cn.nordalix.keyprocedure.domain.b.b;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 检查项 实体模型
 */
public class CheckItem {

    /**
     * Last dot-separated segment of the order, parsed on first access.
     */
    private Integer lastOrder;

    /**
     * getSortedChildren sets this after sorting the children list, and resetChildren clears it, so
     * each loaded list is sorted at most once.
     */
    private boolean isChildrenSorted = false;

    private String father_key;

    private String key;

    private String path;

    private long team_id;

    private String order;

    private Integer root_category_id;

    private String category_key;

    private String name;

    private String desc;

    private String common_issues;

    private Long update_at;

    private Long delete_at;

    private CheckItem father;

    private List<CheckItem> children;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CheckItemDao myDao;

    /**
     * Holds the father_key value that father was last loaded or set for. getFather reloads
     * whenever father_key is no longer this same String object.
     */
    private transient String father__resolvedKey;

    /**
     * Arguments follow the field order. lastOrder, the relations and the session stay unset until
     * first use or until __setDaoSession is called.
     */
    public CheckItem(String father_key, String key, String path, long team_id, String order, Integer root_category_id, String category_key, String name, String desc, String common_issues, Long update_at, Long delete_at) {
        this.father_key = father_key;
        this.key = key;
        this.path = path;
        this.team_id = team_id;
        this.order = order;
        this.root_category_id = root_category_id;
        this.category_key = category_key;
        this.name = name;
        this.desc = desc;
        this.common_issues = common_issues;
        this.update_at = update_at;
        this.delete_at = delete_at;
    }

    public CheckItem() {
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        CheckItem checkItem = (CheckItem) that;
        // Only key is compared, so two instances with the same key are equal even if other fields
        // differ. A null key makes this throw NullPointerException, and hashCode as well.
        return key.equals(checkItem.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public Integer getLastOrder() {
        // Once computed, the value is cached, and setOrder does not clear it, so a later change to
        // order is not reflected here.
        if (lastOrder == null) {
            lastOrder = 0;
            if (TextUtils.isEmpty(order)) {
                return lastOrder;
            }
            // Example: order "2.10.3" splits into "2", "10" and "3" and yields 3, while an empty
            // or null order yields 0. A segment that isn't an integer makes parseInt throw;
            // lastOrder was already set to 0, so later calls then return 0.
            String[] orderInfo = order.split("\\.");
            if (orderInfo.length > 0) {
                lastOrder = Integer.parseInt(orderInfo[orderInfo.length - 1]);
            } else {
                lastOrder = Integer.parseInt(order);
            }
        }
        return lastOrder;
    }

    public List<CheckItem> getSortedChildren() {
        List<CheckItem> checkItems = getChildren();
        if (!isChildrenSorted) {
            // Collections.sort reorders the cached children list itself, so callers of getChildren
            // also see the sorted order afterwards.
            Collections.sort(checkItems, new b());
            isChildrenSorted = true;
        }
        return checkItems;
    }

    public String getFather_key() {
        return this.father_key;
    }

    public void setFather_key(String father_key) {
        this.father_key = father_key;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTeam_id() {
        return this.team_id;
    }

    public void setTeam_id(long team_id) {
        this.team_id = team_id;
    }

    public String getOrder() {
        return this.order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Integer getRoot_category_id() {
        return this.root_category_id;
    }

    public void setRoot_category_id(Integer root_category_id) {
        this.root_category_id = root_category_id;
    }

    public String getCategory_key() {
        return this.category_key;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCommon_issues() {
        return this.common_issues;
    }

    public void setCommon_issues(String common_issues) {
        this.common_issues = common_issues;
    }

    public Long getUpdate_at() {
        return this.update_at;
    }

    public void setUpdate_at(Long update_at) {
        this.update_at = update_at;
    }

    public Long getDelete_at() {
        return this.delete_at;
    }

    public void setDelete_at(Long delete_at) {
        this.delete_at = delete_at;
    }

    /** To-one relationship, resolved on first access. */
    public CheckItem getFather() {
        String __key = this.father_key;
        // The check compares references, not string contents, so an equal key held in a different
        // String instance still triggers a fresh load.
        if (father__resolvedKey == null || father__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CheckItemDao targetDao = daoSession.getCheckItemDao();
            // Loads the parent by father_key. The result and the key it belongs to are stored
            // together under the lock, so another thread never sees one without the other.
            CheckItem fatherNew = targetDao.load(__key);
            synchronized (this) {
                father = fatherNew;
                father__resolvedKey = __key;
            }
        }
        return father;
    }

    public void setFather(CheckItem father) {
        synchronized (this) {
            this.father = father;
            // Setting the resolved key to the new father_key makes the next getFather return this
            // object without querying.
            father_key = father == null ? null : father.getKey();
            father__resolvedKey = father_key;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CheckItem> getChildren() {
        if (children == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CheckItemDao targetDao = daoSession.getCheckItemDao();
            // Queries the rows whose parent is this key. If another thread stored a list in the
            // meantime, the check inside the lock keeps that first list and drops this one.
            List<CheckItem> childrenNew = targetDao._queryCheckItem_Children(key);
            synchronized (this) {
                if (children == null) {
                    children = childrenNew;
                }
            }
        }
        return children;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChildren() {
        // Clearing the sorted flag along with the list makes getSortedChildren sort the freshly
        // queried list.
        children = null;
        isChildrenSorted = false;
    }

    /**
     * Deletes this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Updates this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity; after that, every relation and active operation throws
        // DaoException.
        myDao = daoSession != null ? daoSession.getCheckItemDao() : null;
    }
}
