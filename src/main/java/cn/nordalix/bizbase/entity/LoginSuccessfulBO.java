/*
 * Holds the values one successful login produces (user, token, server and enterprise resource
 * details) as plain mutable fields with one getter and one setter each and no checks, so every
 * field stays null until its setter is called.
 */
package cn.nordalix.bizbase.entity;

/** What a successful login hands to SessionManager.saveLoginInfo. */
public class LoginSuccessfulBO {
    /**
     * Boxed Long, so a caller that unboxes it into a long before it is set gets a
     * NullPointerException.
     */
    private Long userId;
    private String userName;
    private String realName;
    /**
     * Kept exactly as set; this class neither transforms nor clears it.
     */
    private String pwd;
    private String token;
    private String serverId;
    private String serverHost;
    private String enterpriseId;
    /**
     * Boxed Integer that may be null; compare or unbox it only after a null check.
     */
    private Integer enterpriseResVer;
    private String enterpriseResUrl;
    /**
     * Boxed Boolean with three states (true, false, and null when never set), so an if on
     * getUseServerId() throws while it is null.
     */
    private Boolean useServerId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Integer getEnterpriseResVer() {
        return enterpriseResVer;
    }

    public void setEnterpriseResVer(Integer enterpriseResVer) {
        this.enterpriseResVer = enterpriseResVer;
    }

    public String getEnterpriseResUrl() {
        return enterpriseResUrl;
    }

    public void setEnterpriseResUrl(String enterpriseResUrl) {
        this.enterpriseResUrl = enterpriseResUrl;
    }

    public Boolean getUseServerId() {
        return useServerId;
    }

    public void setUseServerId(Boolean useServerId) {
        this.useServerId = useServerId;
    }
}
