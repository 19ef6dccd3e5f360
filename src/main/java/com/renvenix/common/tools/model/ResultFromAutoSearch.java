/*
 * Holds one auto search result through plain getters and setters. Each field starts empty rather
 * than null, so a result nobody filled reads as no VIN and no matches.
 */
package com.renvenix.common.tools.model;

import java.util.ArrayList;

/** The result of an auto search: the VIN read and the softwares that match it. */
public class ResultFromAutoSearch {
    private String vin = "";
    private String softIds = "";
    private String[] softArray = new String[0];
    private ArrayList<AutoSearchSoftInfo> autoSearchSoftInfoArrayList = new ArrayList<>();

    public String getVin() { return vin; }
    public void setVin(String vin) { this.vin = vin; }
    public String getSoftIds() { return softIds; }
    public void setSoftIds(String softIds) { this.softIds = softIds; }
    public String[] getSoftArray() { return softArray; }
    public void setSoftArray(String[] softArray) { this.softArray = softArray; }
    /**
     * Returns the stored list itself, so a caller's changes alter this result; a setter can still
     * put null back.
     */
    public ArrayList<AutoSearchSoftInfo> getAutoSearchSoftInfoArrayList() { return autoSearchSoftInfoArrayList; }
    public void setAutoSearchSoftInfoArrayList(ArrayList<AutoSearchSoftInfo> list) { this.autoSearchSoftInfoArrayList = list; }
}
