/*
 * Holds one entry's descriptive fields (names, prices as text, image links, integer flags and
 * times) and moves them between Android components as a Parcelable. writeToParcel flattens the
 * fields into a Parcel, and CREATOR rebuilds an instance by handing that Parcel to the Parcel
 * constructor, which must read the same fields in the same order. The no-argument constructor plus
 * the setters serve ordinary construction.
 */
package com.renvenix.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {
    private int id;
    private String soft_name;//产品名称
    private String soft_package_id;//例如: 1001
    /**
     * Kept as text rather than a number, so arithmetic on it needs parsing first, and a null or
     * malformed value makes that parse throw.
     */
    private String diag_price;//"8888.00"
    private int lan_id;//(1代表中文)
    private int product_type;
    private String icon_url;
    private String cover_url;
    private String device_detail;//android无 返回空字符串
    private int update_time;
    private int create_time;
    private int is_new;
    private String desc;
    private String pay_price;//read only if equals 0, free
    private String buy_url;

    private int is_buy;

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getDevice_detail() {
        return device_detail;
    }

    public String getDiag_price() {
        return diag_price;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getId() {
        return id;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getLan_id() {
        return lan_id;
    }

    public int getProduct_type() {
        return product_type;
    }

    public String getSoft_name() {
        return soft_name;
    }

    public String getSoft_package_id() {
        return soft_package_id;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDevice_detail(String device_detail) {
        this.device_detail = device_detail;
    }

    public void setDiag_price(String diag_price) {
        this.diag_price = diag_price;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setLan_id(int lan_id) {
        this.lan_id = lan_id;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public void setSoft_name(String soft_name) {
        this.soft_name = soft_name;
    }

    public void setSoft_package_id(String soft_package_id) {
        this.soft_package_id = soft_package_id;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: id, soft_name, soft_package_id, diag_price, lan_id,
        // product_type, icon_url, cover_url, device_detail, update_time, create_time, is_new,
        // desc, pay_price, is_buy, buy_url. Adding a field means adding it at the same position in both
        // places.
        dest.writeInt(this.id);
        dest.writeString(this.soft_name);
        dest.writeString(this.soft_package_id);
        dest.writeString(this.diag_price);
        dest.writeInt(this.lan_id);
        dest.writeInt(this.product_type);
        dest.writeString(this.icon_url);
        dest.writeString(this.cover_url);
        dest.writeString(this.device_detail);
        dest.writeInt(this.update_time);
        dest.writeInt(this.create_time);
        dest.writeInt(this.is_new);
        dest.writeString(this.desc);
        dest.writeString(this.pay_price);
        dest.writeInt(this.is_buy);
        // buy_url goes out last, so the Parcel constructor must read it last; appending new fields
        // after it leaves every earlier read position unchanged.
        dest.writeString(this.buy_url);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default one; an
     * instance built here starts with every int at 0 and every string null.
     */
    public DeviceInfo() {
    }

    /**
     * Reads must mirror writeToParcel exactly, since each readInt or readString consumes the next
     * value: swapping the lan_id and product_type reads silently exchanges those two values, and
     * dropping one read shifts every later field. A null written by writeString comes back as
     * null.
     */
    public DeviceInfo(Parcel in) {
        this.id = in.readInt();
        this.soft_name = in.readString();
        this.soft_package_id = in.readString();
        this.diag_price = in.readString();
        this.lan_id = in.readInt();
        this.product_type = in.readInt();
        this.icon_url = in.readString();
        this.cover_url = in.readString();
        this.device_detail = in.readString();
        this.update_time = in.readInt();
        this.create_time = in.readInt();
        this.is_new = in.readInt();
        this.desc = in.readString();
        this.pay_price = in.readString();
        this.is_buy = in.readInt();
        this.buy_url = in.readString();
    }

    /**
     * Android looks this up by reflection under the exact name CREATOR, so it must stay public,
     * static and final; createFromParcel delegates to the Parcel constructor, and newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
