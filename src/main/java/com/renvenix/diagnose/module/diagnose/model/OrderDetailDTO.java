/*
 * Holds one line of a work order: the software's name, version and price, the currency id for that
 * price, and the detail, software and diagnostic-software ids. Jackson reads and writes it through
 * the field-level @JsonProperty names, which are camelCase keys, while the accessors keep the
 * lowercase spellings.
 */
package com.renvenix.diagnose.module.diagnose.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 工单详细信息
 */
public class OrderDetailDTO implements Serializable {


    /**
     * The JSON key orderDetailId binds to this field; if a payload leaves the key out, the int
     * keeps its default of 0.
     */
    @JsonProperty("orderDetailId")
    private int orderdetailid;
    @JsonProperty("softName")
    private String softname;
    /**
     * Neither version nor price is annotated, so their JSON keys are the field names version and
     * price as written.
     */
    private String version;
    private double price;
    /**
     * Gives the currency of price; the price value itself carries no unit.
     */
    @JsonProperty("currencyId")
    private int currencyid;
    @JsonProperty("softId")
    private int softid;
    @JsonProperty("diagSoftId")
    private int diagsoftid;

    public int getOrderdetailid() {
        return orderdetailid;
    }

    public void setOrderdetailid(int orderdetailid) {
        this.orderdetailid = orderdetailid;
    }

    public String getSoftname() {
        return softname;
    }

    public void setSoftname(String softname) {
        this.softname = softname;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCurrencyid() {
        return currencyid;
    }

    public void setCurrencyid(int currencyid) {
        this.currencyid = currencyid;
    }

    public int getSoftid() {
        return softid;
    }

    public void setSoftid(int softid) {
        this.softid = softid;
    }

    public int getDiagsoftid() {
        return diagsoftid;
    }

    public void setDiagsoftid(int diagsoftid) {
        this.diagsoftid = diagsoftid;
    }

}
