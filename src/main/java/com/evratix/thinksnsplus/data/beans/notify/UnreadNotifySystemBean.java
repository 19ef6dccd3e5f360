/*
 * Holds an unread count (badge) and an optional first notification record so they can be passed
 * between Android components as a Parcel or kept through Java serialization. The outer bean writes
 * the count and then nests a FirstBean through writeParcelable. FirstBean nests its DataBean the
 * same way. At each level, the Parcel constructor must read fields back in exactly the order that
 * level's writeToParcel wrote them.
 */
package com.evratix.thinksnsplus.data.beans.notify;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @Describe 未读系统通知数据
 */
public class UnreadNotifySystemBean implements Parcelable, Serializable{
    /**
     * Kept fixed so that serialized instances can still be read after compatible changes to the
     * class; changing it makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = -997902714202410581L;

    private int badge;
    private FirstBean first;

    public UnreadNotifySystemBean() {
    }

    public int getBadge() {
        return badge;
    }

    public FirstBean getFirst() {
        return first;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setFirst(FirstBean first) {
        this.first = first;
    }

    /**
     * One notification record: an id, read and creation timestamps kept as plain strings, and a
     * DataBean payload, each parceled in declaration order.
     */
    public static class FirstBean implements Parcelable ,Serializable{
        private static final long serialVersionUID = 7085004449772047020L;

        private String id;
        private String read_at;
        private String created_at;
        private DataBean data;

        public FirstBean() {
        }

        public String getCreated_at() {
            return created_at;
        }

        public DataBean getData() {
            return data;
        }

        public String getId() {
            return id;
        }

        public String getRead_at() {
            return read_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRead_at(String read_at) {
            this.read_at = read_at;
        }

        @Override
        public int describeContents () {
            return 0;
        }

        @Override
        public void writeToParcel (Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(read_at);
            dest.writeString(created_at);
            // writeParcelable records the concrete class name before the payload, and a null data
            // is written as a null marker that readParcelable turns back into null.
            dest.writeParcelable(data, flags);
        }

        public FirstBean (Parcel in) {
            this.id = in.readString();
            this.read_at = in.readString();
            this.created_at = in.readString();
            // The class loader is passed so the nested DataBean class can be resolved when the
            // parcel is read in another component.
            this.data = in.readParcelable(DataBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<FirstBean> CREATOR = new Parcelable.Creator<FirstBean>() {
            @Override
            public FirstBean createFromParcel (Parcel source) {return new FirstBean(source);}

            @Override
            public FirstBean[] newArray (int size) {return new FirstBean[size];}
        };
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeInt(this.badge);
        // The int comes first and the nested record second; the Parcel constructor relies on this
        // order, and swapping the two would misalign every later read.
        dest.writeParcelable(this.first, flags);
    }

    public UnreadNotifySystemBean (Parcel in) {
        this.badge = in.readInt();
        this.first = in.readParcelable(FirstBean.class.getClassLoader());
    }

    public static final Creator<UnreadNotifySystemBean> CREATOR = new Creator<UnreadNotifySystemBean>() {
        @Override
        public UnreadNotifySystemBean createFromParcel (Parcel source) {return new UnreadNotifySystemBean(source);}

        @Override
        public UnreadNotifySystemBean[] newArray (int size) {return new UnreadNotifySystemBean[size];}
    };
}
