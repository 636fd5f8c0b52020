/*
 * Holds the values of one CUSTOM_LOG row: two version strings, two key strings, an optional
 * detail, timestamp and path, and a sync flag. CustomLogDao builds instances through the
 * nine-argument constructor when reading a cursor, fills existing ones through the setters, and
 * reads them back through the getters when binding an insert or update.
 */
package cn.nordalix.keyprocedure.db.model;

public class CustomLog {
    /**
     * Null until the row is inserted; CustomLogDao.hasKey treats null as having no key, and
     * updateKeyAfterInsert stores the new row id here.
     */
    private Long id;
    /**
     * This and the next three fields map to NOT NULL columns, and CustomLogDao binds them with no
     * null check, so all four must be set before the entity is written.
     */
    private String app_version;
    private String system_version;
    private String primary_key;
    private String secondary_key;
    private String detail;
    /**
     * Stored in the INTEGER column CREATE_AT; null is allowed and leaves that column NULL.
     */
    private Long create_at;
    private String path;
    private boolean sync_flag; // 是否已经同步


    public CustomLog() {
    }

    public CustomLog(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the order in which CustomLogDao.readEntity reads the columns,
     * offset+0 through offset+8.
     */
    public CustomLog(Long id, String app_version, String system_version, String primary_key, String secondary_key, String detail, Long create_at, String path, boolean sync_flag) {
        this.id = id;
        this.app_version = app_version;
        this.system_version = system_version;
        this.primary_key = primary_key;
        this.secondary_key = secondary_key;
        this.detail = detail;
        this.create_at = create_at;
        this.path = path;
        this.sync_flag = sync_flag;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApp_version() {
        return this.app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getSystem_version() {
        return this.system_version;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }

    public String getPrimary_key() {
        return this.primary_key;
    }

    public void setPrimary_key(String primary_key) {
        this.primary_key = primary_key;
    }

    public String getSecondary_key() {
        return this.secondary_key;
    }

    public void setSecondary_key(String secondary_key) {
        this.secondary_key = secondary_key;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Long getCreate_at() {
        return this.create_at;
    }

    public void setCreate_at(Long create_at) {
        this.create_at = create_at;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getSync_flag() {
        return this.sync_flag;
    }

    public void setSync_flag(boolean sync_flag) {
        this.sync_flag = sync_flag;
    }

}
