package com.evratix.thinksnsplus.data.beans.order;

import java.util.List;

/** What a vehicle/device may buy (user/getProductDetail): the products, the user's points, and the T-code page. */
public class ProductDetail {
    private int is_tcode;
    private String tcode_url;
    private List<ProductBean> product;
    private List<CreditBean> credit;

    public int getIs_tcode() {
        return is_tcode;
    }

    public String getTcode_url() {
        return tcode_url;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public List<CreditBean> getCredit() {
        return credit;
    }

    /** One product: its period, the current term (e_start "1" when it starts on purchase) and its prices. */
    public static class ProductBean {
        private String product_time;
        private String create_time;
        private String e_start;
        private String e_end;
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

    /** The user's points. */
    public static class CreditBean {
        private int sum;

        public int getSum() {
            return sum;
        }
    }
}
