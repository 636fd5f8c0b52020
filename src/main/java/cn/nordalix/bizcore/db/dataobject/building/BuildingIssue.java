/*
 * Holds one issue record together with the wiring that lets it act on its own database row. The
 * columns, timestamps, ids and string lists are plain fields behind getters and setters, while a
 * nested BuildingIssueDetail holds the reason and suggestion text and is copied separately by
 * clone. __setDaoSession must run before delete, refresh, update or the first getIssueLogs,
 * because each of those reads the session or DAO it stores and throws DaoException when that is
 * null. getIssueLogs loads the related logs once by this issue's uuid and caches the list until
 * resetIssueLogs clears it.
 */
package cn.nordalix.bizcore.db.dataobject.building;

import android.support.annotation.NonNull;

import cn.nordalix.bizcore.db.dataobject.BuildingIssueDao;
import cn.nordalix.bizcore.db.dataobject.DaoSession;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class BuildingIssue implements Cloneable {

    /**
     * Key passed to the log query in getIssueLogs; changing it after the logs are cached does not
     * reload them until resetIssueLogs runs.
     */
    private String uuid;
    /**
     * Numeric id that getName turns into the display name; when it is null, getName yields "null"
     * or "Anull".
     */
    private Long id;
    private Long project_id;
    private Long task_id;//任务ID
    private Long sender_id;//创建人ID
    private Long plan_end_on;//计划完成时间
    private Long end_on;//完成时间
    private Long area_id;//区域ID
    /**
     * Stored independently of area_id; setting one does not update the other, so callers must keep
     * the two consistent.
     */
    private String area_path_and_id;//区域ID路径
    private Integer category_cls;//所属分类的value
    private String category_key;//所属分类的key
    /**
     * Like the area path, this is kept apart from category_key and is not updated when that key
     * changes.
     */
    private String category_path_and_key;
    private String check_item_key;//检查项的key
    private String check_item_path_and_key;
    private String drawing_md5;
    private Integer pos_x;
    private Integer pos_y;
    private String title;
    /**
     * Gson reads and writes this field under the JSON key "typ" rather than "type"; as a primitive
     * int it stays 0 when the key is absent.
     */
    @SerializedName(value = "typ")
    private int type;
    private String content;
    private Integer condition;
    /**
     * The support-library NonNull annotation only guides lint and the IDE; neither the constructor
     * nor setStatus checks for null at run time.
     */
    @NonNull
    private Integer status;
    private String attachment_md5_list;
    private String photo_info;
    private Long client_create_at;//问题在客户端上的创建时间
    private Long last_assigner;
    private Long last_assigner_at;
    private Long last_repairer;//最后一次整改人
    private Long last_repairer_at;
    private Long destroy_at;//作废时间
    private Long destroy_user;//作废人
    private Long delete_time;//删除时间
    private Long repairer_id;//整改人id
    private String repairer_follower_ids;//抄送人
    private Long update_at;
    private Long delete_at;
    private int upload_flag;
    /**
     * Defaults to false, which makes getName prefix the id with "A".
     */
    private boolean sync_flag;
    /**
     * Owned nested object: clone replaces it with a copy instead of sharing it.
     */
    private BuildingIssueDetail detail;

    /** Used for active entity operations. */
    private transient BuildingIssueDao myDao;
    /**
     * Cached result of getIssueLogs, where null means not loaded yet; clone copies this reference,
     * so an original and its copy share one list.
     */
    private List<BuildingIssueLog> issueLogs;

    /**
     * Takes every stored column in declaration order, but not the DAO session, the DAO or the log
     * cache, which stay null until __setDaoSession and getIssueLogs fill them; detail is kept as
     * the given reference.
     */
    public BuildingIssue(String uuid, Long id, Long project_id, Long task_id, Long sender_id, Long plan_end_on,
                         Long end_on, Long area_id, String area_path_and_id, Integer category_cls, String category_key,
                         String category_path_and_key, String check_item_key, String check_item_path_and_key,
                         String drawing_md5, Integer pos_x, Integer pos_y, String title, int type, String content,
                         Integer condition, @NonNull Integer status, String attachment_md5_list, String photo_info,
                         Long client_create_at, Long last_assigner, Long last_assigner_at, Long last_repairer,
                         Long last_repairer_at, Long destroy_at, Long destroy_user, Long delete_time, Long repairer_id,
                         String repairer_follower_ids, Long update_at, Long delete_at, int upload_flag,
                         boolean sync_flag, BuildingIssueDetail detail) {
        this.uuid = uuid;
        this.id = id;
        this.project_id = project_id;
        this.task_id = task_id;
        this.sender_id = sender_id;
        this.plan_end_on = plan_end_on;
        this.end_on = end_on;
        this.area_id = area_id;
        this.area_path_and_id = area_path_and_id;
        this.category_cls = category_cls;
        this.category_key = category_key;
        this.category_path_and_key = category_path_and_key;
        this.check_item_key = check_item_key;
        this.check_item_path_and_key = check_item_path_and_key;
        this.drawing_md5 = drawing_md5;
        this.pos_x = pos_x;
        this.pos_y = pos_y;
        this.title = title;
        this.type = type;
        this.content = content;
        this.condition = condition;
        this.status = status;
        this.attachment_md5_list = attachment_md5_list;
        this.photo_info = photo_info;
        this.client_create_at = client_create_at;
        this.last_assigner = last_assigner;
        this.last_assigner_at = last_assigner_at;
        this.last_repairer = last_repairer;
        this.last_repairer_at = last_repairer_at;
        this.destroy_at = destroy_at;
        this.destroy_user = destroy_user;
        this.delete_time = delete_time;
        this.repairer_id = repairer_id;
        this.repairer_follower_ids = repairer_follower_ids;
        this.update_at = update_at;
        this.delete_at = delete_at;
        this.upload_flag = upload_flag;
        this.sync_flag = sync_flag;
        this.detail = detail;
    }

    /**
     * Leaves every reference field null, type and upload_flag at 0, and sync_flag false.
     */
    public BuildingIssue() {
    }

    /**
     * super.clone makes a field-by-field copy, so the DAO, session and issueLogs references are
     * shared, and only detail is replaced with its own copy so that edits to the copy's detail
     * leave the original untouched. Because the class implements Cloneable, Object.clone does not
     * throw here and the catch that would return null is not reached.
     */
    @Override
    public BuildingIssue clone() {
        BuildingIssue other = null;
        try {
            other = (BuildingIssue) super.clone();
            if (this.detail != null) {
                other.setDetail(this.detail.clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return other;
    }

    /**
     * Builds the display name from id and sync_flag: id 42 gives "42" when sync_flag is true and
     * "A42" when it is false.
     */
    public String getName() {
        if (sync_flag) {
            return String.valueOf(id);
        }
        return "A" + id;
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

    public Long getSender_id() {
        return sender_id;
    }

    public void setSender_id(Long sender_id) {
        this.sender_id = sender_id;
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

    public Integer getCategory_cls() {
        return category_cls;
    }

    public void setCategory_cls(Integer category_cls) {
        this.category_cls = category_cls;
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

    public String getCheck_item_key() {
        return check_item_key;
    }

    public void setCheck_item_key(String check_item_key) {
        this.check_item_key = check_item_key;
    }

    public String getCheck_item_path_and_key() {
        return check_item_path_and_key;
    }

    public void setCheck_item_path_and_key(String check_item_path_and_key) {
        this.check_item_path_and_key = check_item_path_and_key;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getCondition() {
        return condition;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts null despite the NonNull annotation on the field.
     */
    public void setStatus(Integer status) {
        this.status = status;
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

    public Long getClient_create_at() {
        return client_create_at;
    }

    public void setClient_create_at(Long client_create_at) {
        this.client_create_at = client_create_at;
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

    public Long getLast_repairer() {
        return last_repairer;
    }

    public void setLast_repairer(Long last_repairer) {
        this.last_repairer = last_repairer;
    }

    public Long getLast_repairer_at() {
        return last_repairer_at;
    }

    public void setLast_repairer_at(Long last_repairer_at) {
        this.last_repairer_at = last_repairer_at;
    }

    public Long getDestroy_at() {
        return destroy_at;
    }

    public void setDestroy_at(Long destroy_at) {
        this.destroy_at = destroy_at;
    }

    public Long getDestroy_user() {
        return destroy_user;
    }

    public void setDestroy_user(Long destroy_user) {
        this.destroy_user = destroy_user;
    }

    public Long getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(Long delete_time) {
        this.delete_time = delete_time;
    }

    /**
     * Primitive value, so an issue built with the empty constructor reports 0 until a setter runs.
     */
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

    public Long getRepairer_id() {
        return repairer_id;
    }

    public void setRepairer_id(Long repairer_id) {
        this.repairer_id = repairer_id;
    }

    public String getRepairer_follower_ids() {
        return repairer_follower_ids;
    }

    public void setRepairer_follower_ids(String repairer_follower_ids) {
        this.repairer_follower_ids = repairer_follower_ids;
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

    /**
     * Returns the stored reference itself, so changes made through it alter this issue's detail;
     * clone gives an independent copy.
     */
    public BuildingIssueDetail getDetail() {
        return detail;
    }

    public void setDetail(BuildingIssueDetail detail) {
        this.detail = detail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Transient like myDao, so Java serialization and Gson's default rules skip it; it is assigned
     * only through __setDaoSession.
     */
    private transient DaoSession daoSession;


    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<BuildingIssueLog> getIssueLogs() {
        // Only the first call after construction or a reset queries the database. Later calls
        // return the cached list without touching the session, so a detached entity that already
        // has a cached list still answers.
        if (issueLogs == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads arriving together may both query,
            // but the re-check inside the block keeps only the first result and both callers
            // return that same list.
            List<BuildingIssueLog> issueLogsNew = daoSession.getBuildingIssueLogDao()._queryBuildingIssue_IssueLogs(uuid);
            synchronized (this) {
                if (issueLogs == null) {
                    issueLogs = issueLogsNew;
                }
            }
        }
        return issueLogs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetIssueLogs() {
        // Synchronized on this, the same monitor as the assignment in getIssueLogs, so a reset
        // cannot interleave with that check-and-set.
        issueLogs = null;
    }

    /** Convenient call for {@link BuildingIssueDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession, so an entity created with new and never attached
        // throws here.
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link BuildingIssueDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Uses the same attachment check as delete, then hands this instance to the DAO's refresh.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link BuildingIssueDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Uses the same attachment check, then passes this instance with its current field values
        // to the DAO's update.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: both the session and myDao become null. After that,
        // delete, refresh, update and an uncached getIssueLogs throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBuildingIssueDao() : null;
    }
}
