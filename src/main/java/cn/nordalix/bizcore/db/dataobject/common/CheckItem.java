package cn.nordalix.bizcore.db.dataobject.common;

import android.text.TextUtils;

import cn.nordalix.bizcore.comparator.CheckItemOrderComparator;
import cn.nordalix.bizcore.db.dataobject.CheckItemDao;
import cn.nordalix.bizcore.db.dataobject.DaoSession;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "CHECK_ITEM".
 */
public class CheckItem {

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
	private transient String father__resolvedKey;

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

	public String getFather_key() {
		return father_key;
	}

	public void setFather_key(String father_key) {
		this.father_key = father_key;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getTeam_id() {
		return team_id;
	}

	public void setTeam_id(long team_id) {
		this.team_id = team_id;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public Integer getRoot_category_id() {
		return root_category_id;
	}

	public void setRoot_category_id(Integer root_category_id) {
		this.root_category_id = root_category_id;
	}

	public String getCategory_key() {
		return category_key;
	}

	public void setCategory_key(String category_key) {
		this.category_key = category_key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCommon_issues() {
		return common_issues;
	}

	public void setCommon_issues(String common_issues) {
		this.common_issues = common_issues;
	}

	public Long getUpdate_at() {
		return update_at;
	}

	public void setUpdate_at(Long update_at) {
		this.update_at = update_at;
	}

	public Long getDelete_at() {
		return delete_at;
	}

	public void setDelete_at(Long delete_at) {
		this.delete_at = delete_at;
	}

	/** To-one relationship, resolved on first access. */
	public CheckItem getFather() {
		String __key = this.father_key;
		if (father__resolvedKey == null || father__resolvedKey != __key) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			CheckItem fatherNew = daoSession.getCheckItemDao().load(__key);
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
			List<CheckItem> childrenNew = daoSession.getCheckItemDao()._queryCheckItem_Children(key);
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
		children = null;
	}

	/**
	 * Last dot-separated segment of the order, e.g. 3 for "2.10.3"; 0 for a null or empty order.
	 */
	public Integer getLastOrder() {
		if (TextUtils.isEmpty(order)) {
			return 0;
		}
		String[] orderInfo = order.split("\\.");
		return orderInfo.length > 0 ? Integer.parseInt(orderInfo[orderInfo.length - 1]) : 0;
	}

	/** The children, sorted in place by their last order segment. */
	public List<CheckItem> getSortedChildren() {
		List<CheckItem> checkItems = getChildren();
		Collections.sort(checkItems, new CheckItemOrderComparator());
		return checkItems;
	}

	/** Equality and hash use key alone. */
	@Override
	public boolean equals(Object that) {
		if (this == that) return true;
		if (that == null || getClass() != that.getClass()) return false;
		return key.equals(((CheckItem) that).key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	/**
	 * A null session detaches the entity: relations, delete, refresh and update then throw
	 * DaoException.
	 */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getCheckItemDao() : null;
	}

	/** Deletes this entity through its DAO. Entity must be attached to an entity context. */
	public void delete() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	/** Reloads this entity through its DAO. Entity must be attached to an entity context. */
	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	/** Updates this entity through its DAO. Entity must be attached to an entity context. */
	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}
}
