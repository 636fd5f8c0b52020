/*
 * Pairs a file_uuid with an integer sync_setting, held as a nullable Integer, so an unset setting
 * reads as null rather than 0.
 */
package cn.nordalix.bizcore.db.dataobject.document;

public class DocumentSyncConfig {
    /** 文件 Id */
    private String file_uuid;
    /** 同步设置 */
    private Integer sync_setting;

    public DocumentSyncConfig(String file_uuid, Integer sync_setting) {
        this.file_uuid = file_uuid;
        this.sync_setting = sync_setting;
    }

    public DocumentSyncConfig() {
    }

    public String getFile_uuid() {
        return file_uuid;
    }

    public void setFile_uuid(String file_uuid) {
        this.file_uuid = file_uuid;
    }

    public Integer getSync_setting() {
        return sync_setting;
    }

    public void setSync_setting(Integer sync_setting) {
        this.sync_setting = sync_setting;
    }
}
