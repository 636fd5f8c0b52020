/*
 * Holds one task row's column values plus three to-one links: a User found by person_in_charge_id,
 * an InspectionLot by inspection_lot_id and a Category by category_key. Each link keeps the loaded
 * object together with the key it was loaded for, and reloads through the DaoSession whenever the
 * current foreign key differs from that key. __setDaoSession attaches the entity by storing the
 * session and its TaskDao. Until then, delete, update and refresh throw DaoException, and so does
 * any link getter that needs a load. The link setters write the object, its foreign key and the
 * resolved key together under the entity's lock.
 */
package cn.nordalix.keyprocedure.db.model;

import org.greenrobot.greendao.DaoException;

public class Task {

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
     * Last User loaded or set for person_in_charge_id; it is returned as-is only while
     * personInCharge__resolvedKey equals the current id.
     */
    private User personInCharge;

    /**
     * Follows the same caching rule as personInCharge, keyed by inspection_lot_id.
     */
    private InspectionLot inspectionLot;

    /**
     * Follows the same caching rule, keyed by the String category_key, which getCategory compares
     * by reference.
     */
    private Category category;

    /**
     * Sets only id; every other column field and link stays null until it is set or loaded.
     */
    public Task(Long id) {
        this.id = id;
    }

    /**
     * Fills only the column fields; links, resolved keys and the session stay null, so the first
     * link getter call loads through the session.
     */
    public Task(Long id, Long project_id, Long big_task_id, Long production_manager_id, Long person_in_charge_id, Long inspection_lot_id, String category_key, String category_path_and_key, Integer work_status, Integer check_status, Integer spot_check_status, Integer check_reject_count, Integer spot_check_count, Long worker_group_id, Long checker_group_id, Long spot_checker_group_id, Long plan_start_on, Long plan_end_on, Long update_at, Long delete_at) {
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

    /**
     * Transient, so Java serialization leaves it out; it stays null until __setDaoSession is
     * called.
     */
    private transient DaoSession daoSession;

    /**
     * Always derived from daoSession by __setDaoSession, and used by delete, update and refresh.
     */
    private transient TaskDao myDao;

    /**
     * Foreign key the cached personInCharge was resolved for; null means nothing has been resolved
     * yet, or that it was resolved for a null id.
     */
    private transient Long personInCharge__resolvedKey;

    private transient Long inspectionLot__resolvedKey;

    /**
     * Holds the exact String object the category was loaded for, since getCategory compares it by
     * reference.
     */
    private transient String category__resolvedKey;

    public Task() {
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

    public void setPerson_in_charge_id(Long person_in_charge_id) {
        this.person_in_charge_id = person_in_charge_id;
    }

    public Long getInspection_lot_id() {
        return inspection_lot_id;
    }

    public void setInspection_lot_id(Long inspection_lot_id) {
        this.inspection_lot_id = inspection_lot_id;
    }

    public String getCategory_key() {
        return category_key;
    }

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

    /**
     * To-one relationship, resolved on first access.
     */
    public User getPersonInCharge() {
        // Reads the id once so the comparison, the load and the stored key all use the same value
        // even if the field changes meanwhile.
        Long __key = this.person_in_charge_id;
        // Loads when nothing is cached or the id has changed: with a resolved key of 5 and
        // person_in_charge_id now 7, user 7 is loaded, while an unchanged id returns the cached
        // User without touching the session. A null id leaves the resolved key null, so the load
        // repeats on each call.
        if (personInCharge__resolvedKey == null || !personInCharge__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loaded outside the lock; only the object and key are stored under it, so the
            // synchronized setters cannot interleave between those two writes.
            User personInChargeNew = daoSession.getUserDao().load(__key);
            synchronized (this) {
                personInCharge = personInChargeNew;
                personInCharge__resolvedKey = __key;
            }
        }
        return personInCharge;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setPersonInCharge(User personInCharge) {
        synchronized (this) {
            this.personInCharge = personInCharge;
            // Copies the User's id into the foreign key, or null for a null User, and marks it
            // resolved so the next getPersonInCharge returns this object without a load, unless
            // that id is null.
            person_in_charge_id = personInCharge == null ? null : personInCharge.getId();
            personInCharge__resolvedKey = person_in_charge_id;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public InspectionLot getInspectionLot() {
        Long __key = this.inspection_lot_id;
        // Follows the same reload rule as getPersonInCharge, comparing the Long keys with equals.
        if (inspectionLot__resolvedKey == null || !inspectionLot__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InspectionLot inspectionLotNew = daoSession.getInspectionLotDao().load(__key);
            synchronized (this) {
                inspectionLot = inspectionLotNew;
                inspectionLot__resolvedKey = __key;
            }
        }
        return inspectionLot;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setInspectionLot(InspectionLot inspectionLot) {
        synchronized (this) {
            this.inspectionLot = inspectionLot;
            // Takes the id from the InspectionLot so the foreign key and the cached object agree.
            inspection_lot_id = inspectionLot == null ? null : inspectionLot.getId();
            inspectionLot__resolvedKey = inspection_lot_id;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Category getCategory() {
        String __key = this.category_key;
        // Uses != on Strings, so a category_key equal in text but held in a different String
        // object from the resolved key still triggers a load.
        if (category__resolvedKey == null || category__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Category categoryNew = daoSession.getCategoryDao().load(__key);
            synchronized (this) {
                category = categoryNew;
                category__resolvedKey = __key;
            }
        }
        return category;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setCategory(Category category) {
        synchronized (this) {
            this.category = category;
            // The foreign key comes from Category.getKey(), and storing that same object as the
            // resolved key lets the reference test in getCategory pass on the next call.
            category_key = category == null ? null : category.getKey();
            category__resolvedKey = category_key;
        }
    }

    /**
     * Deletes this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void delete() {
        // myDao is null until __setDaoSession receives a non-null session, and becomes null again
        // if it receives null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Updates this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Reloads this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Stored as its own column value; nothing here keeps it in step with category_key or
     * setCategory.
     */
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
        this.daoSession = daoSession;
        // A null session detaches the entity: both fields become null, so delete, update, refresh
        // and any link load throw DaoException afterwards.
        myDao = daoSession != null ? daoSession.getTaskDao() : null;
    }
}
