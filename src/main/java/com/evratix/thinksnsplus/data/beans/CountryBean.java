package com.evratix.thinksnsplus.data.beans;

/**
 * A country of the address form: its id (the states are asked for by it), name and telephone code.
 */
public class CountryBean {
    private int id;
    private String country;
    private String phone_code;

    public int getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone_code() {
        return phone_code;
    }
}
