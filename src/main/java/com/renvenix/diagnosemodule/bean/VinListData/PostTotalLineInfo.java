/*
 * Carries the bus lines found on one vehicle for a VIN list post: the VIN and a list of line
 * entries, each giving an id, protocol, pin, baud rate and data, together with that data's length,
 * all as text.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

import java.util.ArrayList;

/**
 * The bus lines of a vehicle as posted to the VIN list server.
 */
public class PostTotalLineInfo extends BasicBean {
    private String vin;
    private ArrayList<CanDataListBean> can_data_list;

    public void setVin(String vin) { this.vin = vin; }
    public void setCan_data_list(ArrayList<CanDataListBean> can_data_list) { this.can_data_list = can_data_list; }

    /**
     * One line entry, filled only through setters like the outer bean; data_length is stored apart
     * from data, so nothing here keeps the two consistent.
     */
    public static class CanDataListBean extends BasicBean {
        private String id;
        private String protocol_type;
        private String communicate_pin;
        private String baud_rate;
        private String data;
        private String data_length;

        public void setId(String id) { this.id = id; }
        public void setProtocol_type(String protocol_type) { this.protocol_type = protocol_type; }
        public void setCommunicate_pin(String communicate_pin) { this.communicate_pin = communicate_pin; }
        public void setBaud_rate(String baud_rate) { this.baud_rate = baud_rate; }
        public void setData(String data) { this.data = data; }
        public void setData_length(String data_length) { this.data_length = data_length; }
    }
}
