/*
 * Records one area row tied to a task and a category key, with two Boolean flags named use and
 * show; it is a plain holder whose setters and getters pass values through without checks.
 */
package cn.nordalix.bizcore.db.dataobject.polling;

public class PollingMeasureSelectArea {

    private Long id;

    private Long task_id;

    private String category_key;

    private Long area_id;

    private String area_name;

    private String selected_category;

    /**
     * use and show are boxed Boolean, so each has three states and an unset flag is null; a bare
     * if on such a null unboxes it and throws NullPointerException.
     */
    private Boolean use;

    private Boolean show;

    /**
     * Positional: task_id and area_id are both Long and the four Strings sit together, so swapped
     * arguments of the same type compile without complaint.
     */
    public PollingMeasureSelectArea(Long id, Long task_id, String category_key, Long area_id, String area_name, String selected_category, Boolean use, Boolean show) {
        this.id = id;
        this.task_id = task_id;
        this.category_key = category_key;
        this.area_id = area_id;
        this.area_name = area_name;
        this.selected_category = selected_category;
        this.use = use;
        this.show = show;
    }

    /**
     * Leaves every field null until it is set.
     */
    public PollingMeasureSelectArea(){}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTask_id() {
        return task_id;
    }

    public void setTask_id(Long task_id) {
        this.task_id = task_id;
    }

    public String getCategory_key() {
        return category_key;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public Long getArea_id() {
        return area_id;
    }

    public void setArea_id(Long area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getSelected_category() {
        return selected_category;
    }

    public void setSelected_category(String selected_category) {
        this.selected_category = selected_category;
    }

    public Boolean getUse() {
        return use;
    }

    public void setUse(Boolean use) {
        this.use = use;
    }

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }
}
