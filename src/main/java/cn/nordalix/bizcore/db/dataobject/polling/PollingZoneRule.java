/*
 * Describes a measurement rule for a category: bounds and a starting value for the number of
 * groups, a formula, a texture string and a list of point rules. getTextureList turns the
 * comma-separated textures into a list once and caches it, and getPointRule finds a point rule by
 * its key. The other methods read and write fields unchanged.
 */
package cn.nordalix.bizcore.db.dataobject.polling;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PollingZoneRule {

    private Long id;

    private String root_category_key;

    private String category_key;

    private String desc;

    private int rule_type;

    private String formula;

    /**
     * Stored as given; nothing here checks that min is at most init or that init is at most max.
     */
    private int group_count_min;

    private int group_count_max;

    private int group_count_init;

    /** comma-separated texture list **/
    private String textures;

    private List<PollingZonePointRule> points;

    private long update_at;

    private long delete_at;

    /**
     * Cache for getTextureList. It is filled on the first call and is not cleared by setTextures,
     * so a later texture change is not reflected once the list is built.
     */
    private List<String> textureList;

    public PollingZoneRule(Long id, String root_category_key, String category_key, String desc, int rule_type, String formula, int group_count_min, int group_count_max, int group_count_init, String textures, List<PollingZonePointRule> points, long update_at, long delete_at) {
        this.id = id;
        this.root_category_key = root_category_key;
        this.category_key = category_key;
        this.desc = desc;
        this.rule_type = rule_type;
        this.formula = formula;
        this.group_count_min = group_count_min;
        this.group_count_max = group_count_max;
        this.group_count_init = group_count_init;
        this.textures = textures;
        this.points = points;
        this.update_at = update_at;
        this.delete_at = delete_at;
    }

    public PollingZoneRule(){}

    public List<String> getTextureList() {
        if (textureList == null) {
            // Null or empty textures give a mutable one-element list holding an empty string, so a
            // caller looping over it still sees one entry.
            if (TextUtils.isEmpty(textures)) {
                textureList = new ArrayList<>();
                textureList.add("");
            } else {
                // Splits on commas with String.split: "wood,stone" gives ["wood", "stone"], and
                // trailing empty parts are dropped. Arrays.asList yields a fixed-size list whose
                // add or remove throws UnsupportedOperationException.
                textureList = Arrays.asList(textures.split(","));
            }
        }
        return textureList;
    }

    @Nullable
    public PollingZonePointRule getPointRule(String pointKey) {
        // Null or empty points mean no rule can match, so null is returned without scanning.
        if (points == null || points.isEmpty()) {
            return null;
        }
        for (PollingZonePointRule pointRule : points) {
            // Objects.equals makes the test null-safe: a null pointKey matches the first rule
            // whose key is also null. If keys repeat, the first match in list order wins.
            if (Objects.equals(pointKey, pointRule.getKey())) {
                return pointRule;
            }
        }
        return null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory_key() {
        return category_key;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getRule_type() {
        return rule_type;
    }

    public void setRule_type(int rule_type) {
        this.rule_type = rule_type;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public int getGroup_count_min() {
        return group_count_min;
    }

    public void setGroup_count_min(int group_count_min) {
        this.group_count_min = group_count_min;
    }

    public int getGroup_count_max() {
        return group_count_max;
    }

    public void setGroup_count_max(int group_count_max) {
        this.group_count_max = group_count_max;
    }

    public int getGroup_count_init() {
        return group_count_init;
    }

    public void setGroup_count_init(int group_count_init) {
        this.group_count_init = group_count_init;
    }

    public String getTextures() {
        return textures;
    }

    public void setTextures(String textures) {
        this.textures = textures;
    }

    public List<PollingZonePointRule> getPoints() {
        return points;
    }

    public void setPoints(List<PollingZonePointRule> points) {
        this.points = points;
    }

    public long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(long update_at) {
        this.update_at = update_at;
    }

    public long getDelete_at() {
        return delete_at;
    }

    public void setDelete_at(long delete_at) {
        this.delete_at = delete_at;
    }

    public String getRoot_category_key() {
        return root_category_key;
    }

    public void setRoot_category_key(String root_category_key) {
        this.root_category_key = root_category_key;
    }
}
