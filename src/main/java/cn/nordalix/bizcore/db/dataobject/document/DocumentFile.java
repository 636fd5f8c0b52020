/*
 * Holds one row describing a file or folder entry: its id, the entry it sits under, its space,
 * name, hash, suffix, size, deletion flag, audit fields and the external object it is linked to.
 * Apart from the two constructors and the accessors, the only behaviour is identity. equals and
 * hashCode look at file_uuid alone, so sets and maps treat two instances with the same file_uuid
 * as one entry, whatever their other fields hold.
 */
package cn.nordalix.bizcore.db.dataobject.document;

public class DocumentFile {
    /** 文件 Id */
    private String file_uuid;
    /** 父文件目录 Id */
    private String parent_file_uuid;
    /** 空间 Id */
    private Long space_id;
    /** 是否为文件夹 */
    private boolean is_dir;
    /**
     * Stored and returned exactly as given. Nothing here builds it from, or checks it against,
     * parent_file_uuid or file_name.
     */
    private String path;
    /** 文件名 */
    private String file_name;
    /** 文件 hash */
    private String file_hash;
    /** 文件后缀 */
    private String file_suffix;
    /** 文件大小 */
    private int file_size;
    /** 是否删除 */
    private boolean is_del;
    /** 创建人 */
    private String create_username;
    /** 创建日期 */
    private Long create_at;
    /** 修改人 */
    private String update_username;
    /** 修改日期 */
    private Long update_at;
    /** 文件分类标签 */
    private Integer file_classify;
    /** 关联对象类型 */
    private Integer external_type;
    /** 关联对象 Id */
    private Long external_id;

    /**
     * Copies each argument unchanged into the field of the same name, with no validation or
     * defaulting, so null wrappers stay null. Note the order near the end: external_type comes
     * before external_id, the reverse of DocumentMark's constructor.
     */
    public DocumentFile(String file_uuid, String parent_file_uuid, Long space_id, boolean is_dir, String path, String file_name, String file_hash, String file_suffix, int file_size, boolean is_del, String create_username, Long create_at, String update_username, Long update_at, Integer file_classify, Integer external_type, Long external_id) {
        this.file_uuid = file_uuid;
        this.parent_file_uuid = parent_file_uuid;
        this.space_id = space_id;
        this.is_dir = is_dir;
        this.path = path;
        this.file_name = file_name;
        this.file_hash = file_hash;
        this.file_suffix = file_suffix;
        this.file_size = file_size;
        this.is_del = is_del;
        this.create_username = create_username;
        this.create_at = create_at;
        this.update_username = update_username;
        this.update_at = update_at;
        this.file_classify = file_classify;
        this.external_type = external_type;
        this.external_id = external_id;
    }

    /**
     * Leaves every wrapper field null and the primitives at their defaults: is_dir and is_del
     * false, and file_size 0. An unset entry therefore reads as a non-deleted, non-folder file of
     * size 0.
     */
    public DocumentFile() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // DocumentFile, even when both have the same file_uuid.
        if (o == null || getClass() != o.getClass()) return false;

        DocumentFile file = (DocumentFile) o;

        // Only file_uuid decides equality, so entries {uuid "a", name "x.pdf"} and {uuid "a", name
        // "y.pdf"} are equal. This object's file_uuid must be non-null when equals is called. The
        // other object's file_uuid may be null; it then just compares unequal.
        return file_uuid.equals(file.file_uuid);

    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals uses, so equal objects land in the same bucket.
        // A null file_uuid hashes to 0.
        return file_uuid != null ? file_uuid.hashCode() : 0;
    }

    public String getFile_uuid() {
        return file_uuid;
    }

    public void setFile_uuid(String file_uuid) {
        this.file_uuid = file_uuid;
    }

    public String getParent_file_uuid() {
        return parent_file_uuid;
    }

    public void setParent_file_uuid(String parent_file_uuid) {
        this.parent_file_uuid = parent_file_uuid;
    }

    public Long getSpace_id() {
        return space_id;
    }

    public void setSpace_id(Long space_id) {
        this.space_id = space_id;
    }

    public boolean getIs_dir() {
        return is_dir;
    }

    public void setIs_dir(boolean is_dir) {
        this.is_dir = is_dir;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_hash() {
        return file_hash;
    }

    public void setFile_hash(String file_hash) {
        this.file_hash = file_hash;
    }

    public String getFile_suffix() {
        return file_suffix;
    }

    public void setFile_suffix(String file_suffix) {
        this.file_suffix = file_suffix;
    }

    public int getFile_size() {
        return file_size;
    }

    /**
     * Being an int, the size can be at most 2147483647 in whatever unit callers store.
     */
    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public boolean getIs_del() {
        return is_del;
    }

    public void setIs_del(boolean is_del) {
        this.is_del = is_del;
    }

    public String getCreate_username() {
        return create_username;
    }

    public void setCreate_username(String create_username) {
        this.create_username = create_username;
    }

    public Long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(Long create_at) {
        this.create_at = create_at;
    }

    public String getUpdate_username() {
        return update_username;
    }

    public void setUpdate_username(String update_username) {
        this.update_username = update_username;
    }

    public Long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(Long update_at) {
        this.update_at = update_at;
    }

    public Integer getFile_classify() {
        return file_classify;
    }

    public void setFile_classify(Integer file_classify) {
        this.file_classify = file_classify;
    }

    public Integer getExternal_type() {
        return external_type;
    }

    public void setExternal_type(Integer external_type) {
        this.external_type = external_type;
    }

    public Long getExternal_id() {
        return external_id;
    }

    public void setExternal_id(Long external_id) {
        this.external_id = external_id;
    }
}
