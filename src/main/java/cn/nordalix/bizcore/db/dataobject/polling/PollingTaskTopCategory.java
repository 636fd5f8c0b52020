/*
 * Describes one top-level category of a task: its key and name, area and sync flags, a sort
 * weight, and a checker string that Gson reads and writes under the JSON key juries. buildId
 * offers a static way to form a combined text id from a task id and a key. The remaining methods
 * read and write fields unchanged.
 */
package cn.nordalix.bizcore.db.dataobject.polling;

import com.google.gson.annotations.SerializedName;

public class PollingTaskTopCategory {

    /** GUID **/
    private String union_id;

    /** ID **/
    private long task_id;

    /** 一级部分的key **/
    private String key;

    /** 一级部位的名字 **/
    private String name;

    /** 区域范围选择 **/
    private int area_flag;

    /** 是否同步到平台（是否启用） **/
    private boolean sync_flag;

    /** 任务类别 **/
    private int task_type;

    /*** 排序权重 ***/
    private Integer weight;

    /** 检查人ID **/
    @SerializedName(value = "juries")
    private String checker;

    /**
     * Boxed, unlike the int and boolean fields around it, so it can be null when unset.
     */
    private Integer status;

    /**
     * Primitive boolean, so it is false on a new object or one made by the empty constructor.
     */
    private boolean updated_flag;

    public PollingTaskTopCategory(String union_id, long task_id, String key, String name, int area_flag, boolean sync_flag, int task_type, Integer weight, String checker, Integer status, boolean updated_flag) {
        this.union_id = union_id;
        this.task_id = task_id;
        this.key = key;
        this.name = name;
        this.area_flag = area_flag;
        this.sync_flag = sync_flag;
        this.task_type = task_type;
        this.weight = weight;
        this.checker = checker;
        this.status = status;
        this.updated_flag = updated_flag;
    }

    public PollingTaskTopCategory(){}

    /**
     * Joins the two values with an underscore through string concatenation: taskId 12 and key "a1"
     * give "12_a1". A null taskId or key is written as the text null, e.g. "null_a1", and no
     * exception is thrown.
     */
    public static String buildId(Long taskId, String key) {
        return taskId + "_" + key;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getArea_flag() {
        return area_flag;
    }

    public void setArea_flag(int area_flag) {
        this.area_flag = area_flag;
    }

    public boolean getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(boolean sync_flag) {
        this.sync_flag = sync_flag;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean getUpdated_flag() {
        return updated_flag;
    }

    public void setUpdated_flag(boolean updated_flag) {
        this.updated_flag = updated_flag;
    }

    /**
     * May return null, since weight is a boxed Integer; compare or unbox it only after a null
     * check.
     */
    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
