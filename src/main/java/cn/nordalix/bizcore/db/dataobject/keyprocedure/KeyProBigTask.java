/*
 * Holds one task record for a project. It names the production manager and the person in charge by
 * id, lists the category keys and area ids it covers, and keeps its planned start and end, a
 * status code, an active flag and create, update and delete timestamps. Every field is read and
 * written only through its accessor pair. Nothing checks that plan_start_on comes before
 * plan_end_on or that status holds any particular code.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

public class KeyProBigTask {
    /** Id */
    private Long id;
    /** 项目Id */
    private Long project_id;
    /** 生产经理Id */
    private Long production_manager_id;
    /** 负责人Id */
    private Long person_in_charge_id;
    /** 分类Key */
    private String category_keys;
    /** 区域Id */
    private String area_ids;
    /** 计划开始时间 */
    private Long plan_start_on;
    /** 计划结束时间 */
    private Long plan_end_on;
    /** 状态 */
    private Integer status;
    /** 是否激活 */
    private boolean is_active;
    /** 创建时间 */
    private Long create_at;
    /** 更新时间 */
    private Long update_at;
    /** 删除时间 */
    private Long delete_at;

    /**
     * Assigns all 13 arguments unchanged, in the order the fields are declared. category_keys and
     * area_ids arrive as single strings and are neither split nor parsed here.
     */
    public KeyProBigTask(Long id, Long project_id, Long production_manager_id, Long person_in_charge_id, String category_keys, String area_ids, Long plan_start_on, Long plan_end_on, Integer status, boolean is_active, Long create_at, Long update_at, Long delete_at) {
        this.id = id;
        this.project_id = project_id;
        this.production_manager_id = production_manager_id;
        this.person_in_charge_id = person_in_charge_id;
        this.category_keys = category_keys;
        this.area_ids = area_ids;
        this.plan_start_on = plan_start_on;
        this.plan_end_on = plan_end_on;
        this.status = status;
        this.is_active = is_active;
        this.create_at = create_at;
        this.update_at = update_at;
        this.delete_at = delete_at;
    }

    /**
     * is_active is a primitive and starts false, while every other field, status included, starts
     * null.
     */
    public KeyProBigTask() {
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

    public String getCategory_keys() {
        return category_keys;
    }

    public void setCategory_keys(String category_keys) {
        this.category_keys = category_keys;
    }

    public String getArea_ids() {
        return area_ids;
    }

    /**
     * Several ids are held in one String. Any separator format is left to callers, since this
     * class never reads inside it.
     */
    public void setArea_ids(String area_ids) {
        this.area_ids = area_ids;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean getIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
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
}
