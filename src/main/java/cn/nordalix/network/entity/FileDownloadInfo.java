package cn.nordalix.network.entity;

/**
 * One file to download: its md5, where to save it, and up to three urls tried in turn.
 */
public class FileDownloadInfo {
    private final String md5;
    private final String path;
    private final String url1;
    private final String url2;
    private final String url3;

    public FileDownloadInfo(String md5, String path, String url1, String url2, String url3) {
        this.md5 = md5;
        this.path = path;
        this.url1 = url1;
        this.url2 = url2;
        this.url3 = url3;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

    public String[] getUrls() {
        return new String[]{url1, url2, url3};
    }
}
