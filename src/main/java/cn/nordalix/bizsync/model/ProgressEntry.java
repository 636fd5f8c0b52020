/*
 * Holds one sync row's progress and flattens it into a Parcel and back. writeToParcel writes key,
 * max and progress in that order, and the Parcel constructor reads them in the same order, so the
 * two must change together or values will land in the wrong fields on the receiving side.
 */
package cn.nordalix.bizsync.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of one sync row: its row key, the full mark and how far it has come. Travels in the
 * PROGRESS broadcast's parcelable list.
 */
public class ProgressEntry implements Parcelable {

    private String key;
    /**
     * The full mark; it travels through the parcel but has no getter here.
     */
    private int max;
    private int progress;

    public ProgressEntry(String key, int max, int progress) {
        this.key = key;
        this.max = max;
        this.progress = progress;
    }

    public String getKey() {
        return key;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeInt(this.max);
        dest.writeInt(this.progress);
    }

    protected ProgressEntry(Parcel in) {
        this.key = in.readString();
        this.max = in.readInt();
        this.progress = in.readInt();
    }

    public static final Parcelable.Creator<ProgressEntry> CREATOR = new Parcelable.Creator<ProgressEntry>() {
        @Override
        public ProgressEntry createFromParcel(Parcel source) {
            return new ProgressEntry(source);
        }

        @Override
        public ProgressEntry[] newArray(int size) {
            return new ProgressEntry[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }
}
