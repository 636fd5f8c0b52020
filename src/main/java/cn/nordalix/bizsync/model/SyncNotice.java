/*
 * Bundles a batch of SyncItems with a user id, a title, a type code and a silent flag, and moves
 * them across processes as a Parcelable. Within this class only the Parcel constructor sets the
 * fields, reading them in the order writeToParcel wrote them; there are getters but no setters.
 */
package cn.nordalix.bizsync.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SyncNotice implements Parcelable {

    private int type;
    private long userId; // 用户 id
    private String title;
    private boolean silent; // 是否以静默方式同步
    private List<SyncItem> items; // 同步项列表

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isSilent() {
        return silent;
    }

    public List<SyncItem> getItems() {
        return items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // The item list is written right after type, each element through SyncItem's own
        // writeToParcel. createTypedArrayList with SyncItem.CREATOR reverses this on the reading
        // side.
        dest.writeTypedList(this.items);
        dest.writeLong(this.userId);
        dest.writeString(this.title);
        // silent travels as the int 1 or 0, and only a 1 reads back as true.
        dest.writeInt(this.silent ? 1 : 0);
    }

    protected SyncNotice(Parcel in) {
        this.type = in.readInt();
        this.items = in.createTypedArrayList(SyncItem.CREATOR);
        this.userId = in.readLong();
        this.title = in.readString();
        this.silent = in.readInt() == 1;
    }

    public static final Parcelable.Creator<SyncNotice> CREATOR = new Parcelable.Creator<SyncNotice>() {
        @Override
        public SyncNotice createFromParcel(Parcel source) {
            return new SyncNotice(source);
        }

        @Override
        public SyncNotice[] newArray(int size) {
            return new SyncNotice[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(title).append("\r\n");
        stringBuilder.append("userId=" + userId).append("\r\n");
        stringBuilder.append("silent=" + silent).append("\r\n");
        stringBuilder.append("----------------").append("\r\n");
        // Items are numbered from 0, so a two-item notice prints lines starting "0-" and "1-"
        // between the dashed separators.
        for (int i=0; i < items.size(); i++) {
            SyncItem syncItem = items.get(i);
            stringBuilder.append(i + "-" + syncItem)
                    .append("\r\n");
        }
        stringBuilder.append("----------------").append("\r\n");
        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
