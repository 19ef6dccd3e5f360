/*
 * Carries one exchange request: the same caller fields as the certificate request (culture, exp,
 * iat, saml, tool type, user id, vin) plus an ordered list of FrameExchange entries, each pairing
 * request bytes with response bytes. Values are set through plain setters and read back unchanged;
 * the frame list has no setter and is filled through its getter.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class ExchangeRequest {

    public List<FrameExchange> frames;
    public String culture;
    public XMLGregorianCalendar exp;
    public XMLGregorianCalendar iat;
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

    /**
     * Lazily creates an empty list, so callers may add frames straight to the returned live list;
     * the public field stays null until this is first called.
     */
    public List<FrameExchange> getFrames() {
        if (frames == null) {
            frames = new ArrayList<>();
        }
        return frames;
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

    /**
     * Both arrays are stored by reference, unlike FramePair, which copies its inputs.
     */
    public static class FrameExchange {
        public byte[] requestFrames;
        public byte[] responseFrames;

        public byte[] getRequestFrames() {
            return requestFrames;
        }

        public byte[] getResponseFrames() {
            return responseFrames;
        }

        public void setRequestFrames(byte[] value) {
            this.requestFrames = value;
        }

        public void setResponseFrames(byte[] value) {
            this.responseFrames = value;
        }
    }
}
