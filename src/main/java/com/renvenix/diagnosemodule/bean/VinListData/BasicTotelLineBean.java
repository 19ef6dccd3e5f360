/*
 * Holds one bus line of the vehicle: its id, protocol type, communication pin, baud rate, data and
 * dataDiamonLength, every one kept as a string, the baud rate included. Only getters are declared.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * A bus line (CAN) of the vehicle.
 */
public class BasicTotelLineBean extends BasicBean {
    private String id;
    private String protocolType;
    private String communicatePin;
    private String baud_rate;
    private String data;
    private String dataDiamonLength;

    public String getId() { return this.id; }
    public String getProtocolType() { return this.protocolType; }
    public String getCommunicatePin() { return this.communicatePin; }
    public String getBaud_rate() { return this.baud_rate; }
    public String getData() { return this.data; }
    public String getDataDiamonLength() { return this.dataDiamonLength; }
}
