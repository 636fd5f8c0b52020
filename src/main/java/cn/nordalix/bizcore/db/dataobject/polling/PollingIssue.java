/*
 * Holds one issue record persisted by greenDAO and exchanged as JSON through Gson, where many
 * fields carry different wire names. Once __setDaoSession attaches a session, getIssueLogs lazily
 * queries the related PollingIssueLog rows matched on uuid and caches that list until
 * resetIssueLogs clears it, while delete, refresh and update forward to the entity's DAO. getName
 * builds a display label from id and sync_flag. clone makes a shallow copy that shares the cached
 * log list and the session.
 */
package cn.nordalix.bizcore.db.dataobject.polling;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.PollingIssueDao;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class PollingIssue implements Cloneable {
    /**
     * Numeric id, separate from uuid: getName builds its label from this value, while log lookup
     * uses uuid.
     */
    private Long id;
    /**
     * The JSON key issue_id fills uuid, which is also the value getIssueLogs queries logs by.
     */
    @SerializedName("issue_id")
    private String uuid;
    private Long project_id;
    /**
     * Wire name check_item_key; the Java side calls it category_key.
     */
    @SerializedName("check_item_key")
    private String category_key;
    private String category_path_and_key;
    private Long task_id;
    private Long area_id;
    private String area_path_and_id;
    private Integer status;
    @SerializedName("measure_zone_uuid")
    private String zone_uuid; // 实测区域Uuid
    @SerializedName("measure_zone_result_uuid")
    private String zone_result_uuid; // 实测区域结果Uuid
    private Long plan_end_on;
    private Long end_on;
    private String drawing_md5;
    private Integer pos_x;
    private Integer pos_y;
    private Long sender_id;
    /**
     * responsible_id, fixer_ids and extent on the wire become repairer_id, repairer_follower_ids
     * and condition here, so JSON and Java names for the same value differ.
     */
    @SerializedName("responsible_id")
    private Long repairer_id;
    /**
     * The follower ids are one string; the class does not split or parse them.
     */
    @SerializedName("fixer_ids")
    private String repairer_follower_ids;
    @SerializedName("extent")
    private Integer condition;
    private String attachment_md5_list;
    private String audio_md5_list;
    private String desc;
    private Long create_time;
    /**
     * last_handle_time and delete_time on the wire fill update_at and delete_at.
     */
    @SerializedName("last_handle_time")
    private Long update_at;
    @SerializedName("delete_time")
    private Long delete_at;
    private boolean upload_flag;
    /**
     * Chooses the label format in getName; as a primitive it starts false on new instances.
     */
    private boolean sync_flag;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient PollingIssueDao myDao;
    /**
     * Cached result of getIssueLogs; null means not loaded yet or cleared by resetIssueLogs. It is
     * not transient, so Gson writes it out whenever it is non-null.
     */
    private List<PollingIssueLog> issueLogs;

    /**
     * Stores every column but leaves the session, DAO and log cache unset, so the instance is
     * detached until __setDaoSession is called.
     */
    public PollingIssue(Long id, String uuid, Long project_id, String category_key,
                        String category_path_and_key, Long task_id, Long area_id, String area_path_and_id,
                        Integer status, String zone_uuid, String zone_result_uuid, Long plan_end_on, Long end_on,
                        String drawing_md5, Integer pos_x, Integer pos_y, Long sender_id,
                        Long repairer_id, String repairer_follower_ids, Integer condition, String attachment_md5_list,
                        String audio_md5_list, String desc, Long create_time, Long update_at, Long delete_at,
                        boolean upload_flag, boolean sync_flag) {
        this.id = id;
        this.uuid = uuid;
        this.project_id = project_id;
        this.category_key = category_key;
        this.category_path_and_key = category_path_and_key;
        this.task_id = task_id;
        this.area_id = area_id;
        this.area_path_and_id = area_path_and_id;
        this.status = status;
        this.zone_uuid = zone_uuid;
        this.zone_result_uuid = zone_result_uuid;
        this.plan_end_on = plan_end_on;
        this.end_on = end_on;
        this.drawing_md5 = drawing_md5;
        this.pos_x = pos_x;
        this.pos_y = pos_y;
        this.sender_id = sender_id;
        this.repairer_id = repairer_id;
        this.repairer_follower_ids = repairer_follower_ids;
        this.condition = condition;
        this.attachment_md5_list = attachment_md5_list;
        this.audio_md5_list = audio_md5_list;
        this.desc = desc;
        this.create_time = create_time;
        this.update_at = update_at;
        this.delete_at = delete_at;
        this.upload_flag = upload_flag;
        this.sync_flag = sync_flag;
    }

    public PollingIssue() {
    }

    @Override
    public PollingIssue clone() {
        PollingIssue obj = null;
        try {
            // super.clone copies references, so the copy shares issueLogs, daoSession and myDao
            // with the original; resetting one object's field leaves the other still pointing at
            // the shared list.
            obj = (PollingIssue) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public String getName() {
        // Synced issues show the bare id and others get an A prefix: id 42 gives "42" when
        // sync_flag is true and "A42" when false. A null id yields "null" or "Anull".
        return this.sync_flag ? String.valueOf(this.id) : "A" + this.id;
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

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getProject_id() {
        return this.project_id;
    }

    public void setProject_id(Long project_id) {
        this.project_id = project_id;
    }

    public String getCategory_key() {
        return this.category_key;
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

    public Long getTask_id() {
        return this.task_id;
    }

    public void setTask_id(Long task_id) {
        this.task_id = task_id;
    }

    public Long getArea_id() {
        return this.area_id;
    }

    public void setArea_id(Long area_id) {
        this.area_id = area_id;
    }

    public String getArea_path_and_id() {
        return this.area_path_and_id;
    }

    public void setArea_path_and_id(String area_path_and_id) {
        this.area_path_and_id = area_path_and_id;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getZone_uuid() {
        return this.zone_uuid;
    }

    public void setZone_uuid(String zone_uuid) {
        this.zone_uuid = zone_uuid;
    }

    public Long getPlan_end_on() {
        return this.plan_end_on;
    }

    public void setPlan_end_on(Long plan_end_on) {
        this.plan_end_on = plan_end_on;
    }

    public Long getEnd_on() {
        return this.end_on;
    }

    public void setEnd_on(Long end_on) {
        this.end_on = end_on;
    }

    public String getDrawing_md5() {
        return this.drawing_md5;
    }

    public void setDrawing_md5(String drawing_md5) {
        this.drawing_md5 = drawing_md5;
    }

    public Integer getPos_x() {
        return this.pos_x;
    }

    public void setPos_x(Integer pos_x) {
        this.pos_x = pos_x;
    }

    public Integer getPos_y() {
        return this.pos_y;
    }

    public void setPos_y(Integer pos_y) {
        this.pos_y = pos_y;
    }

    public Long getSender_id() {
        return this.sender_id;
    }

    public void setSender_id(Long sender_id) {
        this.sender_id = sender_id;
    }

    public Long getRepairer_id() {
        return this.repairer_id;
    }

    public void setRepairer_id(Long repairer_id) {
        this.repairer_id = repairer_id;
    }

    public String getRepairer_follower_ids() {
        return this.repairer_follower_ids;
    }

    public void setRepairer_follower_ids(String repairer_follower_ids) {
        this.repairer_follower_ids = repairer_follower_ids;
    }

    public Integer getCondition() {
        return this.condition;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public String getAttachment_md5_list() {
        return this.attachment_md5_list;
    }

    public void setAttachment_md5_list(String attachment_md5_list) {
        this.attachment_md5_list = attachment_md5_list;
    }

    public String getAudio_md5_list() {
        return this.audio_md5_list;
    }

    public void setAudio_md5_list(String audio_md5_list) {
        this.audio_md5_list = audio_md5_list;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Long getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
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

    public boolean getUpload_flag() {
        return this.upload_flag;
    }

    public void setUpload_flag(boolean upload_flag) {
        this.upload_flag = upload_flag;
    }

    public boolean getSync_flag() {
        return this.sync_flag;
    }

    public void setSync_flag(boolean sync_flag) {
        this.sync_flag = sync_flag;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PollingIssueLog> getIssueLogs() {
        // Queries only while no list is cached; after the first load, repeated calls return the
        // same list object until resetIssueLogs.
        if (issueLogs == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Logs are matched on uuid, not id; changing uuid after a load has no effect until
            // resetIssueLogs clears the cache.
            List<PollingIssueLog> issueLogsNew = daoSession.getPollingIssueLogDao()._queryPollingIssue_IssueLogs(uuid);
            synchronized (this) {
                // Second check under the lock: if another thread stored a list after this thread's
                // first null check, that list is kept and this query's result is dropped, so
                // callers past this point share one list.
                if (issueLogs == null) {
                    issueLogs = issueLogsNew;
                }
            }
        }
        return issueLogs;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetIssueLogs() {
        // Clears only the cached reference; the database rows and any list already handed out are
        // left as they are.
        issueLogs = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession with a non-null session, so a new or detached issue
        // cannot be deleted through itself.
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

    /** called by internal mechanisms, do not call yourself.  */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity again: myDao becomes null, and later log loads and
        // delete, refresh and update throw DaoException.
        myDao = daoSession != null ? daoSession.getPollingIssueDao() : null;
    }

    public String getZone_result_uuid() {
        return zone_result_uuid;
    }

    /**
     * Plain field write; unlike uuid, this value drives no lookup in this class.
     */
    public void setZone_result_uuid(String zone_result_uuid) {
        this.zone_result_uuid = zone_result_uuid;
    }
}
