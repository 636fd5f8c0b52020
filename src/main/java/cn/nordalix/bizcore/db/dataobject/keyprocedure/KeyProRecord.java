/*
 * Holds one persisted record row for greenDAO: its id and uuid, project and task ids, a position
 * (pos_x, pos_y), closing data, area, check item and category keys, attachments, a description,
 * timestamps and two upload/sync flags. Instances start detached, and __setDaoSession attaches
 * them to a DaoSession. Both the lazy getRecordLogs query and the delete, update and refresh
 * shortcuts need that session, and each throws DaoException while the record is detached. The
 * related KeyProRecordLog rows are fetched by this record's uuid and cached in RecordLogs until
 * resetRecordLogs clears the cache.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.KeyProRecordDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Boxed columns default to null and the two primitive flags default to 0 and false. A row built
 * with the no-argument or uuid constructor therefore carries null in every other boxed column.
 */
public class KeyProRecord {

    /**
     * The record-log relation is looked up by uuid, not by id. After resetRecordLogs, a changed
     * uuid changes which logs the next getRecordLogs query returns.
     */
    private Long id;
    private String uuid;
    private Long project_id;
    private Long big_task_id;
    private Long task_id;
    private Integer typ;
    private String drawing_md5;
    private Integer pos_x;
    private Integer pos_y;
    private Long close_at;
    private Long close_user;
    private Long area_id;
    private String area_path_and_id;
    private String check_item_code;
    private String check_item_path_and_code;
    private Long sender_id;
    private String category_key;
    private String category_path_and_key;
    private String attachment_md5_list;
    private String photo_info;
    private String desc;
    private Long client_create_at;
    private Long create_at;
    private Long update_at;
    private Long delete_at;
    /**
     * This column is primitive, unlike the other numeric columns, so it is never null and reads 0
     * until set; sync_flag likewise reads false.
     */
    private int upload_flag;
    private boolean sync_flag;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient KeyProRecordDao myDao;

    /**
     * Cache for the to-many relation: null means not loaded yet or reset, and getRecordLogs fills
     * it. Unlike daoSession and myDao it is not transient, so a record that passes through Java
     * serialization keeps its cached list but loses its session.
     */
    private List<KeyProRecordLog> RecordLogs;

    /**
     * Leaves every field unset and the entity detached. __setDaoSession must be called before any
     * relation, delete, update or refresh call.
     */
    public KeyProRecord() {
    }

    /**
     * Sets only uuid, which is the value getRecordLogs queries with once a session is attached.
     * All other columns stay null, 0 or false.
     */
    public KeyProRecord(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Assigns every column in declaration order from id to sync_flag. It neither attaches a
     * session nor fills RecordLogs, so the entity is still detached afterwards.
     */
    public KeyProRecord(Long id, String uuid, Long project_id, Long big_task_id, Long task_id, Integer typ, String drawing_md5, Integer pos_x, Integer pos_y, Long close_at, Long close_user, Long area_id, String area_path_and_id, String check_item_code, String check_item_path_and_code, Long sender_id, String category_key, String category_path_and_key, String attachment_md5_list, String photo_info, String desc, Long client_create_at, Long create_at, Long update_at, Long delete_at, int upload_flag, boolean sync_flag) {
        this.id = id;
        this.uuid = uuid;
        this.project_id = project_id;
        this.big_task_id = big_task_id;
        this.task_id = task_id;
        this.typ = typ;
        this.drawing_md5 = drawing_md5;
        this.pos_x = pos_x;
        this.pos_y = pos_y;
        this.close_at = close_at;
        this.close_user = close_user;
        this.area_id = area_id;
        this.area_path_and_id = area_path_and_id;
        this.check_item_code = check_item_code;
        this.check_item_path_and_code = check_item_path_and_code;
        this.sender_id = sender_id;
        this.category_key = category_key;
        this.category_path_and_key = category_path_and_key;
        this.attachment_md5_list = attachment_md5_list;
        this.photo_info = photo_info;
        this.desc = desc;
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

    public Integer getTyp() {
        return typ;
    }

    public void setTyp(Integer typ) {
        this.typ = typ;
    }

    public String getDrawing_md5() {
        return drawing_md5;
    }

    public void setDrawing_md5(String drawing_md5) {
        this.drawing_md5 = drawing_md5;
    }

    public Integer getPos_x() {
        return pos_x;
    }

    public void setPos_x(Integer pos_x) {
        this.pos_x = pos_x;
    }

    public Integer getPos_y() {
        return pos_y;
    }

    public void setPos_y(Integer pos_y) {
        this.pos_y = pos_y;
    }

    public Long getClose_at() {
        return close_at;
    }

    public void setClose_at(Long close_at) {
        this.close_at = close_at;
    }

    public Long getClose_user() {
        return close_user;
    }

    public void setClose_user(Long close_user) {
        this.close_user = close_user;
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

    public Long getSender_id() {
        return sender_id;
    }

    public void setSender_id(Long sender_id) {
        this.sender_id = sender_id;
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

    public String getAttachment_md5_list() {
        return attachment_md5_list;
    }

    public void setAttachment_md5_list(String attachment_md5_list) {
        this.attachment_md5_list = attachment_md5_list;
    }

    public String getPhoto_info() {
        return photo_info;
    }

    public void setPhoto_info(String photo_info) {
        this.photo_info = photo_info;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<KeyProRecordLog> getRecordLogs() {
        // Only the first call, or the first after resetRecordLogs, runs a query. Later calls
        // return the same list object, so logs saved or deleted afterwards do not appear until a
        // reset. Once the list is filled the session is no longer consulted, and a detached record
        // still returns its cached list.
        if (RecordLogs == null) {
            // Copied to a local so the null check and the query use the same session, even if
            // __setDaoSession runs at the same time.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads racing on an empty cache can both
            // query. Only the first thread to enter the synchronized block stores its list.
            List<KeyProRecordLog> RecordLogsNew = daoSession.getKeyProRecordLogDao()._queryKeyProRecord_RecordLogs(uuid);
            synchronized (this) {
                // Re-checked under the lock so that a list already stored by another thread is not
                // replaced. The thread that lost the race still returns the stored list.
                if (RecordLogs == null) {
                    RecordLogs = RecordLogsNew;
                }
            }
        }
        return RecordLogs;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetRecordLogs() {
        // Only drops the cache; nothing is queried or deleted here. The next getRecordLogs call
        // needs an attached session.
        RecordLogs = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is null until __setDaoSession receives a non-null session, and it becomes null
        // again when that method receives null. A detached entity therefore fails here, before
        // reaching the DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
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

    public Long getProject_id() {
        return project_id;
    }

    public void setProject_id(Long project_id) {
        this.project_id = project_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity by nulling both daoSession and myDao. The cached
        // RecordLogs list is not cleared here.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getKeyProRecordDao() : null;
    }
}
