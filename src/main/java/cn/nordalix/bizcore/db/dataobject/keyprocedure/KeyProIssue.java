/*
 * Holds one key-procedure issue row as a greenDAO entity: a field per column with a plain getter
 * and setter, plus active-entity helpers that need a DAO session. Once __setDaoSession attaches a
 * DaoSession, the object also holds the issue DAO, and update, refresh and delete hand this object
 * to that DAO. getIssueLogs lazily loads the issue's KeyProIssueLog list through the log DAO using
 * this object's uuid. It caches that list until resetIssueLogs clears it. An object built with any
 * constructor starts detached, so those calls throw DaoException until a session is set.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.KeyProIssueDao;
import cn.nordalix.bizcore.db.dataobject.KeyProIssueLogDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Getters and setters only read or write their own field, with no checks. Null is accepted for
 * every boxed column, and nothing here keeps related columns such as area_id and area_path_and_id
 * consistent with each other.
 */
public class KeyProIssue {

    /**
     * Boxed so it can stay null: the no-arg and uuid constructors leave it null, and only the full
     * constructor or setId gives it a value.
     */
    private Long id;

    /**
     * getIssueLogs passes this value to the log query. Changing it after the list is cached does
     * not reload the list until resetIssueLogs is called.
     */
    private String uuid;
    private Long project_id;
    private String category_key;
    private String category_path_and_key;
    private Long big_task_id;
    private Long task_id;
    private Long sender_id;
    private Long repairer_id;
    private Long area_id;
    private String area_path_and_id;
    private Long inspection_lot_id;
    private Integer typ;
    private Integer status;
    private Long plan_end_on;
    private Long end_on;
    private String check_item_code;
    private String check_item_path_and_code;
    private String drawing_md5;
    private Integer pos_x;
    private Integer pos_y;
    private String desc;
    private Integer condition;
    private String attachment_md5_list;
    private String photo_info;
    private Long last_assigner;
    private Long last_assigner_at;
    private Long destroy_user;
    private Long destroy_at;
    private Long delete_user;
    private Long delete_time;
    private Long client_create_at;
    private Long create_at;
    private Long update_at;
    private Long delete_at;
    /**
     * Primitive, so it is 0 (and sync_flag is false) after the no-arg or uuid constructor, and it
     * can never be null, unlike the boxed columns.
     */
    private int upload_flag;
    private boolean sync_flag;

    /**
     * Creates an empty, detached entity: every boxed field is null, upload_flag is 0, sync_flag is
     * false, and daoSession and myDao are null.
     */
    public KeyProIssue() {
    }

    /**
     * Sets only uuid, which is the value getIssueLogs queries with once a session is attached; id
     * and all other boxed fields stay null.
     */
    public KeyProIssue(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Copies each argument into the field of the same name, in declaration order. It does not
     * touch daoSession, myDao or the cached IssueLogs, so the result is still detached.
     */
    public KeyProIssue(Long id, String uuid, Long project_id, String category_key,
                       String category_path_and_key, Long big_task_id, Long task_id, Long sender_id,
                       Long repairer_id, Long area_id, String area_path_and_id, Long inspection_lot_id, Integer typ,
                       Integer status, Long plan_end_on, Long end_on, String check_item_code,
                       String check_item_path_and_code, String drawing_md5, Integer pos_x, Integer pos_y,
                       String desc, Integer condition, String attachment_md5_list, String photo_info,
                       Long last_assigner, Long last_assigner_at, Long destroy_user, Long destroy_at, Long delete_user, Long delete_time,
                       Long client_create_at, Long create_at, Long update_at, Long delete_at, int upload_flag, boolean sync_flag) {
        this.id = id;
        this.uuid = uuid;
        this.project_id = project_id;
        this.category_key = category_key;
        this.category_path_and_key = category_path_and_key;
        this.big_task_id = big_task_id;
        this.task_id = task_id;
        this.sender_id = sender_id;
        this.repairer_id = repairer_id;
        this.area_id = area_id;
        this.area_path_and_id = area_path_and_id;
        this.inspection_lot_id = inspection_lot_id;
        this.typ = typ;
        this.status = status;
        this.plan_end_on = plan_end_on;
        this.end_on = end_on;
        this.check_item_code = check_item_code;
        this.check_item_path_and_code = check_item_path_and_code;
        this.drawing_md5 = drawing_md5;
        this.pos_x = pos_x;
        this.pos_y = pos_y;
        this.desc = desc;
        this.condition = condition;
        this.attachment_md5_list = attachment_md5_list;
        this.photo_info = photo_info;
        this.last_assigner = last_assigner;
        this.last_assigner_at = last_assigner_at;
        this.destroy_user = destroy_user;
        this.destroy_at = destroy_at;
        this.delete_user = delete_user;
        this.delete_time = delete_time;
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

    public Long getRepairer_id() {
        return repairer_id;
    }

    public void setRepairer_id(Long repairer_id) {
        this.repairer_id = repairer_id;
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

    public Long getInspection_lot_id() {
        return inspection_lot_id;
    }

    public void setInspection_lot_id(Long inspection_lot_id) {
        this.inspection_lot_id = inspection_lot_id;
    }

    public Integer getTyp() {
        return typ;
    }

    public void setTyp(Integer typ) {
        this.typ = typ;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getPlan_end_on() {
        return plan_end_on;
    }

    public void setPlan_end_on(Long plan_end_on) {
        this.plan_end_on = plan_end_on;
    }

    public Long getEnd_on() {
        return end_on;
    }

    public void setEnd_on(Long end_on) {
        this.end_on = end_on;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getCondition() {
        return condition;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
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

    public Long getLast_assigner() {
        return last_assigner;
    }

    public void setLast_assigner(Long last_assigner) {
        this.last_assigner = last_assigner;
    }

    public Long getLast_assigner_at() {
        return last_assigner_at;
    }

    public void setLast_assigner_at(Long last_assigner_at) {
        this.last_assigner_at = last_assigner_at;
    }

    public Long getDestroy_user() {
        return destroy_user;
    }

    public void setDestroy_user(Long destroy_user) {
        this.destroy_user = destroy_user;
    }

    public Long getDestroy_at() {
        return destroy_at;
    }

    public void setDestroy_at(Long destroy_at) {
        this.destroy_at = destroy_at;
    }

    public Long getDelete_user() {
        return delete_user;
    }

    public void setDelete_user(Long delete_user) {
        this.delete_user = delete_user;
    }

    public Long getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(Long delete_time) {
        this.delete_time = delete_time;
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

    /**
     * Uses a get prefix rather than is for the boolean, so callers must use getSync_flag.
     */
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
    private List<KeyProIssueLog> IssueLogs;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient KeyProIssueDao myDao;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<KeyProIssueLog> getIssueLogs() {
        // The cache test is on null, not on emptiness: a query that returns an empty list is
        // cached too and is not repeated.
        if (IssueLogs == null) {
            // Reads the session field once into a local, so the null check and the later
            // getKeyProIssueLogDao call use the same session even if __setDaoSession runs
            // meanwhile.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown when no session was ever attached or after __setDaoSession(null).
                throw new DaoException("Entity is detached from DAO context");
            }
            KeyProIssueLogDao targetDao = daoSession.getKeyProIssueLogDao();
            // The query runs before the lock is taken, so two threads can both query. The second
            // check below keeps only the first stored result.
            List<KeyProIssueLog> IssueLogsNew = targetDao._queryKeyProIssue_IssueLogs(uuid);
            synchronized (this) {
                // Rechecks under the lock so that a list already stored by another thread is kept
                // rather than replaced.
                if (IssueLogs == null) {
                    IssueLogs = IssueLogsNew;
                }
            }
        }
        // Later calls return this same list object until resetIssueLogs clears the field.
        return IssueLogs;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetIssueLogs() {
        // Only clears the cache and runs no query. Call it after this issue's log rows change or
        // after uuid changes, so that the next getIssueLogs reads them again.
        IssueLogs = null;
    }

    /**
     * Convenient call for {@code KeyProIssueDao#update}.
     * Entity must be attached to an entity context.
     */
    public void update() {
        // myDao is set only by __setDaoSession, so this fails for any constructed object that has
        // not been attached yet.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Passes this whole object to KeyProIssueDao.update; which columns are written is decided
        // by that DAO.
        myDao.update(this);
    }

    /**
     * Convenient call for {@code KeyProIssueDao#refresh}.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Nothing in this method clears the cached IssueLogs, so call resetIssueLogs as well if
        // the logs may be stale.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@code KeyProIssueDao#delete}.
     * Entity must be attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // This method does not touch the cached IssueLogs list or the log rows themselves.
        myDao.delete(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // This method sets both the session and the issue DAO taken from it, so the two fields
        // change together here.
        this.daoSession = daoSession;
        // Passing null detaches the object: myDao becomes null, and update, refresh, delete and an
        // uncached getIssueLogs throw again. An already cached IssueLogs list is kept.
        myDao = daoSession != null ? daoSession.getKeyProIssueDao() : null;
    }
}
