/*
 * Mutable carrier for one certificate request: public fields hold the caller's culture, exp and
 * iat calendars, saml bytes, tool type, user id and vin. Each field has a plain getter and setter
 * with no checks, so null is stored and returned exactly as given.
 */
package app.util;

import javax.xml.datatype.XMLGregorianCalendar;

public class CertificateRequest {
    public String culture;
    public XMLGregorianCalendar exp;
    public XMLGregorianCalendar iat;
    /**
     * The setter stores the caller's array itself, so later changes to that array show through
     * getSaml.
     */
    public byte[] saml;
    public String toolType;
    public String userId;
    public String vin;

    public String getCulture() {
        return culture;
    }

    public XMLGregorianCalendar getExp() {
        return exp;
    }

    public XMLGregorianCalendar getIat() {
        return iat;
    }

    public byte[] getSaml() {
        return saml;
    }

    public String getToolType() {
        return toolType;
    }

    public String getUserId() {
        return userId;
    }

    public String getVin() {
        return vin;
    }

    public void setCulture(String value) {
        this.culture = value;
    }

    public void setExp(XMLGregorianCalendar value) {
        this.exp = value;
    }

    public void setIat(XMLGregorianCalendar value) {
        this.iat = value;
    }

    public void setSaml(byte[] value) {
        this.saml = value;
    }

    public void setToolType(String value) {
        this.toolType = value;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public void setVin(String value) {
        this.vin = value;
    }
}
