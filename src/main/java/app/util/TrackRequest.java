/*
 * Carries one track request: user id, tool type, culture, vin, saml and the exp and iat calendars
 * as in the other requests, plus a session id, the user certificate bytes, a buffer byte array and
 * an ordered list of request and response frame pairs. Scalar fields have plain setters; the frame
 * list is reached only through its getter, which creates it on demand. The nested FrameExchange
 * has the same shape as the one in ExchangeRequest but is a separate type, so values cannot be
 * passed between the two without copying fields.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class TrackRequest {
    public byte[] buffer;
    public String culture;
    public XMLGregorianCalendar exp;
    public List<FrameExchange> frames;
    public XMLGregorianCalendar iat;
    public byte[] saml;
    public String sessionId;
    public String toolType;
    public byte[] userCertificate;
    public String userId;
    public String vin;

    public byte[] getBuffer() {
        return buffer;
    }

    public String getCulture() {
        return culture;
    }

    public XMLGregorianCalendar getExp() {
        return exp;
    }

    /**
     * Never returns null: the first call stores a new empty list in the field, and later calls
     * return that same list, so additions by callers persist.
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

    public String getSessionId() {
        return sessionId;
    }

    public String getToolType() {
        return toolType;
    }

    public byte[] getUserCertificate() {
        return userCertificate;
    }

    public String getUserId() {
        return userId;
    }

    public String getVin() {
        return vin;
    }

    public void setBuffer(byte[] value) {
        this.buffer = value;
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

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public void setToolType(String value) {
        this.toolType = value;
    }

    public void setUserCertificate(byte[] value) {
        this.userCertificate = value;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public void setVin(String value) {
        this.vin = value;
    }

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
