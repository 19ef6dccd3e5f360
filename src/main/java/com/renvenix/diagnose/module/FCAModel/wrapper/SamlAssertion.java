/*
 * Mutable holder for fields of a SAML assertion: issuer, subject, audience, validity bounds,
 * session index, recipient, raw token and signature bytes, and a list of byte key/value
 * attributes. Every field is public and also has a getter; all but the attribute list have
 * setters, so callers may use either form. No parsing or validation happens here; values are
 * stored exactly as given.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class SamlAssertion {

    public byte[] token;
    public String issuer;
    public boolean signed;
    public String subject;
    public byte[] signature;
    public String audience;
    /**
     * notBefore and notOnOrAfter are only stored; nothing in this class compares them with the
     * current time or with each other.
     */
    public XMLGregorianCalendar notBefore;
    public XMLGregorianCalendar notOnOrAfter;
    public String sessionIndex;
    public String recipient;
    /**
     * Read directly, this field may be null; getAttributes replaces null with an empty list.
     */
    public List<SamlPart> attributes;

    public byte[] getToken() {
        return token;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public String getSessionIndex() {
        return sessionIndex;
    }

    public void setSessionIndex(String sessionIndex) {
        this.sessionIndex = sessionIndex;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    /**
     * Creates the list on the first call and returns that same instance afterwards, so attributes
     * added through the returned list are kept; there is no setter.
     */
    public List<SamlPart> getAttributes() {
        if (attributes == null) {
            attributes = new ArrayList<>();
        }
        return this.attributes;
    }

    public XMLGregorianCalendar getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(XMLGregorianCalendar notBefore) {
        this.notBefore = notBefore;
    }

    public XMLGregorianCalendar getNotOnOrAfter() {
        return notOnOrAfter;
    }

    public void setNotOnOrAfter(XMLGregorianCalendar notOnOrAfter) {
        this.notOnOrAfter = notOnOrAfter;
    }


    /**
     * One attribute as raw key and value bytes; no character encoding is applied or assumed here.
     */
    public static class SamlPart {
        public byte[] key;
        public byte[] value;

        public byte[] getKey() {
            return key;
        }

        public void setKey(byte[] key) {
            this.key = key;
        }

        public byte[] getValue() {
            return value;
        }

        public void setValue(byte[] value) {
            this.value = value;
        }
    }

}
