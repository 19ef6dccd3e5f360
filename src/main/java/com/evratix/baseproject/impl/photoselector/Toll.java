package com.evratix.baseproject.impl.photoselector;

import java.io.Serializable;

/** The paid state of an image: whether the reader bought it, its price, its paid type ("read", ...) and paid node. */
public class Toll implements Serializable {
    private Boolean paid;
    private Long toll_money;
    private String toll_type_string;
    private Integer paid_node;

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public void setToll_money(Long toll_money) {
        this.toll_money = toll_money;
    }

    public void setToll_type_string(String toll_type_string) {
        this.toll_type_string = toll_type_string;
    }

    public void setPaid_node(Integer paid_node) {
        this.paid_node = paid_node;
    }
}
