/*
 * Holds one USER row and lets it travel between Android components as a Parcelable. writeToParcel
 * flattens the seven stored fields, and CREATOR rebuilds a User from them in the same order. The
 * transient spell exists only in memory.
 */
package cn.nordalix.bizcore.db.dataobject.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "USER".
 */
public class User implements Parcelable {

	private Long id;
	private String user_name;
	private String real_name;
	private String email;
	private String mobile;
	private Long update_at;
	private Long delete_at;

	/** Pinyin of the real name for sorting and the index bar; not stored. */
	private transient String spell;

	public User(Long id, String user_name, String real_name, String email, String mobile, Long update_at, Long delete_at) {
		this.id = id;
		this.user_name = user_name;
		this.real_name = real_name;
		this.email = email;
		this.mobile = mobile;
		this.update_at = update_at;
		this.delete_at = delete_at;
	}

	public User() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getReal_name() {
		return real_name;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Long getUpdate_at() {
		return update_at;
	}

	public void setUpdate_at(Long update_at) {
		this.update_at = update_at;
	}

	public Long getDelete_at() {
		return delete_at;
	}

	public void setDelete_at(Long delete_at) {
		this.delete_at = delete_at;
	}

	public String getSpell() {
		return spell;
	}

	public void setSpell(String spell) {
		this.spell = spell;
	}

	/** The person picker hands its lists of users to its pages in a Bundle. */
	public static final Creator<User> CREATOR = new Creator<User>() {
		@Override
		public User createFromParcel(Parcel in) {
			// Reads back in the exact order writeToParcel writes: id, user_name, real_name, email,
			// mobile, update_at, delete_at. Reordering one side alone shifts every later field.
			// spell is not read, so a copied User has spell null until setSpell runs again.
			return new User((Long) in.readValue(Long.class.getClassLoader()), in.readString(), in.readString(),
					in.readString(), in.readString(), (Long) in.readValue(Long.class.getClassLoader()),
					(Long) in.readValue(Long.class.getClassLoader()));
		}

		@Override
		public User[] newArray(int size) {
			return new User[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue, not writeLong, is used for the three Long fields. A null id, update_at or
		// delete_at therefore comes back as null instead of failing on unboxing.
		dest.writeValue(id);
		dest.writeString(user_name);
		dest.writeString(real_name);
		dest.writeString(email);
		dest.writeString(mobile);
		dest.writeValue(update_at);
		dest.writeValue(delete_at);
	}
}
