/*
 * Records, for each file_uuid, which version_hash has a local copy at local_path and whether that
 * copy is flagged for an update. It is a plain holder with no logic.
 */
package cn.nordalix.bizcore.db.dataobject.document;

public class DocumentResourceLog {
    /** 文件 Id */
    private String file_uuid;
    /** 版本 hash */
    private String version_hash;
    /** 本地路径 */
    private String local_path;
    /** 资源文件更新标记 */
    private boolean is_need_update;

    public DocumentResourceLog(String file_uuid, String version_hash, String local_path, boolean is_need_update) {
        this.file_uuid = file_uuid;
        this.version_hash = version_hash;
        this.local_path = local_path;
        this.is_need_update = is_need_update;
    }

    /**
     * is_need_update is a primitive and starts false here, so a fresh record does not ask for an
     * update until it is set. The three String fields start null.
     */
    public DocumentResourceLog() {
    }

    public String getFile_uuid() {
        return file_uuid;
    }

    public void setFile_uuid(String file_uuid) {
        this.file_uuid = file_uuid;
    }

    public String getVersion_hash() {
        return version_hash;
    }

    public void setVersion_hash(String version_hash) {
        this.version_hash = version_hash;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public boolean getIs_need_update() {
        return is_need_update;
    }

    public void setIs_need_update(boolean is_need_update) {
        this.is_need_update = is_need_update;
    }
}
