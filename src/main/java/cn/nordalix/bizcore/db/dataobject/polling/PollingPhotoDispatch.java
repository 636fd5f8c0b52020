/*
 * Links a photo, identified by its md5 string, to a task, a category key and an issue uuid, with a
 * use flag and a creation time; it only stores and returns these values.
 */
package cn.nordalix.bizcore.db.dataobject.polling;

public class PollingPhotoDispatch {

    private String md5;

    private Long task_id;

    /*
    **TRUE/FALSE
     */
    private Boolean use;

    private String category_key;

    private String categorty_path_and_key;

    /**
     * issueUuid is camelCase while the other fields use underscores, so its accessors are
     * getIssueUuid and setIssueUuid.
     */
    private String issueUuid;

    private Long create_at;

    /**
     * Positional, with md5, category_key, categorty_path_and_key and issueUuid all String; the
     * argument order must match the parameter list, because the compiler cannot catch a swap among
     * them.
     */
    public PollingPhotoDispatch(String md5, Long task_id, Boolean use, String category_key, String categorty_path_and_key, String issueUuid, Long create_at) {
        this.md5 = md5;
        this.task_id = task_id;
        this.use = use;
        this.category_key = category_key;
        this.categorty_path_and_key = categorty_path_and_key;
        this.issueUuid = issueUuid;
        this.create_at = create_at;
    }

    public PollingPhotoDispatch(){}

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Long getTask_id() {
        return task_id;
    }

    public void setTask_id(Long task_id) {
        this.task_id = task_id;
    }

    /**
     * Returns the boxed flag as stored, so it may be null as well as TRUE or FALSE.
     */
    public Boolean getUse() {
        return use;
    }

    public void setUse(Boolean use) {
        this.use = use;
    }

    public String getCategory_key() {
        return category_key;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public String getCategorty_path_and_key() {
        return categorty_path_and_key;
    }

    public void setCategorty_path_and_key(String categorty_path_and_key) {
        this.categorty_path_and_key = categorty_path_and_key;
    }

    public String getIssueUuid() {
        return issueUuid;
    }

    public void setIssueUuid(String issueUuid) {
        this.issueUuid = issueUuid;
    }

    public Long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(Long create_at) {
        this.create_at = create_at;
    }
}
