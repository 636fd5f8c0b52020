/*
 * Plain data holder for a preset row, with eight fields filled either through the all-arguments
 * constructor or through the no-argument constructor plus setters. It has no checks and no derived
 * values. DaoSession registers it with FixingPresetDao.
 */
package cn.nordalix.keyprocedure.db.model;

public class FixingPreset {
    private String uuid;
    /**
     * Both ids are boxed Long, so unlike days they can be null.
     */
    private Long project_id;
    private Long area_id;
    private String root_category_key;
    private String category_key;
    private String check_item_key;
    /**
     * Kept as one String; this class neither splits nor parses it.
     */
    private String user_ids;
    /**
     * Primitive int, so it is 0 after the no-argument constructor and can never be null.
     */
    private int days;

    public FixingPreset(String uuid, Long project_id, Long area_id, String root_category_key, String category_key, String check_item_key, String user_ids, int days) {
        this.uuid = uuid;
        this.project_id = project_id;
        this.area_id = area_id;
        this.root_category_key = root_category_key;
        this.category_key = category_key;
        this.check_item_key = check_item_key;
        this.user_ids = user_ids;
        this.days = days;
    }

    /**
     * Leaves every reference field null and days at 0 until setters are called.
     */
    public FixingPreset() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getProject_id() {
        return project_id;
    }

    public void setProject_id(Long project_id) {
        this.project_id = project_id;
    }

    public Long getArea_id() {
        return area_id;
    }

    public void setArea_id(Long area_id) {
        this.area_id = area_id;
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

    public String getCheck_item_key() {
        return check_item_key;
    }

    public void setCheck_item_key(String check_item_key) {
        this.check_item_key = check_item_key;
    }

    public String getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(String user_ids) {
        this.user_ids = user_ids;
    }

    public int getDays() {
        return days;
    }

    /**
     * Accepts any int, zero and negatives included, without checks.
     */
    public void setDays(int days) {
        this.days = days;
    }
}
