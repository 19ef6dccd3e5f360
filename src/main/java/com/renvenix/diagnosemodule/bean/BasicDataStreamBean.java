package com.renvenix.diagnosemodule.bean;

import com.renvenix.diagnosemodule.utils.MeasureConversionBean;
import com.renvenix.diagnosemodule.utils.MeasureObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * One data stream item as the software sends it (id, title, value, unit, standard value, value status),
 * shown in the unit system of currconversionType (0 = as sent, 1 = imperial) or in the unit the user
 * chose for this stream (mapDataStreamID2ChoiceUnit: {id: conversion type} to the index in getUnitList()).
 */
public class BasicDataStreamBean extends BasicBean {
    public static int currconversionType = 0;
    public static HashMap<HashMap<String, Integer>, Integer> mapDataStreamID2ChoiceUnit = new HashMap<>();

    private String id;
    private String title;
    private String translation_title;
    private String help;
    private Integer sn;
    private String valuestatus;
    private String subdatastreams;
    private boolean bGrapValidDataFor94Type;
    public String value;
    public String unit;
    public String standardvalue;
    private ArrayList<String> unitList = new ArrayList<>();

    public String getId() { return this.id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return this.title; }
    public void setTitle(String title) { this.title = title; }
    public String getTranslation_title() { return this.translation_title; }
    public String getHelp() { return this.help; }
    public Integer getSn() { return this.sn; }
    public String getValuestatus() { return this.valuestatus; }
    public String getSubdatastreams() { return this.subdatastreams; }
    public void setSubdatastreams(String subdatastreams) { this.subdatastreams = subdatastreams; }
    public boolean isbGrapValidDataFor94Type() { return this.bGrapValidDataFor94Type; }
    public String getValue() { return this.value; }
    public void setValue(String value) { this.value = value; }
    public String getUnit() { return this.unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getStandardvalue() { return this.standardvalue; }
    public ArrayList<String> getUnitList() { return this.unitList; }

    public boolean isCanChangeUnit() { return this.unitList.size() > 1; }

    /** The value as a number; NaN when it is none. */
    public Double getDbValue() {
        try {
            return Double.valueOf(value.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /**
     * Lists the units this stream can be shown in (the unit sent and, where one is known, its imperial
     * unit) and turns value and unit into the chosen one.
     */
    public void doConversion() {
        unitList = new ArrayList<>();
        if (unit == null) return;
        unitList.add(unit);
        MeasureObject measure = MeasureConversionBean.getImperialMap().get(unit.trim().toLowerCase());
        if (measure == null) return;
        unitList.add(measure.getUnit());
        HashMap<String, Integer> key = new HashMap<>();
        key.put(id, currconversionType);
        Integer choice = mapDataStreamID2ChoiceUnit.get(key);
        if ((choice == null ? currconversionType : choice) == 1 && !getDbValue().isNaN()) {
            value = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(measure.toValue(getDbValue()));
            unit = measure.getUnit();
        }
    }
}
