package cn.nordalix.network.entity;

public class HttpDownloadResult {
    private final String diskPath;

    public HttpDownloadResult(String diskPath) {
        this.diskPath = diskPath;
    }

    /** Where the downloaded file was saved. */
    public String getDiskPath() {
        return diskPath;
    }
}
