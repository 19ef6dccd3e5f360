package com.evratix.baseproject.bluetooth.elm;

import java.util.ArrayList;
import java.util.List;

/**
 * One data-stream item the ELM adapter answered (an OBD-II mode 01 PID): its title and unit and
 * either an integer or a decimal value; PIDs that carry several values hold them in listValue
 * (state 1).
 */
public class DataStream {
    private int id;
    /** The request that asked for it, e.g. 010C. */
    private String pid;
    private int state;
    private String title;
    private String unit;
    private int iValue;
    private double dValue;
    private List<DataStreamBean> listValue;

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setiValue(int iValue) {
        this.iValue = iValue;
    }

    public void setdValue(double dValue) {
        this.dValue = dValue;
    }

    public String getPid() {
        return pid;
    }

    public int getState() {
        return state;
    }

    public String getUnit() {
        return unit;
    }

    public int getiValue() {
        return iValue;
    }

    public double getdValue() {
        return dValue;
    }

    public List<DataStreamBean> getListValue() {
        return listValue;
    }

    public void addListValue(DataStreamBean bean) {
        if (listValue == null) {
            listValue = new ArrayList<>();
        }
        listValue.add(bean);
    }
}
