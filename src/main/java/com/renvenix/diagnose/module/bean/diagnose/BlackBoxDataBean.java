/*
 * Holds one record: a numeric id, time and VIN strings, a list of lists of DsBean entries, a raw
 * data string and three further strings, with accessors and a toString that prints every field.
 * The nested token class lets reflection-based JSON code learn the full generic type of the nested
 * lists.
 */
package com.renvenix.diagnose.module.bean.diagnose;

import com.renvenix.diagnose.module.base.BaseModel;

import lib.common.data.json.reflect.TypeHolder;

import java.util.List;

public class BlackBoxDataBean extends BaseModel {
    /**
     * Fixed version id that Java serialization compares when reading stored objects back.
     */
    private static final long serialVersionUID = -3847521618871741706L;

    private Long id;
    private String time;
    private String vin;
    private List<List<DsBean>> dsLists;
    private String data;
    private String expend1;
    private String expend2;
    private String expend3;

    public BlackBoxDataBean() {
    }

    /**
     * Stores every argument as given, including the list reference, so later changes to the
     * caller's list are visible through getDsLists.
     */
    public BlackBoxDataBean(Long id, String time, String vin, List<List<DsBean>> dsLists, String data, String expend1, String expend2, String expend3) {
        this.id = id;
        this.time = time;
        this.vin = vin;
        this.dsLists = dsLists;
        this.data = data;
        this.expend1 = expend1;
        this.expend2 = expend2;
        this.expend3 = expend3;
    }

    public String getData() {
        return data;
    }

    public List<List<DsBean>> getDsLists() {
        return dsLists;
    }

    public String getExpend1() {
        return expend1;
    }

    public String getExpend2() {
        return expend2;
    }

    public String getExpend3() {
        return expend3;
    }

    public Long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getVin() {
        return vin;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDsLists(List<List<DsBean>> dsLists) {
        this.dsLists = dsLists;
    }

    public void setExpend1(String expend1) {
        this.expend1 = expend1;
    }

    public void setExpend2(String expend2) {
        this.expend2 = expend2;
    }

    public void setExpend3(String expend3) {
        this.expend3 = expend3;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        return "BlackBoxDataBean{" +
                "id=" + id +
                ", time='" + time + '\'' +
                ", vin='" + vin + '\'' +
                ", dsLists=" + dsLists +
                ", data='" + data + '\'' +
                ", expend1='" + expend1 + '\'' +
                ", expend2='" + expend2 + '\'' +
                ", expend3='" + expend3 + '\'' +
                '}';
    }

    /**
     * Subclassing the generic holder keeps List<List<DsBean>> in this class's superclass
     * signature. A reflective reader can query that signature at runtime even though erasure drops
     * the type argument from ordinary instances.
     */
    public static class DsListsTypeToken extends TypeHolder<List<List<DsBean>>> {

    }
}
