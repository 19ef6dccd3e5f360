/*
 * Holds a payment response that Gson fills in: an order number, two product strings and a pay
 * token. Gson matches JSON keys to field names, so renaming a field changes which key it reads.
 */
package com.evratix.thinksnsplus.data.beans.pay;

import com.google.gson.annotations.SerializedName;

public class PayInfo {
    /**
     * Both constants equal the names of the two product fields below, so they can serve as those
     * JSON keys. They are not final and can be reassigned at runtime.
     */
    public static String PRODUCT_NAME_ONE = "one_product";
    public static String PRODUCT_NAME_TWO = "two_product";
    private String order_no;
    private String one_product;
    private String two_product;
    /**
     * Gson reads this field from the key "message" and also accepts "token", but writes it out as
     * "message". If both keys appear, the last one parsed wins.
     */
    @SerializedName(value = "message", alternate = {"token"})
    private String payToken;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOne_product() {
        return one_product;
    }

    public void setOne_product(String one_product) {
        this.one_product = one_product;
    }

    public String getTwo_product() {
        return two_product;
    }

    public void setTwo_product(String two_product) {
        this.two_product = two_product;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    @Override
    public String toString() {
        return "PayInfo{" +
                "payToken='" + payToken + '\'' +
                ", one_product='" + one_product + '\'' +
                ", two_product='" + two_product + '\'' +
                ", order_no='" + order_no + '\'' +
                '}';
    }
}
