package com.evratix.thinksnsplus.data.beans;

/**
 * The request body of an order to create or price (OrderClient.createOrder / getOderPayInfo): the product
 * getProductDetail offers (the car's VIN, the device, the product type and its plan, the soft package) and
 * the channel the order list asks by.
 */
public class SubmitPayInfo {
    private final String vin;
    private final String device_sn;
    private final int product_name;
    private final String product_time;
    private final String soft_package_id;
    private final String channel;

    public SubmitPayInfo(String vin, String device_sn, int product_name, String product_time, String soft_package_id,
                         String channel) {
        this.vin = vin;
        this.device_sn = device_sn;
        this.product_name = product_name;
        this.product_time = product_time;
        this.soft_package_id = soft_package_id;
        this.channel = channel;
    }
}
