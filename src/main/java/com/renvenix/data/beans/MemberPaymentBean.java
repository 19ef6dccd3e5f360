/*
 * Collects the values for one payment order as a Serializable holder: device, price, product and
 * payment codes, card fields, and address and postage ids. Only sku is normalized; every other
 * field stores and returns exactly what was set.
 */
package com.renvenix.data.beans;

import java.io.Serializable;

public class MemberPaymentBean implements Serializable {

    private String device_sn;
    private float pay_price;
    private String sku;
    private int type;   //商品类型：1:会员中心，2:应用商店，4:VCI盒子，5:门店,6:专业版
    private int pay_type;  //支付类型:0:网页支付,1:信用卡,2:支付宝,3:微信
    private float shipping;
    private String card_no;
    private String card_year;
    private String card_month;
    /**
     * address_id and postageId are primitives, so an unset one reads 0 rather than null and cannot
     * be told apart from an explicit 0.
     */
    private int address_id;
    private int postageId;
    private String card_cvv;
    private int member_type_id; //购买会员类型:1:普通会员,2:铜牌会员,3:金牌会员,4:VIP会员,5:钻石会员,6:至尊会员


    public int getAddress_id() {
        return address_id;
    }

    public String getCard_cvv() {
        return card_cvv;
    }

    public String getCard_month() {
        return card_month;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCard_year() {
        return card_year;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public int getMember_type_id() {
        return member_type_id;
    }

    public float getPay_price() {
        return pay_price;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getPostageId() {
        return postageId;
    }

    public float getShipping() {
        return shipping;
    }

    /**
     * Returns "" instead of null, which covers a bean whose setSku was never called: a new
     * instance gives "" here even though the field is still null.
     */
    public String getSku() {
        return sku == null ? "" : sku;
    }

    public int getType() {
        return type;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setCard_cvv(String card_cvv) {
        this.card_cvv = card_cvv;
    }

    public void setCard_month(String card_month) {
        this.card_month = card_month;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setCard_year(String card_year) {
        this.card_year = card_year;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setMember_type_id(int member_type_id) {
        this.member_type_id = member_type_id;
    }

    public void setPay_price(float pay_price) {
        this.pay_price = pay_price;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPostageId(int postageId) {
        this.postageId = postageId;
    }

    public void setShipping(float shipping) {
        this.shipping = shipping;
    }

    /**
     * Null is turned into "" on the way in, so together with getSku a caller never sees null;
     * setSku(null) followed by getSku() yields "".
     */
    public void setSku(String sku) {
        this.sku = sku == null ? "" : sku;
    }

    public void setType(int type) {
        this.type = type;
    }
}
