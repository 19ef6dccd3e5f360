package com.evratix.thinksnsplus.data.beans;

/** The parcel tracking of an order; each Info is one tracking event (PhysicalAdapter shows them). */
public class PhysicalInfo {
    public static class Info {
        private String time;
        private String events;

        public String getTime() {
            return time;
        }

        public String getEvents() {
            return events;
        }
    }
}
