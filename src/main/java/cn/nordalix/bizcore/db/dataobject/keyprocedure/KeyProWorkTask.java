package cn.nordalix.bizcore.db.dataobject.keyprocedure;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.KeyProWorkTaskDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "KEY_PRO_WORK_TASK".
 */
public class KeyProWorkTask {

	private Long id;
	private String uuid;
	private Long project_id;
	private Long big_task_id;
	private Long task_id;
	private Long sender_id;
	private Integer status;
	private Long client_create_at;
	private Long create_at;
	private Long update_at;
	private Long delete_at;
	private int upload_flag;
	private boolean sync_flag;

	private List<KeyProWorkTaskLog> workTaskLogs;
	/** Used to resolve relations */
	private transient DaoSession daoSession;
	/** Used for active entity operations. */
	private transient KeyProWorkTaskDao myDao;

	public KeyProWorkTask(Long id, String uuid, Long project_id, Long big_task_id, Long task_id, Long sender_id, Integer status, Long client_create_at, Long create_at, Long update_at, Long delete_at, int upload_flag, boolean sync_flag) {
		this.id = id;
		this.uuid = uuid;
		this.project_id = project_id;
		this.big_task_id = big_task_id;
		this.task_id = task_id;
		this.sender_id = sender_id;
		this.status = status;
		this.client_create_at = client_create_at;
		this.create_at = create_at;
		this.update_at = update_at;
		this.delete_at = delete_at;
		this.upload_flag = upload_flag;
		this.sync_flag = sync_flag;
	}

	public KeyProWorkTask() {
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

	public Long getBig_task_id() {
		return big_task_id;
	}

	public void setBig_task_id(Long big_task_id) {
		this.big_task_id = big_task_id;
	}

	public Long getTask_id() {
		return task_id;
	}

	public void setTask_id(Long task_id) {
		this.task_id = task_id;
	}

	public Long getSender_id() {
		return sender_id;
	}

	public void setSender_id(Long sender_id) {
		this.sender_id = sender_id;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Long getClient_create_at() {
		return client_create_at;
	}

	public void setClient_create_at(Long client_create_at) {
		this.client_create_at = client_create_at;
	}

	public Long getCreate_at() {
		return create_at;
	}

	public void setCreate_at(Long create_at) {
		this.create_at = create_at;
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

	public boolean getSync_flag() {
		return sync_flag;
	}

	public void setSync_flag(boolean sync_flag) {
		this.sync_flag = sync_flag;
	}

	/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
	public List<KeyProWorkTaskLog> getWorkTaskLogs() {
		if (workTaskLogs == null) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			List<KeyProWorkTaskLog> workTaskLogsNew = daoSession.getKeyProWorkTaskLogDao()._queryKeyProWorkTask_WorkTaskLogs(uuid);
			synchronized (this) {
				if (workTaskLogs == null) {
					workTaskLogs = workTaskLogsNew;
				}
			}
		}
		return workTaskLogs;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	public synchronized void resetWorkTaskLogs() {
		workTaskLogs = null;
	}

	/**
	 * A null session detaches the entity: relations, delete, refresh and update then throw
	 * DaoException.
	 */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getKeyProWorkTaskDao() : null;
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
