package com.renvenix.data.beans;

import java.util.List;

/** A delivery address with the freight rates the server offers for it (one per speed type). */
public class AddressBean {
    private List<Freight> freight;

    public List<Freight> getFreight() {
        return freight;
    }

    /** One freight rate: speed_type 1 slow, 2 fast. */
    public static class Freight {
        private int id;
        private int speed_type;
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
