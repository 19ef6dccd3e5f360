/*
 * Carries a certification request's id and status between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order: id, then status.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/** The user's certification request; status is copied into the user's VerifiedBean. */
public class UserCertificationInfo implements Parcelable {
    private Long id;
    private long status;

    public long getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null id survive the trip; status is a primitive, always has a value,
        // and goes as a plain long.
        dest.writeValue(id);
        dest.writeLong(status);
    }

    public static final Creator<UserCertificationInfo> CREATOR = new Creator<UserCertificationInfo>() {
        @Override
        public UserCertificationInfo createFromParcel(Parcel source) {
            UserCertificationInfo info = new UserCertificationInfo();
            info.id = (Long) source.readValue(Long.class.getClassLoader());
            // Reads in the order written above; swapping these two calls would misread both
            // fields.
            info.status = source.readLong();
            return info;
        }

        @Override
        public UserCertificationInfo[] newArray(int size) {
            return new UserCertificationInfo[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(long status) {
        this.status = status;
    }
}
