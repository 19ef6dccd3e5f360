package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/** One page of the user's orders (15 a page). */
public class NewOderInfo {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /** An order: its id and the software packages it buys. */
    public static class Data {
        private int id;
        private List<Info> infos;

        public int getId() {
            return id;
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
