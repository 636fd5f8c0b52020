package cn.nordalix.bizcore.db.dataobject.common;

import android.text.TextUtils;

import cn.nordalix.bizcore.comparator.CategoryOrderComparator;
import cn.nordalix.bizcore.db.dataobject.CategoryDao;
import cn.nordalix.bizcore.db.dataobject.DaoSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "CATEGORY".
 */
public class Category {

	private Long id;
	private String father_key;
	private String key;
	private String path;
	private Integer cls;
	private Long root_category_id;
	private long team_id;
	private Integer node_status;
	private String order;
	private String name;
	private String desc;
	private Long update_at;
	private Long delete_at;

	private Category father;
	private List<Category> children;
	/** Used to resolve relations */
	private transient DaoSession daoSession;
	/** Used for active entity operations. */
	private transient CategoryDao myDao;
	private transient String father__resolvedKey;

	public Category(Long id, String father_key, String key, String path, Integer cls, Long root_category_id, long team_id, Integer node_status, String order, String name, String desc, Long update_at, Long delete_at) {
		this.id = id;
		this.father_key = father_key;
		this.key = key;
		this.path = path;
		this.cls = cls;
		this.root_category_id = root_category_id;
		this.team_id = team_id;
		this.node_status = node_status;
		this.order = order;
		this.name = name;
		this.desc = desc;
		this.update_at = update_at;
		this.delete_at = delete_at;
	}

	public Category() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public Integer getCls() {
		return cls;
	}

	public void setCls(Integer cls) {
		this.cls = cls;
	}

	public Long getRoot_category_id() {
		return root_category_id;
	}

	public void setRoot_category_id(Long root_category_id) {
		this.root_category_id = root_category_id;
	}

	public long getTeam_id() {
		return team_id;
	}

	public void setTeam_id(long team_id) {
		this.team_id = team_id;
	}

	public Integer getNode_status() {
		return node_status;
	}

	public void setNode_status(Integer node_status) {
		this.node_status = node_status;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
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
	public Category getFather() {
		String __key = this.father_key;
		if (father__resolvedKey == null || father__resolvedKey != __key) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			Category fatherNew = daoSession.getCategoryDao().load(__key);
			synchronized (this) {
				father = fatherNew;
				father__resolvedKey = __key;
			}
		}
		return father;
	}

	public void setFather(Category father) {
		synchronized (this) {
			this.father = father;
			father_key = father == null ? null : father.getKey();
			father__resolvedKey = father_key;
		}
	}

	/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
	public List<Category> getChildren() {
		if (children == null) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			List<Category> childrenNew = daoSession.getCategoryDao()._queryCategory_Children(key);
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
	 * Order segments separated by dots, e.g. "2.10.3" gives [2, 10, 3]; a null or empty order gives
	 * an empty list.
	 */
	public List<Integer> getOrderList() {
		List<Integer> orderList = new ArrayList<>();
		if (TextUtils.isEmpty(order)) {
			return orderList;
		}
		for (String segment : order.split("\\.")) {
			if (!segment.isEmpty()) {
				orderList.add(Integer.parseInt(segment));
			}
		}
		return orderList;
	}

	/** Last order segment, e.g. 3 for "2.10.3"; 0 for a null or empty order. */
	public Integer getLastOrder() {
		List<Integer> orderList = getOrderList();
		return orderList.isEmpty() ? 0 : orderList.get(orderList.size() - 1);
	}

	/** Keys of the ancestors in the path, e.g. "/a/b/" gives [a, b]; a root has none. */
	public List<String> getPathNodeKeys() {
		List<String> keys = new ArrayList<>();
		if (path != null) {
			for (String nodeKey : path.split("/")) {
				if (!nodeKey.isEmpty()) {
					keys.add(nodeKey);
				}
			}
		}
		return keys;
	}

	/** The children, sorted in place by their last order segment. */
	public List<Category> getSortedChildren() {
		List<Category> categories = getChildren();
		Collections.sort(categories, new CategoryOrderComparator());
		return categories;
	}

	/**
	 * A null session detaches the entity: relations, delete, refresh and update then throw
	 * DaoException.
	 */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getCategoryDao() : null;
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
