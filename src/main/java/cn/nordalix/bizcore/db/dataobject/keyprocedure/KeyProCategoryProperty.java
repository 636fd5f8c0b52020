/*
 * Holds a property row for a category within a team. The category is identified by category_key
 * under a root_category_key, with an integer typ, an integer figure_progress and update and delete
 * timestamps. Every field is a wrapper type, so any of them may be null.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

public class KeyProCategoryProperty {
    /** Id */
    private Long id;
    /** 团队Id */
    private Long team_id;
    /** 根分类Key */
    private String root_category_key;
    /** 分类Key */
    private String category_key;
    /** 类型 */
    private Integer typ;
    /**
     * A nullable Integer with no range check. Whatever scale it uses is set by callers.
     */
    private Integer figure_progress;
    /** 更新时间 */
    private Long update_at;
    /** 删除时间 */
    private Long delete_at;

    /**
     * Assigns the eight arguments unchanged, in declaration order. There is no create timestamp
     * among them, only update_at and delete_at.
     */
    public KeyProCategoryProperty(Long id, Long team_id, String root_category_key, String category_key, Integer typ, Integer figure_progress, Long update_at, Long delete_at) {
        this.id = id;
        this.team_id = team_id;
        this.root_category_key = root_category_key;
        this.category_key = category_key;
        this.typ = typ;
        this.figure_progress = figure_progress;
        this.update_at = update_at;
        this.delete_at = delete_at;
    }

    public KeyProCategoryProperty() {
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
