/*
 * Holds one entry of the shop's address book: contact name, phone number and email, plus a postal
 * address split into country, state, city, two street fields and zip code. It is Serializable, so
 * it can be passed whole, for example as an Android Intent extra. Every field is a String except
 * is_default.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A delivery address of the shop's address book; is_default 1 marks the default one.
 */
public class ShopAddress implements Serializable {
    /**
     * There is no setter for it here, so code that changes the other fields cannot change the id.
     */
    private String id;
    private String first_name;
    private String last_name;
    private String phone_number;
    private String email;
    private String country;
    private String state;
    private String city;
    private String street_address;
    private String street_address_add;
    /**
     * Kept as text, so leading zeros in a zip code are kept.
     */
    private String zip_code;
    /**
     * An int flag rather than a boolean, so it is compared with 1 instead of being tested as true.
     */
    private int is_default;

    public String getId() {
        return id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getEmail() {
        return email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public String getStreet_address() {
        return street_address;
    }

    public String getStreet_address_add() {
        return street_address_add;
    }

    public String getZip_code() {
        return zip_code;
    }

    public int getIs_default() {
        return is_default;
    }

    /**
     * Setting 1 here does not clear the flag on any other ShopAddress object.
     */
    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setStreet_address(String street_address) {
        this.street_address = street_address;
    }

    public void setStreet_address_add(String street_address_add) {
        this.street_address_add = street_address_add;
    }
}
