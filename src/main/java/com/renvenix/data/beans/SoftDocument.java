/*
 * Holds three text values as plain fields with getters and setters and no other logic; the same
 * three field names also appear on TcarSoftInfo, but nothing here copies values between the two.
 */
package com.renvenix.data.beans;

public class SoftDocument {
    private String attention_en;
    private String introduction_en;
    private String update_en;

    public String getAttention_en() {
        return attention_en;
    }

    public void setAttention_en(String attention_en) {
        this.attention_en = attention_en;
    }

    public String getIntroduction_en() {
        return introduction_en;
    }

    public void setIntroduction_en(String introduction_en) {
        this.introduction_en = introduction_en;
    }

    public String getUpdate_en() {
        return update_en;
    }

    public void setUpdate_en(String update_en) {
        this.update_en = update_en;
    }

}
