/*
 * Data holder for a key lookup result. An outer response wraps one result, which carries a
 * validity flag, key bytes, a key id, an algorithm name, and issue and expiry times stored as XML
 * calendar values.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import javax.xml.datatype.XMLGregorianCalendar;

public class KeyResponse {
    /**
     * Stays null until setResult is called, because the getter never creates a result.
     */
    public KeyResult result;

    public KeyResult getResult() {
        return result;
    }

    public void setResult(KeyResult result) {
        this.result = result;
    }

    public static class KeyResult {
        public boolean valid;
        public byte[] key;
        public String keyId;
        public String algorithm;
        /**
         * XMLGregorianCalendar values may have no timezone set, and comparing two such values can
         * then give an indeterminate result.
         */
        public XMLGregorianCalendar issuedAt;
        public XMLGregorianCalendar expiresAt;

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        /**
         * The getter and setter pass the array itself without copying, so the caller and this
         * object share it.
         */
        public byte[] getKey() {
            return key;
        }

        public void setKey(byte[] key) {
            this.key = key;
        }

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public String getAlgorithm() {
            return algorithm;
        }

        public void setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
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
