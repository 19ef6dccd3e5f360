/*
 * Wraps one nested DidResponse holding a list of certificate byte arrays, an error description,
 * exp and iat calendars and a success flag. All fields except the list are plain public fields
 * with direct accessors.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class DidResponseWrapper {
    public DidResponse didResponse;

    public DidResponse getDidResponse() {
        return didResponse;
    }

    public void setDidResponse(DidResponse value) {
        this.didResponse = value;
    }

    public static class DidResponse {
        public List<byte[]> certificates;
        public String errorDescription;
        public XMLGregorianCalendar exp;
        public XMLGregorianCalendar iat;
        public boolean success;

        public String getErrorDescription() {
            return errorDescription;
        }

        public XMLGregorianCalendar getExp() {
            return exp;
        }

        /**
         * Creates the list lazily on first read, so this method never returns null. There is no
         * setter, so callers fill it by adding to the returned live list, and an empty list means
         * no certificates were added. Reading the public field directly can still give null.
         */
        public List<byte[]> getCertificates() {
            if (certificates == null) {
                certificates = new ArrayList<>();
            }
            return certificates;
        }

        public XMLGregorianCalendar getIat() {
            return iat;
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

        public void setSuccess(boolean value) {
            this.success = value;
        }
    }
}
