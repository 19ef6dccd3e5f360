/*
 * Wraps one nested SignatureResponse returned for a signature request: a success flag, signature
 * bytes, a session id, an error description and exp and iat calendars. Accessors read and write
 * the public fields directly, with no validation or copying.
 */
package app.util;

import javax.xml.datatype.XMLGregorianCalendar;

public class SignatureResponseWrapper {
    public SignatureResponse signatureResponse;

    public SignatureResponse getSignatureResponse() {
        return signatureResponse;
    }

    public void setSignatureResponse(SignatureResponse value) {
        this.signatureResponse = value;
    }

    /**
     * A new instance reads as unsuccessful, with every reference field null, until the setters are
     * called.
     */
    public static class SignatureResponse {
        public boolean success;
        public byte[] signature;
        public String sessionId;
        public String errorDescription;
        public XMLGregorianCalendar iat;
        public XMLGregorianCalendar exp;

        public byte[] getSignature() {
            return signature;
        }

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

        public boolean isSuccess() {
            return success;
        }

        /**
         * Keeps the given array itself, so changes the caller later makes to it show through
         * getSignature.
         */
        public void setSignature(byte[] buffer) {
            this.signature = buffer;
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
    }
}
