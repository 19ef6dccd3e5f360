package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * Reply of getPointTax: the tax and product price of the order, the points that can be spent and the freight.
 */
public class PointTaxesBean implements Serializable {
    private float tax;
    private int point;
    private float product_price;
    private int freight;

    public float getTax() {
        return tax;
    }

    public int getPoint() {
        return point;
    }

    public float getProduct_price() {
        return product_price;
    }

    public int getFreight() {
        return freight;
    }
}
