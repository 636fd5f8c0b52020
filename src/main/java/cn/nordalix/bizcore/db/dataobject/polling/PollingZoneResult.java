/*
 * Holds one measurement result for a zone of a task, including its list of group results, and
 * binds it to a greenDAO session for loading its zone and for delete, refresh and update.
 * __setDaoSession must run first, storing the session and this entity's DAO; until then getZone
 * and the three persistence calls throw DaoException. getZone loads the zone by zone_uuid on first
 * use and caches it, and setZone keeps the cached zone, zone_uuid and the resolved key in step.
 * The session fields are transient, so Gson skips them.
 */
package cn.nordalix.bizcore.db.dataobject.polling;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.PollingZoneResultDao;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class PollingZoneResult implements Cloneable {

    /** GUID **/
    private String uuid;

    /** ID **/
    @SerializedName(value = "proj_id")
    private Long project_id;

    /** ID **/
    private Long task_id;

    private String zone_uuid;

    private Long area_id;

    private String area_path_and_id;

    private String category_key;

    private String category_path_and_key;

    /**
     * The list of group results travels under the JSON key measure_group_data; the object keeps
     * the same list reference it is given, without copying it.
     */
    @SerializedName(value = "measure_group_data")
    private List<PollingZoneGroupResult> data;

    private Long sender_id;

    private Long client_create_at;

    @SerializedName(value = "delete_time")
    private Long delete_at;

    private boolean upload_flag;

    private boolean is_data_completed;

    /**
     * Positional: a call must list all fourteen values in this order. It does not attach a DAO
     * session, so __setDaoSession is still needed before getZone or the persistence calls.
     */
    public PollingZoneResult(String uuid, Long project_id, Long task_id, String zone_uuid, Long area_id, String area_path_and_id, String category_key, String category_path_and_key, List<PollingZoneGroupResult> data, Long sender_id, Long client_create_at, Long delete_at, boolean upload_flag, boolean is_data_completed) {
        this.uuid = uuid;
        this.project_id = project_id;
        this.task_id = task_id;
        this.zone_uuid = zone_uuid;
        this.area_id = area_id;
        this.area_path_and_id = area_path_and_id;
        this.category_key = category_key;
        this.category_path_and_key = category_path_and_key;
        this.data = data;
        this.sender_id = sender_id;
        this.client_create_at = client_create_at;
        this.delete_at = delete_at;
        this.upload_flag = upload_flag;
        this.is_data_completed = is_data_completed;
    }

    public PollingZoneResult(){}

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

    public String getZone_uuid() {
        return zone_uuid;
    }

    public void setZone_uuid(String zone_uuid) {
        this.zone_uuid = zone_uuid;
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

    public List<PollingZoneGroupResult> getData() {
        return data;
    }

    public void setData(List<PollingZoneGroupResult> data) {
        this.data = data;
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

    public Long getDelete_at() {
        return delete_at;
    }

    public void setDelete_at(Long delete_at) {
        this.delete_at = delete_at;
    }

    public boolean getUpload_flag() {
        return upload_flag;
    }

    public void setUpload_flag(boolean upload_flag) {
        this.upload_flag = upload_flag;
    }

    public boolean getIs_data_completed() {
        return is_data_completed;
    }

    public void setIs_data_completed(boolean is_data_completed) {
        this.is_data_completed = is_data_completed;
    }





    /** Used to resolve relations */
    public PollingZone getZone() {
        // Compares the current zone_uuid with the key of the last load by reference. The zone is
        // therefore loaded again when no load has happened yet, or when zone_uuid now refers to
        // another String object, even one with equal text.
        String __key = this.zone_uuid;
        if (zone__resolvedKey == null || zone__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The lookup runs outside the lock; only the two assignments below are synchronized,
            // so the cached zone and its key are updated together.
            final PollingZone zone = daoSession.getPollingZoneDao().load(__key);
            synchronized (this) {
                this.zone = zone;
                zone__resolvedKey = __key;
            }
        }
        return this.zone;
    }

    public void setZone(PollingZone zone) {
        synchronized (this) {
            this.zone = zone;
            // Setting a zone also rewrites zone_uuid from that zone's uuid, or to null when the
            // zone is null, and marks it resolved, so the next getZone returns this object without
            // a database load.
            zone_uuid = zone == null ? null : zone.getUuid();
            zone__resolvedKey = zone_uuid;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Requires an attached DAO; the exception is thrown before anything reaches the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and the next delete, refresh or
        // update throws.
        myDao = daoSession != null ? daoSession.getPollingZoneResultDao() : null;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PollingZoneResultDao myDao;

    /**
     * Not transient, unlike the session fields, so a zone loaded or set here is part of what Gson
     * writes for this object.
     */
    private PollingZone zone;
    private transient String zone__resolvedKey;

}
