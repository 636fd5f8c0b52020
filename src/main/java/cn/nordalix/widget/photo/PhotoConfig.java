/*
 * Holds the optional settings of the photo grid: tile size, whether photos may be added and
 * deleted, and whether URL photos are downloaded in the background. A null field means unset, and
 * PhotoListAdapter replaces nulls with 58, false and false.
 */
package cn.nordalix.widget.photo;

public class PhotoConfig {
    private Integer itemSize;//照片大小
    private Boolean addEnabled;//允许增加照片
    private Boolean asyncLoad;//是否异步加载照片

    public Boolean getAddEnabled() {
        return addEnabled;
    }

    public void setAddEnabled(Boolean addEnabled) {
        this.addEnabled = addEnabled;
    }

    public Boolean getAsyncLoad() {
        return asyncLoad;
    }

    public void setAsyncLoad(Boolean asyncLoad) {
        this.asyncLoad = asyncLoad;
    }

    public Integer getItemSize() {
        return itemSize;
    }

    public void setItemSize(Integer itemSize) {
        this.itemSize = itemSize;
    }
}
