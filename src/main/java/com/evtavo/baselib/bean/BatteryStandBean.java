/*
 * An immutable record of one battery standard picked for a test, passed between screens as a
 * Parcelable. writeToParcel and CREATOR have to keep the same field order: id, name, unit, max,
 * then min.
 */
package com.evtavo.baselib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A battery standard picked for a test: its number, name, unit and the range of its rated value. */
public class BatteryStandBean implements Parcelable {
    private final int id;
    private final String standardName;
    private final String unit;
    private final int maxValue;
    private final int minValue;

    public BatteryStandBean(int id, String standardName, String unit, int maxValue, int minValue) {
        this.id = id;
        this.standardName = standardName;
        this.unit = unit;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    public int getId() {
        return id;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getUnit() {
        return unit;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    @Override
    public int describeContents() {
        // The record holds no file descriptors, so it reports no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads the fields back in this order. A new field has to go in at the
        // same place on both sides.
        dest.writeInt(id);
        dest.writeString(standardName);
        dest.writeString(unit);
        dest.writeInt(maxValue);
        dest.writeInt(minValue);
    }

    public static final Creator<BatteryStandBean> CREATOR = new Creator<BatteryStandBean>() {
        @Override
        public BatteryStandBean createFromParcel(Parcel in) {
            // Arguments are read max before min, as they were written, so swapping the two reads
            // would swap the ends of the range.
            return new BatteryStandBean(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public BatteryStandBean[] newArray(int size) {
            return new BatteryStandBean[size];
        }
    };
}
