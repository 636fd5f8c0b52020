/*
 * Plain mutable record for one acceptance item. The all-fields constructor copies its five
 * arguments as given and the empty constructor leaves them at their defaults. Each field is then
 * read or replaced through its own getter and setter, with no validation and no derived values.
 */
package cn.nordalix.bizcore.db.dataobject.building;

public class BuildingAcceptanceItem implements Cloneable {
    private int item_id;
    private Long project_id;
    private String item_name;
    /**
     * Primitive int, so an item built with the empty constructor reports input type 0 rather than
     * null, unlike the boxed project_id.
     */
    private int input_type;
    private String sub_setting;

    public BuildingAcceptanceItem(int item_id, Long project_id, String item_name, int input_type, String sub_setting) {
        this.item_id = item_id;
        this.project_id = project_id;
        this.item_name = item_name;
        this.input_type = input_type;
        this.sub_setting = sub_setting;
    }


    public BuildingAcceptanceItem() {
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public Long getProject_id() {
        return project_id;
    }

    public void setProject_id(Long project_id) {
        this.project_id = project_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getInput_type() {
        return input_type;
    }

    public void setInput_type(int input_type) {
        this.input_type = input_type;
    }

    public String getSub_setting() {
        return sub_setting;
    }

    public void setSub_setting(String sub_setting) {
        this.sub_setting = sub_setting;
    }

}
