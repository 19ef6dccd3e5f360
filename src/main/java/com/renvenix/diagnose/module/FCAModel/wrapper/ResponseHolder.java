/*
 * Data holder for a service reply. An outer holder wraps one result, which has a success flag,
 * payload bytes, a message, a code, and issue and expiry times.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import javax.xml.datatype.XMLGregorianCalendar;

public class ResponseHolder {
    public ResponseResult result;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public static class ResponseResult {
        /**
         * A primitive that defaults to false, so a result built without calling setSuccess reads
         * as failed.
         */
        public boolean success;
        public byte[] payload;
        public String message;
        /**
         * Held as a String, unlike the int codes in ErrorCodes. This class does no conversion
         * between the two.
         */
        public String code;
        public XMLGregorianCalendar issuedAt;
        public XMLGregorianCalendar expiresAt;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * The getter and setter share the payload array with the caller instead of copying it.
         */
        public byte[] getPayload() {
            return payload;
        }

        public void setPayload(byte[] payload) {
            this.payload = payload;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public XMLGregorianCalendar getIssuedAt() {
            return issuedAt;
        }

        public void setIssuedAt(XMLGregorianCalendar issuedAt) {
            this.issuedAt = issuedAt;
        }

        public XMLGregorianCalendar getExpiresAt() {
            return expiresAt;
        }

        public void setExpiresAt(XMLGregorianCalendar expiresAt) {
            this.expiresAt = expiresAt;
        }
    }
}
