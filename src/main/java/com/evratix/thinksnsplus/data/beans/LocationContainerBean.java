package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/** A location search hit: the area (tree) and the places inside it (items). */
public class LocationContainerBean {
    private LocationBean tree;
    private List<LocationBean> items;

    public LocationBean getTree() {
        return tree;
    }

    public List<LocationBean> getItems() {
        return items;
    }
}

