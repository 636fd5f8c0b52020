/*
 * Holds one record row as a greenDAO entity: plain fields with getters and setters, plus
 * active-entity methods that work through a DaoSession. A session is attached through
 * __setDaoSession, which also caches the RecordDao; delete, update and refresh need that step
 * first, otherwise they throw DaoException. The RecordLog list is loaded lazily by querying the
 * RecordLog DAO with this record's uuid, and stays cached until resetRecordLogs clears it.
 */
package cn.nordalix.keyprocedure.db.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Record {

    /**
     * Boxed type, so it can be null. Most other columns are boxed too, except upload_flag and
     * sync_flag, which cannot be null.
     */
    private Long id;
    /**
     * The uuid is the key handed to the RecordLog query in getRecordLogs. Changing it after the
     * list is cached leaves the old list in place until resetRecordLogs is called.
     */
    private String uuid;
    private Long project_id;
    /**
     * 大任务ID
     */
    private Long big_task_id;
    /**
     * 任务ID
     */
    private Long task_id;

    /**
     * 记录类型
     */
    private Integer typ;

    /**
     * 记录对应的图纸的文件的md5
     */
    private String drawing_md5;

    /**
     * 记录在图纸上面的位置x
     */
    private Integer pos_x;

    /**
     * 记录在图纸上面的位置y
     */
    private Integer pos_y;

    /**
     * 记录关闭时间
     */
    private Long close_at;

    /**
     * 记录关闭的用户ID
     */
    private Long close_user;

    /**
     * 记录所属区域ID
     */
    private Long area_id;

    /**
     * 记录所属区域的 path_and_id
     */
    private String area_path_and_id;

    /**
     * 记录对应的检查项
     */
    private String check_item_code;

    /**
     * 记录对应的检查项的 path_and_code
     */
    private String check_item_path_and_code;

    /**
     * 记录创建人员的ID
     */
    private Long sender_id;

    /**
     * 记录所属关键工序的key
     */
    private String category_key;

    /**
     * 记录所属关键工序的 path_and_key
     */
    private String category_path_and_key;

    /**
     * 记录的附件的md5的序列
     */
    private String attachment_md5_list;
    private String photo_info;

    /**
     * 记录的描述
     */
    private String desc;

    /**
     * 创建时间
     */
    private Long client_create_at;

    /**
     * 服务器的创建 create_at 时间
     */
    private Long create_at;

    /**
     * 最后修改时间
     */
    private Long update_at;

    /**
     * 删除的时间
     */
    private Long delete_at;
    /**
     * A primitive, so it is never null; the no-argument and uuid constructors leave it at 0.
     */
    private int upload_flag;
    /**
     * A primitive, so it is never null; the no-argument and uuid constructors leave it false.
     */
    private boolean sync_flag;
    /**
     * Cache for the to-many relation, where null means not yet loaded. Only getRecordLogs fills it
     * and only resetRecordLogs clears it.
     */
    private List<RecordLog> RecordLogs;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RecordDao myDao;

    /**
     * Leaves every field null, 0 or false and attaches no session. The active methods throw until
     * __setDaoSession receives a non-null session.
     */
    public Record() {
        super();
    }

    /**
     * Sets only uuid, which is enough for getRecordLogs to query logs once a session is attached.
     */
    public Record(String uuid) {
        super();
        this.uuid = uuid;
    }

    /**
     * Sets every persistent column in field order but leaves RecordLogs, daoSession and myDao
     * untouched, so the object starts detached. Many neighbouring parameters share the type Long,
     * so swapping two arguments still compiles and silently stores values in the wrong columns.
     */
    public Record(Long id, String uuid, Long project_id, Long big_task_id, Long task_id, Integer typ, String drawing_md5, Integer pos_x, Integer pos_y, Long close_at, Long close_user, Long area_id, String area_path_and_id, String check_item_code, String check_item_path_and_code, Long sender_id, String category_key, String category_path_and_key, String attachment_md5_list, String photo_info, String desc, Long client_create_at, Long create_at, Long update_at, Long delete_at, int upload_flag, boolean sync_flag) {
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
    public List<RecordLog> getRecordLogs() {
        // The fast path reads the cache without locking, so repeated calls return the stored list
        // without any query or synchronization.
        if (RecordLogs == null) {
            // The detached check runs only while the list is uncached. A list loaded before the
            // session was cleared is still returned afterwards.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads that both see null may each run it.
            List<RecordLog> RecordLogsNew = daoSession.getRecordLogDao()._queryRecord_RecordLogs(uuid);
            synchronized (this) {
                // The second check under the lock keeps whichever list was stored first and drops
                // the other thread's result. Every caller after the first store therefore gets the
                // same list instance.
                if(RecordLogs == null) {
                    RecordLogs = RecordLogsNew;
                }
            }
        }
        // All callers share this one list object, so one caller's changes to it are visible to the
        // others until a reset.
        return RecordLogs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRecordLogs() {
        // Synchronized on the same monitor as the store in getRecordLogs, so a reset cannot land
        // between that method's null check and its assignment. The next get call runs a fresh
        // query.
        RecordLogs = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is null unless __setDaoSession last received a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the stored row for this entity through the cached RecordDao.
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
        // Writes this object's current field values over the stored row.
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
        // Overwrites this object's fields with the stored row's values. Unsaved in-memory changes
        // are lost.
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
        // Passing null detaches the entity: both fields become null, so the active methods throw,
        // and so does getRecordLogs while its list is uncached. Both fields are transient, so a
        // Java-deserialized copy also starts detached.
        this.daoSession = daoSession;
        // The RecordDao is fetched once here rather than on every delete, update or refresh call.
        myDao = daoSession != null ? daoSession.getRecordDao() : null;
    }

}
