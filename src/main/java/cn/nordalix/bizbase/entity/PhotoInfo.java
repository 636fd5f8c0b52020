package cn.nordalix.bizbase.entity;

/**
 * One photo of a description: its file (md5, local path, download url), where it was taken and
 * how a photo grid shows it (showType 1 the take-photo tile, 2 a photo).
 */
public class PhotoInfo {
    private String md5;
    private String path;
    private String url;
    private int showType;
    private Double latitude;
    private Double longitude;
    private String address;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
