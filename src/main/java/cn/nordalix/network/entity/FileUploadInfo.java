package cn.nordalix.network.entity;

/**
 * One file to upload: its md5 and its path on disk.
 */
public class FileUploadInfo {
    private final String md5;
    private final String path;

    public FileUploadInfo(String md5, String path) {
        this.md5 = md5;
        this.path = path;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }
}
