/*
 * Describes one row to sync: its key, target module, weight, the services that handle it, two
 * resource targets and a Bundle of row data. An instance is built from a row key and filled
 * through setters, or rebuilt from a Parcel through CREATOR, which reads the fields back in the
 * order writeToParcel wrote them. toString gives a two-line dump for logs.
 */
package cn.nordalix.bizsync.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class SyncItem implements Parcelable {

    private List<String> serviceNames;
    private int weight; // 权重值
    /**
     * Only the constructors set this, and there is no setter, so the key stays fixed once the item
     * exists.
     */
    private String rowKey;
    private String moduleName; // 同步的模块名
    private Bundle rowBundle;
    private String resourceTarget1;
    private String resourceTarget2;

    public String getResourceTarget1() {
        return resourceTarget1;
    }

    public void setResourceTarget1(String resourceTarget1) {
        this.resourceTarget1 = resourceTarget1;
    }

    public String getResourceTarget2() {
        return resourceTarget2;
    }

    public void setResourceTarget2(String resourceTarget2) {
        this.resourceTarget2 = resourceTarget2;
    }

    public String getRowKey() {
        return rowKey;
    }

    public List<String> getServiceNames() {
        return serviceNames;
    }

    public void setServiceNames(List<String> serviceNames) {
        this.serviceNames = serviceNames;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Bundle getRowBundle() {
        return rowBundle;
    }

    public void setRowBundle(Bundle rowBundle) {
        this.rowBundle = rowBundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as weight, rowKey, serviceNames, resourceTarget1, resourceTarget2,
        // moduleName, rowBundle. The Parcel constructor reads the same sequence, so the two must
        // change together.
        dest.writeInt(this.weight);
        dest.writeString(this.rowKey);
        dest.writeStringList(this.serviceNames);
        dest.writeString(this.resourceTarget1);
        dest.writeString(this.resourceTarget2);
        dest.writeString(this.moduleName);
        dest.writeBundle(this.rowBundle);
    }

    protected SyncItem(Parcel in) {
        this.weight = in.readInt();
        this.rowKey = in.readString();
        this.serviceNames = in.createStringArrayList();
        this.resourceTarget1 = in.readString();
        this.resourceTarget2 = in.readString();
        this.moduleName = in.readString();
        this.rowBundle = in.readBundle();
    }

    public static final Parcelable.Creator<SyncItem> CREATOR = new Parcelable.Creator<SyncItem>() {
        @Override
        public SyncItem createFromParcel(Parcel source) {
            return new SyncItem(source);
        }

        @Override
        public SyncItem[] newArray(int size) {
            return new SyncItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only rowKey is set here; weight starts at 0 and every other field at null until its setter
     * runs.
     */
    public SyncItem(String rowKey) {
        this.rowKey = rowKey;
    }

    @Override
    public String toString() {
        String weightContent = "weight=" + weight;
        String rowKeyConent = ",rowKey=" + rowKey;
        String moduleNameConent = ",moduleName=" + moduleName;
        String target1Conent = ",resourceTarget1=" + resourceTarget1;
        String target2Conent = ",resourceTarget2=" + resourceTarget2;
        String rowBundleConent = ",rowBundle=" + rowBundle;
        String serviceNamesConent = "   serviceNames=" + TextUtils.join(",", serviceNames);
        // Example: weight 2, rowKey "r1" and nothing else set gives
        // "weight=2,rowKey=r1,moduleName=null,resourceTarget1=null,resourceTarget2=null,rowBundle=null".
        // That is followed by a CRLF, three spaces, and "serviceNames=" with the names joined by
        // commas, such as "a,b".
        return weightContent + rowKeyConent + moduleNameConent + target1Conent + target2Conent + rowBundleConent + "\r\n" + serviceNamesConent;
    }
}
