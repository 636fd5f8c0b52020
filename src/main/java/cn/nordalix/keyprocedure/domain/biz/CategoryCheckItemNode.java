package cn.nordalix.keyprocedure.domain.biz;

/**
 * A node of the category and check item filter tree: type 1 is a category, 2 a check item, keyed
 * by the category's or check item's key.
 */
public class CategoryCheckItemNode {
    private Integer type;
    private String key;
    private String name;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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
}
