package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;

/**
 * One acceleration result: the car it was timed on and its time. The rank list gives speed, the
 * user's own records give speed_time; dataType tells the list which one a row is (1 = own record),
 * and index is the row's place in the rank list.
 */
public class AccelerationTimerInfo extends BaseListBean {
    private String vin;
    private String car_make;
    private String car_model;
    private String car_year;
    private String speed;
    private String speed_time;
    private String create_time;
    private int dataType;
    private int index;

    public String getVin() {
        return vin;
    }

    public String getCar_make() {
        return car_make;
    }

    public String getCar_model() {
        return car_model;
    }

    public String getCar_year() {
        return car_year;
    }

    public String getSpeed() {
        return speed;
    }

    public String getSpeed_time() {
        return speed_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
