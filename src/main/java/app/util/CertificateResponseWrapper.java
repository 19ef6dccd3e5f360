/*
 * Holds the result of a certificate request: the outer class only wraps one nested
 * CertificateResponse, which carries a success flag, the user certificate bytes, a session id, an
 * error description and exp and iat calendars. Fields are public and the accessors add no checks,
 * so a missing nested response or field simply reads as null, and success reads as false.
 */
package app.util;

import javax.xml.datatype.XMLGregorianCalendar;

public class CertificateResponseWrapper {
    public CertificateResponse certificateResponse;

    public CertificateResponse getCertificateResponse() {
        return certificateResponse;
    }

    public void setCertificateResponse(CertificateResponse value) {
        this.certificateResponse = value;
    }

    /**
     * A freshly built instance reports failure, since success starts false until setSuccess(true)
     * is called.
     */
    public static class CertificateResponse {
        public boolean success;
        /**
         * Stored and returned by reference; no copy is made in either direction.
         */
        public byte[] userCertificate;
        public String sessionId;
        public String errorDescription;
        public XMLGregorianCalendar iat;
        public XMLGregorianCalendar exp;

        public String getErrorDescription() {
            return errorDescription;
        }

        public XMLGregorianCalendar getExp() {
            return exp;
        }

        public XMLGregorianCalendar getIat() {
            return iat;
        }

        public String getSessionId() {
            return sessionId;
        }

        public byte[] getUserCertificate() {
            return userCertificate;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setErrorDescription(String value) {
            this.errorDescription = value;
        }

        public void setExp(XMLGregorianCalendar value) {
            this.exp = value;
        }

        public void setIat(XMLGregorianCalendar value) {
            this.iat = value;
        }

        public void setSessionId(String value) {
            this.sessionId = value;
        }

        public void setSuccess(boolean value) {
            this.success = value;
        }

        public void setUserCertificate(byte[] value) {
            this.userCertificate = value;
        }
    }
}
