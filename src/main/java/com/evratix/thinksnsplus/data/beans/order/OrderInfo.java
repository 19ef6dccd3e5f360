/*
 * Carries one order record with vehicle, device, product, price and timestamp fields, and moves it
 * between Android components as a Parcel. writeToParcel flattens the fields in a fixed sequence,
 * and the Parcel constructor reads them back step for step. CREATOR is the entry point Android
 * uses to call that constructor. The getters and setters expose each field unchanged, and toString
 * prints every field in the same order the parcel uses.
 */
package com.evratix.thinksnsplus.data.beans.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;

public class OrderInfo extends BaseListBean {


    private String vin;
    private String uid;
    /**
     * status, pay_type and is_tcode are integer codes passed through as they are; this class never
     * interprets their values.
     */
    private int status;
    private int pay_type;
    private int is_tcode;
    private String tcode_url;
    /**
     * Money amounts are doubles and travel through the parcel as 8-byte doubles, so a value such
     * as 0.1 keeps its binary rounding rather than being an exact decimal.
     */
    private double tax;
    private double freight;
    private double product_price;
    private double original_price;
    private double pay_price;
    private int pay_jifen;
    private String product_name;
    private String product_name_en;
    private String product_time;
    private String product_type;
    private String device_sn;
    private String created_at;
    private String updated_at;
    private String expiration_start;
    private String expiration_end;
    private String car_make;
    private String car_model;
    private String car_year;
    private String delete_time;
    private String update_time;
    private String create_time;
    private String message;
    /**
     * Boxed so that a missing id can be told apart from 0; the parcel encodes that difference with
     * a presence byte ahead of the value.
     */
    private Long id;
    private String order_no;

    /**
     * Rebuilds an order from a Parcel written by writeToParcel. Each read must match the write of
     * the same type at the same position, because a Parcel carries no field names. One mismatch
     * shifts every value that follows.
     */
    public OrderInfo(Parcel in) {
        message = in.readString();
        // Presence byte: 0 means the writer had a null id and no long follows, while any other
        // value means a long follows. For example, id 42 is written as byte 1 then long 42 and
        // read back as 42, while a null id is written as byte 0 alone and read back as null.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // From here on the reads follow writeToParcel exactly: three strings, three ints, one
        // string, five doubles, one int and then fifteen strings, ending with create_time.
        order_no = in.readString();
        vin = in.readString();
        uid = in.readString();
        status = in.readInt();
        pay_type = in.readInt();
        is_tcode = in.readInt();
        tcode_url = in.readString();
        tax = in.readDouble();
        freight = in.readDouble();
        product_price = in.readDouble();
        original_price = in.readDouble();
        pay_price = in.readDouble();
        pay_jifen = in.readInt();
        product_name = in.readString();
        product_name_en = in.readString();
        product_time = in.readString();
        product_type = in.readString();
        device_sn = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        expiration_start = in.readString();
        expiration_end = in.readString();
        car_make = in.readString();
        car_model = in.readString();
        car_year = in.readString();
        delete_time = in.readString();
        update_time = in.readString();
        create_time = in.readString();
    }

    public String getCar_make() {
        return car_make;
    }

    public String getCar_model() {
        return car_model;
    }

    public String getCar_year() {
        return car_year;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDelete_time() {
        return delete_time;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public String getExpiration_end() {
        return expiration_end;
    }

    public String getExpiration_start() {
        return expiration_start;
    }

    public double getFreight() {
        return freight;
    }

    public Long getId() {
        return id;
    }

    public int getIs_tcode() {
        return is_tcode;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_no() {
        return order_no;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public int getPay_jifen() {
        return pay_jifen;
    }

    public double getPay_price() {
        return pay_price;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_name_en() {
        return product_name_en;
    }

    public double getProduct_price() {
        return product_price;
    }

    public String getProduct_time() {
        return product_time;
    }

    public String getProduct_type() {
        return product_type;
    }

    public int getStatus() {
        return status;
    }

    public double getTax() {
        return tax;
    }

    public String getTcode_url() {
        return tcode_url;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getVin() {
        return vin;
    }

    public void setCar_make(String car_make) {
        this.car_make = car_make;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public void setCar_year(String car_year) {
        this.car_year = car_year;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setExpiration_end(String expiration_end) {
        this.expiration_end = expiration_end;
    }

    public void setExpiration_start(String expiration_start) {
        this.expiration_start = expiration_start;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_tcode(int is_tcode) {
        this.is_tcode = is_tcode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public void setPay_jifen(int pay_jifen) {
        this.pay_jifen = pay_jifen;
    }

    public void setPay_price(double pay_price) {
        this.pay_price = pay_price;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_name_en(String product_name_en) {
        this.product_name_en = product_name_en;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public void setProduct_time(String product_time) {
        this.product_time = product_time;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setTcode_url(String tcode_url) {
        this.tcode_url = tcode_url;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Prints all thirty fields in parcel order; string fields are wrapped in single quotes, and a
     * null string or null id prints as the word null.
     */
    @Override
    public String toString() {
        return "OrderInfo{" +
                "message='" + message + '\'' +
                ", id=" + id +
                ", order_no='" + order_no + '\'' +
                ", vin='" + vin + '\'' +
                ", uid='" + uid + '\'' +
                ", status=" + status +
                ", pay_type=" + pay_type +
                ", is_tcode=" + is_tcode +
                ", tcode_url='" + tcode_url + '\'' +
                ", tax=" + tax +
                ", freight=" + freight +
                ", product_price=" + product_price +
                ", original_price=" + original_price +
                ", pay_price=" + pay_price +
                ", pay_jifen=" + pay_jifen +
                ", product_name='" + product_name + '\'' +
                ", product_name_en='" + product_name_en + '\'' +
                ", product_time='" + product_time + '\'' +
                ", product_type='" + product_type + '\'' +
                ", device_sn='" + device_sn + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", expiration_start='" + expiration_start + '\'' +
                ", expiration_end='" + expiration_end + '\'' +
                ", car_make='" + car_make + '\'' +
                ", car_model='" + car_model + '\'' +
                ", car_year='" + car_year + '\'' +
                ", delete_time='" + delete_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }

    @Override
    public int describeContents () {
        // Returns 0 because only strings, numbers and a byte are written, with no file descriptors
        // in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // message and id are written first, ahead of order_no, even though they are declared last;
        // the constructor reads them in this same order, so both sides must change together.
        dest.writeString(this.message);
        // A presence byte is needed because writeLong takes a primitive long, and unboxing a null
        // id would throw a NullPointerException.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.order_no);
        dest.writeString(this.vin);
        dest.writeString(this.uid);
        dest.writeInt(this.status);
        dest.writeInt(this.pay_type);
        dest.writeInt(this.is_tcode);
        dest.writeString(this.tcode_url);
        dest.writeDouble(this.tax);
        dest.writeDouble(this.freight);
        dest.writeDouble(this.product_price);
        dest.writeDouble(this.original_price);
        dest.writeDouble(this.pay_price);
        dest.writeInt(this.pay_jifen);
        dest.writeString(this.product_name);
        dest.writeString(this.product_name_en);
        dest.writeString(this.product_time);
        dest.writeString(this.product_type);
        dest.writeString(this.device_sn);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.expiration_start);
        dest.writeString(this.expiration_end);
        dest.writeString(this.car_make);
        dest.writeString(this.car_model);
        dest.writeString(this.car_year);
        dest.writeString(this.delete_time);
        dest.writeString(this.update_time);
        dest.writeString(this.create_time);
    }

    /**
     * Android looks up this static field by name when unparceling an OrderInfo; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel (Parcel in) {return new OrderInfo(in);}

        @Override
        public OrderInfo[] newArray (int size) {return new OrderInfo[size];}
    };
}
