/*
 * Holds one completion record as a greenDAO entity, with fields mirroring its columns and a lazily
 * loaded list of KeyProCompleteRecordLog entries. A DaoSession must be attached through
 * __setDaoSession before delete, refresh, update or getCompleteRecordList can run; without one
 * they throw DaoException. getCompleteRecordList asks the log DAO for entries keyed by this
 * record's uuid once, caches the list, and resetCompleteRecordList clears that cache so the next
 * call queries again.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.KeyProCompleteRecordDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class KeyProCompleteRecord {

    private Long id;
    private String uuid;
    private Long project_id;
    private Long big_task_id;
    private Long task_id;
    private String category_key;
    private String category_path_and_key;
    private String check_item_code;
    private String check_item_path_and_code;
    private Integer role_type;
    private Long sender_id;
    private Long client_create_at;
    private Long create_at;
    private Long update_at;
    private Long delete_at;
    /**
     * Unlike the boxed fields above, upload_flag and sync_flag are primitives, so a record built
     * with the no-arg constructor has 0 and false here rather than null.
     */
    private int upload_flag;
    private boolean sync_flag;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient KeyProCompleteRecordDao myDao;

    /**
     * Cache for getCompleteRecordList; null means not loaded yet or cleared by
     * resetCompleteRecordList, and neither constructor sets it.
     */
    private List<KeyProCompleteRecordLog> CompleteRecordList;

    /**
     * Leaves every boxed field null, the flags at 0 and false, and no session attached, so the
     * DAO-backed methods throw until __setDaoSession is called.
     */
    public KeyProCompleteRecord() {
    }

    /**
     * Copies values only; the record stays detached and the log list unloaded. Adjacent same-typed
     * arguments such as project_id, big_task_id and task_id, or create_at, update_at and
     * delete_at, compile in any order, so a swap at a call site goes unnoticed.
     */
    public KeyProCompleteRecord(Long id, String uuid, Long project_id, Long big_task_id, Long task_id, String category_key, String category_path_and_key, String check_item_code, String check_item_path_and_code, Integer role_type, Long sender_id, Long client_create_at, Long create_at, Long update_at, Long delete_at, int upload_flag, boolean sync_flag) {
        this.id = id;
        this.uuid = uuid;
        this.project_id = project_id;
        this.big_task_id = big_task_id;
        this.task_id = task_id;
        this.category_key = category_key;
        this.category_path_and_key = category_path_and_key;
        this.check_item_code = check_item_code;
        this.check_item_path_and_code = check_item_path_and_code;
        this.role_type = role_type;
        this.sender_id = sender_id;
        this.client_create_at = client_create_at;
        this.create_at = create_at;
        this.update_at = update_at;
        this.delete_at = delete_at;
        this.upload_flag = upload_flag;
        this.sync_flag = sync_flag;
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

    public String getCategory_key() {
        return category_key;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public String getCategory_path_and_key() {
        return category_path_and_key;
    }

    public void setCategory_path_and_key(String category_path_and_key) {
        this.category_path_and_key = category_path_and_key;
    }

    public String getCheck_item_code() {
        return check_item_code;
    }

    public void setCheck_item_code(String check_item_code) {
        this.check_item_code = check_item_code;
    }

    public String getCheck_item_path_and_code() {
        return check_item_path_and_code;
    }

    public void setCheck_item_path_and_code(String check_item_path_and_code) {
        this.check_item_path_and_code = check_item_path_and_code;
    }

    public Integer getRole_type() {
        return role_type;
    }

    public void setRole_type(Integer role_type) {
        this.role_type = role_type;
    }

    public Long getSender_id() {
        return sender_id;
    }

    public void setSender_id(Long sender_id) {
        this.sender_id = sender_id;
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
    public List<KeyProCompleteRecordLog> getCompleteRecordList() {
        if (CompleteRecordList == null) {
            // daoSession is null when the record was never attached or was attached with null, so
            // the lazy load fails here instead of later.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query is keyed by uuid, not id, and runs outside the lock; changing uuid after
            // the first load does not reload the list until resetCompleteRecordList is called.
            List<KeyProCompleteRecordLog> CompleteRecordListNew = daoSession.getKeyProCompleteRecordLogDao()._queryKeyProCompleteRecord_CompleteRecordList(uuid);
            synchronized (this) {
                // Rechecked under the lock because two threads can both pass the outer check and
                // query; only the first result is stored and the other is discarded, so all
                // callers get the same list.
                if (CompleteRecordList == null) {
                    CompleteRecordList = CompleteRecordListNew;
                }
            }
        }
        // The same list instance is returned on every call until a reset, so a caller's edits to
        // it are seen by later callers of this record.
        return CompleteRecordList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCompleteRecordList() {
        // Synchronized on this, the same lock the getter uses when it stores a loaded list.
        CompleteRecordList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so this fails for any record not obtained from or
        // attached to a session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Both transient fields are set together, so passing null detaches the record from the
        // session and from its own DAO at once.
        myDao = daoSession != null ? daoSession.getKeyProCompleteRecordDao() : null;
    }

}
