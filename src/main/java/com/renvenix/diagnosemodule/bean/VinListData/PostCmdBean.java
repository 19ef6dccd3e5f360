/*
 * Holds one command for posting to the VIN list server, under the names data, type, property and
 * calc_id; it declares setters only, so nothing in this class reads the fields back.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * A command as posted to the VIN list server.
 */
public class PostCmdBean extends BasicBean {
    private String data;
    private String type;
    private String property;
    private String calc_id;

    public void setData(String data) { this.data = data; }
    public void setType(String type) { this.type = type; }
    public void setProperty(String property) { this.property = property; }
    public void setCalc_id(String calc_id) { this.calc_id = calc_id; }
}
