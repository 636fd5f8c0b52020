/*
 * Parcelable holder of a description, a photo path and a flag telling whether a photo is present,
 * for passing between Android components.
 */
package cn.nordalix.bizbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowDescAndPhotoInfo implements Parcelable {

    private String desc;

    private String photoPath;

    private boolean hasPhoto;

    public ShowDescAndPhotoInfo(String desc, String photoPath, boolean hasPhoto) {
        this.desc = desc;
        this.photoPath = photoPath;
        this.hasPhoto = hasPhoto;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public boolean isHasPhoto() {
        return hasPhoto;
    }

    public void setHasPhoto(boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
    }

    public static final Parcelable.Creator<ShowDescAndPhotoInfo> CREATOR = new Parcelable.Creator<ShowDescAndPhotoInfo>() {

        @Override
        public ShowDescAndPhotoInfo createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the reads follow writeToParcel's order:
            // desc, then photoPath, then the flag as 1 or 0.
            ShowDescAndPhotoInfo bean = new ShowDescAndPhotoInfo(source.readString(), source.readString(), source.readInt() == 1);
            return bean;
        }

        @Override
        public ShowDescAndPhotoInfo[] newArray(int size) {
            return new ShowDescAndPhotoInfo[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match createFromParcel; reordering either side swaps or
        // corrupts values.
        dest.writeString(desc);
        dest.writeString(photoPath);
        // The boolean travels as an int: 1 for true and 0 for false.
        dest.writeInt(hasPhoto ? 1 : 0);
    }
}
