/*
 * Holds one delivered file of a download batch, fixed at construction: its md5, its path and the
 * url it came from. DownloadListener receives it per file and in the final list.
 */
package cn.nordalix.network.file.download;

public class DownloadedFile {
    private final String md5;
    private final String path;
    private final String url;

    public DownloadedFile(String md5, String path, String url) {
        this.md5 = md5;
        this.path = path;
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

    /** The url the file came from. */
    public String getUrl() {
        return url;
    }
}
