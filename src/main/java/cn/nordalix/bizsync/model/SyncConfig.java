/*
 * Holds one sync task's settings (enable flag, retry count, interval, URL and size limit) as plain
 * get/set fields, and carries them across processes as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in step, because CREATOR rebuilds an instance by reading the fields back
 * in the order they were written.
 */
package cn.nordalix.bizsync.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable sync settings; SyncControlService keeps a task's state in them.
 */
public class SyncConfig implements Parcelable {
    private boolean enabled;
    private int retryTimes;
    private int interval;
    private String url;
    private int maxSize;

    public boolean getEnabled() {
        return enabled;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public String getUrl() {
        return url;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as retryTimes, interval, enabled, url, maxSize, which is not the
        // declaration order. The Parcel constructor below must read in exactly this order, or
        // values land in the wrong fields.
        dest.writeInt(this.retryTimes);
        dest.writeInt(this.interval);
        // The boolean goes out as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeInt(this.maxSize);
    }

    public SyncConfig() {
    }

    protected SyncConfig(Parcel in) {
        this.retryTimes = in.readInt();
        this.interval = in.readInt();
        this.enabled = in.readByte() != 0;
        this.url = in.readString();
        this.maxSize = in.readInt();
    }

    public static final Parcelable.Creator<SyncConfig> CREATOR = new Parcelable.Creator<SyncConfig>() {
        @Override
        public SyncConfig createFromParcel(Parcel source) {
            return new SyncConfig(source);
        }

        @Override
        public SyncConfig[] newArray(int size) {
            return new SyncConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
