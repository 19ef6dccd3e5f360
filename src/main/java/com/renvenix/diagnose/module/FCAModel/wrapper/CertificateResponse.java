/*
 * Data holder for a certificate lookup result. An outer response wraps one body, and the body
 * carries a validity flag, a list of certificate byte arrays, a serial number and a validity
 * window stored as XML calendar values.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class CertificateResponse {
    /**
     * Starts as null, and getBody does not create a body, so callers must call setBody first or
     * check for null.
     */
    public CertificateBody body;

    public CertificateBody getBody() {
        return body;
    }

    public void setBody(CertificateBody body) {
        this.body = body;
    }

    public static class CertificateBody {
        public boolean valid;
        public List<byte[]> certificates;
        public String serialNumber;
        public XMLGregorianCalendar notBefore;
        public XMLGregorianCalendar notAfter;

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        /**
         * Creates an empty list on the first call and returns that same live list afterwards.
         * There is no setter, so certificates are added through the returned list.
         */
        public List<byte[]> getCertificates() {
            if (certificates == null) {
                certificates = new ArrayList<byte[]>();
            }
            return certificates;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public XMLGregorianCalendar getNotBefore() {
            return notBefore;
        }

        public void setNotBefore(XMLGregorianCalendar notBefore) {
            this.notBefore = notBefore;
        }

        public XMLGregorianCalendar getNotAfter() {
            return notAfter;
        }

        public void setNotAfter(XMLGregorianCalendar notAfter) {
            this.notAfter = notAfter;
        }
    }
}
