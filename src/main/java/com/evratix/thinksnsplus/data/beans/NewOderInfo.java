package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/** One page of the user's orders (15 a page). */
public class NewOderInfo {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /** An order: its id, state (1 completed, else unpaid), price, time and the software packages it buys. */
    public static class Data {
        private int id;
        private int status;
        private double pay_price;
        private String created_at;
        private List<Info> infos;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public double getPay_price() {
            return pay_price;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<Info> getInfos() {
            return infos;
        }
    }

    /** One bought item of an order. */
    public static class Info {
        private String soft_package_id;

        public String getSoft_package_id() {
            return soft_package_id;
        }
    }
}
