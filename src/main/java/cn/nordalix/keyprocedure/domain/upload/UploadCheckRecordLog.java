/*
 * Mutable holder of one log's values: each private field is a boxed number or a String with its
 * own getter and setter, and there is no constructor logic, validation or derived state, so every
 * field starts null and holds whatever the last setter stored. The underscored accessor names make
 * JavaBeans introspection report property names equal to the fields; for example, getProject_id
 * loses its "get" and decapitalizes to project_id.
 */
package cn.nordalix.keyprocedure.domain.upload;

/**
 * Equality and hashing come from Object, so two logs with identical values are still distinct keys
 * in a map or set.
 */
public class UploadCheckRecordLog {
    private Long project_id;
    private String uuid;

    private Long big_task_id;
    private Long task_id;
    /**
     * check_times, role_type, log_type and check_result are boxed Integers, so null (never set)
     * stays distinct from 0, and callers must check for null before unboxing them or get a
     * NullPointerException.
     */
    private Integer check_times;
    private Integer role_type;
    private Integer log_type;
    private Long sender_id;
    private Integer check_result;
    private String desc;

    private Long client_create_at;

    public Long getProject_id() {
        return project_id;
    }

    public void setProject_id(Long project_id) {
        this.project_id = project_id;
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

    public Integer getCheck_times() {
        return check_times;
    }

    public void setCheck_times(Integer check_times) {
        this.check_times = check_times;
    }

    public Integer getRole_type() {
        return role_type;
    }

    public void setRole_type(Integer role_type) {
        this.role_type = role_type;
    }

    public Integer getLog_type() {
        return log_type;
    }

    public void setLog_type(Integer log_type) {
        this.log_type = log_type;
    }

    public Long getSender_id() {
        return sender_id;
    }

    public void setSender_id(Long sender_id) {
        this.sender_id = sender_id;
    }

    public Integer getCheck_result() {
        return check_result;
    }

    public void setCheck_result(Integer check_result) {
        this.check_result = check_result;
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
}
