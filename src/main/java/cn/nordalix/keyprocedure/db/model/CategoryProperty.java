/*
 * Holds eight nullable fields set through an all-fields constructor or per-field setters, with a
 * getter for each and no checks or other logic.
 */
package cn.nordalix.keyprocedure.db.model;

public class CategoryProperty {

    private Long id;
    /**
     * team_id is a Long here and may be null, unlike CategoryDao's team_id column, which is
     * primitive long and NOT NULL.
     */
    private Long team_id;
    private String root_category_key;
    private String category_key;
    private Integer typ;
    private Integer figure_progress;
    private Long update_at;
    private Long delete_at;

    /**
     * Arguments are assigned in declaration order; neighbours of the same type, such as
     * root_category_key and category_key or update_at and delete_at, can be swapped without a
     * compile error.
     */
    public CategoryProperty(Long id, Long team_id, String root_category_key, String category_key, Integer typ, Integer figure_progress, Long update_at, Long delete_at) {
        this.id = id;
        this.team_id = team_id;
        this.root_category_key = root_category_key;
        this.category_key = category_key;
        this.typ = typ;
        this.figure_progress = figure_progress;
        this.update_at = update_at;
        this.delete_at = delete_at;
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public CategoryProperty() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTeam_id() {
        return team_id;
    }

    public void setTeam_id(Long team_id) {
        this.team_id = team_id;
    }

    public String getRoot_category_key() {
        return root_category_key;
    }

    public void setRoot_category_key(String root_category_key) {
        this.root_category_key = root_category_key;
    }

    public String getCategory_key() {
        return category_key;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public Integer getTyp() {
        return typ;
    }

    public void setTyp(Integer typ) {
        this.typ = typ;
    }

    public Integer getFigure_progress() {
        return figure_progress;
    }

    public void setFigure_progress(Integer figure_progress) {
        this.figure_progress = figure_progress;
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
