package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * A shop banner of getBannerList: img_link is the page the banner opens.
 */
public class ShopBanner implements Serializable {
    private String img_link;

    public String getImg_link() {
        return img_link;
    }
}
