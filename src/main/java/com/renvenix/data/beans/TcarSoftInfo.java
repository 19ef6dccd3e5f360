/*
 * Holds one software entry as plain fields that are reached only through getters and setters, with
 * no validation, conversion or parceling. Prices stay as strings, while ids, sizes, flags and
 * times are ints. Several field names match fields on OrderInfo.ProductListBean and SoftDocument,
 * but their types can differ: the currency here is an int named cur_id, and the times are ints
 * rather than OrderInfo's longs. Copying values between these classes may therefore need
 * conversion.
 */
package com.renvenix.data.beans;

/**
 * The class implements no Parcelable interface, so unlike OrderInfo it cannot be written into a
 * Parcel as it stands.
 */
public class TcarSoftInfo {
    private int id;
    private int soft_id;
    private String soft_name;
    private String soft_package_id;
    private int soft_applicable_area_id;
    /**
     * The buy, diag and pay prices are kept as text; nothing here parses them or checks their
     * format.
     */
    private String buy_price;
    private String diag_price;
    private int cur_id;
    /**
     * As an int, the size can be at most 2147483647.
     */
    private int file_size;
    private int lan_id;
    private String version_no;
    private String show_version_no;
    private String cover_url;
    private String attention_en;
    /**
     * Both is_open and purchased are plain ints; nothing here limits them to 0 or 1, so any int
     * that is set is stored as given.
     */
    private int is_open;
    private int purchased;
    private String introduction_en;
    private String update_en;
    /**
     * These times are ints, whereas OrderInfo keeps its times as longs. Assigning an OrderInfo
     * time here needs an explicit cast, and that cast keeps only the low 32 bits of any value
     * outside the int range.
     */
    private int update_time;
    private int create_time;
    private int product_type;
    private String pay_price;

    public int getPurchased() {
        return purchased;
    }

    public void setPurchased(int purchased) {
        this.purchased = purchased;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSoft_id() {
        return soft_id;
    }

    public void setSoft_id(int soft_id) {
        this.soft_id = soft_id;
    }

    public int getSoft_applicable_area_id() {
        return soft_applicable_area_id;
    }

    public void setSoft_applicable_area_id(int soft_applicable_area_id) {
        this.soft_applicable_area_id = soft_applicable_area_id;
    }

    public String getSoft_name() {
        return soft_name;
    }

    public void setSoft_name(String soft_name) {
        this.soft_name = soft_name;
    }

    public String getSoft_package_id() {
        return soft_package_id;
    }

    public void setSoft_package_id(String soft_package_id) {
        this.soft_package_id = soft_package_id;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getDiag_price() {
        return diag_price;
    }

    public void setDiag_price(String diag_price) {
        this.diag_price = diag_price;
    }

    public int getCur_id() {
        return cur_id;
    }

    public void setCur_id(int cur_id) {
        this.cur_id = cur_id;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getLan_id() {
        return lan_id;
    }

    public void setLan_id(int lan_id) {
        this.lan_id = lan_id;
    }

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    public String getShow_version_no() {
        return show_version_no;
    }

    public void setShow_version_no(String show_version_no) {
        this.show_version_no = show_version_no;
    }

    public int getProduct_type() {
        return product_type;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getAttention_en() {
        return attention_en;
    }

    public void setAttention_en(String attention_en) {
        this.attention_en = attention_en;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getIntroduction_en() {
        return introduction_en;
    }

    public void setIntroduction_en(String introduction_en) {
        this.introduction_en = introduction_en;
    }

    public String getUpdate_en() {
        return update_en;
    }

    public void setUpdate_en(String update_en) {
        this.update_en = update_en;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }
}
