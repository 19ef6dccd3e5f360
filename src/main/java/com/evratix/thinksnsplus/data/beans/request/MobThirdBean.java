/*
 * Holds one third-party account's profile and credential fields (names, gender, icon, home link,
 * user id, token and two expiry values) as a mutable bean that can be handed between Android
 * components through a Parcel. The Parcel constructor and writeToParcel must read and write the
 * same eleven fields in the same order and with the same types, and CREATOR rebuilds an instance
 * by calling that constructor. Getters and setters expose each field on its own, with no checks on
 * their values.
 */
package com.evratix.thinksnsplus.data.beans.request;

import android.os.Parcel;
import android.os.Parcelable;

public class MobThirdBean implements Parcelable {
    private String thirdName;
    private String expiresIn;
    private String resume;
    private int gender;
    private int secretType;
    private String nickname;
    private String icon;
    /**
     * 主页链接
     */
    private String snsUserUrl;
    private String userID;

    /**
     * Kept as a long, apart from the string expiresIn, and written to the Parcel with writeLong
     * just before the token.
     */
    private long expiresTime;
    private String token;

    /**
     * Reads fields in exactly the sequence writeToParcel writes them: three strings, two ints,
     * four strings, a long, then the token string. A Parcel carries no field names, so adding,
     * removing or reordering a field on only one side shifts every later read onto the wrong
     * value.
     */
    public MobThirdBean(Parcel in) {
        this.thirdName = in.readString();
        this.expiresIn = in.readString();
        this.resume = in.readString();
        this.gender = in.readInt();
        this.secretType = in.readInt();
        this.nickname = in.readString();
        this.icon = in.readString();
        this.snsUserUrl = in.readString();
        this.userID = in.readString();

        this.expiresTime = in.readLong();
        this.token = in.readString();
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public int getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getResume() {
        return resume;
    }

    public int getSecretType() {
        return secretType;
    }

    public String getSnsUserUrl() {
        return snsUserUrl;
    }

    public String getThirdName() {
        return thirdName;
    }

    public String getToken() {
        return token;
    }

    public String getUserID() {
        return userID;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setSecretType(int secretType) {
        this.secretType = secretType;
    }

    public void setSnsUserUrl(String snsUserUrl) {
        this.snsUserUrl = snsUserUrl;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        // Joins every field into one string; null strings print as "null" inside the quotes.
        return "MobThirdBean{" +
                "thirdName='" + thirdName + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", resume='" + resume + '\'' +
                ", gender=" + gender +
                ", secretType=" + secretType +
                ", nickname='" + nickname + '\'' +
                ", icon='" + icon + '\'' +
                ", snsUserUrl='" + snsUserUrl + '\'' +
                ", userID='" + userID + '\'' +
                ", expiresTime=" + expiresTime +
                ", token='" + token + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean writes only strings, ints and a long, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this sequence must be made in the Parcel constructor too.
        dest.writeString(this.thirdName);
        dest.writeString(this.expiresIn);
        dest.writeString(this.resume);
        dest.writeInt(this.gender);
        dest.writeInt(this.secretType);
        dest.writeString(this.nickname);
        dest.writeString(this.icon);
        dest.writeString(this.snsUserUrl);
        dest.writeString(this.userID);

        dest.writeLong(this.expiresTime);
        dest.writeString(this.token);
    }

    /**
     * Android finds this through the public static field named CREATOR, so the name and modifiers
     * must stay.
     */
    public static final Parcelable.Creator<MobThirdBean> CREATOR = new Parcelable.Creator<MobThirdBean>() {
        @Override
        public MobThirdBean createFromParcel(Parcel source) {
            return new MobThirdBean(source);
        }

        @Override
        public MobThirdBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new MobThirdBean[size];
        }
    };
}
