/*
 * Carries an order's software id and name, serial number and currency id, and maps them to the
 * camelCase JSON keys softId, softName, serialNo and currencyId through field annotations.
 */
package com.renvenix.diagnose.module.diagnose.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class OrderInfo implements Serializable {

    @JsonProperty("softId")
    private int softid;

    /**
     * Reads currencyid, which is declared at the end of the class; a Java field can be used
     * anywhere in its class, whatever its position.
     */
    public int getCurrencyid() {
        return currencyid;
    }

    public void setCurrencyid(int currencyid) {
        this.currencyid = currencyid;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public int getSoftid() {
        return softid;
    }

    public void setSoftid(int softid) {
        this.softid = softid;
    }

    @JsonProperty("softName")
    private String softname;

    public String getSoftname() {
        return softname;
    }

    public void setSoftname(String softname) {
        this.softname = softname;
    }

    @JsonProperty("serialNo")
    private String serialno;
    @JsonProperty("currencyId")
    private int currencyid;

}
