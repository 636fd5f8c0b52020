/*
 * Carries one row of CHECK_ITEM_ATTACHMENT as nine nullable fields with plain getters and setters.
 * CheckItemAttachmentDao reads and writes them in the order the full constructor takes them, from
 * id first to delete_at last.
 */
package cn.nordalix.keyprocedure.db.model;

import com.google.gson.a.c;

/**
 * Entity mapped to table "CHECK_ITEM_ATTACHMENT".
 */
public class CheckItemAttachment {

    /**
     * Stays null until the entity is inserted, when the DAO's updateKeyAfterInsert stores the new
     * row id here.
     */
    private Long id;
    private Long team_id;
    /**
     * The DAO creates an index on this column, so lookups by item_key can use it.
     */
    private String item_key;
    private Integer item_type;
    private Integer typ;
    @c(a = "file_md5")
    private String file_uuid;
    private String desc;
    private Long update_at;
    private Long delete_at;

    /**
     * The parameter order must match the cursor column order in CheckItemAttachmentDao.readEntity,
     * which calls this constructor positionally.
     */
    public CheckItemAttachment(Long id, Long team_id, String item_key, Integer item_type, Integer typ, String file_uuid, String desc, Long update_at, Long delete_at) {
        this.id = id;
        this.team_id = team_id;
        this.item_key = item_key;
        this.item_type = item_type;
        this.typ = typ;
        this.file_uuid = file_uuid;
        this.desc = desc;
        this.update_at = update_at;
        this.delete_at = delete_at;
    }

    /**
     * Used when an instance is filled through setters, as the in-place readEntity variant does.
     */
    public CheckItemAttachment() {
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
