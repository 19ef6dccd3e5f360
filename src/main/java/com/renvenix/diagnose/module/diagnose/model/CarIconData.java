/*
 * Serializable holder that groups a list of X431PadDtoSoft items with a MergeBean and three int
 * counters. All of them are set and read through plain accessors.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.evratix.common.bean.MergeBean;

import java.io.Serializable;
import java.util.List;

public class CarIconData implements Serializable {
    /**
     * Each int counter reads 0 until its setter is called.
     */
    private int allowSelectSoftSize;
    private int model_select_number; //车型
    private int reset_select_number; // 复位
    private MergeBean softProductList;
    /**
     * Null until setList is called. The getter hands back this same list reference, so changes a
     * caller makes to it show up here.
     */
    private List<X431PadDtoSoft> list;
    public int getAllowSelectSoftSize() {
        return allowSelectSoftSize;
    }

    public List<X431PadDtoSoft> getList() {
        return list;
    }

    public int getModel_select_number() {
        return model_select_number;
    }

    public int getReset_select_number() {
        return reset_select_number;
    }

    public MergeBean getSoftProductList() {
        return softProductList;
    }

    public void setAllowSelectSoftSize(int allowSelectSoftSize) {
        this.allowSelectSoftSize = allowSelectSoftSize;
    }

    public void setList(List<X431PadDtoSoft> list) {
        this.list = list;
    }

    public void setModel_select_number(int model_select_number) {
        this.model_select_number = model_select_number;
    }

    public void setReset_select_number(int reset_select_number) {
        this.reset_select_number = reset_select_number;
    }

    public void setSoftProductList(MergeBean softProductList) {
        this.softProductList = softProductList;
    }
}
