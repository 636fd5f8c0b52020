/*
 * Holds one category check result keyed by a string id, mapped to JSON by Gson with several fields
 * under different wire names, and otherwise exposed through plain getters and setters. buildId
 * composes an id string from a task id and a category key; no other member derives or checks a
 * value.
 */
package cn.nordalix.bizcore.db.dataobject.polling;

import com.google.gson.annotations.SerializedName;

public class PollingCategoryCheckResult {
    private String id;
    /**
     * Gson maps category_key to the JSON key "key"; the annotations below rename pass_desc,
     * pass_attachment_md5_list, update_at and last_update_user_id the same way, while unannotated
     * fields keep their Java names on the wire.
     */
    @SerializedName("key")
    private String category_key;
    private String category_path_and_key;
    private Long task_id;
    private Long project_id;
    private Integer status;
    @SerializedName("desc")
    private String pass_desc;
    /**
     * Kept as a single string; the class neither splits nor parses it.
     */
    @SerializedName("attachment_md5_list")
    private String pass_attachment_md5_list;
    /**
     * On the wire this is qualified_time, so update_at holds whatever the payload sent under that
     * key.
     */
    @SerializedName("qualified_time")
    private Long update_at;
    private Long client_create_at;
    @SerializedName("last_update_handler_id")
    private Long last_update_user_id;
    /**
     * Primitive boolean, so the no-arg constructor leaves it false.
     */
    private boolean upload_flag;

    /**
     * Stores each argument as given; id is taken as passed, not built from task_id and
     * category_key.
     */
    public PollingCategoryCheckResult(String id, String category_key, String category_path_and_key, Long task_id,
                                      Long project_id, Integer status, String pass_desc, String pass_attachment_md5_list,
                                      Long update_at, Long client_create_at,
                                      Long last_update_user_id, boolean upload_flag) {
        this.id = id;
        this.category_key = category_key;
        this.category_path_and_key = category_path_and_key;
        this.task_id = task_id;
        this.project_id = project_id;
        this.status = status;
        this.pass_desc = pass_desc;
        this.pass_attachment_md5_list = pass_attachment_md5_list;
        this.update_at = update_at;
        this.client_create_at = client_create_at;
        this.last_update_user_id = last_update_user_id;
        this.upload_flag = upload_flag;
    }

    public PollingCategoryCheckResult() {
    }

    /**
     * Joins the two with an underscore by string concatenation: task 12 and key "A.B" give
     * "12_A.B". A null argument appears as the text null, so a null task id gives "null_A.B".
     */
    public static String buildId(Long taskId, String categoryKey){
        return taskId + "_" + categoryKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Long getTask_id() {
        return task_id;
    }

    public void setTask_id(Long task_id) {
        this.task_id = task_id;
    }

    public Long getProject_id() {
        return project_id;
    }

    public void setProject_id(Long project_id) {
        this.project_id = project_id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPass_desc() {
        return pass_desc;
    }

    public void setPass_desc(String pass_desc) {
        this.pass_desc = pass_desc;
    }

    public String getPass_attachment_md5_list() {
        return pass_attachment_md5_list;
    }

    public void setPass_attachment_md5_list(String pass_attachment_md5_list) {
        this.pass_attachment_md5_list = pass_attachment_md5_list;
    }

    public Long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(Long update_at) {
        this.update_at = update_at;
    }

    public Long getClient_create_at() {
        return client_create_at;
    }

    public void setClient_create_at(Long client_create_at) {
        this.client_create_at = client_create_at;
    }

    public Long getLast_update_user_id() {
        return last_update_user_id;
    }

    public void setLast_update_user_id(Long last_update_user_id) {
        this.last_update_user_id = last_update_user_id;
    }

    public boolean getUpload_flag() {
        return this.upload_flag;
    }

    public void setUpload_flag(boolean upload_flag) {
        this.upload_flag = upload_flag;
    }
}
