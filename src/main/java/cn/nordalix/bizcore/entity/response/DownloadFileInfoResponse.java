package cn.nordalix.bizcore.entity.response;

import cn.nordalix.network.response.BaseBizResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The download urls of the files asked for, one entry per md5 that the server holds.
 */
public class DownloadFileInfoResponse extends BaseBizResponse {
    @SerializedName("items")
    private List<DownloadFileInfo> urlList;

    public List<DownloadFileInfo> getUrlList() {
        return urlList;
    }

    public static class DownloadFileInfo {
        private String md5;
        private List<String> path;

        public String getMd5() {
            return md5;
        }

        public List<String> getPath() {
            return path;
        }
    }
}
