/*
 * Carries camera-screen options between Android components as a Parcelable. Only photoPath is
 * fixed by the constructor; the rest are mutable settings with defaults.
 */
package cn.nordalix.bizbase.entity

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import cn.nordalix.bizbase.config.SessionManager

class TakePhotoConfig(val photoPath: String) : Parcelable {
    var showAlbum: Boolean = true
    /**
     * This default is read from the session whenever an instance is built, including while
     * unparceling, before the parcel value replaces it.
     */
    var userName: String = SessionManager.getInstance().displayName ?: ""
    var isWebp: Boolean = false
    var btnCustomDrawableId: Int? = null
    var servicePath: String = "/photo/service/go_diy_picture"
    var bundle: Bundle = Bundle()


    /**
     * The write order here must match the reads in createFromParcel exactly, because a Parcel is
     * read by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(photoPath)
        writeInt((if (showAlbum) 1 else 0))
        writeString(userName)
        writeInt((if (isWebp) 1 else 0))
        // writeValue is used because the id may be null; readValue restores it, null included.
        writeValue(btnCustomDrawableId)
        writeString(servicePath)
        writeParcelable(bundle, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TakePhotoConfig> = object : Parcelable.Creator<TakePhotoConfig> {
            override fun createFromParcel(source: Parcel): TakePhotoConfig = TakePhotoConfig(source.readString()!!).apply {
                // Booleans travel as ints, with 1 meaning true.
                showAlbum = 1 == source.readInt()
                userName = source.readString()!!
                isWebp = 1 == source.readInt()
                btnCustomDrawableId = source.readValue(Int::class.java.classLoader) as Int?
                servicePath = source.readString()!!
                bundle = source.readParcelable<Bundle>(Bundle::class.java.classLoader)!!
            }

            override fun newArray(size: Int): Array<TakePhotoConfig?> = arrayOfNulls(size)
        }
    }
}
