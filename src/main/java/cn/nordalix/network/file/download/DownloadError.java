package cn.nordalix.network.file.download;

/**
 * A file that none of its urls delivered: key is its md5, msg the last failure.
 */
public class DownloadError {
    private final String key;
    private final String msg;

    public DownloadError(String key, String msg) {
        this.key = key;
        this.msg = msg;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }
}
