/*
 * Links a category, given as one string that combines its full path and key, to a project and a
 * task count.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

public class KeyProCategoryTaskRelation {
    /** Id **/
    private Long id;
    /** 分类全路径+分类KEY **/
    private String category_path_and_key;
    /** 项目Id **/
    private long project_id;
    /** 任务数量 **/
    private int task_count;

    /**
     * id is a nullable Long, but project_id and task_count are primitives. Passing a null id is
     * allowed, while project_id and task_count must be real numbers.
     */
    public KeyProCategoryTaskRelation(Long id, String category_path_and_key, long project_id, int task_count) {
        this.id = id;
        this.category_path_and_key = category_path_and_key;
        this.project_id = project_id;
        this.task_count = task_count;
    }

    /**
     * Leaves id and category_path_and_key null, and project_id and task_count at 0. A project_id
     * of 0 therefore looks the same as one never set.
     */
    public KeyProCategoryTaskRelation() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory_path_and_key() {
        return category_path_and_key;
    }

    public void setCategory_path_and_key(String category_path_and_key) {
        this.category_path_and_key = category_path_and_key;
    }

    public long getProject_id() {
        return project_id;
    }

    public void setProject_id(long project_id) {
        this.project_id = project_id;
    }

    public int getTask_count() {
        return task_count;
    }

    public void setTask_count(int task_count) {
        this.task_count = task_count;
    }
}
