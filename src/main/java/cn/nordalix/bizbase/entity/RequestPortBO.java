package cn.nordalix.bizbase.entity;

import java.util.Map;

/** One server request: its port key (e.g. "C04"), its url (host plus path) and the parameters sent. */
public class RequestPortBO {
    private final String portKey;
    private final String url;
    private Map<String, String> paramMap;

    public RequestPortBO(String portKey, String host, String path) {
        this.portKey = portKey;
        this.url = host + path;
    }

    public String getPortKey() {
        return portKey;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, String> paramMap) {
        this.paramMap = paramMap;
    }
}
