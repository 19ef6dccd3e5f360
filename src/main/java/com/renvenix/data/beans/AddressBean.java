/*
 * Holds a delivery address and its freight rates read-only: no field has a setter, so only
 * reflection (such as a JSON library) or the class itself can fill them, and unset fields stay
 * null or 0.
 */
package com.renvenix.data.beans;

import java.util.List;

/** A delivery address with the freight rates the server offers for it (one per speed type). */
public class AddressBean {
    private int id;
    private String name;
    private String mobile;
    private String phone;
    private String zip_code;
    private String country;
    private String address;
    private String province;
    private String city;
    private String district;
    private String detail;
    private int is_default;
    private List<Freight> freight;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getZip_code() {
        return zip_code;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isDefault() {
        // Only the value 1 counts as default; 0 and any other number give false.
        return is_default == 1;
    }

    public List<Freight> getFreight() {
        // Returns the stored list itself, which is null if it was never filled.
        return freight;
    }

    /** One freight rate: speed_type 1 slow, 2 fast. */
    public static class Freight {
        private int id;
        private int speed_type;
        /**
         * This is the price of this rate as a double; no currency is kept with it.
         */
        private double price;

        public int getId() {
            return id;
        }

        public int getSpeedType() {
            return speed_type;
        }

        public double getPrice() {
            return price;
        }
    }
}
