/*
 * Holds an attachment entry keyed by team, root category key and item key, with an item type, a
 * type code, a file reference, a description, and update and delete timestamps. It has no logic.
 * Its one special rule is the Gson key of the file field.
 */
package cn.nordalix.bizcore.db.dataobject.common;

import com.google.gson.annotations.SerializedName;

public class CategoryAttachment {
    private Long id;
    private Long team_id;
    private String root_category_key;
    private String item_key;
    private Integer item_type;
    /**
     * typ and item_type are separate Integer fields, and nothing here links them; either may be
     * null.
     */
    private Integer typ;
    /**
     * 序列化字段名为file_md5
     */
    @SerializedName("file_md5")
    private String file_uuid;

    private String desc;
    private Long update_at;
    private Long delete_at;

    /**
     * Arguments follow field order. item_type and typ are adjacent Integers, and file_uuid and
     * desc are adjacent Strings, so swapping either pair compiles silently.
     */
    public CategoryAttachment(Long id, Long team_id, String root_category_key, String item_key, Integer item_type,
                              Integer typ, String file_uuid, String desc, Long update_at, Long delete_at) {
        this.id = id;
        this.team_id = team_id;
        this.root_category_key = root_category_key;
        this.item_key = item_key;
        this.item_type = item_type;
        this.typ = typ;
        // Under Gson this value is read and written with the key file_md5, so a file_uuid key in
        // incoming JSON leaves the field null.
        this.file_uuid = file_uuid;
        this.desc = desc;
        this.update_at = update_at;
        this.delete_at = delete_at;
    }

    public CategoryAttachment() {
        super();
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

    public String getItem_key() {
        return item_key;
    }

    public void setItem_key(String item_key) {
        this.item_key = item_key;
    }

    public Integer getItem_type() {
        return item_type;
    }

    public void setItem_type(Integer item_type) {
        this.item_type = item_type;
    }

    public Integer getTyp() {
        return typ;
    }

    public void setTyp(Integer typ) {
        this.typ = typ;
    }

    public String getFile_uuid() {
        return file_uuid;
    }

    public void setFile_uuid(String file_uuid) {
        this.file_uuid = file_uuid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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
