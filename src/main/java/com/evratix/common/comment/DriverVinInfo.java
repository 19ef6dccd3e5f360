/*
 * Holds a list of Bean entries, each with make, model, year and vin strings, plus a free_num count
 * and an sn string; every string getter, here and in Bean, turns null into an empty string.
 */
package com.evratix.common.comment;

import java.util.List;

public class DriverVinInfo {


    private List<Bean> list;
    private int free_num;
    private String sn;

    /**
     * Unlike the string getters this has no fallback, so it returns null when no list was set.
     */
    public List<Bean> getList() {
        return list;
    }

    public void setList(List<Bean> list) {
        this.list = list;
    }

    /**
     * An int field, so it reads 0 until a value is set.
     */
    public int getFree_num() {
        return free_num;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }

    public String getSn() {
        if (sn == null) {
            return "";
        }
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Bean is a non-static inner class, so creating one directly with new needs an enclosing
     * DriverVinInfo instance.
     */
    public class Bean {

        private String car_make;
        private String car_model;
        private String car_year;
        private String vin;

        public String getCar_make() {
            if (car_make == null) {
                return "";
            }
            return car_make;
        }

        public void setCar_make(String car_make) {
            this.car_make = car_make;
        }

        public String getVin() {
            if (vin == null) {
                return "";
            }
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getCar_model() {
            if (car_model == null) {
                return "";
            }
            return car_model;
        }

        public void setCar_model(String car_model) {
            this.car_model = car_model;
        }

        public String getCar_year() {
            if (car_year == null) {
                return "";
            }
            return car_year;
        }

        public void setCar_year(String car_year) {
            this.car_year = car_year;
        }
    }
}
