/*
 * Holds one topic of a topic list and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in one fixed order, and CREATOR reads them back in exactly that
 * order. Adding, removing or moving a field therefore means changing both places together.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;

/** A topic in a topic list; the hot list marks its topics as hot. */
public class TopicListBean extends BaseListBean implements Parcelable {
    private Long id;
    private boolean isHotTopic;
    private String name;
    private String desc;
    /** The cover image's url. */
    private String logo;
    private UserInfoBean creator_user;
    private int feeds_count;
    private boolean has_followed;

    public void setIsHotTopic(boolean isHotTopic) {
        this.isHotTopic = isHotTopic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id distinct from any number, which writeLong could not do;
        // readValue in CREATOR reverses it.
        dest.writeValue(id);
        // Booleans travel as one byte, 1 or 0, and any non-zero byte is read back as true.
        dest.writeByte(isHotTopic ? (byte) 1 : (byte) 0);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(logo);
        // The creator goes through Java serialization, which UserInfoBean implements; a null
        // creator comes back as null.
        dest.writeSerializable(creator_user);
        dest.writeInt(feeds_count);
        dest.writeByte(has_followed ? (byte) 1 : (byte) 0);
    }

    public static final Creator<TopicListBean> CREATOR = new Creator<TopicListBean>() {
        @Override
        public TopicListBean createFromParcel(Parcel source) {
            TopicListBean bean = new TopicListBean();
            // Reads must follow the write order above exactly; reading one field out of place
            // shifts every later field.
            bean.id = (Long) source.readValue(Long.class.getClassLoader());
            bean.isHotTopic = source.readByte() != 0;
            bean.name = source.readString();
            bean.desc = source.readString();
            bean.logo = source.readString();
            bean.creator_user = (UserInfoBean) source.readSerializable();
            bean.feeds_count = source.readInt();
            bean.has_followed = source.readByte() != 0;
            return bean;
        }

        @Override
        public TopicListBean[] newArray(int size) {
            return new TopicListBean[size];
        }
    };

    /** Topic pages go on after the last topic's id. */
    @Override
    public Long getMaxId() {
        return id;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsHotTopic() {
        return isHotTopic;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public UserInfoBean getCreator_user() {
        return creator_user;
    }

    public int getFeeds_count() {
        return feeds_count;
    }

    public boolean isHas_followed() {
        return has_followed;
    }

    public void setHas_followed(boolean has_followed) {
        this.has_followed = has_followed;
    }
}
