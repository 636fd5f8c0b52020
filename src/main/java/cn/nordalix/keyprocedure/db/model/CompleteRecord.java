/*
 * Holds one completion record as a mutable entity with nullable ids, keys and timestamps plus two
 * primitive flags, and lets it act on its own table once it is attached to a DaoSession.
 * __setDaoSession stores the session and looks up this entity's DAO; until that happens, delete,
 * refresh, update and getCompleteRecordList throw DaoException. getCompleteRecordList asks
 * CompleteRecordLogDao for the CompleteRecordLog rows whose parent_uuid matches this record's
 * uuid. It caches them in a field that only resetCompleteRecordList clears, so the cached list
 * stays until a reset.
 */
package cn.nordalix.keyprocedure.db.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class CompleteRecord {

    /**
     * Boxed, so it can be null; only the full constructor and setId assign it.
     */
    private Long id;
    /**
     * This is the value getCompleteRecordList passes to the log query, so logs attach to a record
     * by uuid, not by id.
     */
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
     * upload_flag and sync_flag are primitives, so a record made with the no-arg constructor
     * starts at 0 and false instead of null.
     */
    private int upload_flag;
    private boolean sync_flag;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CompleteRecordDao myDao;

    /**
     * Sets every persisted field in declaration order but leaves daoSession and myDao unset, so
     * the new object stays detached until __setDaoSession is called.
     */
    public CompleteRecord(Long id, String uuid, Long project_id, Long big_task_id, Long task_id,
                          String category_key, String category_path_and_key, String check_item_code,
                          String check_item_path_and_code, Integer role_type, Long sender_id,
                          Long client_create_at, Long create_at, Long update_at, Long delete_at,
                          int upload_flag, boolean sync_flag) {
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

    /**
     * Leaves every boxed field null and the two flags at 0 and false.
     */
    public CompleteRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * Changing uuid does not clear a list already cached by getCompleteRecordList; call
     * resetCompleteRecordList so the next get queries with the new value.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getProject_id() {
        return this.project_id;
    }

    public void setProject_id(Long project_id) {
        this.project_id = project_id;
    }

    public Long getBig_task_id() {
        return this.big_task_id;
    }

    public void setBig_task_id(Long big_task_id) {
        this.big_task_id = big_task_id;
    }

    public Long getTask_id() {
        return this.task_id;
    }

    public void setTask_id(Long task_id) {
        this.task_id = task_id;
    }

    public String getCategory_key() {
        return this.category_key;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public String getCategory_path_and_key() {
        return this.category_path_and_key;
    }

    public void setCategory_path_and_key(String category_path_and_key) {
        this.category_path_and_key = category_path_and_key;
    }

    public String getCheck_item_code() {
        return this.check_item_code;
    }

    public void setCheck_item_code(String check_item_code) {
        this.check_item_code = check_item_code;
    }

    public String getCheck_item_path_and_code() {
        return this.check_item_path_and_code;
    }

    public void setCheck_item_path_and_code(String check_item_path_and_code) {
        this.check_item_path_and_code = check_item_path_and_code;
    }

    public Integer getRole_type() {
        return this.role_type;
    }

    public void setRole_type(Integer role_type) {
        this.role_type = role_type;
    }

    public Long getSender_id() {
        return this.sender_id;
    }

    public void setSender_id(Long sender_id) {
        this.sender_id = sender_id;
    }

    public Long getClient_create_at() {
        return this.client_create_at;
    }

    public void setClient_create_at(Long client_create_at) {
        this.client_create_at = client_create_at;
    }

    public Long getCreate_at() {
        return this.create_at;
    }

    public void setCreate_at(Long create_at) {
        this.create_at = create_at;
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

    public int getUpload_flag() {
        return this.upload_flag;
    }

    public void setUpload_flag(int upload_flag) {
        this.upload_flag = upload_flag;
    }

    public boolean getSync_flag() {
        return this.sync_flag;
    }

    public void setSync_flag(boolean sync_flag) {
        this.sync_flag = sync_flag;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CompleteRecordLog> getCompleteRecordList() {
        // Unlocked first check: once the list is cached, later calls return it without touching
        // the session or the lock.
        if (CompleteRecordList == null) {
            // Copies the field into a local so the null check and the DAO lookup both use the same
            // session, even if __setDaoSession runs in between.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CompleteRecordLogDao targetDao = daoSession.getCompleteRecordLogDao();
            // The query runs outside the lock, so two threads that both find the cache empty may
            // each run it. The second check below keeps only the first result, and both callers
            // then return that one cached list.
            List<CompleteRecordLog> CompleteRecordListNew = targetDao._queryCompleteRecord_CompleteRecordList(uuid);
            synchronized (this) {
                if (CompleteRecordList == null) {
                    CompleteRecordList = CompleteRecordListNew;
                }
            }
        }
        return CompleteRecordList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCompleteRecordList() {
        // Only nulls the cache and leaves any list already handed out unchanged; the next
        // getCompleteRecordList call queries again.
        CompleteRecordList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is null until __setDaoSession receives a non-null session, and null again after it
        // receives null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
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
        // Passing null detaches the entity: both fields become null, so the active methods and the
        // list getter throw again.
        myDao = daoSession != null ? daoSession.getCompleteRecordDao() : null;
    }

    /**
     * Cached children; null means not loaded yet or reset. It is written only inside synchronized
     * (this) blocks.
     */
    private List<CompleteRecordLog> CompleteRecordList;

}
