/*
 * Carries a single int result code across processes. The code starts at -1 and the default
 * constructor leaves it there; only the Parcel constructor, reading the one int that writeToParcel
 * wrote, sets another value.
 */
package cn.nordalix.bizsync.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncResultCode implements Parcelable {
    /**
     * A code that was not read from a Parcel reports -1.
     */
    private int code = -1;

    public int getCode() {
        return code;
    }

    public SyncResultCode() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
    }

    protected SyncResultCode(Parcel in) {
        this.code = in.readInt();
    }

    public static final Parcelable.Creator<SyncResultCode> CREATOR = new Parcelable.Creator<SyncResultCode>() {
        @Override
        public SyncResultCode createFromParcel(Parcel source) {
            return new SyncResultCode(source);
        }

        @Override
        public SyncResultCode[] newArray(int size) {
            return new SyncResultCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
