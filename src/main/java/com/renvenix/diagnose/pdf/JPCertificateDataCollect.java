/*
 * Parses slash-separated certificate text into vehicle fields and renders those fields as
 * localized label/value text. fillData splits the input strings and picks fields by position. It
 * converts two date fields to Japanese era dates through convertDateToJPDate and turns two weight
 * fields into kilogram strings; the remaining fields are filled only through setters.
 * toString(Context) builds newline-separated plain text that stays empty unless produceDate is
 * set, while toStringWithoutlicensePlate builds an HTML-style fragment that leaves out the licence
 * plate. All fields start as empty strings, so callers see "" rather than null unless a setter
 * stores null.
 */
package com.renvenix.diagnose.pdf;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.config2.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class JPCertificateDataCollect implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form's version id stable across builds.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each field starts as an empty string, and both render methods skip any field that is empty,
     * so an unset field produces no output.
     */
    private String produceDate = "";
    private String make = "";
    private String module = "";
    private String originalID = "";
    private String engineID = "";
    private String moduleID = "";
    private String functionID = "";
    private String expireDate = "";
    private String vin = "";
    private String licensePlate = "";
    private String odo = "";
    private String color = "";
    private String state = "";
    private String epipodiumWeight = "";
    private String rearAxleWeight = "";
    private String fuel = "";

    /**
     * 将 yyMMdd / yyMM 格式的日期转换为日本年号日期
     */
    public String convertDateToJPDate (String sourceDate){
        String year = "";
        String month = "";
        String jpDate = "";
        String time = "";
        // Precondition: sourceDate starts with two digits. A string shorter than two characters
        // makes substring throw StringIndexOutOfBoundsException, and non-digits make
        // Integer.valueOf below throw NumberFormatException.
        year = sourceDate.substring(0,2);
        // Six characters yield month and day, four yield the month only, and any other length
        // keeps only the era year. The two-digit parts are copied as they are, so "04" stays
        // "04月".
        if (sourceDate.length() == 6){
            month = sourceDate.substring(2,4) + "月" + sourceDate.substring(4,6) + "日";
        }else if(sourceDate.length() == 4){
            month = sourceDate.substring(2,4) + "月" ;
        } else{
            month = "";
        }

        String nowYear = DateUtils.getCurrentTime("YYYY");
        // The two-digit year is placed in the century whose candidate lies nearer the current
        // year, and a tie takes the 1900s branch. Example with current year 2024 and input
        // "230415": 1923 is 101 years away and 2023 is 1 year away, so 2023 is used.
        if (Math.abs(Integer.valueOf("19" + year) - Integer.valueOf(nowYear)) > Math.abs(Integer.valueOf("20" + year) - Integer.valueOf(nowYear))){
            time = "20" + year;
            // From 2019 the year is counted in 令和, with 2019 as year 1, so 2023 - 2019 + 1 = 5
            // gives 令和5年04月15日. The years 2000 to 2018 fall to 平成, so 2005 gives 17.
            if ((Integer.valueOf(time) - 2019) >= 0){
                time = "令和" + (Integer.valueOf(time) - 2019 + 1) +"年";
            }else{
                time = "平成" + (Integer.valueOf(time) -1989 + 1) +"年";
            }
            jpDate = time + month;
        }else{
            time = "19" + year;
            // In the 1900s branch, 1989 and later map to 平成 (1998 gives 10), and earlier years map
            // to 昭和 counted from 1926 (1980 gives 55).
            if (Integer.valueOf(time) - 1989 >= 0){
                time = "平成" + (Integer.valueOf(time) - 1989 + 1) +"年";
            }else{
                time = "昭和" + (Integer.valueOf(time) -1926 + 1) +"年";
            }
            jpDate = time + month;
        }
        MLog.i("jpcert", "sourceDate=" + sourceDate + ", result=" + jpDate);
        return jpDate;
    }

    /**
     * Returns false for a null or empty list and when the split arrays are too short. A list of
     * any size other than 3 or 5 falls through and returns true without changing any field.
     */
    public boolean fillData (ArrayList<String> datas){
        if(datas == null || datas.size() == 0){
            return false;
        }
        // With three strings only the first two are parsed; the third is never read.
        if(datas.size() == 3){
            // The index slash-separated fields require at least 11 parts in the first string and 6
            // in the second. Fewer parts return false.
            String contexts[] = datas.get(0).split("/");
            String contextDetails[] = datas.get(1).split("/");
            if(contexts.length >= 11 && contextDetails.length >= 6){
                // contexts[3] must be at least nine characters long: its first five become
                // moduleID and characters 5 to 8 become functionID, and a shorter part makes
                // substring throw.
                setModuleID(contexts[3].substring(0,5));
                setFunctionID(contexts[3].substring(5,9));
                // contexts[4] holds the expiry date and contexts[5] the production date, both in
                // the yyMMdd or yyMM form that convertDateToJPDate handles.
                setExpireDate(convertDateToJPDate(contexts[4]));
                setProduceDate(convertDateToJPDate(contexts[5]));
                setOriginalID(contexts[6]);
                // Appending "0" before parsing multiplies the value by ten, so both "95" and "095"
                // become 950kg. A non-numeric part throws NumberFormatException.
                setEpipodiumWeight(Integer.valueOf(contexts[7] + "0") +"kg");
                setRearAxleWeight(Integer.valueOf(contexts[10] + "0") + "kg");
                // The second string supplies the licence plate, VIN and engine id at positions 2,
                // 4 and 5.
                setLicensePlate(contextDetails[2]);
                setVin(contextDetails[4]);
                setEngineID(contextDetails[5]);
            }else{
                return false;
            }
        }else if(datas.size() == 5){
            // With five strings, the first three are joined into one text and the last two into
            // another before splitting. A field cut across two strings is therefore rejoined; no
            // separator is inserted between the strings.
            String context = datas.get(0) + datas.get(1) + datas.get(2);
            String contextDetail = datas.get(3) + datas.get(4);
            String contexts[] = context.split("/");
            String contextDetails[] = contextDetail.split("/");
            // Each index here is one lower than in the three-string layout, so the minimum lengths
            // drop to 10 and 5.
            if(contexts.length >= 10 && contextDetails.length >= 5){
                setModuleID(contexts[2].substring(0,5));
                setFunctionID(contexts[2].substring(5,9));
                setExpireDate(convertDateToJPDate(contexts[3]));
                setProduceDate(convertDateToJPDate(contexts[4]));
                setOriginalID(contexts[5]);
                setEpipodiumWeight(Integer.valueOf(contexts[6]+ "0") + "kg");
                setRearAxleWeight(Integer.valueOf(contexts[9]+ "0") + "kg");
                setLicensePlate(contextDetails[1]);
                setVin(contextDetails[3]);
                setEngineID(contextDetails[4]);
            }else{
                return false;
            }
        }

        return true;
    }

    /**
     * Getters return the stored strings unchanged; fillData has already formatted the dates and
     * weights before storing them.
     */
    public String getColor() {
        return color;
    }

    public String getEngineID() {
        return engineID;
    }

    public String getEpipodiumWeight() {
        return epipodiumWeight;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getFuel() {
        return fuel;
    }

    public String getFunctionID() {
        return functionID;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getMake() {
        return make;
    }

    public String getModule() {
        return module;
    }

    public String getModuleID() {
        return moduleID;
    }

    public String getOdo() {
        return odo;
    }

    public String getOriginalID() {
        return originalID;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public String getRearAxleWeight() {
        return rearAxleWeight;
    }

    public String getState() {
        return state;
    }


    public String getVin() {
        return vin;
    }

    /**
     * Setters store values unchanged. make, module, odo, color, state and fuel are filled only
     * this way, because fillData never sets them.
     */
    public void setColor(String color) {
        this.color = color;
    }

    public void setEngineID(String engineID) {
        this.engineID = engineID;
    }

    public void setEpipodiumWeight(String epipodiumWeight) {
        this.epipodiumWeight = epipodiumWeight;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setFunctionID(String functionID) {
        this.functionID = functionID;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public void setOdo(String odo) {
        this.odo = odo;
    }

    public void setOriginalID(String originalID) {
        this.originalID = originalID;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public void setRearAxleWeight(String rearAxleWeight) {
        this.rearAxleWeight = rearAxleWeight;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Labels come from string resources and are joined to their values with a full-width colon,
     * one line per non-empty field.
     */
    public String toString (Context context){
        String info = "";

        info += TextUtils.isEmpty(produceDate) ? "" : context.getResources().getString(R.string.key_produce_date) + "："
                + produceDate + "\n";
        // Nothing more is appended unless produceDate produced a line, so an object with no
        // production date renders as an empty string even when other fields are set.
        if(info.length() != 0){
            info +=  TextUtils.isEmpty(make) ? "" : context.getResources().getString(R.string.key_make) + "："
                    + make + "\n";
            info +=  TextUtils.isEmpty(module) ? "" : context.getResources().getString(R.string.key_module) + "："
                    + module + "\n";
            info +=  TextUtils.isEmpty(originalID) ? "" : context.getResources().getString(R.string.key_original_id) + "：" +
                    originalID + "\n";
            info +=  TextUtils.isEmpty(engineID) ? "" : context.getResources().getString(R.string.key_engine_id) + "："
                    + engineID  + "\n";
            info +=  TextUtils.isEmpty(moduleID) ?  "" : context.getResources().getString(R.string.key_module_id) + "：" +
                    moduleID  + "\n";
            info += TextUtils.isEmpty(functionID) ? "" : context.getResources().getString(R.string.key_function_id) + "：" + functionID  +"\n";

            info +=  TextUtils.isEmpty(expireDate) ? "" : context.getResources().getString(R.string.key_expire_date) +
                    "：" + expireDate  + "\n";

            // The licence plate is included here, unlike in the HTML-style output of
            // toStringWithoutlicensePlate.
            info +=  TextUtils.isEmpty(vin) ? "" : context.getResources().getString(R.string.key_vin) + "：" + vin  + "\n";
            info +=  TextUtils.isEmpty(licensePlate) ? "" : context.getResources().getString(R.string.key_license_plate) + "：" +licensePlate  + "\n";

            info += TextUtils.isEmpty(odo) ? "" : context.getResources().getString(R.string.key_odo) + "：" + odo   + "\n";
            info +=  TextUtils.isEmpty(color) ? "" : context.getResources().getString(R.string.key_color) + "："
                    + color  + "\n";
            info +=  TextUtils.isEmpty(state) ? "" : context.getResources().getString(R.string.key_state) + "："
                    + state   + "\n";
            info +=  TextUtils.isEmpty(epipodiumWeight) ? ""  : context.getResources().getString(R.string.key_epipodium_weight) + "："
                    + epipodiumWeight  + "\n";
            info +=  TextUtils.isEmpty(rearAxleWeight) ? "" : context.getResources().getString(R.string.key_rearAxle_weight) + "："
                    + rearAxleWeight  + "\n";
            info +=  TextUtils.isEmpty(fuel) ? "" : context.getResources().getString(R.string.key_fuel) + "："
                    + fuel   + "\n";
        }
        return info;
    }
    /**
     * Each non-empty field becomes two line breaks, then the bold label with a full-width colon,
     * then the value. The licence plate is never written, and the expiry date follows the
     * production date directly. Unlike toString(Context), no single field controls the rest, and
     * the result is "" when every field is empty.
     */
    public String toStringWithoutlicensePlate(Context context){
        String info = "";
        StringBuilder stringBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(produceDate)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_produce_date) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(produceDate);
        }
        if(!TextUtils.isEmpty(expireDate)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_expire_date) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(expireDate);
        }
        if(!TextUtils.isEmpty(make)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_make) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(make);
        }
        if(!TextUtils.isEmpty(module)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_module) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(module);
        }
        if(!TextUtils.isEmpty(originalID)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_original_id) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(originalID);
        }
        if(!TextUtils.isEmpty(engineID)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_engine_id) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(engineID);
        }
        if(!TextUtils.isEmpty(moduleID)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_module_id) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(moduleID);
        }
        if(!TextUtils.isEmpty(functionID)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_function_id) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(functionID);
        }
        if(!TextUtils.isEmpty(vin)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_vin) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(vin);
        }
        if(!TextUtils.isEmpty(odo)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_odo) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(odo);
        }
        if(!TextUtils.isEmpty(color)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_color ) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(color);
        }
        if(!TextUtils.isEmpty(state)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_state) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(state);
        }
        if(!TextUtils.isEmpty(epipodiumWeight)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_epipodium_weight) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(epipodiumWeight);
        }
        if(!TextUtils.isEmpty(rearAxleWeight)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_rearAxle_weight) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(rearAxleWeight);
        }
        if(!TextUtils.isEmpty(fuel)){
            stringBuilder.append("<br><br><b>");
            stringBuilder.append(context.getResources().getString(R.string.key_fuel) + "：");
            stringBuilder.append("</b>");
            stringBuilder.append(fuel);
        }
        info = stringBuilder.toString();
        return info;
    }
}
