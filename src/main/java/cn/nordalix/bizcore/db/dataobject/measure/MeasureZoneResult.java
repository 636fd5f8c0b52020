/*
 * Holds one measured-zone result as a greenDAO entity that Gson also maps to and from JSON, with
 * plain field accessors plus greenDAO's active-entity plumbing. After __setDaoSession attaches a
 * session, getMeasureRule and getMeasureZone lazily load the related rule and zone through the
 * session's DAOs, keyed on rule_id and zone_uuid, and cache each object together with the key it
 * was loaded for. The matching setters write the object, the key field and the cached key
 * together, so a later get can skip the database. delete, refresh and update forward to the
 * entity's own DAO and throw DaoException until a session is attached. clone makes a shallow copy
 * that shares the list, the cached relations and the session.
 */
package cn.nordalix.bizcore.db.dataobject.measure;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.MeasureZoneResultDao;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class MeasureZoneResult implements Cloneable {
    private String uuid;
    private Long project_id;
    /**
     * Gson maps this field to the JSON key list_id, so payloads fill task_id from list_id and
     * serialized output writes list_id, while Java code keeps the task_id name.
     */
    @SerializedName("list_id")
    private Long task_id;

    /**
     * Foreign key read by getMeasureZone; setMeasureZone overwrites it with the zone's uuid, or
     * with null when given null.
     */
    private String zone_uuid;
    private String region_uuid;
    private Long area_id;
    private String area_path_and_id;
    private String category_key;
    private String category_path_and_key;
    private Long squad_id;
    /**
     * Foreign key read by getMeasureRule; setMeasureRule overwrites it with the rule's id, or with
     * null when given null.
     */
    private Long rule_id;
    /**
     * Group results are held by reference: the constructor and setData store the caller's list as
     * is, and clone shares it with the copy.
     */
    private List<MeasureZoneGroupResult> data;
    private Integer ok_total;
    private Integer total;
    private Double score;
    private Long update_at;
    private Long delete_at;
    private int upload_flag;
    private boolean is_data_completed;
    private boolean conflict_flag;//是否冲突：true-有冲突，false-无冲突
    private int conflict_type;
    private String conflict_reason; //冲突原因

    private boolean conflict_upload_flag; //记录有冲突的数据是否已上传到服务器

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Key the cached measureRule was loaded or set for; getMeasureRule reloads whenever this is
     * null or not equal to rule_id. Transient, so Gson and Java serialization skip it.
     */
    private transient Long measureRule__resolvedKey;

    /**
     * Key the cached measureZone was loaded or set for, checked against zone_uuid by
     * getMeasureZone; transient like the rest of the cache state.
     */
    private transient String measureZone__resolvedKey;

    /**
     * Used for active entity operations.
     */
    private transient MeasureZoneResultDao myDao;

    /**
     * To-one relationship, resolved on first access.
     */
    private MeasureRule measureRule;

    /**
     * To-one relationship, resolved on first access.
     */
    private MeasureZone measureZone;

    /**
     * Fills every persisted column but no session or relation cache, so the instance starts
     * detached: both relation getters and delete, refresh and update throw DaoException until
     * __setDaoSession is called.
     */
    public MeasureZoneResult(String uuid, Long project_id, Long task_id, String zone_uuid, String region_uuid,
                             Long area_id, String area_path_and_id, String category_key, String category_path_and_key,
                             Long squad_id, Long rule_id, List<MeasureZoneGroupResult> data, Integer ok_total,
                             Integer total, Double score, Long update_at, Long delete_at, int upload_flag,
                             boolean is_data_completed, boolean conflict_flag, int conflict_type, String conflict_reason,
                             boolean conflict_upload_flag) {
        this.uuid = uuid;
        this.project_id = project_id;
        this.task_id = task_id;
        this.zone_uuid = zone_uuid;
        this.region_uuid = region_uuid;
        this.area_id = area_id;
        this.area_path_and_id = area_path_and_id;
        this.category_key = category_key;
        this.category_path_and_key = category_path_and_key;
        this.squad_id = squad_id;
        this.rule_id = rule_id;
        this.data = data;
        this.ok_total = ok_total;
        this.total = total;
        this.score = score;
        this.update_at = update_at;
        this.delete_at = delete_at;
        this.upload_flag = upload_flag;
        this.is_data_completed = is_data_completed;
        this.conflict_flag = conflict_flag;
        this.conflict_type = conflict_type;
        this.conflict_reason = conflict_reason;
        this.conflict_upload_flag = conflict_upload_flag;
    }

    /**
     * Leaves wrapper fields null, ints 0 and booleans false; the instance is detached until a
     * session is set.
     */
    public MeasureZoneResult() {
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

    public Long getTask_id() {
        return this.task_id;
    }

    public void setTask_id(Long task_id) {
        this.task_id = task_id;
    }

    public String getZone_uuid() {
        return this.zone_uuid;
    }

    public void setZone_uuid(String zone_uuid) {
        this.zone_uuid = zone_uuid;
    }

    public Long getSquad_id() {
        return this.squad_id;
    }

    public void setSquad_id(Long squad_id) {
        this.squad_id = squad_id;
    }

    public Long getRule_id() {
        return this.rule_id;
    }

    /**
     * Changing the key alone leaves the old measureRule cached, but the next getMeasureRule sees
     * the mismatch with measureRule__resolvedKey and reloads. Example: cached key 5, rule_id set
     * to 7, the next get loads rule 7.
     */
    public void setRule_id(Long rule_id) {
        this.rule_id = rule_id;
    }

    public List<MeasureZoneGroupResult> getData() {
        return this.data;
    }

    public void setData(List<MeasureZoneGroupResult> data) {
        this.data = data;
    }

    public Integer getOk_total() {
        return this.ok_total;
    }

    public void setOk_total(Integer ok_total) {
        this.ok_total = ok_total;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Double getScore() {
        return this.score;
    }

    public void setScore(Double score) {
        this.score = score;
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

    public boolean getIs_data_completed() {
        return this.is_data_completed;
    }

    public void setIs_data_completed(boolean is_data_completed) {
        this.is_data_completed = is_data_completed;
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

    public String getConflict_reason() {
        return conflict_reason;
    }

    public void setConflict_reason(String conflict_reason) {
        this.conflict_reason = conflict_reason;
    }

    public boolean getConflict_upload_flag() {
        return conflict_upload_flag;
    }

    public void setConflict_upload_flag(boolean conflict_upload_flag) {
        this.conflict_upload_flag = conflict_upload_flag;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MeasureRule getMeasureRule() {
        Long __key = this.rule_id;
        // Reload when nothing has been resolved yet or rule_id has changed since. A null rule_id
        // stores a null resolved key, so each later call queries again rather than reusing the
        // cached result.
        if (measureRule__resolvedKey == null || !measureRule__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The DAO lookup runs outside the lock; only the swap below is synchronized, so the
            // object and its key are stored as a pair.
            MeasureRule measureRuleNew = daoSession.getMeasureRuleDao().load(__key);
            synchronized (this) {
                measureRule = measureRuleNew;
                measureRule__resolvedKey = __key;
            }
        }
        return measureRule;
    }

    public void setMeasureRule(MeasureRule measureRule) {
        synchronized (this) {
            this.measureRule = measureRule;
            // Keeps rule_id, the cached object and the resolved key in step, so when the rule has
            // a non-null id the next getMeasureRule returns it without a database read.
            rule_id = measureRule == null ? null : measureRule.getId();
            measureRule__resolvedKey = rule_id;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession with a non-null session; without it there is no DAO
        // to forward the call to.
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
        // Reloads this instance's persisted columns through its DAO, replacing local field values.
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

    /**
     * To-one relationship, resolved on first access.
     */
    public MeasureZone getMeasureZone() {
        String __key = this.zone_uuid;
        // Same load-then-swap steps as getMeasureRule, keyed on zone_uuid; a null zone_uuid keeps
        // the resolved key null, so every call goes back to the DAO.
        if (measureZone__resolvedKey == null || measureZone__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MeasureZone measureZoneNew = daoSession.getMeasureZoneDao().load(__key);
            synchronized (this) {
                measureZone = measureZoneNew;
                measureZone__resolvedKey = __key;
            }
        }
        return measureZone;
    }

    public void setMeasureZone(MeasureZone measureZone) {
        synchronized (this) {
            this.measureZone = measureZone;
            // Same bookkeeping as setMeasureRule, with the zone's uuid as the key.
            zone_uuid = measureZone == null ? null : measureZone.getUuid();
            measureZone__resolvedKey = zone_uuid;
        }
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

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public String getCategory_path_and_key() {
        return category_path_and_key;
    }

    public void setCategory_path_and_key(String category_path_and_key) {
        this.category_path_and_key = category_path_and_key;
    }

    @Override
    public MeasureZoneResult clone() {
        MeasureZoneResult obj = null;
        try {
            // super.clone copies field references only, so the copy shares data, the cached rule
            // and zone, daoSession and myDao, and stays attached to the same session.
            obj = (MeasureZoneResult) super.clone();
        } catch (CloneNotSupportedException e) {
            // If this branch is taken, obj is still null and the method returns null.
            e.printStackTrace();
        }
        return obj;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too, detaching the entity so delete, refresh, update and any
        // relation reload throw DaoException.
        myDao = daoSession != null ? daoSession.getMeasureZoneResultDao() : null;
    }
}
