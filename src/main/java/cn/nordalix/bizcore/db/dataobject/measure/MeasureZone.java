/*
 * Holds one MEASURE_ZONE row and, once a DaoSession is attached through __setDaoSession, lazily
 * resolves two to-one relations: the Category named by category_key and the MeasureRegion named by
 * region_uuid. Each getter caches the loaded object together with the key it was loaded for. It
 * queries again only when the key field is no longer that same String object. delete, refresh and
 * update forward to the zone's own DAO and, like the relation getters, throw DaoException while no
 * session is attached.
 */
package cn.nordalix.bizcore.db.dataobject.measure;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.MeasureZoneDao;
import cn.nordalix.bizcore.db.dataobject.common.Category;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "MEASURE_ZONE".
 */
public class MeasureZone {

	/**
	 * The row has both a Long id and a string uuid; MeasureIssue refers to zones by uuid.
	 */
	private Long id;
	private String uuid;
	private Long project_id;
	private Long task_id;
	private String region_uuid;
	private Long area_id;
	private String area_path_and_id;
	private String category_key;
	private String category_path_and_key;
	/**
	 * The int and boolean columns here are primitives, so after the no-argument constructor they
	 * read 0 or false rather than null.
	 */
	private int finish_status;
	private int close_status;
	private int src_type;
	private Long update_at;
	private Long delete_at;
	private int upload_flag;
	private boolean conflict_flag;
	private int conflict_type;

	private Category category;
	private MeasureRegion region;
	/** Used to resolve relations */
	private transient DaoSession daoSession;
	/** Used for active entity operations. */
	private transient MeasureZoneDao myDao;
	/**
	 * The key the cached category was loaded for. While it is null, the next getCategory queries.
	 */
	private transient String category__resolvedKey;
	private transient String region__resolvedKey;

	/**
	 * Fills only the stored columns; category and region stay unresolved until their getters or
	 * setters run.
	 */
	public MeasureZone(Long id, String uuid, Long project_id, Long task_id, String region_uuid, Long area_id, String area_path_and_id, String category_key, String category_path_and_key, int finish_status, int close_status, int src_type, Long update_at, Long delete_at, int upload_flag, boolean conflict_flag, int conflict_type) {
		this.id = id;
		this.uuid = uuid;
		this.project_id = project_id;
		this.task_id = task_id;
		this.region_uuid = region_uuid;
		this.area_id = area_id;
		this.area_path_and_id = area_path_and_id;
		this.category_key = category_key;
		this.category_path_and_key = category_path_and_key;
		this.finish_status = finish_status;
		this.close_status = close_status;
		this.src_type = src_type;
		this.update_at = update_at;
		this.delete_at = delete_at;
		this.upload_flag = upload_flag;
		this.conflict_flag = conflict_flag;
		this.conflict_type = conflict_type;
	}

	public MeasureZone() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Long getProject_id() {
		return project_id;
	}

	public void setProject_id(Long project_id) {
		this.project_id = project_id;
	}

	public Long getTask_id() {
		return task_id;
	}

	public void setTask_id(Long task_id) {
		this.task_id = task_id;
	}

	public String getRegion_uuid() {
		return region_uuid;
	}

	public void setRegion_uuid(String region_uuid) {
		this.region_uuid = region_uuid;
	}

	public Long getArea_id() {
		return area_id;
	}

	public void setArea_id(Long area_id) {
		this.area_id = area_id;
	}

	public String getArea_path_and_id() {
		return area_path_and_id;
	}

	public void setArea_path_and_id(String area_path_and_id) {
		this.area_path_and_id = area_path_and_id;
	}

	public String getCategory_key() {
		return category_key;
	}

	/**
	 * Does not clear the cached category. getCategory sees that the new key differs from
	 * category__resolvedKey and reloads on its next call.
	 */
	public void setCategory_key(String category_key) {
		this.category_key = category_key;
	}

	public String getCategory_path_and_key() {
		return category_path_and_key;
	}

	public void setCategory_path_and_key(String category_path_and_key) {
		this.category_path_and_key = category_path_and_key;
	}

	public int getFinish_status() {
		return finish_status;
	}

	public void setFinish_status(int finish_status) {
		this.finish_status = finish_status;
	}

	public int getClose_status() {
		return close_status;
	}

	public void setClose_status(int close_status) {
		this.close_status = close_status;
	}

	public int getSrc_type() {
		return src_type;
	}

	public void setSrc_type(int src_type) {
		this.src_type = src_type;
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

	public int getUpload_flag() {
		return upload_flag;
	}

	public void setUpload_flag(int upload_flag) {
		this.upload_flag = upload_flag;
	}

	public boolean getConflict_flag() {
		return conflict_flag;
	}

	public void setConflict_flag(boolean conflict_flag) {
		this.conflict_flag = conflict_flag;
	}

	public int getConflict_type() {
		return conflict_type;
	}

	public void setConflict_type(int conflict_type) {
		this.conflict_type = conflict_type;
	}

	/** To-one relationship, resolved on first access. */
	public Category getCategory() {
		String __key = this.category_key;
		// Compares by reference, not equals. With key "A" loaded, a second call returns the cache,
		// but setting category_key to a new but equal "A" string, or to "B", makes the next call
		// query again. A null key keeps the resolved key null, so every call goes back to the DAO.
		if (category__resolvedKey == null || category__resolvedKey != __key) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			// The query runs outside the lock, so two threads may both load; only the pair of
			// object and key is written together.
			Category categoryNew = daoSession.getCategoryDao().load(__key);
			synchronized (this) {
				category = categoryNew;
				category__resolvedKey = __key;
			}
		}
		return category;
	}

	public void setCategory(Category category) {
		synchronized (this) {
			this.category = category;
			// Keeps the key column in step with the object. Marking it resolved lets the next
			// getCategory return this object without a query, and passing null clears
			// category_key.
			category_key = category == null ? null : category.getKey();
			category__resolvedKey = category_key;
		}
	}

	/** To-one relationship, resolved on first access. */
	public MeasureRegion getRegion() {
		String __key = this.region_uuid;
		// Same reference check as getCategory, keyed on region_uuid.
		if (region__resolvedKey == null || region__resolvedKey != __key) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			MeasureRegion regionNew = daoSession.getMeasureRegionDao().load(__key);
			synchronized (this) {
				region = regionNew;
				region__resolvedKey = __key;
			}
		}
		return region;
	}

	public void setRegion(MeasureRegion region) {
		synchronized (this) {
			this.region = region;
			// Same pairing as setCategory: region_uuid follows the object's uuid, or becomes null,
			// and is marked resolved.
			region_uuid = region == null ? null : region.getUuid();
			region__resolvedKey = region_uuid;
		}
	}

	/**
	 * A null session detaches the entity: relations, delete, refresh and update then throw
	 * DaoException.
	 */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// Only the zone's own DAO is kept for delete, refresh and update; the relation getters go
		// through the session itself.
		myDao = daoSession != null ? daoSession.getMeasureZoneDao() : null;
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
