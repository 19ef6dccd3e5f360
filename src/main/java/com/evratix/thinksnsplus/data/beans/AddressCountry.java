package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A country or state of the address lists (countryList, stateList): its id and name.
 */
public class AddressCountry implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
