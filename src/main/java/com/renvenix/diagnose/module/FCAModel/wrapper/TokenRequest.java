/*
 * Data holder for a token request with an id, a payload, subject, issuer and audience strings, and
 * a validity window. It has the same fields as SecurityRequestData except for the segment list.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import javax.xml.datatype.XMLGregorianCalendar;

public class TokenRequest {
    public String tokenId;
    public byte[] payload;
    public String subject;
    public String issuer;
    public String audience;
    /**
     * validFrom and validUntil are not checked against each other, so a window that ends before it
     * starts is accepted.
     */
    public XMLGregorianCalendar validFrom;
    public XMLGregorianCalendar validUntil;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public byte[] getPayload() {
        return payload;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show here.
     */
    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public XMLGregorianCalendar getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(XMLGregorianCalendar validFrom) {
        this.validFrom = validFrom;
    }

    public XMLGregorianCalendar getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(XMLGregorianCalendar validUntil) {
        this.validUntil = validUntil;
    }
}
