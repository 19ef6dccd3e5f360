package com.evratix.thinksnsplus.data.beans;

/** A place from the location search; parent is the area that holds it. */
public class LocationBean {
    private String name;
    private LocationBean parent;

    public void setParent(LocationBean parent) {
        this.parent = parent;
    }

    /** The place's name after its parent's, e.g. "Guangdong Shenzhen". */
    public static String getlocation(LocationBean locationBean) {
        if (locationBean.parent == null) {
            return locationBean.name;
        }
        return getlocation(locationBean.parent) + " " + locationBean.name;
    }
}
