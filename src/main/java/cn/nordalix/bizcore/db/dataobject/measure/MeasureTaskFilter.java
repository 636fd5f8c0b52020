package cn.nordalix.bizcore.db.dataobject.measure;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.MeasureTaskFilterDao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "MEASURE_TASK_FILTER".
 */
public class MeasureTaskFilter {

	private Long id;
	private long task_id;
	private String name;
	private String keepAreaIds;
	private String keepCategoryKeys;
	private Boolean keepAllArea;
	private Boolean keepAllCategory;
	private Long update_at;

	/** Used to resolve relations */
	private transient DaoSession daoSession;
	/** Used for active entity operations. */
	private transient MeasureTaskFilterDao myDao;

	public MeasureTaskFilter(Long id, long task_id, String name, String keepAreaIds, String keepCategoryKeys, Boolean keepAllArea, Boolean keepAllCategory, Long update_at) {
		this.id = id;
		this.task_id = task_id;
		this.name = name;
		this.keepAreaIds = keepAreaIds;
		this.keepCategoryKeys = keepCategoryKeys;
		this.keepAllArea = keepAllArea;
		this.keepAllCategory = keepAllCategory;
		this.update_at = update_at;
	}

	public MeasureTaskFilter() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getTask_id() {
		return task_id;
	}

	public void setTask_id(long task_id) {
		this.task_id = task_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKeepAreaIds() {
		return keepAreaIds;
	}

	public void setKeepAreaIds(String keepAreaIds) {
		this.keepAreaIds = keepAreaIds;
	}

	public String getKeepCategoryKeys() {
		return keepCategoryKeys;
	}

	public void setKeepCategoryKeys(String keepCategoryKeys) {
		this.keepCategoryKeys = keepCategoryKeys;
	}

	public Boolean getKeepAllArea() {
		return keepAllArea;
	}

	public void setKeepAllArea(Boolean keepAllArea) {
		this.keepAllArea = keepAllArea;
	}

	public Boolean getKeepAllCategory() {
		return keepAllCategory;
	}

	public void setKeepAllCategory(Boolean keepAllCategory) {
		this.keepAllCategory = keepAllCategory;
	}

	public Long getUpdate_at() {
		return update_at;
	}

	public void setUpdate_at(Long update_at) {
		this.update_at = update_at;
	}

	/**
	 * A null session detaches the entity: relations, delete, refresh and update then throw
	 * DaoException.
	 */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getMeasureTaskFilterDao() : null;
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
