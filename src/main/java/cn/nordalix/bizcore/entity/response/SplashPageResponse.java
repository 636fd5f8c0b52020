package cn.nordalix.bizcore.entity.response;

import cn.nordalix.network.response.BaseBizResponse;

/**
 * The boot page: shown from show_time to end_time (seconds); url is absent when there is none.
 */
public class SplashPageResponse extends BaseBizResponse {
    private Long show_time;
    private Long end_time;
    private String url;

    public Long getShow_time() {
        return show_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public String getUrl() {
        return url;
    }
}
