package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An item of a paged list: maxId is the cursor the next page is asked from.
 */
public class BaseListBean implements Parcelable, Serializable {
    private Long maxId;

    public BaseListBean() {
    }

    protected BaseListBean(Parcel in) {
        maxId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(maxId);
    }
}
