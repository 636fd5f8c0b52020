/*
 * Holds one task row for greenDAO: project and task ids, responsible people, status and count
 * columns, group ids, planned start and end values and timestamps. Three to-one relations, person
 * in charge (User), inspection lot (KeyProInspectionLot) and category (Category), are loaded
 * lazily through an attached DaoSession. Each is cached together with the key it was loaded for,
 * so its getter reloads only when the key column differs from that cached key. Each relation
 * setter writes the object, its key column and the resolved key under one lock. A relation getter
 * that must load, or delete, update or refresh, throws DaoException until __setDaoSession attaches
 * a session.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.KeyProTaskDao;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.User;

import org.greenrobot.greendao.DaoException;

/**
 * Only the relation setters keep key columns and relation objects in step. Plain key setters such
 * as setPerson_in_charge_id leave the cached object in place and rely on the getter's key check to
 * replace it.
 */
public class KeyProTask {

    private Long id;
    private Long project_id;
    private Long big_task_id;
    private Long production_manager_id;
    private Long person_in_charge_id;
    private Long inspection_lot_id;
    private String category_key;
    private String category_path_and_key;
    private Integer work_status;
    private Integer check_status;
    private Integer spot_check_status;
    private Integer check_reject_count;
    private Integer spot_check_count;
    private Long worker_group_id;
    private Long checker_group_id;
    private Long spot_checker_group_id;
    private Long plan_start_on;
    private Long plan_end_on;
    private Long update_at;
    private Long delete_at;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient KeyProTaskDao myDao;

    /**
     * Cached User for person_in_charge_id, with personInCharge__resolvedKey recording which id it
     * was loaded for. The resolved key is transient, so after Java deserialization it is null and
     * the next getter call reloads, even though the cached object itself survives.
     */
    private User personInCharge;
    private transient Long personInCharge__resolvedKey;

    /**
     * Same caching pair as personInCharge, applied to inspection_lot_id.
     */
    private KeyProInspectionLot inspectionLot;
    private transient Long inspectionLot__resolvedKey;

    /**
     * Keyed by the String category_key rather than a Long, so its resolved key is a String too.
     */
    private Category category;
    private transient String category__resolvedKey;

    /**
     * Leaves every column and cache null; the entity stays detached until __setDaoSession is
     * called.
     */
    public KeyProTask() {}

    /**
     * Sets only id; all relation keys are null at this point.
     */
    public KeyProTask(Long id) {
        this.id = id;
    }

    /**
     * Assigns all twenty columns in declaration order. The three relation caches and their
     * resolved keys stay null, so the first call to each relation getter queries.
     */
    public KeyProTask(Long id, Long project_id, Long big_task_id, Long production_manager_id, Long person_in_charge_id, Long inspection_lot_id, String category_key, String category_path_and_key, Integer work_status, Integer check_status, Integer spot_check_status, Integer check_reject_count, Integer spot_check_count, Long worker_group_id, Long checker_group_id, Long spot_checker_group_id, Long plan_start_on, Long plan_end_on, Long update_at, Long delete_at) {
        this.id = id;
        this.project_id = project_id;
        this.big_task_id = big_task_id;
        this.production_manager_id = production_manager_id;
        this.person_in_charge_id = person_in_charge_id;
        this.inspection_lot_id = inspection_lot_id;
        this.category_key = category_key;
        this.category_path_and_key = category_path_and_key;
        this.work_status = work_status;
        this.check_status = check_status;
        this.spot_check_status = spot_check_status;
        this.check_reject_count = check_reject_count;
        this.spot_check_count = spot_check_count;
        this.worker_group_id = worker_group_id;
        this.checker_group_id = checker_group_id;
        this.spot_checker_group_id = spot_checker_group_id;
        this.plan_start_on = plan_start_on;
        this.plan_end_on = plan_end_on;
        this.update_at = update_at;
        this.delete_at = delete_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getProduction_manager_id() {
        return production_manager_id;
    }

    public void setProduction_manager_id(Long production_manager_id) {
        this.production_manager_id = production_manager_id;
    }

    public Long getPerson_in_charge_id() {
        return person_in_charge_id;
    }

    /**
     * Changes only the key. The cached personInCharge stays until getPersonInCharge sees that the
     * key differs from personInCharge__resolvedKey and reloads.
     */
    public void setPerson_in_charge_id(Long person_in_charge_id) {
        this.person_in_charge_id = person_in_charge_id;
    }

    public Long getInspection_lot_id() {
        return inspection_lot_id;
    }

    /**
     * Changes only the key; getInspectionLot reloads on its next call when this differs from
     * inspectionLot__resolvedKey.
     */
    public void setInspection_lot_id(Long inspection_lot_id) {
        this.inspection_lot_id = inspection_lot_id;
    }

    public String getCategory_key() {
        return category_key;
    }

    /**
     * Changes only the key; getCategory checks it against category__resolvedKey on its next call
     * to decide whether to reload.
     */
    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public Integer getWork_status() {
        return work_status;
    }

    public void setWork_status(Integer work_status) {
        this.work_status = work_status;
    }

    public Integer getCheck_status() {
        return check_status;
    }

    public void setCheck_status(Integer check_status) {
        this.check_status = check_status;
    }

    public Integer getSpot_check_status() {
        return spot_check_status;
    }

    public void setSpot_check_status(Integer spot_check_status) {
        this.spot_check_status = spot_check_status;
    }

    public Integer getCheck_reject_count() {
        return check_reject_count;
    }

    public void setCheck_reject_count(Integer check_reject_count) {
        this.check_reject_count = check_reject_count;
    }

    public Integer getSpot_check_count() {
        return spot_check_count;
    }

    public void setSpot_check_count(Integer spot_check_count) {
        this.spot_check_count = spot_check_count;
    }

    public Long getPlan_start_on() {
        return plan_start_on;
    }

    public void setPlan_start_on(Long plan_start_on) {
        this.plan_start_on = plan_start_on;
    }

    public Long getPlan_end_on() {
        return plan_end_on;
    }

    public void setPlan_end_on(Long plan_end_on) {
        this.plan_end_on = plan_end_on;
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

    /** To-one relationship, resolved on first access and whenever the key changes. Changes to to-one relations are not persisted, make changes to the target entity. */
    public User getPersonInCharge() {
        // The key is read once into a local so the check, the load and the stored resolved key all
        // use the same value.
        Long __key = this.person_in_charge_id;
        // Reloads when nothing has been resolved or the id has changed. Example: a User loaded for
        // id 7 followed by setPerson_in_charge_id(8) makes the next call load id 8. While the key
        // is null, the resolved key stays null after each load, so every call goes to the DAO.
        if (personInCharge__resolvedKey == null || !personInCharge__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. The object and its key are then stored together
            // under the lock, so the pair written by one call stays matched.
            User personInChargeNew = daoSession.getUserDao().load(__key);
            synchronized (this) {
                personInCharge = personInChargeNew;
                personInCharge__resolvedKey = __key;
            }
        }
        return personInCharge;
    }

    public void setPersonInCharge(User personInCharge) {
        synchronized (this) {
            this.personInCharge = personInCharge;
            // The key is taken from the given User; passing null clears person_in_charge_id.
            person_in_charge_id = personInCharge == null ? null : personInCharge.getId();
            // Marking the new key as resolved lets the next getPersonInCharge return this object
            // without a load. Example: a User whose getId() is 5 sets both person_in_charge_id and
            // the resolved key to 5. With null the resolved key is null too, so the next getter
            // call loads again.
            personInCharge__resolvedKey = person_in_charge_id;
        }
    }

    /** To-one relationship, resolved on first access and whenever the key changes. Changes to to-one relations are not persisted, make changes to the target entity. */
    public KeyProInspectionLot getInspectionLot() {
        Long __key = this.inspection_lot_id;
        // Same reload rule as getPersonInCharge, applied to inspection_lot_id.
        if (inspectionLot__resolvedKey == null || !inspectionLot__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            KeyProInspectionLot inspectionLotNew = daoSession.getKeyProInspectionLotDao().load(__key);
            synchronized (this) {
                inspectionLot = inspectionLotNew;
                inspectionLot__resolvedKey = __key;
            }
        }
        return inspectionLot;
    }

    public void setInspectionLot(KeyProInspectionLot inspectionLot) {
        synchronized (this) {
            this.inspectionLot = inspectionLot;
            // Null clears inspection_lot_id. The next getInspectionLot then loads again because
            // its resolved key is null.
            inspection_lot_id = inspectionLot == null ? null : inspectionLot.getId();
            inspectionLot__resolvedKey = inspection_lot_id;
        }
    }

    /** To-one relationship, resolved on first access and whenever the key changes. Changes to to-one relations are not persisted, make changes to the target entity. */
    public Category getCategory() {
        // The String key is read once into a local and used for the check, the load and the stored
        // resolved key.
        String __key = this.category_key;
        if (category__resolvedKey == null || category__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loaded through the category DAO with the String key, then stored together with that
            // key under the lock.
            Category categoryNew = daoSession.getCategoryDao().load(__key);
            synchronized (this) {
                category = categoryNew;
                category__resolvedKey = __key;
            }
        }
        return category;
    }

    public void setCategory(Category category) {
        synchronized (this) {
            this.category = category;
            // Only category_key is taken from the Category; category_path_and_key is left
            // unchanged by this setter.
            category_key = category == null ? null : category.getKey();
            category__resolvedKey = category_key;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Fails when no non-null session has been attached, before any DAO call is made.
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

    public String getCategory_path_and_key() {
        return category_path_and_key;
    }

    public void setCategory_path_and_key(String category_path_and_key) {
        this.category_path_and_key = category_path_and_key;
    }

    public Long getWorker_group_id() {
        return worker_group_id;
    }

    public void setWorker_group_id(Long worker_group_id) {
        this.worker_group_id = worker_group_id;
    }

    public Long getChecker_group_id() {
        return checker_group_id;
    }

    public void setChecker_group_id(Long checker_group_id) {
        this.checker_group_id = checker_group_id;
    }

    public Long getSpot_checker_group_id() {
        return spot_checker_group_id;
    }

    public void setSpot_checker_group_id(Long spot_checker_group_id) {
        this.spot_checker_group_id = spot_checker_group_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Null detaches the entity by clearing both references. The cached relation objects and
        // resolved keys remain, so a getter whose key still matches returns its cached object
        // without needing a session.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getKeyProTaskDao() : null;
    }
}
