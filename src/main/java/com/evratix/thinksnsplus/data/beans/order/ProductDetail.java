/*
 * Holds the product detail reply as fields readable only through getters. The reply and both
 * nested types are Serializable, so the whole reply can be put into an Intent or Bundle.
 */
package com.evratix.thinksnsplus.data.beans.order;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getProductDetail: the purchasable plans of a vehicle, the user's credit and whether a T-code pays it (is_tcode 0: yes, tcode_url its page).
 */
public class ProductDetail implements Serializable {
    /**
     * A list that was never filled is null rather than empty, so callers check it before
     * iterating; the same holds for credit.
     */
    private List<ProductBean> product;
    private List<Credit> credit;
    private int is_tcode;
    private String tcode_url;

    public List<ProductBean> getProduct() {
        return product;
    }

    public List<Credit> getCredit() {
        return credit;
    }

    public int getIs_tcode() {
        return is_tcode;
    }

    public String getTcode_url() {
        return tcode_url;
    }

    /**
     * One purchasable plan. Its time fields are kept as text, unparsed.
     */
    public static class ProductBean implements Serializable {
        private String product_time;
        private String create_time;
        private String e_start;
        private String e_end;
        /**
         * Prices, tax and freight are doubles with no setters; any that were never filled read as
         * 0.0.
         */
        private double product_price;
        private double original_price;
        private double tax;
        private double freight;

        public String getProduct_time() {
            return product_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getE_start() {
            return e_start;
        }

        public String getE_end() {
            return e_end;
        }

        public double getProduct_price() {
            return product_price;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public double getTax() {
            return tax;
        }

        public double getFreight() {
            return freight;
        }
    }

    /**
     * Each credit entry carries only a sum; the reply holds these entries as a list.
     */
    public static class Credit implements Serializable {
        private int sum;

        public int getSum() {
            return sum;
        }
    }
}
