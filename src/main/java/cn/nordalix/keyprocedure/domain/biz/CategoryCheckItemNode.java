package cn.nordalix.keyprocedure.domain.biz;

import java.util.Objects;

/**
 * One node of the category / check item tree: type 1 is a category, type 2 a check item, keyed by
 * the category or check item key.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryCheckItemNode)) {
            return false;
        }
        CategoryCheckItemNode other = (CategoryCheckItemNode) o;
        return Objects.equals(type, other.type) && Objects.equals(key, other.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, key);
    }
}
